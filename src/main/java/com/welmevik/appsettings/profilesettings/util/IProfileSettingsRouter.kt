package com.welmevik.appsettings.profilesettings.util

/**
 * Navigation targets for the profile settings screen. The fragment calls one of these from each
 * row's tap handler.
 */
interface IProfileSettingsRouter {
    /**
     * Navigate to user profile
     */
    fun navigateToUserProfile()

    /**
     * Navigate to notification screen
     */
    fun navigateToNotificationScreen()

    /**
     * Navigate to user permissions
     */
    fun navigateToPermissions()

    /**
     * Navigate to password change screen
     */
    fun navigateToPasswordChange()

    /**
     * Navigate to delete account screen
     */
    fun navigateToDeleteAccount()

    /**
     * Navigate to the notification systems screen
     */
    fun navigateToNotificationSystemsScreen(isSystemsScreen: Boolean)
}
