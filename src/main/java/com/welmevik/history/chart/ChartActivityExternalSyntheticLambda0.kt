/*
 * Routes a LiveData value to one of three screens, picked by classId, casting target and value to
 * the types that branch expects. With classId 0, a one-shot chart event on ChartActivity becomes a
 * short toast or an error placeholder. With classId 1, a list of system props is checked for any
 * brand outside two theme names, and the result goes to AppearanceFragment after its loader is
 * hidden. Any other id forwards to SelectSystemFragment's handler. The classId and the target type
 * must agree when the observer is built, or the casts throw ClassCastException.
 */
package com.welmevik.history.chart

import android.widget.Toast
import androidx.lifecycle.Observer
import com.welmevik.appsettings.appearance.view.AppearanceFragment
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.servicepartnerapproval.view.SelectSystemFragment
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalViewModelEvent
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder

// Shared observer; classId selects which screen's handler runs for the given target.
class ChartActivityExternalSyntheticLambda0(val classId: Int, val target: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val activity = target as ChartActivity
                // A null event is ignored. For a non-null event, the content comes from
                // getContentIfNotHandled, and any result other than the two states below,
                // including null, does nothing.
                val event = value as Event<*>?
                if (event != null) {
                    when (event.getContentIfNotHandled() as ChartViewModelStates?) {
                        ChartViewModelStates.ACTION_WARN_DATA_IS_NOT_AVAILABLE -> {
                            val string = activity.getString(R.string.warning_data_is_not_available)
                            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
                        }
                        ChartViewModelStates.ACTION_TOAST_NETWORK_FAILURE -> {
                            val string = activity.getString(R.string.chart_holder)
                            activity.showSensitiveErrorPlaceholder(string)
                        }
                        else -> Unit
                    }
                }
            }
            1 -> {
                val fragment = target as AppearanceFragment
                // This cast is non-null, so a null value throws here. An empty list leaves the
                // flag false.
                val systemList = value as List<*>
                // True when at least one system belongs to a brand other than NIBE / NIBEF.
                var hasOtherBrand = false
                if (!systemList.isEmpty()) {
                    val iterator = systemList.iterator()
                    while (iterator.hasNext()) {
                        // Every element must be NotificationSystemProps, or the cast fails
                        // mid-loop.
                        val brandId = (iterator.next() as NotificationSystemProps).brandId
                        // For example, brands [first theme name, "X"] set the flag at the second
                        // item and stop, while a list holding only the two theme names leaves it
                        // false.
                        if (!brandId.equals(AppThemes.NIBE.themeName) && !brandId.equals(AppThemes.NIBEF.themeName)) {
                            hasOtherBrand = true
                            break
                        }
                    }
                }
                // The loader is hidden whatever the outcome, and before the UI is updated with the
                // flag.
                fragment.mViewModel.loaderVisibility.setValue(false)
                fragment.updateUI(hasOtherBrand)
            }
            else -> SelectSystemFragment.handleServicePartnerApprovalEvent(
                target as SelectSystemFragment,
                value as ServicePartnerApprovalViewModelEvent?
            )
        }
    }
}
