/*
 * Fetches a device's menu through the network service and publishes the results through LiveData.
 * Each operation launches a coroutine on GlobalScope with the IO dispatcher. It posts LOADING,
 * calls the service, then posts either the menu item or a repository state built from the error
 * code. sendEventAction and changeParameterValue use the device and menu ids stored by the last
 * fetchMenu call, so until fetchMenu runs they send an empty device id and menu id 0. After a
 * successful action they call fetchMenu again to refresh the current menu.
 */
package com.welmevik.devicemenusystem.utils.manager

import androidx.lifecycle.MutableLiveData

import com.welmevik.consumer.handleErrorState
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.MenuItemResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class is responsible for getting the Cloud data
 */
class CloudDeviceMenuSystemManager internal constructor(private val networkService: INetworkService) : IDeviceMenuSystemManager {

    override val hayStackEntityList: MutableLiveData<List<HaystackEntityModel>?> = MutableLiveData()
    /**
     * Written only with postValue from background coroutines, so observers may see only the latest
     * of several quick posts.
     */
    private val mRepositoryStatesStates = MutableLiveData<DeviceMenuRepositoryState>()
    override val repositoryStatesStates: MutableLiveData<DeviceMenuRepositoryState>
        get() = mRepositoryStatesStates
    private val mCurrentMenuItem = MutableLiveData<MenuItemResponse>()
    override val currentMenuItem: MutableLiveData<MenuItemResponse>
        get() = mCurrentMenuItem
    override val dateTime: MutableLiveData<DateTimeProps> = MutableLiveData()
    /**
     * The initial false lets the value!! reads in the action methods succeed even if nothing was
     * ever posted here.
     */
    override val hasSimplifiedMenuSystem: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set only by fetchMenu; the action methods read these two ids.
     */
    private var mDeviceId = ""
    private var mMenuId: Long = 0
    override val isMenuAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun fetchDateTimeParameters() {

    }

    override fun updateDateTime(dateTimeRequest: DateTimeRequest) {
    }

    /**
     * The ids are stored before the coroutine starts, so actions issued while this request is in
     * flight already use them.
     */
    override fun fetchMenu(data: List<HaystackEntityModel>?, deviceId: String, menuId: Long, silent: Boolean, hasSimplifiedMenu: Boolean) {
        mDeviceId = deviceId
        mMenuId = menuId
        GlobalScope.launch(Dispatchers.IO) {
            // silent hides only the LOADING and LOADING_FINISH pair; errors below are posted
            // either way.
            if(!silent) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
            val response =
                networkService.fetchDeviceMenu(deviceId, menuId.toString())
            when (response) {
                is NetworkRequestResult.Success -> {
                    mCurrentMenuItem.postValue(response.data)
                    if(!silent) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStatesStates.postValue(handleErrorState(response.errorCode, false))
                }
                else -> Unit
            }
        }
    }

    override fun sendEventAction(eventAction: Long) {
        GlobalScope.launch(Dispatchers.IO) {
            // LOADING is posted even when the action succeeds and fetchMenu then posts LOADING
            // again.
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
            val result = networkService.sendEventAction(
                mDeviceId, eventAction.toString()
            )
            when (result) {
                is NetworkRequestResult.Success -> {
                    // The reload is never silent and runs in a new coroutine, so LOADING_FINISH
                    // arrives only after the menu is fetched.
                    fetchMenu(null, mDeviceId, mMenuId, false, hasSimplifiedMenuSystem.value!!)
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStatesStates.postValue(handleErrorState(result.errorCode, true))
                }
                else -> Unit
            }
        }
    }

    override fun changeParameterValue(
        parameterId: Long,
        changeValue: RawParameters,
        needUpdates: Boolean
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
            // Ids go to the service as decimal strings; parameterId 7 with menu id 3 sends "7" and
            // "3".
            val result = networkService.changeMenuValue(
                mDeviceId, parameterId.toString(),
                mMenuId.toString(), changeValue
            )
            when (result) {
                is NetworkRequestResult.Success -> {
                    if (needUpdates) {
                        // Reloads the menu so the changed value shows; when needUpdates is false,
                        // LOADING_FINISH follows LOADING on success.
                        fetchMenu(null, mDeviceId, mMenuId, false, hasSimplifiedMenuSystem.value!!)
                    } else {
                        mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
                    }
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryStatesStates.postValue(handleErrorState(result.errorCode, true))
                }
                else -> Unit
            }
        }
    }

}
