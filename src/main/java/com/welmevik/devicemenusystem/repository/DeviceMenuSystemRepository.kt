/*
 * Tracks one device's visible menu chain and a cursor into it, and publishes the current menu id
 * and a "position/total" step text as LiveData. refreshMenuChainsForCurrentDevice loads the device
 * from persistence and points the local service at the device URL. It then fetches the chain on
 * the IO dispatcher, keeps only visible entries and puts the cursor on the given menu, or turns an
 * error into a repository state. moveForward then advances the cursor and posts the next menu id.
 * chainList is the lock for both the list and the cursor, and device is only set by a refresh, so
 * closing the chain must come after a refresh.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.menu.Chain
import com.welmevik.network.model.response.local.MenuChainResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

internal class DeviceMenuSystemRepository(
        private val localService: ILocalService,
        private val devicePersistence: IDeviceDatabaseProvider) : IDeviceMenuSystemRepository {

    /**
     * A failed refresh posts a state here; a successful refresh posts no state, only the step
     * counter.
     */
    override val repositoryStates = MutableLiveData<DeviceMenuSystemRepositoryState>()
    override val stepCounter = MutableLiveData<String>()
    override val menuId = MutableLiveData<Long>()
    override val deviceId = MutableLiveData<String>()

    private val chainList = ArrayList<Chain>()
    private lateinit var device: DeviceEntity
    /**
     * Zero-based index into chainList; invalidateCounterStep shows it one-based.
     */
    private var mCurrentMenuChainPosition: Int = 0

    override fun canMoveForward(): Boolean {
        // With 3 chains, position 1 gives 3 > 2, which is true; position 2 gives false, so the
        // last chain cannot advance.
        return synchronized(chainList) { chainList.size > (mCurrentMenuChainPosition + 1) }
    }

    override fun closeMenuChainForCurrentDevice() {
        CoroutineScope(Dispatchers.IO).launch {
            device.pairingToken?.let {
                localService.closeMenuChain(it, device.serialNumber)
            }
        }
    }

    fun invalidateCounterStep() {
        // Position 0 of 3 chains posts "1/3".
        stepCounter.postValue("${mCurrentMenuChainPosition + 1}/${chainList.size}")
    }

    override fun moveForward() {
        synchronized(chainList) {
            if (canMoveForward()) {
                mCurrentMenuChainPosition++
                val chain = chainList[mCurrentMenuChainPosition]
                menuId.postValue(chain.menuId)
                invalidateCounterStep()
            }
        }
    }

    override fun refreshMenuChainsForCurrentDevice(deviceId: String, currentMenuId: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            device = devicePersistence.getDeviceDao()
                    .getDevice(deviceId, System.currentTimeMillis())!!
            localService.url = device.url
            // Without a pairing token the response is null, so neither branch below runs and
            // nothing is posted.
            val response = device.pairingToken?.let {
                localService.fetchMenuChain(it, device.serialNumber)
            }
            if (response is NetworkRequestResult.Success) {
                val menuChainResponse = response.data as MenuChainResponse
                val firstLoadedMenu = menuChainResponse.chain.filter { it.visible }
                synchronized(chainList) {
                    chainList.clear()
                    chainList.addAll(firstLoadedMenu)
                    // The last matching index wins; if no chain matches, the cursor keeps its
                    // previous value.
                    chainList.forEachIndexed { index, chain ->
                        if (chain.menuId == currentMenuId) {
                            mCurrentMenuChainPosition = index
                        }
                    }

                    invalidateCounterStep()
                }
            } else if (response is NetworkRequestResult.Error) {
                // These codes mean the device could not be reached
                val state = when (response.errorCode) {
                    HttpURLConnection.HTTP_NOT_FOUND,
                    HttpURLConnection.HTTP_CLIENT_TIMEOUT,
                    HttpURLConnection.HTTP_UNAVAILABLE -> DeviceMenuSystemRepositoryState.DEVICE_DISCONNECTED
                    else -> DeviceMenuSystemRepositoryState.ERROR
                }
                repositoryStates.postValue(state)
            }
        }
    }
}
