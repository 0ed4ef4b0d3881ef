package com.welmevik.systemprofile.navigation

/**
 * Navigation of the system profile: from its options list to each option's screen, and back.
 */
interface ISystemProfileRouter {
    fun navigateToSystemName()
    fun navigateToUpdateAddress()
    fun navigateToSecurity()
    fun navigateToServicePartnerInfo()
    fun navigateToRedeemVoucher()
    fun navigateToDisconnectSystem()
    fun navigateUp()
}
