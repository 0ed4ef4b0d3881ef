/*
 * Lists the one-shot UI actions that ProfileSettingsViewModel wraps in Event and posts on
 * actionMediator.
 */
package com.welmevik.appsettings.profilesettings.viewmodel

enum class ProfileSettingsViewModelEvent {
    SHOW_PASSWORD_DIALOG,
    SHOW_USER_PROFILE_UPDATED,
    SHOW_CONFIRMATION_EMAIL_LINK_SENT,
    SHOW_EMAIL_ALREADY_EXISTS,
    PASSWORD_UPDATED,
    SHOW_INVALID_PASSWORD,
    SHOW_CONFIRM_DELETE_DIALOG,
    ACCOUNT_DELETED,
    SHOW_COMMON_ERROR,
    NO_NETWORK
}
