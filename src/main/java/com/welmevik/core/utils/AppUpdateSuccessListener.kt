/*
 * Handles a successful update-info query. If the update has finished downloading, it shows the
 * install snackbar. If the update is still in progress, it restarts it as an immediate flow on the
 * manager's activity with request code 1111.
 */
package com.welmevik.core.utils

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.r
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateSuccessListener<in ResultT>(private val manager: AppUpdateManager) :
    OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        val updateInfo = info as r
        // The downloaded check comes first, so the in-progress case is reached only when the
        // download has not finished.
        when {
            // 11: update downloaded
            (updateInfo.d == 11) -> {
                manager.popupSnackBarForCompleteUpdate()
            }
            // 3: update already in progress, resumed as an immediate update
            (updateInfo.c == 3) -> {
                manager.appUpdateManager.startUpdateFlowForResult(
                    info,
                    1,
                    manager.activity,
                    1111
                )
            }
        }
    }
}
