package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest

interface IProfileSettingsRepository {
    /**
     * Star projection makes these read-only to callers: the value reads as Any? and setValue
     * accepts nothing.
     */
    val accountRepositoryState: MutableLiveData<*>
    val userProfile: MutableLiveData<*>
    val userPermissions: MutableLiveData<*>
    val addressObservable: MutableLiveData<*>

    fun fetchUserProfile()
    fun getPermissions(userId: String)
    fun updateUserProfile(
        userId: String,
        userProfileRequest: UserProfileRequest,
        addressRequest: AddressRequest,
        updateEmailRequest: UpdateEmailRequest
    )

    fun validatePassword(userId: String, password: String, token: String)
    /**
     * The token comes first here but last in validatePassword; all are Strings, so swapped
     * arguments still compile.
     */
    fun deleteAccount(accessToken: String, userId: String, password: String)
    fun deleteUserPermission(userId: String, userAccountId: String)
    fun updatePassword(userId: String, updatePasswordRequest: UpdatePasswordRequest)
}
