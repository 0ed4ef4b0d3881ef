package com.welmevik.consumer.representation.main

/**
 * Called on the UI thread by AppVersionCheckTask, once per timer run.
 */
class AppVersionCheckRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.appVersionService.fetchAppVersion(false)
    }
}
