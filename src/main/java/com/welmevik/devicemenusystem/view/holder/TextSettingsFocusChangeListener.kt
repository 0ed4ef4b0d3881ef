/*
 * Reacts to focus changes on a text setting input through the shared view model's mediator.
 * Gaining focus posts STOP_TIMER and runs the demo-user access check, whose granted and denied
 * actions may clear the focus again. Losing focus posts START_TIMER and then validates the entry,
 * so a value is submitted when the user leaves the field.
 */
package com.welmevik.devicemenusystem.view.holder

import android.view.View

import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModelEvent

internal class TextSettingsFocusChangeListener(
    private val holder: TextSettingsViewHolder,
    private val checker: IAccessChecker,
    private val props: TextSettingsProps,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Posted before the access check so the timer is already stopped if the denied or
            // granted action clears focus again.
            holder.viewModel.deviceMenuMediator.postValue(
                    Event(DeviceMenuViewModelEvent.STOP_TIMER))
            checker.checkFeaturePermission(DemoUserFeatureAccess.DEVICE_SETTINGS,
                    FeatureAccessType.ACCESS_FULL,
                    TextSettingsFocusAccessGrantedAction(holder),
                    TextSettingsFocusAccessDeniedAction(view, holder))
            // Returning here keeps validation from running when focus is gained.
            return
        }
        holder.viewModel.deviceMenuMediator.postValue(Event(DeviceMenuViewModelEvent.START_TIMER))
        holder.handleValidations(props)
    }
}
