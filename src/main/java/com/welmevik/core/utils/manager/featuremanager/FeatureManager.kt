/*
 * Turns a server feature response into access levels on the global DeviceFeatureAccess entries and
 * republishes the response as LiveData. It derives a firmware-update flag from a cloud device and
 * its slaves. It also keeps a local-IP toggle under "local_ip" in the default shared preferences.
 * Values are published with postValue, so readers of .value, including menuName, can briefly see
 * the previous response.
 */
package com.welmevik.core.utils.manager.featuremanager

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import com.welmevik.core.utils.demouser.FeatureAccessType
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

class FeatureManager(private val context: Context) : IFeatureManager {

    private var mAvailableFeature: MutableLiveData<AvailableFeatureResponse> = MutableLiveData()
    override val availableFeature: LiveData<AvailableFeatureResponse> = mAvailableFeature

    private var mIsFirmwareUpdateAvailable: MutableLiveData<Boolean> = MutableLiveData()
    override val isFirmwareUpdateAvailable: LiveData<Boolean> = mIsFirmwareUpdateAvailable

    override val menuName: String?
        get() = availableFeature.value?.menu?.name

    override val isLocalIpEnabled: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("local_ip", false)

    /**
     * Seeds the access entries and LiveData from a default-constructed response, so they hold a
     * value before any server data arrives.
     */
    init {
        setAvailableFeature(AvailableFeatureResponse())
    }

    override fun setLocalIp(value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("local_ip", value).apply()
    }

    override fun setAvailableFeature(feature: AvailableFeatureResponse) {
        DeviceFeatureAccess.AID_MODE.setAccessType(
            if (feature.aidMode) {
                arrayListOf(FeatureAccessType.ACCESS_FULL)
            } else {
                arrayListOf(FeatureAccessType.ACCESS_NOTHING)
            }
        )
        DeviceFeatureAccess.RESET_ALARM.setAccessType(
            if (feature.resetAlarm) {
                arrayListOf(FeatureAccessType.ACCESS_FULL)
            } else {
                arrayListOf(FeatureAccessType.ACCESS_NOTHING)
            }
        )

        // The mapping uses the enum ordinal: ordinal 0 denies access, ordinals 1 and 2 grant full
        // access, and any other ordinal throws.
        DeviceFeatureAccess.MENU_SYSTEM.setAccessType(
            when (feature.menuSystem.ordinal) {
                0 -> arrayListOf(FeatureAccessType.ACCESS_NOTHING)
                1, 2 -> arrayListOf(FeatureAccessType.ACCESS_FULL)
                else -> throw NoWhenBranchMatchedException()
            }
        )
        mAvailableFeature.postValue(feature)
    }

    /**
     * Reports false when the versions are missing or already match for the controller and every
     * slave; otherwise true. A null slaves list counts as false, so it falls through toward true.
     * An empty list satisfies all. For example, controller 1.2/1.2 with one slave at 3.0/3.1 posts
     * true.
     */
    override fun setAvailableDevice(data: CloudDevice) {
        if (data.currentFwVersion.isNullOrEmpty() || data.desiredFwVersion.isNullOrEmpty()) {
            val pumpAward = data.slaves?.all { it.firmware?.currentFwVersion.isNullOrEmpty() || it.firmware?.pendingFwVersion.isNullOrEmpty()
            } ?: false
            if (pumpAward) {
                mIsFirmwareUpdateAvailable.postValue(false)
                return
            }
        }
        if (data.currentFwVersion == data.desiredFwVersion) {
            val pumpFwUpToDate = data.slaves?.all { it.firmware?.currentFwVersion == it.firmware?.pendingFwVersion
            } ?: false
            if (pumpFwUpToDate) {
                mIsFirmwareUpdateAvailable.postValue(false)
                return
            }
        }
        mIsFirmwareUpdateAvailable.postValue(true)
    }
}
