/*
 * Sends each profile request to one fixed destination id on the injected NavController, and
 * navigateUp to the controller's own back step.
 */
package com.welmevik.systemprofile.navigation

import android.app.Activity
import androidx.navigation.NavController
import com.welmevik.consumer.R

/**
 * Navigates MainActivity's NavController to the system profile's screens (destinations of the
 * main graph).
 */
class SystemProfileRouter(
    private val activity: Activity,
    private val navController: NavController
) : ISystemProfileRouter {

    override fun navigateToSystemName() {
        // NavController.navigate throws IllegalArgumentException when the id is not reachable from
        // the current graph. The other navigate methods share this.
        navController.navigate(R.id.systemNameFragment)
    }

    override fun navigateToUpdateAddress() {
        navController.navigate(R.id.updateAddressFragment)
    }

    override fun navigateToSecurity() {
        navController.navigate(R.id.securityFragment)
    }

    override fun navigateToServicePartnerInfo() {
        navController.navigate(R.id.servicePartnerInfoFragment)
    }

    override fun navigateToRedeemVoucher() {
        navController.navigate(R.id.redeemVoucherFragment)
    }

    override fun navigateToDisconnectSystem() {
        navController.navigate(R.id.disconnectSystemFragment)
    }

    override fun navigateUp() {
        // The Boolean telling whether navigation happened is dropped.
        navController.navigateUp()
    }
}
