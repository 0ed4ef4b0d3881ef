package com.welmevik.consumer.representation.main

import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.LocalIpScanState
import com.welmevik.core.utils.ui.showInfo

class LocalIpScanStateListener(private val activity: MainActivity) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        // A null state throws here.
        val localIpScanState = p1!!

        // Any value other than ENABLED, including unknown values, turns local IP scanning off.
        if (localIpScanState == LocalIpScanState.ENABLED.value) {
            activity.featureManager.setLocalIp(true)
            activity.showInfo(activity.getString(R.string.local_ip_scanning_enabled))
        } else {
            activity.featureManager.setLocalIp(false)
            activity.showInfo(activity.getString(R.string.local_ip_scanning_disabled))
        }
    }
}
