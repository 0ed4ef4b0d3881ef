/*
 * Every click on the row goes through onTimeClicked, which alternates between two cases. If the
 * picker is hidden, it is shown and nothing else happens. If it is shown, it is hidden and the
 * picked time is checked inside the demo-user permission callback. There, the change is refused in
 * turn when the group is offline, when canEdit is false, or when there is no subscription and
 * isNibeBrand is true. Otherwise the hour and minute are turned into seconds through IDateUtil.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.databinding.ItemTimeSettingsBinding
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * A time-of-day setting: a click on the row opens its time picker, the next click closes it and
 * sends the picked time in seconds when it differs from the device's.
 */
class TimeSettingsViewHolder(
    val context: Context,
    val binding: ItemTimeSettingsBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val groupManager: IGroupPrefManager,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * Resolved lazily from the context of the row's root view, so that context must reach a Kodein
     * container binding IDateUtil.
     */
    override val kodein by kodein(binding.root.context)
    val dateUtil: IDateUtil by instance()

    fun onTimeClicked(checker: IAccessChecker, props: TimeSettingsProps, clickListener: IClickListener) {
        // Opening only shows the picker. Nothing is sent until a later click closes it.
        if (binding.timePicker.visibility != View.VISIBLE) {
            binding.timePicker.visibility = View.VISIBLE
            return
        }
        // Hidden before the checks, so a refused change still closes the picker, and the picked
        // time stays in the view.
        binding.timePicker.visibility = View.GONE
        // The checks and the send run in the lambda given to the checker for full device-settings
        // access. Null is passed for the last argument.
        checker.checkFeaturePermission(DemoUserFeatureAccess.DEVICE_SETTINGS, FeatureAccessType.ACCESS_FULL, {
            // Only an explicit false counts as offline. A null value lets the change through.
            if (groupManager.online.value == false) {
                context.showError(getStringFromSelectedLocale(R.string.common_device_offline_error, context))
            } else if (!canEdit) {
                clickListener.showNoAccess()
            } else if (!hasSubscription && clickListener.isNibeBrand()) {
                clickListener.showNoSubscription()
            } else {
                // props.time holds seconds since midnight. For example, 07:30 has to come out as
                // 27000 to match a stored 27000, in which case nothing is sent.
                val seconds = dateUtil.convertHoursToSeconds(binding.timePicker.hour) +
                    dateUtil.convertMinutesToSeconds(binding.timePicker.minute)
                if (seconds != props.time) {
                    // Sent as an option value with an empty unit and haystackRefresh false.
                    clickListener.onOptionsSelected(props.parameterId, seconds, "", false)
                }
            }
        }, null)
    }
}
