/*
 * Loads a device's menu chain on a background coroutine, keeps its visible steps in a list with a
 * current position, and publishes the step counter, menu id and error state through LiveData.
 * refreshMenuChainsForCurrentDevice has to run first. It loads the device entity, points the local
 * service at that device's url, refills the list and moves the position to the step matching the
 * given menu id. moveForward and closeMenuChainForCurrentDevice then depend on that list and on
 * the loaded device. All values are sent with postValue, so the work can stay on the IO
 * dispatcher.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemRepositoryStates
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.menu.Chain
import com.welmevik.network.model.response.local.MenuChainResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceMenuSystemRepository(
    private val localService: ILocalService,
    private val devicePersistence: IDeviceDatabaseProvider
) : IDeviceMenuSystemRepository {

    /**
     * Index into mChainList of the current step. It starts at 0, and a refresh leaves it unchanged
     * when no visible step matches the requested menu id.
     */
    private var mCurrentMenuChainPosition = 0

    private val mRepositoryStates: MutableLiveData<DeviceMenuSystemRepositoryStates> = MutableLiveData()
    override val repositoryStates: LiveData<DeviceMenuSystemRepositoryStates> = mRepositoryStates

    private val mStepCounter: MutableLiveData<String> = MutableLiveData()
    override val stepCounter: LiveData<String> = mStepCounter

    private val mMenuId: MutableLiveData<Long> = MutableLiveData()
    override val menuId: LiveData<Long> = mMenuId

    private val mDeviceId: MutableLiveData<String> = MutableLiveData()
    override val deviceId: LiveData<String> = mDeviceId

    /**
     * Holds only the chain entries whose visible flag is set, in the order the response gives
     * them.
     */
    private val mChainList = ArrayList<Chain>()

    /**
     * Assigned only inside refreshMenuChainsForCurrentDevice. If closeMenuChainForCurrentDevice
     * reads it before then, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceEntity

    override fun moveForward() {
        if (canMoveForward()) {
            // The position is incremented before the read, so the posted menu id belongs to the
            // next step. canMoveForward keeps the index in range.
            mCurrentMenuChainPosition++
            val currentChain = mChainList[mCurrentMenuChainPosition]

            mMenuId.postValue(currentChain.menuId)

            invalidateCounterStep()
        }
    }

    override fun canMoveForward(): Boolean {
        // With 3 steps, position 1 gives 3 > 2, which is true. Position 2 gives 3 > 3, which is
        // false, so the last step cannot advance.
        return mChainList.size > mCurrentMenuChainPosition + 1
    }

    override fun refreshMenuChainsForCurrentDevice(deviceId: String, menuId: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            device = devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            // Set before fetchMenuChain so that the request goes to this device's url.
            localService.url = device.url

            when (val networkRequestResult = localService.fetchMenuChain(
                device.token,
                device.serialNumber
            )) {
                is NetworkRequestResult.Success -> {
                    val response = networkRequestResult.data as MenuChainResponse
                    // Cleared first so that repeated refreshes replace the steps rather than
                    // append to them.
                    mChainList.clear()
                    mChainList.addAll(response.chain.filter { it.visible })

                    // The loop does not break, so if several visible steps share the menu id, the
                    // last one becomes current.
                    mChainList.forEachIndexed { index, chain ->
                        if (chain.menuId == menuId) {
                            mCurrentMenuChainPosition = index
                        }
                    }
                    // Only the counter is posted here, not menuId. A match at index 2 of 5 steps
                    // gives "3/5".
                    invalidateCounterStep()
                }

                is NetworkRequestResult.Error -> {
                    val errorCode = networkRequestResult.errorCode
                    mRepositoryStates.postValue(
                        if (errorCode != null && !BR.isDeviceConnected(errorCode)) {
                            DeviceMenuSystemRepositoryStates.DEVICE_DISCONNECTED
                        } else {
                            DeviceMenuSystemRepositoryStates.ERROR
                        }
                    )
                }
            }
        }
    }

    fun invalidateCounterStep() {
        // The counter is one-based, as position + 1 over the step count. An empty list gives
        // "1/0".
        mStepCounter.postValue("${mCurrentMenuChainPosition + 1}/${mChainList.size}")
    }

    override fun closeMenuChainForCurrentDevice() {
        GlobalScope.launch(Dispatchers.IO) {
            localService.closeMenuChain(device.token, device.serialNumber)
        }
    }
}
