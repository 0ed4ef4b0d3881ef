/*
 * Binds a date and time settings row: it shows the props in two switches, a time zone picker, and
 * time and date pickers, then reports user edits to the listener. Flipping a switch or closing a
 * picker calls checkForChanges. That method goes through the demo access checker, the online
 * state, edit rights and subscription, then compares each view value with the props. bind must run
 * before checkForChanges, because bind sets the lateinit checker. Each bind also restarts a
 * one-minute job that asks the listener for fresh values, and that job is cancelled when the
 * lifecycle reaches ON_DESTROY.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicemenusystem.databinding.ItemDateTimeBinding
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.IClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DateTimeViewHolder(
    val context: Context,
    val binding: ItemDateTimeBinding,
    val listener: IClickListener,
    val lifecycle: Lifecycle,
    val canEdit: Boolean,
    val groupManager: IGroupPrefManager,
    val hasSubscription: Boolean
) : RecyclerView.ViewHolder(binding.getRoot()), LifecycleObserver {
    /**
     * Holds the refresh job from the latest bind. It is replaced on each bind and cancelled on
     * rebind or on destroy.
     */
    var job: Job? = null
    /**
     * Set only in bind, so calling checkForChanges before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var demoAccessChecker: IAccessChecker


    fun bind(props: DateTimeProps, demoAccessChecker: IAccessChecker) {
        // Registers this holder so the ON_DESTROY handler below can cancel the pending job.
        lifecycle.addObserver(this)
        binding.props = props
        this.demoAccessChecker = demoAccessChecker
        // The new checked state is ignored here, because checkForChanges reads isChecked straight
        // from the view.
        binding.setAutomaticallyButton.setOnCheckedChangeListener { _, _ ->
            checkForChanges(listener, props = props)
        }

        // The first tap opens the time zone picker. The second tap closes it and only then
        // compares values, so scrolling the picker sends nothing until it is closed.
        binding.timeZoneTextView.setOnClickListener {
            if (binding.degreePicker.visibility == View.VISIBLE) {
                binding.degreePicker.visibility = View.GONE
                checkForChanges(listener, props = props)
            } else {
                binding.degreePicker.visibility = View.VISIBLE
            }
        }

        binding.hoursSwitchButton.setOnCheckedChangeListener { _, _ ->
            checkForChanges(listener, props = props)
        }

        // The time and date pickers can be opened only when the props say the time is set
        // manually. Otherwise the click listeners are cleared, so a recycled holder keeps no
        // handlers from an earlier bind.
        if (!props.isSetAutomatically) {

            binding.timeView.setOnClickListener {
                if (binding.timePicker.visibility == View.VISIBLE) {
                    binding.timePicker.visibility = View.GONE
                    checkForChanges(listener, props = props)
                } else {
                    binding.timePicker.visibility = View.VISIBLE
                }
            }

            binding.dateView.setOnClickListener {
                if (binding.datePicker.visibility == View.VISIBLE) {
                    binding.datePicker.visibility = View.GONE
                    checkForChanges(listener, props = props)
                } else {
                    binding.datePicker.visibility = View.VISIBLE
                }
            }
        } else {
            binding.timeView.setOnClickListener(null)
            binding.dateView.setOnClickListener(null)
        }

        // Picker indexes map one to one onto timeZonesList, so 3 zones give the range 0..2, and
        // selectedPosition must lie inside it.
        val size = props.timeZonesList.size
        binding.degreePicker.displayedValues = props.timeZonesList.toTypedArray()
        binding.degreePicker.minValue = 0
        binding.degreePicker.maxValue = size - 1
        binding.degreePicker.value = props.selectedPosition
        binding.timePicker.hour = props.currentHour
        binding.timePicker.minute = props.currentMinute
        binding.timePicker.setIs24HourView(props.is24Hour)
        // DatePicker months are zero-based, so currentMonth must be too. With a null callback,
        // date changes are read only when the picker is closed.
        binding.datePicker.init(
            props.currentYear,
            props.currentMonth,
            props.currentDayOfMonth,
            null
        )
        // Cancels the earlier refresh so a rebound holder has at most one pending.
        if (job?.isActive == true) {
            job?.cancel()
        }
        // After a minute, ask the listener for fresh date/time values on the main thread
        job = GlobalScope.launch(Dispatchers.IO) {
            delay(60000)
            // This launch is a child of job, so cancelling job also stops the pending fetch.
            launch(Dispatchers.Main) {
                listener.fetchDateTimeUpdates()
            }
        }
    }

    /**
     * The props from bind are the baseline. Nothing happens unless the checker runs the lambda for
     * full device settings access.
     */
    fun checkForChanges(listener: IClickListener, props: DateTimeProps) {
        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.DEVICE_SETTINGS,
            FeatureAccessType.ACCESS_FULL,
            {
                // A null online value passes this check but fails the == true check below, so
                // nothing is sent.
                if (groupManager.online.value == false) {
                    context.showError(
                        getStringFromSelectedLocale(R.string.common_device_offline_error, context)
                    )
                } else {
                    // Edit rights are checked before the subscription, so a user without rights
                    // sees only the no-access message.
                    if (!canEdit) {
                        listener.showNoAccess()
                    } else if (!hasSubscription && listener.isNibeBrand()) {
                        listener.showNoSubscription()
                    } else {
                        val isSetAutomatically: Boolean = binding.setAutomaticallyButton.isChecked()
                        val is24Hour = binding.hoursSwitchButton.isChecked
                        // This is an index into timeZonesList and is turned back into the zone
                        // string for both the comparison and the update.
                        val currentTimeZone = binding.degreePicker.value
                        val currentYear = binding.datePicker.year
                        val currentMonth = binding.datePicker.month
                        val currentDay = binding.datePicker.dayOfMonth
                        val currentHour = binding.timePicker.hour
                        val currentMinute = binding.timePicker.minute

                        // Any one differing field sends every current value. For example, changing
                        // only the minute from 30 to 31 still sends the year, month, day, hour and
                        // zone.
                        if ((isSetAutomatically != props.isSetAutomatically ||
                                    props.timeZonesList[currentTimeZone] != props.currentTimeZone ||
                                    currentHour != props.currentHour ||
                                    currentMinute != props.currentMinute ||
                                    currentYear != props.currentYear ||
                                    currentMonth != props.currentMonth ||
                                    currentDay != props.currentDayOfMonth ||
                                    is24Hour != props.is24Hour
                                    ) && groupManager.online.value == true
                        ) {

                            // Uses the holder's listener field, not the parameter. They are the
                            // same object when called from bind.
                            this.listener.updateDateTime(
                                DateTimeUpdateModel(
                                    setAutomatically = isSetAutomatically,
                                    timeZone = props.timeZonesList[currentTimeZone],
                                    is24Hour = is24Hour,
                                    year = currentYear,
                                    month = currentMonth,
                                    day = currentDay,
                                    hour = currentHour,
                                    minute = currentMinute
                                )
                            )
                        }
                    }
                }

            },
            null
        )
    }

    /**
     * Runs on ON_DESTROY, whatever the method name says. It cancels the pending refresh so
     * fetchDateTimeUpdates is not called afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onResume() {
        if (job?.isActive == true) {
            job?.cancel()
        }
    }
}
