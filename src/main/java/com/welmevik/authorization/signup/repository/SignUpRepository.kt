/*
 * Wraps the sign-up network calls and reports their progress and results through LiveData. Each
 * request method sets REQUEST_START on the calling thread. It then runs the network call in a
 * GlobalScope coroutine and switches to Dispatchers.Main before posting result states, because
 * LiveData's setValue must run on the main thread. For both email checks, a successful response
 * means the email exists and error code 404 means it does not. createUser builds the request from
 * the form model and, on success, posts the new user's id before the confirmation state.
 */
package com.welmevik.authorization.signup.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.signup.CreateUserModel
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AccountRegistrationAddress
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.Region
import com.welmevik.network.model.request.CreateUserRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Context is used only to ask the locale manager for the current locale when a user is
 * created.
 */
class SignUpRepository(
    private val context: Context,
    private val networkService: INetworkService,
    private val localeManager: ILocaleManager,

    ) : ISignUpRepository {

    /**
     * Each request posts REQUEST_START, then one result state, then REQUEST_FINISH. The only
     * exception is a successful createUser, where the confirmation state is the last value posted.
     */
    override val repositoryStates: MutableLiveData<SignUpRepositoryState> = MutableLiveData()
    override val userId: MutableLiveData<String> = MutableLiveData()

    /**
     * Must be called on the main thread because it sets REQUEST_START directly. Success means the
     * email is taken, a 404 error means it is free, and any other error code, such as 500, becomes
     * RESPONSE_FAILURE.
     */
    override fun checkEmailIsNotUsed(email: String) {
        repositoryStates.value = SignUpRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val response = networkService.checkEmailIsNotUsed(email)
            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkRequestResult.Success -> {
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_EMAIL_IS_USED
                    }
                    is NetworkRequestResult.Error -> {
                        repositoryStates.value = when (response.errorCode) {
                            404 -> SignUpRepositoryState.RESPONSE_EMAIL_IS_UNIQUE
                            else -> SignUpRepositoryState.RESPONSE_FAILURE
                        }
                    }
                    else -> {}
                }
                // Posted after whichever branch ran, including results that are neither Success
                // nor Error, so observers can end their loading state.
                repositoryStates.value = SignUpRepositoryState.REQUEST_FINISH
            }
        }
    }

    /**
     * Launched without a dispatcher, so the call runs on Dispatchers.Default. A success with or
     * without a body means the email exists, and 404 maps to the no-such-email state.
     */
    override fun checkUserIsNew(email: String) {
        repositoryStates.value = SignUpRepositoryState.REQUEST_START

        GlobalScope.launch {
            val response = networkService.checkUserIsNew(email)

            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkRequestResult.SuccessWithoutBody,
                    is NetworkRequestResult.Success,
                    -> {
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_EMAIL_IS_NOT_UNIQUE
                    }
                    is NetworkRequestResult.Error -> {
                        repositoryStates.value = when (response.errorCode) {
                            404 -> SignUpRepositoryState.RESPONSE_NO_SUCH_EMAIL_IN_OLD_DATABASE
                            else -> SignUpRepositoryState.RESPONSE_FAILURE
                        }
                    }
                    else -> {}
                }

                repositoryStates.value = SignUpRepositoryState.REQUEST_FINISH
            }
        }
    }

    /**
     * isCompany is always sent as true, and preferredLanguage comes from the device's current
     * locale rather than from the model.
     */
    override fun createUser(model: CreateUserModel) {
        repositoryStates.value = SignUpRepositoryState.REQUEST_START

        GlobalScope.launch {
            val response = networkService.createUser(
                CreateUserRequest(
                    fullName = model.name,
                    email = model.email,
                    password = model.passphrase,
                    isCompany = true,
                    address = AccountRegistrationAddress(
                        city = model.city,
                        country = Country(
                            name = model.country.countryName,
                            countryCode = model.country.countryCode,
                            countryCode2Alpha = model.country.countryCode2Alpha,
                            countryCode3Alpha = model.country.countryCode3Alpha,
                            regions = model.country.regions
                                .map {
                                    // Copies each region of the chosen country into the network
                                    // Region type, keeping its name and code.
                                    Region(
                                        name = it.regionName,
                                        code = it.regionCode,
                                    )
                                }
                        ),
                        lineOne = model.addressLineOne,
                        lineTwo = model.addressLineTwo,
                        postalCode = model.postalCode,
                        region = model.region,
                    ),
                    acceptedAgreement = model.acceptedAgreement,
                    acceptedPrivacyPolicy = model.acceptedPrivacyPolicy,
                    preferredLanguage = localeManager.getCurrentLocale(context),
                )
            )

            withContext(Dispatchers.Main) {
                when (response) {
                    is NetworkRequestResult.Success -> {
                        // Set before the state so that an observer reacting to the confirmation
                        // state can already read the id.
                        userId.value = response.data.id
                        repositoryStates.value =
                            SignUpRepositoryState.RESPONSE_SUCCESS_CONFIRMATION_LINK_IS_SENT
                    }
                    is NetworkRequestResult.Error -> {
                        // Both values reach active observers in order, because setValue dispatches
                        // each one synchronously.
                        repositoryStates.value = SignUpRepositoryState.RESPONSE_FAILURE
                        repositoryStates.value = SignUpRepositoryState.REQUEST_FINISH
                    }
                    else -> {}
                }
            }
        }
    }

}
