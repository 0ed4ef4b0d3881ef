/*
 * Declares the contract for a profile-settings data layer: profile, permission, address, password
 * and account-deletion operations. None of the methods return a value, so the only outputs this
 * interface exposes are its MutableLiveData fields.
 */
package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest

interface IProfileSettingsRepository {
    /**
     * Being mutable, these fields can be posted to by any holder of the interface, not only the
     * implementing class.
     */
    val accountRepositoryState: MutableLiveData<ProfileSettingsRepositoryState>
    val userProfile: MutableLiveData<User>
    val userPermissions: MutableLiveData<ArrayList<Permissions>>
    val addressObservable: MutableLiveData<Address>

    fun fetchUserProfile()
    fun getPermissions(userId: String)
    /**
     * The profile, address and email requests are each nullable, so callers can pass any subset of
     * them.
     */
    fun updateUserProfile(
        userId: String,
        userProfileRequest: UserProfileRequest?,
        addressRequest: AddressRequest?,
        updateEmailRequest: UpdateEmailRequest?
    )

    /**
     * The password may be null while the email and user id are required.
     */
    fun validatePassword(userId: String, password: String?, email: String)
    fun deleteAccount(userId: String, password: String?, email: String)
    /**
     * Takes both the acting user's id and the id of the user account whose permission is removed.
     */
    fun deleteUserPermission(userId: String, userAccountId: String)
    fun updatePassword(userId: String, updatePasswordRequest: UpdatePasswordRequest)
}
