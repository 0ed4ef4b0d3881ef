/*
 * Runs profile and account requests against INetworkService and reports each outcome through
 * LiveData. Every public call writes into one shared state holder, and some also fill data holders
 * for the user or the permissions. Most calls set LOADING synchronously with setValue, which
 * LiveData allows only on the main thread, so callers must be on the main thread. The request then
 * runs in GlobalScope on Dispatchers.IO, and the result comes back either by switching to Main or
 * through postValue. All calls share one state holder, so overlapping calls overwrite each other
 * and observers see only the latest state.
 */
package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.*
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileSettingsRepository(internal val networkService: INetworkService) :
    IProfileSettingsRepository {

    /**
     * Backing holder for accountRepositoryState; the getter returns this same object, so writes
     * through either name reach the same observers.
     */
    internal val mAccountRepositoryState = MutableLiveData<ProfileSettingsRepositoryState>()
    override val accountRepositoryState: MutableLiveData<ProfileSettingsRepositoryState>
        get() = mAccountRepositoryState

    override val addressObservable: MutableLiveData<Address> = MutableLiveData()

    private val mUserPermissions = MutableLiveData<ArrayList<Permissions>>()
    override val userPermissions: MutableLiveData<ArrayList<Permissions>>
        get() = mUserPermissions

    private val mUserProfile = MutableLiveData<User>()
    override val userProfile: MutableLiveData<User>
        get() =  mUserProfile

    /**
     * On success only the user is published and the state is left at LOADING; only a failed fetch
     * moves the state to ERROR.
     */
    override fun fetchUserProfile() {
        mAccountRepositoryState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val userResult = networkService.fetchUserAsync()
            withContext(Dispatchers.Main) {
                if (userResult is NetworkRequestResult.Success) {
                    userProfile.value = userResult.data
                } else {
                    accountRepositoryState.value = ERROR
                }
            }
        }
    }

    /**
     * The permissions list is set before USER_PERMISSIONS_SUCCESS, so an observer that reacts to
     * that state reads the fresh list.
     */
    override fun getPermissions(userId: String) {
        mAccountRepositoryState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.getPermissions(userId)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    userPermissions.value = result.data
                    accountRepositoryState.value = USER_PERMISSIONS_SUCCESS
                } else {
                    accountRepositoryState.value = ERROR
                }
            }
        }
    }

    override fun deleteUserPermission(userId: String, clientId: String) {
        mAccountRepositoryState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.deletePermission(userId, clientId)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    accountRepositoryState.value = USER_PERMISSION_DELETE_SUCCESS
                } else {
                    accountRepositoryState.value = ERROR
                }
            }
        }
    }

    /**
     * Both a body and an empty-body success count as PASSWORD_UPDATED; any other result gives
     * ERROR.
     */
    override fun updatePassword(userId: String, request: UpdatePasswordRequest) {
        mAccountRepositoryState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.updatePassword(userId, request)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success || result is NetworkRequestResult.SuccessWithoutBody) {
                    mAccountRepositoryState.value = PASSWORD_UPDATED
                } else {
                    accountRepositoryState.value = ERROR
                }
            }
        }
    }

    /**
     * Update user profile.
     *
     * @param [userId]             - Id of the user.
     * @param [updateProfileRequest]   - User profile request object
     * @param [updateAddressRequest]   - User address request object
     * @param [updateEmailRequest]   - Email address update request
     */
    override fun updateUserProfile(
        userId: String,
        updateProfileRequest: UserProfileRequest?,
        updateAddressRequest: AddressRequest?,
        updateEmailRequest: UpdateEmailRequest?
    ) {

        // No LOADING is set here, and the state is published once, after all requested steps have
        // finished.
        GlobalScope.launch(Dispatchers.IO) {

            // If all three requests are null, no step runs and null is posted.
            var state: ProfileSettingsRepositoryState? = null

            if (updateProfileRequest != null) {
                state = updateFullName(userId, updateProfileRequest)
            }

            // A step runs only while no earlier step returned ERROR. For example, if the name
            // update succeeds and the address update fails, the state is ERROR, the email step is
            // skipped and ERROR is posted. A null result from an earlier step does not stop the
            // later ones.
            if (state != ERROR && updateAddressRequest != null) {
                state = updateAddress(updateAddressRequest)
            }

            if (state != ERROR && updateEmailRequest != null) {
                state = updateEmail(userId, updateEmailRequest)
            }

            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            mAccountRepositoryState.postValue(state)
        }
    }

    /**
     * Updates the existing address of the user, or creates one when the user has none
     * or the update gave no result.
     */
    private suspend fun updateAddress(request: AddressRequest): ProfileSettingsRepositoryState? {
        // Whether to update or create depends on userProfile already holding a user with an
        // addressId, so this relies on an earlier fetchUserProfile. Only Success maps to
        // USER_PROFILE_UPDATED; a SuccessWithoutBody result falls to null.
        val result = userProfile.value?.addressId?.let { networkService.updateUserAddress(request) }
            ?: networkService.createUserAddress(request)
        return when (result) {
            is NetworkRequestResult.Success -> USER_PROFILE_UPDATED
            is NetworkRequestResult.Error -> ERROR
            else -> null
        }
    }

    private suspend fun updateEmail(userId: String, request: UpdateEmailRequest): ProfileSettingsRepositoryState? {
        return when (val result = networkService.updateEmail(request, userId)) {
            is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> CONFIRMATION_EMAIL_LINK_SENT
            // 409 means the e-mail address is already taken
            is NetworkRequestResult.Error -> if ((result.errorCode ?: 0) == 409) {
                EMAIL_ALREADY_EXISTS
            } else {
                ERROR
            }
            else -> null
        }
    }

    /**
     * Both success kinds map to USER_PROFILE_UPDATED, and any result that is neither success nor
     * Error yields null.
     */
    private suspend fun updateFullName(userId: String, request: UserProfileRequest): ProfileSettingsRepositoryState? {
        return when (networkService.updateUserProfile(userId, request)) {
            is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> USER_PROFILE_UPDATED
            is NetworkRequestResult.Error -> ERROR
            else -> null
        }
    }

    /**
     * A null password skips the network call entirely, and the state becomes ERROR.
     */
    override fun validatePassword(userId: String, password: String?, email: String) {
        mAccountRepositoryState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val validationResult =
                password?.let { networkService.validateCredentials(userId, ValidateCredentialsRequest(email, it)) }
            withContext(Dispatchers.Main) {
                if (validationResult != null) {
                    // VALID_PASSWORD asks the user to confirm; deleteAccount runs after that.
                    validatePassword(validationResult)
                } else {
                    accountRepositoryState.value = ERROR
                }
            }
        }
    }

    /**
     * The result is posted from the IO thread with postValue instead of switching to Main. A null
     * password makes the result null, which falls into the ERROR branch.
     */
    override fun deleteAccount(userId: String, password: String?, email: String) {
        mAccountRepositoryState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result =
                password?.let { networkService.deleteAccount(userId, ValidateCredentialsRequest(email, it)) }
            if (result is NetworkRequestResult.Success || result is NetworkRequestResult.SuccessWithoutBody) {
                mAccountRepositoryState.postValue(ACCOUNT_DELETED)
            } else {
                mAccountRepositoryState.postValue(ERROR)
            }
        }
    }

}
