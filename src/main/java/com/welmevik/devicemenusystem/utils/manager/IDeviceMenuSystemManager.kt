/*
 * The methods return nothing. The loaded menu, date-time values, repository state, entity list and
 * menu flags come back through the members above, which callers observe. fetchMenu takes the
 * haystack entities, device id and menu id. sendEventAction, changeParameterValue and
 * updateDateTime send changes, and fetchDateTimeParameters fills dateTime.
 */
package com.welmevik.devicemenusystem.utils.manager

import androidx.lifecycle.MutableLiveData
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.MenuItemResponse

/**
 * Loads a device's menu and changes its values, from the cloud or from the device on the local
 * network; results arrive through the LiveData members.
 */
interface IDeviceMenuSystemManager {
    /**
     * The posted list may be null, so observers must handle null as well as an empty list.
     */
    val hayStackEntityList: MutableLiveData<List<HaystackEntityModel>?>
    val repositoryStatesStates: MutableLiveData<DeviceMenuRepositoryState>
    val currentMenuItem: MutableLiveData<MenuItemResponse>
    val dateTime: MutableLiveData<DateTimeProps>
    val hasSimplifiedMenuSystem: MutableLiveData<Boolean>
    val isMenuAvailable: MutableLiveData<Boolean>

    fun fetchMenu(
        data: List<HaystackEntityModel>?,
        deviceId: String,
        menuId: Long,
        silent: Boolean,
        hasSimplifiedMenu: Boolean
    )

    fun sendEventAction(eventAction: Long)

    /**
     * needUpdates is passed through with each change.
     */
    fun changeParameterValue(parameterId: Long, changeValue: RawParameters, needUpdates: Boolean)

    fun fetchDateTimeParameters()

    fun updateDateTime(dateTimeRequest: DateTimeRequest)
}
