package com.welmevik.consumer.representation.main

import java.util.TimerTask

/**
 * Timer task that triggers an app version fetch on the UI thread.
 */
class AppVersionCheckTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        // The timer thread is not the UI thread; each run posts a new runnable.
        activity.runOnUiThread(AppVersionCheckRunnable(activity))
    }
}
