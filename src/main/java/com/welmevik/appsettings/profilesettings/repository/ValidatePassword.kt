/*
 * Turns a password-check network result into a repository state. Success and body-less success
 * call deregisterPushAsync and then set VALID_PASSWORD. HTTP 400 gives INVALID_PASSWORD, any other
 * error gives ERROR, and any other result type leaves the state unchanged.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import java.net.HttpURLConnection

suspend fun ProfileSettingsRepository.validatePassword(passwordResult: NetworkRequestResult<Unit>) {
    when (passwordResult) {
        is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> {

            networkService.deregisterPushAsync()
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.VALID_PASSWORD
        }

        is NetworkRequestResult.Error ->
            mAccountRepositoryState.value = if((passwordResult.errorCode?:0)==HttpURLConnection.HTTP_BAD_REQUEST) {
                ProfileSettingsRepositoryState.INVALID_PASSWORD
            }else{
                // A null errorCode counts as 0, so it ends up here like any code other than 400.
                ProfileSettingsRepositoryState.ERROR
            }

        else -> {}
    }
}
