package com.welmevik.consumer.representation.main

import androidx.lifecycle.Observer
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.scheduling.schedulemode.view.ScheduleModeFragment
import com.welmevik.scheduling.smarthomemode.view.SmartHomeModeFragment

/**
 * classId 0 applies available features to MainActivity; any other value invokes a function target.
 */
class MainActivityObserver8(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (classId) {
            0 -> {
                val activity = target as MainActivity
                // Null content skips all updates.
                val contentIfNotHandled = (it as Event<*>).getContentIfNotHandled() as AvailableFeatureResponse?
                if (contentIfNotHandled != null) {
                    // With no override, vacation or weekly scheduling, smart mode alone decides
                    // whether the menu item shows SmartHomeModeFragment or is hidden.
                    if (!contentIfNotHandled.scheduling.scheduleOverride &&
                        !contentIfNotHandled.scheduling.scheduleVacation &&
                        !contentIfNotHandled.scheduling.scheduleWeekly
                    ) {
                        if (contentIfNotHandled.smartMode) {
                            // scheduleMenu is assigned before showSchedulingMenuItem is called.
                            activity.scheduleMenu = SmartHomeModeFragment()
                            activity.showSchedulingMenuItem()
                        } else {
                            activity.binding.bottomNavigationView.menu.findItem(2131362548).isVisible = false
                        }
                    } else {
                        activity.scheduleMenu = ScheduleModeFragment()
                        activity.showSchedulingMenuItem()
                    }
                    // Full functionality is withheld only for the simplified menu while the group
                    // reads offline. A true or null online value keeps it available.
                    if (contentIfNotHandled.menuSystem == AvailableMenuType.SIMPLIFIED &&
                        activity.mGroupManager.online.value == false
                    ) {
                        activity.deviceMenuSystemViewModel.isAllFunctionalityAvailable.value = false
                    } else {
                        activity.deviceMenuSystemViewModel.isAllFunctionalityAvailable.value = true
                    }
                    // Runs last, after the menu and functionality flags are updated.
                    activity.onBackStackChanged()
                }
            }
            else -> {
                val function = target as (Any?) -> Unit
                function.invoke(it)
            }
        }
    }
}
