/*
 * Turns the repository's LiveData into navigation events and view states for the menu screen. In
 * init, viewModelStates subscribes to the repository's menu id and state streams. The first menu
 * id triggers initial navigation, and each later id triggers next-menu navigation; both are stored
 * in nextMenuId. MediatorLiveData runs these source callbacks only while viewModelStates has an
 * active observer. moveNext either advances the chain or asks the repository to close it.
 */
package com.welmevik.devicemenusystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemNavigationStates
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemRepositoryStates
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemViewStates
import com.welmevik.haystackparser.HaystackEntityModel

class DeviceMenuSystemViewModel(
    private val repository: IDeviceMenuSystemRepository,
    connectionService: IConnectionService
) : ViewModel(), IDeviceMenuSystemViewModel {

    /**
     * Driven by repository states: true on LOADING, and false on ERROR and BIND_COMPLETE.
     */
    val mLoaderVisibility = MutableLiveData<Boolean>()

    override val menuNumber: LiveData<String> = MutableLiveData<String>().apply { value = "" }
    override val stepCounter: LiveData<String> = repository.stepCounter
    override val toolbarTitle: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    /**
     * Receives navigation events posted from the menuId source callback in init.
     */
    val navigationMediator: MutableLiveData<Event<DeviceMenuSystemNavigationStates>> = MutableLiveData()
    val viewModelStates = MediatorLiveData<Event<DeviceMenuSystemViewStates>>()

    /**
     * Null until the first menu id arrives. That null is what separates initial navigation from
     * moving to a next menu.
     */
    var nextMenuId: Long? = null

    init {
        // In the repository shown, menuId is posted only by moveForward.
        viewModelStates.addSource(repository.menuId) { menuId ->
            if (nextMenuId == null) {
                nextMenuId = menuId
                navigationMediator.postValue(Event(DeviceMenuSystemNavigationStates.INITIAL_NAVIGATION))
            } else {
                nextMenuId = menuId
                navigationMediator.postValue(Event(DeviceMenuSystemNavigationStates.NAVIGATE_NEXT_MENU))
            }
        }
        viewModelStates.addSource(repository.repositoryStates) {
            when (it) {
                // Plain value assignment is used here because MediatorLiveData delivers source
                // callbacks on the main thread.
                DeviceMenuSystemRepositoryStates.LOADING -> mLoaderVisibility.value = true
                DeviceMenuSystemRepositoryStates.ERROR -> {
                    mLoaderVisibility.value = false
                    viewModelStates.value = Event(DeviceMenuSystemViewStates.SHOW_ERROR)
                }

                DeviceMenuSystemRepositoryStates.BIND_COMPLETE -> {
                    mLoaderVisibility.value = false
                }

                // NO_DEVICES and DEVICE_DISCONNECTED leave the loader visibility as it was.
                DeviceMenuSystemRepositoryStates.NO_DEVICES -> {
                    viewModelStates.value = Event(DeviceMenuSystemViewStates.NO_DEVICES)
                }

                DeviceMenuSystemRepositoryStates.DEVICE_DISCONNECTED -> {
                    viewModelStates.value = Event(DeviceMenuSystemViewStates.DEVICE_DISCONNECTED)
                }
            }
        }
    }

    override val isAllFunctionalityAvailable: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = true }

    val sendToGroupProps: MutableLiveData<SendToGroupGroupProps> = MutableLiveData()
    /**
     * At the last step, for example with a counter of "3/3", canMoveForward is false, so the call
     * closes the menu chain instead of advancing.
     */
    override fun moveNext() {
        if (repository.canMoveForward()) {
            repository.moveForward()
        } else {
            repository.closeMenuChainForCurrentDevice()
        }
    }

    var isHaystackTimerOn = false
    var hayStackEntityList: List<HaystackEntityModel> = listOf()
}
