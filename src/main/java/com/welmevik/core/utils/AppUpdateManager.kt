/*
 * Wraps Play Core in-app updates for one activity. A lazily built update manager is shared through
 * a process-wide slot. checkForAppUpdate chooses an immediate or a flexible flow from how many
 * days the update has been available. The caller's install listener is registered only for the
 * flexible path, and popupSnackBarForCompleteUpdate lets the user install an update that has
 * finished downloading.
 */
package com.welmevik.core.utils

import android.app.Activity

import androidx.transition.ViewGroupUtilsApi14

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.f
import com.google.android.play.core.appupdate.r
import com.google.android.play.core.appupdate.u
import com.google.android.play.core.appupdate.w
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.TaskExecutors
import com.welmevik.core.R
import com.welmevik.core.utils.manager.usermanager.IUserManager

class AppUpdateManager(val activity: Activity, private val userManager: IUserManager) {
    /**
     * Built on first access. The lock on the class means concurrent first calls create the shared
     * instance only once, and every later AppUpdateManager reuses it.
     */
    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy {
        // Play Core update component, created once and shared, built from the application context
        val component: w = synchronized(u::class.java) {
            if (u.a == null) {
                // Prefers the application context so the shared instance does not hold on to this
                // activity.
                val module = f(activity.applicationContext ?: activity)
                ViewGroupUtilsApi14.i(module, f::class.java)
                u.a = w(module)
            }
            u.a
        }
        component.f.a() as com.google.android.play.core.appupdate.AppUpdateManager
    }

    fun checkForAppUpdate(shouldCheckForAppUpdate:Boolean,listener: InstallStateUpdatedListener) {
        // Checks at most every 4 hours unless a check is forced
        if (userManager.lastUpdateCheckTime + 14400000L <= System.currentTimeMillis() || shouldCheckForAppUpdate) {
            // The timestamp is written when the request starts, before any result arrives.
            userManager.lastAppUpdateCheckTime = System.currentTimeMillis()
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // The task completes asynchronously, and the callback runs on the main thread so it
            // can launch UI flows from the activity.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
                val info = appUpdateInfo as r
                // 2: an update is available
                if (info.c == 2) {
                    // A missing staleness becomes -1, which matches neither branch, so nothing
                    // starts.
                    val stalenessDays = info.e ?: -1
                    // For example, 10 days selects the flexible flow, 20 days the immediate flow,
                    // and 3 days neither.
                    when {
                        stalenessDays >= 14 -> {
                            // Immediate update (type 1)
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                1,
                                activity,
                                1111
                            )
                        }
                        stalenessDays >= 7 -> {
                            // Flexible update (type 0)
                            appUpdateManager.registerListener(listener)
                            // Request codes 1111 and 1112 let the activity's result handling tell
                            // the immediate and flexible flows apart.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                0,
                                activity,
                                1112
                            )
                        }
                    }
                }
            }
        }
    }

    fun popupSnackBarForCompleteUpdate() {
        // Attaches to the activity's root content view and stays up until dismissed or acted on.
        Snackbar.make(
            activity.findViewById(android.R.id.content),
            activity.getString(R.string.in_app_update_ready_text), Snackbar.LENGTH_INDEFINITE
        ).apply {
            // completeUpdate installs the downloaded flexible update, which restarts the app.
            setAction(activity.getString(R.string.in_app_update_install_action)) { appUpdateManager.completeUpdate() }
            show()
        }
    }
}
