/*
 * Turns one-shot events from the vacation view model into actions on the owning fragment: an alert
 * about the vacation limit, or navigation to the create/edit screen. Events are read through
 * getContentIfNotHandled, so an event already handled does nothing when it is delivered again.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import androidx.lifecycle.Observer

import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModelEvent

class VacationActionObserver(
    private val fragment: VacationFragment): Observer<Any> {
    override fun onChanged(action: Any?) {
        // A null or non-Event value makes this cast throw. The generic argument is not checked at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        (action as Event<VacationViewModelEvent>).getContentIfNotHandled()
            ?.let { event ->
                when (event) {
                    VacationViewModelEvent.SHOW_MAX_VACATIONS_NUMBER_ERROR -> {
                        // The context is null while the fragment is detached, and the alert is
                        // then skipped.
                        fragment.context?.showAlert(
                            fragment.getString(R.string.alert),
                            fragment.getString(R.string.max_vacations_number_alert)
                        )
                    }
                    VacationViewModelEvent.TO_EDIT_VACATION_VIEW -> {
                        fragment.router.navigateToVacationCreateEdit()
                    }
                    else -> {}
                }
            }
    }
}
