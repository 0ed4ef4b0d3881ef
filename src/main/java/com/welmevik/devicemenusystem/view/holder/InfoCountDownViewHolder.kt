/*
 * Shows a countdown to a given time as whole hours or minutes in a list row and refreshes it each
 * minute. startMonitoring works out the remaining time off the main thread, writes the text on the
 * main thread, waits a minute and calls itself again. The job field holds the one running
 * countdown, which every restart, cancelJob and the ON_DESTROY handler stop.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.devicemenusystem.databinding.ItemInfoCountdownBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class InfoCountDownViewHolder(
    val binding: ItemInfoCountdownBinding,
    val lifecycle: Lifecycle
) : RecyclerView.ViewHolder(binding.root), LifecycleObserver, KodeinAware {

    override val kodein: Kodein by kodein(binding.root.context)

    private var job: Job? = null

    val dateUtil: IDateUtil by instance()

    fun cancelJob() {
        if (job?.isActive == true) job?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onResume() {
        cancelJob()
    }

    fun startMonitoring(timeValue: Long) {
        cancelJob()
        // The main-thread update is launched as a child of this job, so cancelling job also stops
        // a pending refresh.
        job = GlobalScope.launch(Dispatchers.Default) {
            val context = itemView.context
            val (hours, minutes) = dateUtil.fetchHourMinutesFromNow(timeValue)
            launch(Dispatchers.Main) {
                // Hours are checked before minutes: (2, 30) shows the plural hours text with 2,
                // (0, 1) shows the singular minute text, and (0, 0) clears the text.
                when {
                    hours > 1 -> binding.valueTextView.text =
                        String.format(context.getString(R.string.device_menu_system_hours), hours.toString())
                    hours == 1L -> binding.valueTextView.text =
                        String.format(context.getString(R.string.device_menu_system_hour), hours.toString())
                    minutes > 1 -> binding.valueTextView.text =
                        String.format(context.getString(R.string.device_menu_system_minutes), minutes.toString())
                    minutes == 1L -> binding.valueTextView.text =
                        String.format(context.getString(R.string.device_menu_system_minute), minutes.toString())
                    else -> {
                        binding.valueTextView.text = ""
                        // Cancelling here makes the delay below throw, which ends the refresh
                        // loop.
                        cancelJob()
                    }
                }

                delay(60000)
                startMonitoring(timeValue)
            }

        }
    }
}
