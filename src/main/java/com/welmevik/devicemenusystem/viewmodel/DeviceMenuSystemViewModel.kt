/*
 * Turns repository LiveData into UI signals for a device menu flow. The mediator viewModelStates
 * observes the repository's menu id and state streams. Menu id changes post navigation events to
 * navigationMediator, while repository states toggle loader visibility and are re-emitted as
 * view-model events on viewModelStates itself. MediatorLiveData only listens to its sources while
 * it has an active observer, so these signals are produced only while something observes
 * viewModelStates. moveNext asks the repository to advance or to close the chain.
 */
package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicemenusystem.repository.DeviceMenuSystemRepositoryState
import com.welmevik.devicemenusystem.repository.IDeviceMenuSystemRepository
import com.welmevik.devicemenusystem.utils.DeviceMenuSystemNavigationEvent
import com.welmevik.haystackparser.HaystackEntityModel

/**
 * View model for device menu system.
 */
class DeviceMenuSystemViewModel(val repository: IDeviceMenuSystemRepository,
    private val connectionService: IConnectionService) :
    ViewModel(), IDeviceMenuSystemViewModel {

    val mLoaderVisibility = MutableLiveData<Boolean>()

    private val stepCounter = repository.stepCounter

    override val toolbarTitle = MutableLiveData<String?>().apply { value = "" }

    override val menuNumber = MutableLiveData<String>().apply { value = "" }

    override val isAllFunctionalityAvailable = MutableLiveData<Boolean?>().apply { value = true }

    val navigationMediator = MutableLiveData<Event<DeviceMenuSystemNavigationEvent>>()

    val viewModelStates = MediatorLiveData<Event<DeviceMenuSystemViewModelEvent>>()

    var _hayStackEntityList = MutableLiveData<List<HaystackEntityModel>?>()
    var hayStackEntityList: List<HaystackEntityModel> = emptyList()

    /**
     * Last menu id received. It stays null until a non-null id arrives, which decides whether the
     * next emission counts as initial navigation.
     */
    private var nextMenuId: Long? = null

    var isHaystackTimerOn: Boolean = false

    init {
        repository.deviceId

        // adding source to find the next menuId using menuId
        viewModelStates.addSource(repository.menuId) { menuId ->
            navigationMediator.postValue(
                Event(
                    if (nextMenuId == null) {
                        // Example: ids 5 then 7 yield INITIAL_NAVIGATION then NAVIGATE_NEXT_MENU,
                        // while a null id keeps the following emission initial.
                        nextMenuId = menuId
                        DeviceMenuSystemNavigationEvent.INITIAL_NAVIGATION
                    } else {
                        nextMenuId = menuId
                        DeviceMenuSystemNavigationEvent.NAVIGATE_NEXT_MENU
                    }
                )
            )
        }

        // adding source to listen the events from repository
        viewModelStates.addSource(repository.repositoryStates) { state ->
            when (state) {
                // Assigned with setValue, which works here because mediator source callbacks run
                // on the main thread.
                DeviceMenuSystemRepositoryState.LOADING -> mLoaderVisibility.value = true
                DeviceMenuSystemRepositoryState.ERROR -> {
                    mLoaderVisibility.value = false
                    viewModelStates.value = Event(DeviceMenuSystemViewModelEvent.SHOW_ERROR)
                }
                DeviceMenuSystemRepositoryState.LOADING_COMPLETED -> mLoaderVisibility.value = false
                // Loader visibility is left as it was for this state and for DEVICE_DISCONNECTED.
                DeviceMenuSystemRepositoryState.NO_DEVICES_FOUND -> viewModelStates.value =
                    Event(DeviceMenuSystemViewModelEvent.NO_DEVICES)
                DeviceMenuSystemRepositoryState.DEVICE_DISCONNECTED -> {
                    viewModelStates.value =
                        Event(DeviceMenuSystemViewModelEvent.DEVICE_DISCONNECTED)
                }
                else -> {
                    //Do-Nothing
                }
            }
        }
    }

    override fun moveNext() {
        // With no further step, the repository is told to close the menu chain for the current
        // device instead.
        if (repository.canMoveForward()) repository.moveForward() else repository.closeMenuChainForCurrentDevice()
    }
}
