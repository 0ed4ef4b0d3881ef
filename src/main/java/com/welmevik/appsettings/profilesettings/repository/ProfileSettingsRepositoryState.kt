/*
 * Plain enum of request outcomes: the general LOADING, SUCCESS and ERROR sit beside results of
 * single account actions, such as password checks or deletions.
 */
package com.welmevik.appsettings.profilesettings.repository

/** States of the account requests, posted through accountRepositoryState. */
enum class ProfileSettingsRepositoryState {
    LOADING,
    SUCCESS,
    ERROR,
    USER_PROFILE_UPDATED,
    CONFIRMATION_EMAIL_LINK_SENT,
    EMAIL_ALREADY_EXISTS,
    PASSWORD_UPDATED,
    VALID_PASSWORD,
    INVALID_PASSWORD,
    ACCOUNT_DELETED,
    USER_PERMISSIONS_SUCCESS,
    USER_PERMISSION_DELETE_SUCCESS
}
