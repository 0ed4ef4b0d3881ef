/*
 * Callbacks that menu rows call on their listener: value changes keyed by parameter id, links to
 * other menus, help, events, the scanner, sending to a group and the access messages.
 * TimeSettingsViewHolder, for one, checks isNibeBrand and then reports a picked time through
 * onOptionsSelected.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.props.SendToGroupGroupProps

/**
 * Callbacks of the device menu rows, implemented by DeviceMenuViewModel.
 */
interface IClickListener {
    fun hideKeyboard()
    fun isNibeBrand(): Boolean
    fun fetchDateTimeUpdates()
    fun onTextSettingChanged(parameterId: Long, text: String, clearHaystackEntity: Boolean)
    fun onSwitchPressed(parameterId: Long, isChecked: Boolean, clearHaystackEntity: Boolean)
    /**
     * TimeSettingsViewHolder passes seconds since midnight as value, with an empty selectedUnit
     * and haystackRefresh false.
     */
    fun onOptionsSelected(paramId: Long, value: Int, selectedUnit: String, haystackRefresh: Boolean)
    fun onScannerClick(helperText: String)
    /**
     * props may be null.
     */
    fun onSendToGroupClick(props: SendToGroupGroupProps?)
    fun showNoSubscription()
    fun showNoAccess()
    fun onLinkPressed(linkMenuId: Long)
    fun onHelpClick()
    fun onEventPressed(eventId: Long)
    fun updateDateTime(modelProps: DateTimeUpdateModel)
}
