/*
 * Turns settings-screen navigation requests into NavController calls on fixed action ids. Most
 * methods navigate with ActionOnlyNavDirections, which carries no arguments. Each action id has to
 * be defined for the destination that is current when the call is made, or NavController rejects
 * it. The notification-systems screen receives a Bundle. The profile-settings call navigates
 * nowhere and instead writes a result into the current back stack entry.
 */
package com.welmevik.appsettings.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welmevik.appsettings.R
import com.welmevik.appsettings.profilesettings.changepassword.ProfileSettingsBundleArgs

class AppSettingsRouter(private val navController: NavController) : IAppSettingsRouter {

    override fun navigateUp() {
        navController.navigateUp()
    }

    override fun navigateToAbout() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingFragment_to_aboutFragment))
    }

    /**
     * Hands the action to the profile settings entry that is now on top of the back stack.
     */
    override fun openProfileSettingFromWithAction(fragment: Fragment, args: ProfileSettingsBundleArgs) {
        // The key is the enum constant name of actionType, for example an action named
        // CHANGE_PASSWORD stores its bundle under "CHANGE_PASSWORD". When there is no current
        // entry, the safe calls skip the write.
        navController.currentBackStackEntry?.savedStateHandle?.set(args.actionType.name, args.bundle)
    }

    override fun navigateToDeleteAccount() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_deleteAccount))
    }

    override fun navigateToNotificationScreen() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_notificationFragment))
    }

    override fun navigateToPermissions() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_permissionsFragment))
    }

    override fun navigateToAccountSettings() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingFragment_to_nav_graph_account_settings))
    }

    override fun navigateToAppearance() {
        // This action id names notificationFragment as its source, so it only resolves while that
        // destination, or a graph defining the action, is current.
        navController.navigate(ActionOnlyNavDirections(R.id.action_notificationFragment_to_appearanceFragment))
    }

    override fun navigateToPasswordChange() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingFragment_to_changePasswordFragment))
    }

    override fun navigateToUserProfile() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_userProfileFragment))
    }

    override fun navigateToNotificationSystemsScreen(isEmail: Boolean) {
        // The destination reads the flag under the key "isEmail", so the key and type must match
        // on both sides.
        val bundle = Bundle()
        bundle.putBoolean("isEmail", isEmail)
        // Passing null NavOptions leaves the action's own options, such as animations and popUpTo,
        // in effect.
        navController.navigate(
            R.id.action_notificationFragment_to_displayInboxFragment,
            bundle,
            null
        )
    }
}
