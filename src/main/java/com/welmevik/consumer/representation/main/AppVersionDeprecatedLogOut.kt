package com.welmevik.consumer.representation.main

internal class AppVersionDeprecatedLogOut(private val activity: MainActivity) : () -> Unit {
    /**
     * Logs out through the repository of the activity's app settings view model.
     */
    override fun invoke() {
        activity.appSettingViewModel.repository.logOut()
    }
}
