package com.welmevik.consumer.representation.main

import androidx.navigation.ActionOnlyNavDirections
import com.welmevik.consumer.R

internal class NavigateToTorlaRix(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Action-only directions carry no arguments, only the review agreements action id.
        activity.router.navController.navigate(ActionOnlyNavDirections(R.id.actionToTorlaRixFragment))
    }
}
