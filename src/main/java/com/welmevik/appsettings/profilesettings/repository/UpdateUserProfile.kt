/*
 * Runs up to three profile updates at once, one for each non-null request, and merges their
 * results into one value of mAccountRepositoryState. Each update starts at once in its own async
 * child of coroutineScope, so they run side by side. The results are then read in a fixed order on
 * the main dispatcher: name, then address, then email. The first ERROR found becomes the state and
 * later results are ignored.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UserProfileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * A null request skips that update. If all three requests are null, no update runs and the state
 * is left as it was.
 */
suspend fun ProfileSettingsRepository.updateUserProfile(userProfileRequest: UserProfileRequest?, addressRequest: AddressRequest?, updateEmailRequest: UpdateEmailRequest?, userId: String) = coroutineScope {
    val deferredUserProfileResult = userProfileRequest?.let { async { updateFullName(userId, it) } }
    val deferredAddressResult = addressRequest?.let { async { updateAddress(it) } }
    val deferredEmailResult = updateEmailRequest?.let { async { updateEmail(userId, it) } }

    // The state is written on Main. Results are awaited in order, so an address ERROR is only seen
    // after the name update has finished.
    withContext(Dispatchers.Main){
        val fullNameResult = deferredUserProfileResult?.await()
        if (fullNameResult == ProfileSettingsRepositoryState.ERROR) {
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
            return@withContext
        } else {
            val addressResult = deferredAddressResult?.await()
            if (addressResult == ProfileSettingsRepositoryState.ERROR) {
                mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
                return@withContext
            } else {
                val emailUpdateResult = deferredEmailResult?.await()
                if (emailUpdateResult == ProfileSettingsRepositoryState.ERROR){
                    mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
                    return@withContext
                } else if(deferredUserProfileResult?.await()!= null){
                    mAccountRepositoryState.value = ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
                    return@withContext
                } else if(deferredAddressResult?.await() != null){
                    mAccountRepositoryState.value = ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
                    return@withContext
                } else if (deferredEmailResult?.await() != null) {
                    // The state returned by updateEmail is published as it is.
                    mAccountRepositoryState.value = deferredEmailResult.await()
                }
            }
        }
    }
}
