/*
 * Gives a device-list screen its data and UI signals from a device-list repository. Repository
 * network states become loader visibility and one-off events on a shared action stream. The raw
 * device list is mapped into display props, and loading is requested through getDeviceList, which
 * checks connectivity first. The state handling runs only while actionObservable has an active
 * observer, because a MediatorLiveData listens to its sources only while active.
 */
package com.welmevik.devicelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicelist.CloudDeviceProps
import com.welmevik.devicelist.repository.IDeviceListRepository
import com.welmevik.devicelist.viewmodel.DeviceListViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG
import com.welmevik.devicelist.viewmodel.DeviceListViewModelEvent.SHOW_NO_CONNECTION_DIALOG
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.LocalIPResponse

class DeviceListViewModel(
    private val repository: IDeviceListRepository,
    private val connectionService: IConnectionService
) : ViewModel(), IDeviceListViewModel {

    private val mLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    private val mActionObservable = MediatorLiveData<Event<DeviceListViewModelEvent>>()
    val actionObservable: MediatorLiveData<Event<DeviceListViewModelEvent>> = mActionObservable

    init {
        // Loading shows the loader, success hides it, and a loading error hides it and posts a
        // warning event; any other state changes nothing.
        mActionObservable.addSource(repository.repositoryStates) {
            when (it) {
                NetworkState.LOADING -> {
                    mLoaderVisibility.value = true
                }
                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                }

                NetworkState.ERROR_LOADING -> {
                    mLoaderVisibility.value = false
                    mActionObservable.value = Event(ACTION_WARN_SOMETHING_WENT_WRONG)
                }
                else -> Unit
            }
        }
    }

    /**
     * Recomputed on each list emission while observed. Nullable strings become empty and a missing
     * connection state becomes UNDEFINED. The update flag follows the same both-present-and-differ
     * rule as the slave rows. Accessories are sorted by name and slaves by product name, each
     * becoming null when empty.
     */
    val devicePropsListObservable: LiveData<Event<List<CloudDeviceProps>>> =
        Transformations.map(repository.deviceList) {
            Event(it.content.fold(mutableListOf<CloudDeviceProps>()) { list, cloudDevice ->
                list.add(
                    CloudDeviceProps(
                        cloudDevice.name ?: "",
                        cloudDevice.connectionState ?: CloudConnectionState.UNDEFINED,
                        cloudDevice.deviceType ?: "",
                        cloudDevice.currentFwVersion ?: "",
                        cloudDevice.desiredFwVersion ?: "",
                        cloudDevice.battery,
                        cloudDevice.serialNumber ?: "",
                        !cloudDevice.desiredFwVersion.isNullOrEmpty() && !cloudDevice.currentFwVersion.isNullOrEmpty() && cloudDevice.currentFwVersion != cloudDevice.desiredFwVersion,
                        if (cloudDevice.accessories.isNotEmpty()) cloudDevice.accessories.sortedBy { value -> value.name } else null,
                        if (cloudDevice.slaves.isNullOrEmpty()) null else cloudDevice.slaves?.sortedBy { value -> value.productName }
                    )
                )
                list
            })
        }
    val localIpResponse: LiveData<LocalIPResponse> = repository.localIpResponse
    val deviceListObservable: LiveData<Event<List<CloudDevice>>> = repository.deviceList

    fun getLocalIp(deviceId: String) {
        repository.getLocalIp(deviceId)
    }

    fun getDeviceList(groupId: String) {
        // Without a network the repository is not called and a no-connection dialog event is
        // emitted instead.
        if (connectionService.isNetworkAvailable()) {
            repository.getDeviceList(groupId)
        } else {
            mActionObservable.value = Event(SHOW_NO_CONNECTION_DIALOG)
        }
    }
}
