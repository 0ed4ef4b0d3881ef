package com.welmevik.consumer.representation.main

import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment

internal class ShowConfirmationRunnable(private val activity: MainActivity) : Runnable {
    /**
     * Precondition: currentSelectedFragment must be a WeekSchedulePagerFragment, otherwise the
     * cast throws.
     */
    override fun run() {
        (activity.currentSelectedFragment as WeekSchedulePagerFragment)
            .showConfirmationToSaveData()
    }
}
