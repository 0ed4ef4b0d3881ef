/*
 * Holds the current feature set and a firmware-update flag as LiveData, and maps the feature flags
 * onto the shared DeviceFeatureAccess enum entries. setAvailableFeature writes access lists into
 * those enum singletons, then posts the response. The constructor runs it once with a default
 * AvailableFeatureResponse. setAvailableDevice compares device and slave firmware versions and
 * posts whether an update is pending. The local-IP setting is read and written through default
 * shared preferences under "local_ip".
 */
package com.welmevik.core.utils.manager.feature

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

class FeatureManager(
    private val context: Context
) : IFeatureManager {

    private val mAvailableFeature = MutableLiveData<AvailableFeatureResponse>()
    override val availableFeature: MutableLiveData<AvailableFeatureResponse>
        get() = mAvailableFeature

    private val mIsFirmwareUpdateAvailable = MutableLiveData<Boolean>()
    override val isFirmwareUpdateAvailable: MutableLiveData<Boolean>
        get() = mIsFirmwareUpdateAvailable

    /**
     * This can be null right after construction, because postValue delivers the value later on the
     * main thread.
     */
    override val menuName: String?
        get() = availableFeature.value?.menu?.name

    /**
     * This defaults to true when the key has never been written.
     */
    override val isLocalIpEnabled: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("local_ip", true)

    init {
        setAvailableFeature(AvailableFeatureResponse())
    }

    /**
     * A null slaves list makes both all(...) == true tests false, so such a device reaches the
     * final postValue(true) even with missing versions.
     */
    override fun setAvailableDevice(device: CloudDevice) {
        // No update when versions are missing and no slave reports both a current and a pending version
        if ((device.currentFwVersion.isNullOrEmpty() || device.desiredFwVersion.isNullOrEmpty()) &&
            device.slaves?.all { it.firmware?.currentFwVersion.isNullOrEmpty() || it.firmware?.pendingFwVersion.isNullOrEmpty() } == true
        ) {
            mIsFirmwareUpdateAvailable.postValue(false)
            return
        }

        // For example, a device at 1.2/1.2 whose slaves all have current equal to pending posts
        // false, while one slave at 1.0 against 1.1 posts true. An empty slave list makes all()
        // true.
        if (device.currentFwVersion == device.desiredFwVersion &&
            device.slaves?.all { it.firmware?.currentFwVersion == it.firmware?.pendingFwVersion } == true
        ) {
            mIsFirmwareUpdateAvailable.postValue(false)
            return
        }

        mIsFirmwareUpdateAvailable.postValue(true)
    }

    /**
     * The enum entries change at once for every reader, while observers of availableFeature are
     * notified later on the main thread.
     */
    override fun setAvailableFeature(feature: AvailableFeatureResponse) {
        DeviceFeatureAccess.AID_MODE.accessType =
            if (feature.aidMode) arrayListOf(FeatureAccessType.ACCESS_FULL)
            else arrayListOf(FeatureAccessType.ACCESS_NOTHING)

        DeviceFeatureAccess.RESET_ALARM.accessType =
            if (feature.resetAlarm) arrayListOf(FeatureAccessType.ACCESS_FULL)
            else arrayListOf(FeatureAccessType.ACCESS_NOTHING)

        // The when is exhaustive over AvailableMenuType, and both COMPLETE and SIMPLIFIED grant
        // full access.
        DeviceFeatureAccess.MENU_SYSTEM.accessType =
            when (feature.menuSystem) {
                AvailableMenuType.COMPLETE, AvailableMenuType.SIMPLIFIED -> arrayListOf(
                    FeatureAccessType.ACCESS_FULL
                )
                AvailableMenuType.None -> arrayListOf(FeatureAccessType.ACCESS_NOTHING)
            }

        mAvailableFeature.postValue(feature)
    }

    /**
     * apply() persists asynchronously, but it updates the in-memory preferences at once, so
     * isLocalIpEnabled sees the new value immediately.
     */
    override fun setLocalIp(enabled: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean("local_ip", enabled).apply()
    }
}
