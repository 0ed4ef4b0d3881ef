/*
 * Contract for a repository behind a single device menu page. It exposes LiveData for the loading
 * state, title, menu number, help text, rows, Haystack entities, menu availability and whether the
 * page accepts interaction. It also takes commands to fetch a menu, change a parameter, send an
 * event, read or set date and time, and set the system type.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

interface IDeviceMenuRepository {
    /**
     * Uses DeviceMenuRepositoryState, not the DeviceMenuSystemRepositoryState used by the menu
     * chain repository.
     */
    val repositoryStatesStates: MediatorLiveData<DeviceMenuRepositoryState>
    val hasSimplifiedMenu: MediatorLiveData<Boolean>
    val screenTitle: MutableLiveData<String>
    val menuNumber: MutableLiveData<String>
    val menuTextHelp: MutableLiveData<Text>
    val rows: MediatorLiveData<ArrayList<Any>>
    val haystackEntity: MediatorLiveData<List<HaystackEntityModel>?>
    val canInteractWithPage: MutableLiveData<Boolean>
    fun changeParameterValue(
        parameterId: Long,
        numericParameters: RawParameters,
        textParameters: Boolean
    )

    fun sendEventAction(eventId: Long)

    val isMenuAvailable: MediatorLiveData<Boolean>

    fun fetchMenu(
        systemType: List<HaystackEntityModel>?,
        serialNumber: String,
        menuId: Long,
        isBackgroundUpdate: Boolean
    )

    fun fetchDateTimeUpdates()

    fun updateDateTime(dateTimeUpdateModel: DateTimeUpdateModel)

    fun setupSystemType(systemType: SystemType)
}
