/*
 * Keeps the signed-in user's data in step with the backend and hands it to observers through
 * LiveData. fetchUserProfile and updateUser each run their network call on an IO coroutine, then
 * switch to Main to publish results or write them into userManager. updateUser also saves the
 * preferred language to default shared preferences and emits it through cloudLanguage, then starts
 * the agreements fetch. updateUserProfile sends changes and ignores the reply. All work runs in
 * GlobalScope, so it outlives any screen, and any result other than Success is ignored.
 */
package com.welmevik.core.utils.services.user

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.response.UserProfileResponse
import com.welmevik.network.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserService(
    private val context: Context,
    private val networkService: INetworkService,
    private val userManager: IUserManager,
    private val userAgreementsService: IUserAgreementsService
) : IUserService {

    /**
     * Holds no value until the first successful fetchUserProfile; returned as mutable, so
     * observers can also set it.
     */
    private val mUserProfile = MutableLiveData<UserProfileProps>()

    /**
     * Starts as "" so observers get a non-null value before any language is known.
     */
    private val cloudLanguage: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    override fun getUserProfile(): MutableLiveData<UserProfileProps> {
        return mUserProfile
    }

    override fun getCloudLanguage(): MutableLiveData<String> {
        return cloudLanguage
    }

    override fun fetchUserProfile() {
        GlobalScope.launch(Dispatchers.IO) {
            val userId = userManager.getUserId()
            val result = networkService.fetchUserProfileAsync(userId)
            // LiveData.value and userManager updates happen on Main, since setting value off the
            // main thread throws.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    // The cast assumes this call's Success payload is a UserProfileResponse; any
                    // other type throws inside the coroutine.
                    val userProfileResponse = result.data as UserProfileResponse
                    // userId comes from userManager, not from the response, read again after the
                    // fetch.
                    val actualResult = UserProfileProps(
                        userId = userManager.getUserId(),
                        fullName = userProfileResponse.fullName,
                        addressId = userProfileResponse.addressId,
                        acceptedAgreement = userProfileResponse.acceptedAgreement,
                        acceptedPrivacyPolicy = userProfileResponse.acceptedPrivacyPolicy,
                        preferredLanguage = userProfileResponse.preferredLanguage,
                        isDemo = userProfileResponse.isDemo,
                        emailNotifications = userProfileResponse.emailNotifications,
                        pushNotifications = userProfileResponse.pushNotifications,
                        systemUnit = userProfileResponse.unitSystem,
                        vatNumber = userProfileResponse.vatNumber,
                        tzID = userProfileResponse.tzId
                    )
                    mUserProfile.value = actualResult
                }
            }
        }
    }

    override fun updateUser() {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchUserAsync()
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    val user = result.data as User
                    // orEmpty stores missing strings as "" rather than null.
                    userManager.updateUserId(user.userId.orEmpty())
                    userManager.updateUserName(user.fullName.orEmpty())
                    userManager.updateAddressId(user.addressId.orEmpty())
                    userManager.updateUserEmail(user.email.orEmpty())
                    // A missing address, country or code gives 0; a non-numeric code throws
                    // NumberFormatException.
                    userManager.updateUserCountryCode(user.address?.country?.countryCode?.toInt() ?: 0)
                    userManager.updateDemoAccount(isDemo = user.isDemoUser)
                    userManager.setCurrentSystemUnit(user.unitSystem ?: "Metric")

                    user.preferredLanguage?.let { preferredLanguage ->
                        if (preferredLanguage.isNotEmpty()) {
                            val currentCloudLanguage = PreferenceManager
                                .getDefaultSharedPreferences(context)
                                .getString("CloudLanguage", "") ?: ""
                            // Emits only on a real change: stored "en" and server "en" do nothing;
                            // server "de" writes the pref and emits "de".
                            if (currentCloudLanguage != preferredLanguage) {
                                PreferenceManager
                                    .getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString("CloudLanguage", preferredLanguage)
                                    .apply()
                                cloudLanguage.value = preferredLanguage
                            }
                        }
                    }
                    // Runs after userManager is updated, with the same id, or "" if null.
                    userAgreementsService.fetchUserAgreements(user.userId.orEmpty())
                }
            }
        }
    }

    override fun updateUserProfile(request: UserProfileRequest) {
        // The id is read when the coroutine runs, and the update's result is never read or
        // published.
        GlobalScope.launch(Dispatchers.Default) {
            networkService.updateUserProfile(userId = userManager.getUserId(), request = request)
        }
    }
}
