package com.welmevik.core.utils.manager

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.manager.user.IUserManager

class AppUpdateManager(
    private val activity: MainActivity,
    private val userManager: IUserManager
) {

    private val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    fun checkForAppUpdate(withPriority: Boolean, stateUpdatedListener: InstallStateUpdatedListener) {
        // Checks at most once per REFRESH_TIME unless withPriority is set. The time is saved
        // before the result is known, so a failed check still waits out the interval.
        if ((userManager.getLastUpdateCheckTime() + REFRESH_TIME > System.currentTimeMillis())
                .not() || withPriority
        ) {
            userManager.setLastAppUpdateCheckTime(System.currentTimeMillis())

            // Returns a task that is used to check for an update.
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Missing staleness counts as -1, so no flow starts. At 14 or more days the
                    // update is immediate, from 7 to 13 days flexible, and below 7 nothing
                    // happens. The higher threshold must be tested first.
                    if ((appUpdateInfo.clientVersionStalenessDays()
                            ?: -1) >= STALENESS_DAY_IMMEDIATE_UPDATE
                    ) {
                        appUpdateManager.startUpdateFlowForResult(
                            // Pass the info that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            activity,
                            // Include a request code to later monitor this update request.
                            APP_UPDATE_IMMEDIATE_REQ_CODE
                        )
                    } else if ((appUpdateInfo.clientVersionStalenessDays() ?: -1) >= STALENESS_DAY_FLEXIBLE_UPDATE) {
                        // Only the flexible flow registers the listener, since that download runs
                        // in the background and its progress arrives through it.
                        appUpdateManager.registerListener(stateUpdatedListener)
                        appUpdateManager.startUpdateFlowForResult(
                            // Pass the info that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            // The current activity making the update request.
                            activity,
                            // Include a request code to later monitor this update request.
                            APP_UPDATE_FLEXIBLE_REQ_CODE
                        )
                    }
                }
            }
        }
    }

    /**
     * Meant for when the screen returns. A downloaded flexible update gets the install prompt, and
     * an update already in progress is resumed.
     */
    fun addSuccessListener() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            when {
                appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                    popupSnackBarForCompleteUpdate()
                }
                // Resumes as IMMEDIATE whatever type was started, under the immediate request
                // code.
                appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> { // If an in-app update is already running, resume the update.
                    appUpdateManager.startUpdateFlowForResult(
                        // Pass the info that is returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                        AppUpdateType.IMMEDIATE,
                        // The current activity making the update request.
                        activity,
                        // Include a request code to later monitor this update request.
                        APP_UPDATE_IMMEDIATE_REQ_CODE
                    )
                }
            }
        }
    }

    private fun popupSnackBarForCompleteUpdate() {
        val snackBar =
            Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.in_app_update_ready_text),
                Snackbar.LENGTH_INDEFINITE
            )
        // The snackbar stays until acted on. completeUpdate installs the downloaded update and
        // restarts the app.
        snackBar.setAction(activity.getString(R.string.in_app_update_install_action)) {
            appUpdateManager.completeUpdate()
        }
        snackBar.show()
    }

    /**
     * Follows the install state of a flexible update download.
     */
    fun interface Listener : InstallStateUpdatedListener

    companion object {
        /**
         * The two request codes must stay distinct so the activity's result handling can tell the
         * flows apart.
         */
        const val APP_UPDATE_FLEXIBLE_REQ_CODE = 1112
        const val APP_UPDATE_IMMEDIATE_REQ_CODE = 1111
        const val STALENESS_DAY_IMMEDIATE_UPDATE = 14
        const val STALENESS_DAY_FLEXIBLE_UPDATE = 7
        /**
         * 4 hours = 14,400,000 ms, which fits in Int.
         */
        private const val REFRESH_TIME = 1000 * 60 * 60 * 4
    }
}
