package com.welmevik.consumer.representation.main

import java.util.TimerTask

internal class TorlaRixTimerTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        // TimerTask runs on a timer thread; navigation must happen on the UI thread.
        activity.runOnUiThread(NavigateToTorlaRix(activity))
    }
}
