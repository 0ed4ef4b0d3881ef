/*
 * Routes a LiveData value to one of three handlers, picked by classId. With classId 0, a nullable
 * loading flag swaps ChartActivity between its progress bar and its line chart. With classId 1, a
 * one-shot profile-settings event on UpdatePasswordFragment shows an error message, or a toast
 * followed by navigating up after a successful password change. Any other id treats target as a
 * function of one nullable argument and passes the value straight to it.
 */
package com.welmevik.history.chart

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.LineChart
import com.welmevik.appsettings.profilesettings.changepassword.UpdatePasswordFragment
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast

// Shared observer; classId selects which screen's handler runs for the given target.
class ChartActivityExternalSyntheticLambda1(val classId: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val activity = target as ChartActivity
                // A null flag matches neither branch and leaves both views as they are.
                val isLoading = value as Boolean?
                if (isLoading == true) {
                    activity.findViewById<ProgressBar>(R.id.chart_progress_bar).visibility = View.VISIBLE
                    // INVISIBLE keeps the chart's layout space while loading, whereas GONE on the
                    // progress bar below removes it from layout.
                    activity.findViewById<LineChart>(R.id.historyChart).visibility = View.INVISIBLE
                } else if (isLoading == false) {
                    activity.findViewById<ProgressBar>(R.id.chart_progress_bar).visibility = View.GONE
                    activity.findViewById<LineChart>(R.id.historyChart).visibility = View.VISIBLE
                }
            }
            1 -> {
                val fragment = target as UpdatePasswordFragment
                // This cast is non-null, so a null value throws. Unlike the chart branch, there is
                // no null guard.
                val event = value as Event<*>
                when (event.getContentIfNotHandled() as ProfileSettingsViewModelEvent?) {
                    ProfileSettingsViewModelEvent.NO_NETWORK -> {
                        // Each error branch reads the nullable context first and skips the message
                        // when the fragment has no context, because Fragment.getString would
                        // otherwise throw IllegalStateException.
                        val context = fragment.context
                        if (context != null) {
                            val string = fragment.getString(R.string.check_internet_connection)
                            context.showError(string)
                        }
                    }
                    ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> {
                        val context = fragment.context
                        if (context != null) {
                            val string = fragment.getString(R.string.common_error)
                            context.showError(string)
                        }
                    }
                    // On success, a toast is shown and the router returns to the previous screen.
                    // This branch does not check the context first.
                    ProfileSettingsViewModelEvent.PASSWORD_UPDATED -> {
                        val string = fragment.getString(R.string.app_settings_password_updated_alert)
                        fragment.showToast(string)
                        fragment.router.navigateUp()
                    }
                    ProfileSettingsViewModelEvent.SHOW_INVALID_PASSWORD -> {
                        val context = fragment.context
                        if (context != null) {
                            val string = fragment.getString(R.string.app_settings_validation_current_password_field)
                            context.showError(string)
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                // The cast is unchecked, so a target that is not a one-argument function fails
                // only when invoked.
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
        }
    }
}
