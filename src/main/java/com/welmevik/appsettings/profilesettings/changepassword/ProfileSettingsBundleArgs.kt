package com.welmevik.appsettings.profilesettings.changepassword

import android.os.Bundle

/** What an account screen did, handed to the profile settings screen it returns to. */
enum class ActionType {
    PASSWORD_CHANGED
}

data class ProfileSettingsBundleArgs(val actionType: ActionType, val bundle: Bundle)
