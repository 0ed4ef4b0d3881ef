/*
 * Implements INetworkService by sending each request through one of the API groups held by
 * networkApiProvider, most of them with authManager.accessToken, and turning the answer into a
 * NetworkRequestResult with performSafeApiCallResult. Most results then pass through
 * handleUnAuthorized. On an Unauthorized answer it joins authManager's refresh job and, if the
 * user is still logged in, runs a retry lambda under the UnauthorizedRetry context marker, so a
 * second Unauthorized is returned rather than retried again. Login, account creation, the email
 * check and the country list go straight to authManager. Token-free calls, and a few others, skip
 * the retry step. dateUtil builds the date range for fetchParameterDataPoints, phoneIdManager
 * supplies the phone id for push deregistration, and servicePartnerManager supplies the partner id
 * used for the refresh.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.error.IErrorManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.PremiumFeature
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.FAQ
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.common.NotificationSystems
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.request.AcceptInvitationRequest
import com.welmevik.network.model.request.AddDeviceRequest
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.request.DeleteAccountRequest
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.request.OldUserValidationRequest
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.request.PushNotificationRequest
import com.welmevik.network.model.request.RecoveryLinkRequest
import com.welmevik.network.model.request.RedeemVoucherRequest
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.request.SendConfirmationLinkRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdateHomeModeRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.request.VerifyEmailRequest
import com.welmevik.network.model.response.AddDeviceResponse
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.ConnectionOfflineTokenResponse
import com.welmevik.network.model.response.CreateUserResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.FirmwareStatusResponse
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.GroupsResponse
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.network.model.response.OldUserValidationResponse
import com.welmevik.network.model.response.PagedAlarmResponse
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.ParametersResponse
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.network.model.response.RegisterSerialNumberResponse
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.network.model.response.SmartHomeModeResponse
import com.welmevik.network.model.response.UserAgreementsResponse
import com.welmevik.network.model.response.UserDevicesResponse
import com.welmevik.network.model.response.UserLatestAgreementsResponse
import com.welmevik.network.model.response.UserProfileResponse
import com.welmevik.network.model.response.ValidateConnectionStringResponse
import com.welmevik.network.model.response.ValidateOfflineTokenResponse
import com.welmevik.network.model.response.VerifyEmailResponse
import com.welmevik.network.model.response.WeatherResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Every endpoint call here takes the current access token as its first argument, and its result
 * goes through performSafeApiCallResult and then handleUnAuthorized.
 *
 * servicePartnerManager may be null. The token refresh then gets a null service partner id.
 */
class NetworkService
(
    private val dateUtil: IDateUtil,
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager,
    private val errorManager: IErrorManager,
    private val phoneIdManager: IPhoneManager,
    private val servicePartnerManager: IPartnerPrefManager?
) : INetworkService
{

    // Goes straight to authManager, so login gets none of the refresh-and-retry handling that the
    // endpoint calls below get.
    override suspend fun authorize(username: String, password: String) =
        authManager.authorize(username, password)

    // Each call below retries once through handleUnAuthorized, which refreshes
    // the token when the first attempt is rejected.
    override suspend fun acceptInvitationByToken(token: String, request: AcceptInvitationRequest): NetworkRequestResult<Unit> {
        // The invitation token is a separate argument from the access token. Only the access token
        // can change between attempts; the invitation token and the request body are sent
        // unchanged both times.
        val apiRequest = networkApiProvider.invitationApi.acceptInvitationByTokenAsync(
            authManager.accessToken,
            token,
            request
        )
        // The retry lambda builds a fresh request and reads authManager.accessToken again, so the second
        // attempt sends whatever token is current by then. Reusing apiRequest would resend the
        // token captured for the first attempt.
        return apiRequest.performSafeApiCallResult().handleUnAuthorized {
            // This retry runs performSafeApiCallResult directly instead of calling
            // acceptInvitationByToken again. Its result therefore never reaches
            // handleUnAuthorized, and an Unauthorized answer to the retry goes back to the caller
            // as it is.
            networkApiProvider.invitationApi.acceptInvitationByTokenAsync(
                authManager.accessToken,
                token,
                request
            ).performSafeApiCallResult()
        }
    }

    // categoryID and parameters may be null and are passed on untouched. In the API call
    // categoryID comes before deviceId, which is not the order of this method's own parameters.
    override suspend fun changeMenuValue(
        systemId : String,
        deviceId : String,
        categoryID: String?,
        parameters: RawParameters?
    ) : NetworkRequestResult<Unit> {
        val apiRequest = networkApiProvider.deviceApi.changeMenuRawPointsAsync(
            authManager.accessToken,
            systemId,
            categoryID,
            deviceId,
            parameters
        )
        // As in acceptInvitationByToken, the retry builds the API call inline with the same four
        // arguments instead of re-entering changeMenuValue, so there is a single retry with no
        // nested handling.
        return apiRequest.performSafeApiCallResult().handleUnAuthorized {
            networkApiProvider.deviceApi.changeMenuRawPointsAsync(
                authManager.accessToken,
                systemId,
                categoryID,
                deviceId,
                parameters
            ).performSafeApiCallResult()
        }
    }

    // Uses the same inline-retry pattern. The same AddDeviceRequest instance is passed to the
    // first attempt and to the retry.
    override suspend fun addDeviceAsync(request: AddDeviceRequest): NetworkRequestResult<AddDeviceResponse> {
        val apiRequest = networkApiProvider.deviceApi.addDeviceAsync(
            authManager.accessToken,
            request
        )
        return apiRequest.performSafeApiCallResult().handleUnAuthorized {
            networkApiProvider.deviceApi.addDeviceAsync(
                authManager.accessToken,
                request
            ).performSafeApiCallResult()
        }
    }

    // Sends the settings object to the service-partner group API for the given system. The answer
    // is returned as a raw ResponseBody, and no typed model is built from it.
    override suspend fun changeProSystemNotificationSettingAsync(systemId: String, request: ProUserNotificationSettingRequest): NetworkRequestResult<ResponseBody> {
        val apiRequest = networkApiProvider.serviceGroupPartnerApi.updateProSystemNotificationSettingAsync(
            authManager.accessToken,
            systemId,
            request
        )
        return apiRequest.performSafeApiCallResult().handleUnAuthorized {
            networkApiProvider.serviceGroupPartnerApi.updateProSystemNotificationSettingAsync(
                authManager.accessToken,
                systemId,
                request
            ).performSafeApiCallResult()
        }
    }

    override suspend fun changeAllSystemPushNotificationSettingAsync(systemId: String, enabled: Boolean): NetworkRequestResult<ResponseBody> {
        // The request body is a map with a single entry: for enabled = false it is
        // {notifyByPush=false}. The retry builds an equal map anew instead of reusing this one.
        val map = hashMapOf(
            Pair(
                "notifyByPush",
                enabled
            ),
        )
        val apiRequest = networkApiProvider.groupsApi.changeAllSystemNotificationSettingAsync(
            authManager.accessToken,
            systemId,
            map
        )
        return apiRequest.performSafeApiCallResult().handleUnAuthorized {
            networkApiProvider.groupsApi.changeAllSystemNotificationSettingAsync(
                authManager.accessToken,
                systemId,
                hashMapOf(Pair("notifyByPush", enabled))
            ).performSafeApiCallResult()
        }
    }
    override suspend fun changeAllSystemEmailNotificationSettingAsync(systemId: String, enabled: Boolean): NetworkRequestResult<ResponseBody> {
        // Works like the push variant but uses the key notifyByEmail and the email endpoint of
        // groupsApi. For example, enabled = true sends {notifyByEmail=true}.
        val map = hashMapOf(
            Pair(
                "notifyByEmail",
                enabled
            ),
        )
        val apiRequest = networkApiProvider.groupsApi.changeAllSystemEmailSettingAsync(
            authManager.accessToken,
            systemId,
            map
        )
        return apiRequest.performSafeApiCallResult().handleUnAuthorized {
            networkApiProvider.groupsApi.changeAllSystemEmailSettingAsync(
                authManager.accessToken,
                systemId,
                hashMapOf(Pair("notifyByEmail", enabled))
            ).performSafeApiCallResult()
        }
    }



    // Unlike the inline retries above, this retry re-enters the method. The retry's own result
    // therefore goes through handleUnAuthorized a second time, where the UnauthorizedRetry marker
    // makes it return unchanged instead of looping.
    override suspend fun changeRawPoints(
        systemId: String,
        deviceId: String,
        parameters: RawParameters
    ): NetworkRequestResult<Unit> {
        val response = networkApiProvider.deviceApi.changeRawPointsAsync(authManager.accessToken,
            systemId,
            deviceId,
            parameters
        )

        return response.performSafeApiCallResult().handleUnAuthorized {
            changeRawPoints(systemId, deviceId, parameters)
        }
    }

    override suspend fun changeSystemName(
        systemId: String,
        name: String
    ): NetworkRequestResult<ResponseBody> {
        // The new name is sent as a map with one entry under the key name: name = "Cabin" gives
        // {name=Cabin}.
        val response = networkApiProvider.groupsApi.changeSystemNameAsync(authManager.accessToken,
            systemId,
            hashMapOf("name" to name)
        )

        return response.performSafeApiCallResult().handleUnAuthorized {
            changeSystemName(systemId, name)
        }
    }

    override suspend fun changeValue(
        systemId: String,
        deviceId: String,
        parameter: RawParameters
    ): NetworkRequestResult<Unit> {
        // Sends a single RawParameters object to changeValueAsync. changeRawPoints sends the same
        // type to the separate raw-points endpoint.
        val response = networkApiProvider.deviceApi.changeValueAsync(authManager.accessToken,
            systemId,
            deviceId,
            parameter
        )

        return response.performSafeApiCallResult().handleUnAuthorized {
            changeValue(systemId, deviceId, parameter)
        }
    }

    override suspend fun checkEmailIsNotUsed(email: String): NetworkRequestResult<ResponseBody> {
        // Returns authManager.checkEmailIsUsed's result untouched and has no retry step, so the
        // meaning of a success or an error is the one that call defines.
        return authManager.checkEmailIsUsed(email)
    }

    override suspend fun checkUserIsNew(userId: String): NetworkRequestResult<Void> {
        // No access token is sent here, yet the result still passes through handleUnAuthorized. An
        // Unauthorized answer therefore still starts a token refresh and one retry with the same
        // userId.
        val response = networkApiProvider.usersApi.checkUserIsNewAsync(userId)

        return response.performSafeApiCallResult().handleUnAuthorized {
            checkUserIsNew(userId)
        }
    }

    override suspend fun connectUser(
        systemId: String,
        pinCode: String,
        authorisedUserId: String
    ): NetworkRequestResult<ResponseBody> {
        // Sends the pin code and the authorised user id together with the system id. On retry all
        // three are sent again unchanged.
        val response = networkApiProvider.groupsApi.connectUserAsync(authManager.accessToken,
            systemId,
            pinCode,
            authorisedUserId
        )

        return response.performSafeApiCallResult().handleUnAuthorized {
            connectUser(systemId, pinCode, authorisedUserId)
        }
    }

    override suspend fun createSystemAddress(
        address: AddressRequest,
        systemId: String
    ): NetworkRequestResult<Address> {
        // The API call takes systemId before the address, the reverse of this method's parameter
        // order. The Address the server returns is passed back to the caller.
        val response = networkApiProvider.addressesApi.createSystemAddressAsync(
            authManager.accessToken,
            systemId,
            address
        )

        return response.performSafeApiCallResult().handleUnAuthorized {
            createSystemAddress(address, systemId)
        }
    }

    override suspend fun createUser(createUserRequest: CreateUserRequest): NetworkRequestResult<CreateUserResponse> {
        // Account creation is left entirely to authManager, with no refresh or retry here, since
        // no session exists yet to refresh.
        return authManager.createUser(createUserRequest)
    }

    override suspend fun createUserAddress(address: AddressRequest): NetworkRequestResult<Address> {
        // Creates an address for the user the token belongs to. No user id is passed, so the
        // access token alone selects the account.
        val response = networkApiProvider.addressesApi.createUserAddressAsync(
            authManager.accessToken,
            address
        )

        return response.performSafeApiCallResult().handleUnAuthorized {
            createUserAddress(address)
        }
    }



    override suspend fun declineInvitationByToken(invitationToken: String): NetworkRequestResult<Unit> {
        // Named arguments bind the two string tokens to their API parameters, so the access token
        // and the invitation token are matched to the right parameters.
        val requestResult = networkApiProvider.invitationApi.declineInvitationByTokenAsync(
            accessToken = authManager.accessToken, invitationToken = invitationToken
        ).performSafeApiCallResult()

        return requestResult.handleUnAuthorized { declineInvitationByToken(invitationToken) }
    }

    // Example: if validateCredentials returns an error or a final Unauthorized, the when falls
    // through to else and that same result is returned, so no delete request is ever sent.
    override suspend fun deleteAccount(
        userId: String,
        deleteUserRequest: ValidateCredentialsRequest,
    ): NetworkRequestResult<Unit> {
        // The account is only deleted once the credentials have been validated
        return when (val result = validateCredentials(userId, deleteUserRequest)) {
            is NetworkRequestResult.SuccessWithoutBody,
            is NetworkRequestResult.Success,
                -> {
                // Only the password from the validation request is forwarded, wrapped in a new
                // DeleteAccountRequest. userId selects the account on the server.
                val requestResult = networkApiProvider.usersApi.deleteAccountAsync(
                    token = authManager.accessToken,
                    userId = userId,
                    deleteAccountRequest = DeleteAccountRequest(deleteUserRequest.password)
                ).performSafeApiCallResult()
                // The retry re-runs deleteAccount from the top, so credentials are validated again
                // before a second delete. Inside that retry, an Unauthorized from
                // validateCredentials is returned without a further refresh because the marker is
                // set.
                requestResult.handleUnAuthorized { deleteAccount(userId, deleteUserRequest) }
            }

            else -> result
        }
    }

    override suspend fun deletePermission(
        userId: String,
        permissionId: String
    ): NetworkRequestResult<Unit> {
        // userId is sent as subjectId and permissionId as clientId, so the permission is named by
        // the pair of subject and client.
        val requestResult = networkApiProvider.usersApi.deletePermissionAsync(
            token = authManager.accessToken,
            subjectId = userId,
            clientId = permissionId
        ).performSafeApiCallResult()

        return requestResult.handleUnAuthorized { deletePermission(userId, permissionId) }
    }

    override suspend fun deregisterPushAsync(): NetworkRequestResult<ResponseBody> {
        // The phone id comes from phoneIdManager at call time, and the retry calls
        // fetchUniquePhoneId again, so each attempt asks for the id anew.
        val requestResult = networkApiProvider.pushNotificationApi.deregisterPushAsync(
            authManager.accessToken,
            phoneIdManager.fetchUniquePhoneId()
        ).performSafeApiCallResult()
        return requestResult.handleUnAuthorized { deregisterPushAsync() }
    }

    override suspend fun disconnectServicePartner(
        groupId: String,
        systemId: String
    ): NetworkRequestResult<ResponseBody> {
        // Takes the same groupId and systemId pair as disconnectSystem but targets the
        // service-partner disconnect endpoint instead.
        val requestResult = networkApiProvider.groupsApi.disconnectServicePartnerSystemAsync(
            accessToken = authManager.accessToken,
            groupId = groupId,
            systemId = systemId
        ).performSafeApiCallResult()
        return requestResult.handleUnAuthorized { disconnectServicePartner(groupId, systemId) }
    }

    override suspend fun disconnectSystem(
        groupId: String,
        systemId: String
    ): NetworkRequestResult<ResponseBody> {
        // Removes the system from the group through groupsApi. The raw ResponseBody is returned
        // unparsed.
        val requestResult = networkApiProvider.groupsApi.disconnectSystemAsync(
            accessToken = authManager.accessToken,
            groupId = groupId,
            systemId = systemId
        ).performSafeApiCallResult()
        return requestResult.handleUnAuthorized { disconnectSystem(groupId, systemId) }
    }

    override suspend fun fetchAllActiveAlerts(systemId: String): NetworkRequestResult<List<Alert>> {
        // Fetches every active alert for the system in one list, with no paging.
        // getActiveAlertsWithPaging is the paged form.
        val requestResult = networkApiProvider.groupsApi.fetchActiveAlertsAsync(
            accessToken = authManager.accessToken,
            systemId = systemId
        ).performSafeApiCallResult()

        return requestResult.handleUnAuthorized { fetchAllActiveAlerts(systemId) }
    }



    override suspend fun fetchAllUserDevicesAsync(): NetworkRequestResult<List<UserDevicesResponse>> {
        // The token is read at call time, so a retry through the method reference calls
        // authManager.accessToken again rather than reusing the rejected value.
        return networkApiProvider.deviceApi.fetchAllDevicesAsync(authManager.accessToken)
            .performSafeApiCallResult().handleUnAuthorized(::fetchAllUserDevicesAsync)
    }

    override suspend fun fetchAppVersionAsync(): NetworkRequestResult<ResponseBody> {
        // Reads the URL from networkApiProvider.appVersionUrl and sends no access token. There is
        // no handleUnAuthorized step, so any Unauthorized result reaches the caller unchanged.
        return networkApiProvider.appVersionApi.getAppVersionAsync(networkApiProvider.appVersionUrl)
            .performSafeApiCallResult()
    }

    override suspend fun fetchAvailableFeature(deviceId: String): NetworkRequestResult<AvailableFeatureResponse> {
        // The retry is passed as the named callback argument, which behaves the same as the
        // trailing-lambda form used elsewhere.
        return networkApiProvider.deviceApi.fetchAvailableFeatureAsync(authManager.accessToken, deviceId)
            .performSafeApiCallResult().handleUnAuthorized(callback = { fetchAvailableFeature(deviceId) })
    }

    override suspend fun fetchAvailableLanguages(): NetworkRequestResult<ArrayList<AvailableLanguages>> {
        // The method reference ::fetchAvailableLanguages works as the callback because it takes no
        // arguments and returns the same NetworkRequestResult type.
        return networkApiProvider.usersApi.fetchAvailableLanguagesAsync(authManager.accessToken)
            .performSafeApiCallResult().handleUnAuthorized(::fetchAvailableLanguages)
    }

    override suspend fun fetchCloudFirmwareUpdateStatus(deviceId: String): NetworkRequestResult<FirmwareStatusResponse> {
        // Named arguments map the token onto authToken and the device onto deviceId in the
        // firmware-status call.
        return networkApiProvider.deviceApi.fetchCloudFirmwareUpdateStatusAsync(
            authToken = authManager.accessToken,
            deviceId = deviceId
        ).performSafeApiCallResult().handleUnAuthorized {
            fetchCloudFirmwareUpdateStatus(deviceId)
        }
    }

    override suspend fun fetchCustomParameterDataPoints(
        parameterId: Int,
        deviceId: String,
        parameters: String,
        startTime: String,
        endTime: String
    ): NetworkRequestResult<*> {
        // The parameters string fills the API's parameter-id slot, and the grouping "average" and
        // interval "none" are fixed, as in fetchParameterDataPoints. startTime and endTime are
        // sent exactly as the caller gives them.
        return networkApiProvider.deviceApi.fetchParameterPointsAsync(
            authManager.accessToken,
            deviceId,
            parameters,
            startTime,
            endTime,
            "average",
            "none"
        ).performSafeApiCallResult().handleUnAuthorized {
            fetchCustomParameterDataPoints(parameterId, deviceId, parameters, startTime, endTime)
        }
    }

    override suspend fun fetchDeviceAidMode(deviceId: String): NetworkRequestResult<AidModeResponse> {
        // Reads the device's aid mode. updateDeviceAidMode writes it.
        return networkApiProvider.deviceApi.fetchDeviceAidModeAsync(authManager.accessToken, deviceId)
            .performSafeApiCallResult().handleUnAuthorized {
                fetchDeviceAidMode(deviceId)
            }
    }

    override suspend fun fetchDeviceConnectionStatus(deviceId: String): NetworkRequestResult<DeviceConnectionStatus> {
        // Returns a DeviceConnectionStatus for one device. The retry runs under the marker, so a
        // second Unauthorized stops there.
        return networkApiProvider.deviceApi.fetchDeviceConnectionStatusAsync(authManager.accessToken, deviceId)
            .performSafeApiCallResult().handleUnAuthorized {
                fetchDeviceConnectionStatus(deviceId)
            }
    }

    override suspend fun fetchDeviceList(deviceId: String): NetworkRequestResult<List<CloudDevice>> {
        // This lookup goes to groupsApi rather than deviceApi, and its answer is a list of
        // CloudDevice.
        return networkApiProvider.groupsApi.fetchDeviceAsync(authManager.accessToken, deviceId)
            .performSafeApiCallResult().handleUnAuthorized {
                fetchDeviceList(deviceId)
            }
    }



    override suspend fun fetchDeviceMenu(
        deviceId: String,
        menuId: String
    ): NetworkRequestResult<MenuItemResponse> {
        // The call is built first and then passed to performSafeApiCallResult, which yields the
        // result that handleUnAuthorized inspects.
        val callDeferred = networkApiProvider
            .deviceApi
            .fetchDeviceMenuAsync(authManager.accessToken, deviceId, menuId)
        val result = callDeferred.performSafeApiCallResult()
        // The lambda re-runs the whole method, so a retry reads authManager.accessToken again instead of
        // reusing the token from the first call.
        return result.handleUnAuthorized { fetchDeviceMenu(deviceId, menuId) }
    }

    override suspend fun fetchDeviceSubscription(deviceId: String): NetworkRequestResult<PremiumFeature> {
        // Reads the premium subscription details for one device from subscriptionApi. The result
        // is typed as PremiumFeature.
        val callDeferred = networkApiProvider
            .subscriptionApi
            .fetchDeviceSubscriptionDetailsAsync(authManager.accessToken, deviceId)
        val result = callDeferred.performSafeApiCallResult()
        return result.handleUnAuthorized { fetchDeviceSubscription(deviceId) }
    }

    override suspend fun fetchFirmwareTextFilesAsync(deviceId: String, language: String):
            NetworkRequestResult<List<FirmwareTextIdResponse>> {
        // language is sent together with deviceId to the service-partner API, and the result is a
        // list of FirmwareTextIdResponse.
        val callDeferred = networkApiProvider
            .servicePartnerApi
            .fetchFirmwaresTextIdAsync(authManager.accessToken, deviceId, language)
        val result = callDeferred.performSafeApiCallResult()
        return result.handleUnAuthorized { fetchFirmwareTextFilesAsync(deviceId, language) }
    }

    override suspend fun fetchForLocalIp(deviceId: String): NetworkRequestResult<LocalIPResponse> {
        val call = networkApiProvider.deviceApi.fetchLocalIPSupportAsync(
            authManager.accessToken, deviceId
        )
        // There is no handleUnAuthorized step here, so an Unauthorized answer is returned to the
        // caller without a token refresh or a retry.
        return call.performSafeApiCallResult()

    }

    override suspend fun fetchFrequentlyAskedQuestion(
        language: String,
        category: String
    ): NetworkRequestResult<ArrayList<FAQ>> {
        // Sends no access token and has no retry. Only language and category shape the request.
        return networkApiProvider
            .usersApi
            .fetchFrequentlyAskedQuestionAsync(language, category).performSafeApiCallResult()
    }


    override suspend fun fetchInvitationByToken(invitationToken: String): NetworkRequestResult<Invitation> {
        // The access token and the invitation token are passed by position, the access token
        // first.
        val callDeferred = networkApiProvider.invitationApi
            .fetchInvitationByTokenAsync(authManager.accessToken, invitationToken)
        val result = callDeferred.performSafeApiCallResult()
        return result.handleUnAuthorized { fetchInvitationByToken(invitationToken) }


    }

    override suspend fun fetchLatestAgreement(): NetworkRequestResult<UserLatestAgreementsResponse> {
        // Needs no argument besides the access token, so the retry simply calls
        // fetchLatestAgreement again.
        val callDeferred = networkApiProvider
            .latestAgreementsApi
            .fetchLatestAgreementsAsync(authManager.accessToken)
        val result = callDeferred.performSafeApiCallResult()
        return result.handleUnAuthorized { fetchLatestAgreement() }
    }

    override suspend fun fetchNibeServicePartnersAsync(
        zipCode: String,
        country: String
    ): NetworkRequestResult<List<ServicePartnerResponse>> {
        // country is passed before zipCode here, the reverse of this method's parameter order. The
        // retry passes them in the method's order.
        val callDeferred = networkApiProvider
            .servicePartnerApi
            .getNibeServicePartnersAsync(authManager.accessToken, country, zipCode)
        val result = callDeferred.performSafeApiCallResult()
        return result.handleUnAuthorized { fetchNibeServicePartnersAsync(zipCode, country) }
    }

    override suspend fun fetchNotificationDetails(
        deviceId: String,
        notificationId: String
    ): NetworkRequestResult<Alert> {
        // The notification is named by the device id and the notification id together.
        val callDeferred = networkApiProvider
            .deviceApi
            .fetchNotificationDetailsAsync(
                authManager.accessToken,
                deviceId, notificationId
            )
        val result = callDeferred.performSafeApiCallResult()
        return result.handleUnAuthorized { fetchNotificationDetails(deviceId, notificationId) }
    }



    // An expression body: the whole chain, including the retry, is the value returned.
    override suspend fun fetchNotificationsSystemsAsync(): NetworkRequestResult<List<NotificationSystems>> =
        networkApiProvider.serviceGroupPartnerApi.fetchNotificationSystemsAsync(authManager.accessToken).performSafeApiCallResult().handleUnAuthorized {
            fetchNotificationsSystemsAsync()
        }

    // No override, so this is not an INetworkService member and only callers typed as
    // NetworkService can reach it. Example: daysBack = 7 asks for the range from seven days before
    // today to today, both formatted by dateUtil.getDateFormatted; daysBack = 0 gives today to
    // today.
    suspend fun fetchParameterDataPoints(
        daysBack: Int,
        systemId: String,
        parameterId: String
    ): NetworkRequestResult<ArrayList<ParameterPointsData>?> =
        networkApiProvider.deviceApi.fetchParameterPointsAsync(
            accessToken = authManager.accessToken,
            systemId = systemId,
            parameterId = parameterId,
            // Start of the range lies the given number of days before today
            fromDate = dateUtil.getDateFormatted(dateUtil.getCurrentDate { add(Calendar.DAY_OF_MONTH, -daysBack) }),
            toDate = dateUtil.getDateFormatted(dateUtil.getCurrentDate()),
            grouping = "average",
            interval = "none",
        ).performSafeApiCallResult().handleUnAuthorized {
            // The retry recomputes both dates from the current date, so a retry that runs after
            // midnight asks for a range shifted by one day.
            fetchParameterDataPoints(
                daysBack,
                systemId,
                parameterId
            )
        }

    override suspend fun fetchParameterPointsAsync(
        systemId: String,
        parameterId: String
    ): NetworkRequestResult<List<ParameterPointsResponse>> {
        // Calls fetchParameterPointsAsync with only the token, systemId and parameterId, without
        // the dates, grouping or interval that the other data-point calls pass.
        return networkApiProvider.deviceApi.fetchParameterPointsAsync(authManager.accessToken, systemId, parameterId).performSafeApiCallResult().handleUnAuthorized {
            fetchParameterPointsAsync(
                systemId,
                parameterId
            )
        }
    }

    override suspend fun fetchParameters(
        systemId: String,
        deviceId: String
    ): NetworkRequestResult<ParametersResponse> {
        // The literal "all" is passed between systemId and deviceId and is the same on every
        // attempt.
        return networkApiProvider.groupsApi.fetchDevicesParametersAsync(
            authManager.accessToken,
            systemId, "all",
            deviceId
        ).performSafeApiCallResult().handleUnAuthorized { fetchParameters(systemId, deviceId) }
    }

    // Returns the product registrations of the system as an ArrayList. The retry reads the token
    // again.
    override suspend fun fetchProductRegistrations(systemId: String): NetworkRequestResult<ArrayList<ProductRegistrationResponse>> =
        networkApiProvider.registrationApi.fetchProductRegistrationAsync(authManager.accessToken, systemId).performSafeApiCallResult().handleUnAuthorized {
            fetchProductRegistrations(systemId)
        }

    override suspend fun fetchScheduleConfigAsync(deviceId: String): NetworkRequestResult<ScheduleConfigResponse> {
        // Reads the schedule configuration for a device. setScheduleModesAsync and the other
        // setters below write schedule data through the same deviceScheduleApi.
        return networkApiProvider.deviceScheduleApi.fetchScheduleConfigAsync(authManager.accessToken, deviceId).performSafeApiCallResult().handleUnAuthorized {
            fetchScheduleConfigAsync(deviceId)
        }
    }

    override suspend fun fetchScheduleModeStatus(
        deviceId: String
    ): NetworkRequestResult<ScheduleModeStatusResponse> {
        // Reads the current schedule mode status for one device.
        return networkApiProvider.deviceScheduleApi.fetchScheduleModeStatusAsync(authManager.accessToken, deviceId).performSafeApiCallResult().handleUnAuthorized {
            fetchScheduleModeStatus(deviceId)
        }
    }



    // The modes returned here share their type with the list that setScheduleModesAsync sends, so
    // a caller can edit them and write them back.
    override suspend fun fetchScheduleModesAsync(systemId: String): NetworkRequestResult<List<ScheduleModesResponse>> =
        networkApiProvider.deviceScheduleApi.fetchScheduleModesAsync(authManager.accessToken, systemId).performSafeApiCallResult().handleUnAuthorized {
            fetchScheduleModesAsync(systemId)
        }

    // Reads the serial-number registration of the system through registrationApi.
    override suspend fun fetchSerialNumberRegistration(systemId: String): NetworkRequestResult<RegisterSerialNumberResponse> =
        networkApiProvider.registrationApi.fetchSerialNumberRegistrationAsync(authManager.accessToken, systemId).performSafeApiCallResult().handleUnAuthorized {
            fetchSerialNumberRegistration(systemId)
        }


    override suspend fun fetchSmartguideQuestionAsync(page: Int, systemId: String, nextUrl: String): NetworkRequestResult<*> {
        // The page size is fixed at 10. page is sent as given, and the other arguments are passed
        // back unchanged on retry.
        return networkApiProvider.deviceApi.fetchSmartguideQuestionAsync(authManager.accessToken, systemId, page, 10).performSafeApiCallResult().handleUnAuthorized {
            fetchSmartguideQuestionAsync(page, systemId, nextUrl)
        }
    }

    // Sends no access token and has no retry step, so the status request does not depend on a
    // valid session.
    override suspend fun fetchServerStatus(systemId: String): NetworkRequestResult<ServerStatusResponse> =
        networkApiProvider.usersApi.fetchServerStatusAsync(systemId).performSafeApiCallResult()



    // Lists the service partners visible to the current token. fetchNibeServicePartnersAsync
    // narrows the search by country and zip code.
    override suspend fun fetchServicePartnersAsync(): NetworkRequestResult<List<ServicePartnerResponse>> =
        networkApiProvider.servicePartnerApi.getServicePartnersAsync(authManager.accessToken).performSafeApiCallResult().handleUnAuthorized { fetchServicePartnersAsync() }

    // Fetches the tiles of one system. fetchTileParametersAsync then reads the parameters of a
    // single tile.
    override suspend fun fetchSystemTilesAsync(systemId: String): NetworkRequestResult<List<Tile>> =
        networkApiProvider.groupsApi.fetchSystemTilesAsync(authManager.accessToken, systemId).performSafeApiCallResult().handleUnAuthorized {
            fetchSystemTilesAsync(systemId)
        }

    // Fetches the systems of the consumer the token belongs to, returned as a GroupsResponse.
    override suspend fun fetchSystemsConsumerAsync(): NetworkRequestResult<GroupsResponse> =
        networkApiProvider.groupsApi.fetchSystemsAsync(authManager.accessToken).performSafeApiCallResult().handleUnAuthorized { fetchSystemsConsumerAsync() }


    // fetchTileParametersWithVariantIdAsync is the variant that also takes a deviceId.
    override suspend fun fetchTileParametersAsync(systemId: String, tileId: String): NetworkRequestResult<List<TileParameter>> =
        networkApiProvider.groupsApi.fetchTileParametersAsync(authManager.accessToken, systemId, tileId).performSafeApiCallResult().handleUnAuthorized {
            fetchTileParametersAsync(systemId, tileId)
        }

    override suspend fun fetchTileParameterDataPoints(
        position: Int,
        deviceId: String,
        parameterId: String,
        startDate: String,
        endDate: String
    ): NetworkRequestResult<*> {

        // Uses the same fixed "average" grouping and "none" interval as
        // fetchCustomParameterDataPoints, and passes the caller's start and end dates through
        // unchanged.
        return networkApiProvider.deviceApi.fetchParameterPointsAsync(
            authManager.accessToken,
            deviceId,
            parameterId,
            startDate,
            endDate,
            "average",
            "none"
        ).performSafeApiCallResult().handleUnAuthorized {
            fetchTileParameterDataPoints(
                position,
                deviceId,
                parameterId,
                startDate,
                endDate
            )
        }
    }



    override suspend fun fetchTileParametersWithVariantIdAsync(
        systemId: String,
        deviceId: String,
        tileId: String
    ): NetworkRequestResult<List<TileParameter>> {
        // The tile parameters are fetched with deviceId added between systemId and tileId.
        return networkApiProvider.groupsApi.fetchTileParametersWithVariantIdAsync(
            authManager.accessToken,
            systemId,
            deviceId,
            tileId
        ).performSafeApiCallResult().let {
            // let hands the result to handleUnAuthorized, which has the same effect as chaining
            // the call directly.
            it.handleUnAuthorized {
                fetchTileParametersWithVariantIdAsync(
                    systemId,
                    deviceId,
                    tileId
                )
            }
        }
    }

    override suspend fun fetchUserAgreementsAsync(userId: String): NetworkRequestResult<List<UserAgreementsResponse>> {
        // Fetches the agreements of the given user. updateUserAgreementsAsync writes them back.
        return networkApiProvider.agreementsApi.fetchUserAgreementsAsync(
            authManager.accessToken, userId
        ).performSafeApiCallResult().let {
            it.handleUnAuthorized {
                fetchUserAgreementsAsync(userId)
            }
        }
    }

    override suspend fun fetchUserAsync(): NetworkRequestResult<User> {
        // The current user is found from the access token alone, so after a refresh the retry may
        // see the data of the refreshed session.
        return networkApiProvider.usersApi.getUserDataAsync(authManager.accessToken)
            .performSafeApiCallResult().let {
                it.handleUnAuthorized {
                    fetchUserAsync()
                }
            }
    }

    override suspend fun fetchUserProfileAsync(userId: String): NetworkRequestResult<UserProfileResponse> {
        // Fetches the profile of the given user. updateUserProfile writes it.
        return networkApiProvider.usersApi.fetchUserProfileAsync(
            authManager.accessToken, userId
        ).performSafeApiCallResult().let {
            it.handleUnAuthorized {
                fetchUserProfileAsync(userId)
            }
        }
    }

    override suspend fun fetchVacationSchedulesAsync(systemId: String): NetworkRequestResult<List<VacationSchedule>> {
        // Returns the vacation schedules of the system. setVacationSchedulesAsync sends the same
        // type back.
        return networkApiProvider.deviceScheduleApi.fetchVacationSchedulesAsync(
            authManager.accessToken, systemId
        ).performSafeApiCallResult().let {
            it.handleUnAuthorized {
                fetchVacationSchedulesAsync(systemId)
            }
        }
    }

    override suspend fun fetchWeatherData(systemId: String): NetworkRequestResult<WeatherResponse> {
        // Fetches the weather data for the system's location through groupsApi.
        return networkApiProvider.groupsApi.fetchWeatherDataAsync(
            authManager.accessToken, systemId
        ).performSafeApiCallResult().let {
            it.handleUnAuthorized {
                fetchWeatherData(systemId)
            }
        }
    }

    override suspend fun fetchWeeklyScheduleAsync(systemId: String): NetworkRequestResult<ArrayList<WeeklyScheduleResponse>> {
        // Returns an ArrayList, the same type that setWeeklyScheduleAsync sends, so the schedule
        // can be edited and written back.
        return networkApiProvider.deviceScheduleApi.fetchWeeklyScheduleAsync(
            authManager.accessToken, systemId
        ).performSafeApiCallResult().let {
            it.handleUnAuthorized {
                fetchWeeklyScheduleAsync(systemId)
            }
        }
    }




    // region - Get active alerts with paging
    override suspend fun getActiveAlertsWithPaging(
        systemId: String,
        page: Int,
        pageSize: Int
    ): NetworkRequestResult<PagedAlarmResponse> {
        val token = authManager.accessToken
        // The trailing false is a fixed flag sent with every page request. run makes the result
        // the receiver, so handleUnAuthorized is called on it without naming it.
        return networkApiProvider.deviceApi.fetchActiveAlertsWithPagingAsync(
            token,
            systemId, page, pageSize, false
        ).performSafeApiCallResult().run {
            handleUnAuthorized {
                getActiveAlertsWithPaging(
                    systemId,
                    page,
                    pageSize
                )
            }
        }
    }
    // endregion

    override suspend fun getAlertsWithPaging(
        systemId: String, page: Int, pageSize: Int
    ): NetworkRequestResult<PagedAlarmResponse> {
        val token = authManager.accessToken
        // Same shape as getActiveAlertsWithPaging but calls fetchAllAlertsWithPagingAsync with the
        // same fixed false flag. The retry requests the same page and page size.
        return networkApiProvider.deviceApi
            .fetchAllAlertsWithPagingAsync(token, systemId, page, pageSize, false).performSafeApiCallResult().run { handleUnAuthorized { getAlertsWithPaging(systemId, page, pageSize) } }
    }

    // region - Get connected user list
    override suspend fun getConnectedUsers(systemId: String): NetworkRequestResult<List<ConnectedUser>> {
        val token = authManager.accessToken
        // Returns the users connected to the system, reading the token once into a local for the
        // first attempt.
        return networkApiProvider.groupsApi.getConnectedUsersAsync(token, systemId).performSafeApiCallResult().run { handleUnAuthorized { getConnectedUsers(systemId) } }
    }
    // endregion


    // region - Get permissions
    override suspend fun getPermissions(systemId: String): NetworkRequestResult<ArrayList<Permissions>> {
        val token = authManager.accessToken
        // Reads the permissions for the system. deletePermission removes one of them by client id.
        return networkApiProvider.usersApi.getPermissionsAsync(token, systemId).performSafeApiCallResult().run { handleUnAuthorized { getPermissions(systemId) } }
    }
    // endregion

    // region - migrate old user id
    override suspend fun migrateOldUser(
        systemId: Long,
        agreementsRequest: OldUserAgreementsRequest
    ): NetworkRequestResult<String> {
        // Sends no access token and has no retry. systemId is a Long here, unlike the String ids
        // used elsewhere.
        return networkApiProvider.usersApi.migrateOldUserIdAsync(systemId, agreementsRequest).performSafeApiCallResult()
    }
    // endregion

    // region - service partner detail
    override suspend fun getServicePartnerDetail(
        servicePartnerId: Int
    ): NetworkRequestResult<ServicePartnerDetail> {
        val token = authManager.accessToken
        // servicePartnerId is an Int, and it is passed unchanged to the retry.
        return networkApiProvider.servicePartnerApi
            .getServicePartnerDetailsAsync(token, servicePartnerId).performSafeApiCallResult().run { handleUnAuthorized { getServicePartnerDetail(servicePartnerId) } }
    }
    // endregion

    // region - system mode
    override suspend fun getSystemMode(systemId: String): NetworkRequestResult<SmartHomeModeResponse> {
        val token = authManager.accessToken
        // Reads the system mode. updateSystemMode writes it through groupsApi.
        return networkApiProvider.groupsApi.getSystemModeAsync(token, systemId).performSafeApiCallResult().run { handleUnAuthorized { getSystemMode(systemId) } }
    }
    // endregion

    // region - Handle UnAuthorized cases
    /**
     * Marks the coroutine of a retry, so an Unauthorized answer to the retry itself is returned
     * rather than refreshed and retried again.
     */
    private object UnauthorizedRetry : CoroutineContext.Element, CoroutineContext.Key<UnauthorizedRetry> {
        /**
         * Returning this makes the object its own key, so coroutineContext[UnauthorizedRetry]
         * finds it once withContext has added it.
         */
        override val key: CoroutineContext.Key<*> get() = this
    }

    // Example: a call outside any retry returns Unauthorized. The marker is absent, so the refresh
    // job is started and joined. If the user is still logged in, callback runs with the marker in
    // its context. If callback re-enters a method and gets Unauthorized again, that inner
    // handleUnAuthorized sees the marker and returns the result, so each outer call retries at
    // most once. The marker also covers any other call made inside callback, such as the
    // validation in deleteAccount.
    suspend fun <T> NetworkRequestResult<T>.handleUnAuthorized(callback: suspend () -> NetworkRequestResult<T>): NetworkRequestResult<T> {
        // On Unauthorized, wait for the token refresh to finish, then retry once only if the user
        // is still logged in. Any other result passes through unchanged.
        return if (this is NetworkRequestResult.Unauthorized && coroutineContext[UnauthorizedRetry] == null) {
            // refresh job
            val refreshJob = authManager.refreshJob(servicePartnerId = servicePartnerManager?.getServicePartnerId())
            // wait until token is refreshed
            refreshJob.join()
            // if user is not logged-in then we can consume the same error state otherwise retry
            if (authManager.isUserLoggedIn()) {
                // withContext merges the marker into the current context, so the retry keeps the
                // caller's dispatcher and job while every handleUnAuthorized reached inside it
                // sees the marker.
                withContext(UnauthorizedRetry) { callback() }
            } else {
                // When the refresh leaves the user logged out, the original Unauthorized result is
                // returned for the caller to handle.
                this
            }
        } else {
            // Any result that is not Unauthorized, and any result produced inside a retry, is
            // returned unchanged.
            this
        }
    }
    // endregion



    /**
     * Api call to redeem voucher.
     * @param voucherCode The voucher code
     * @param serialNumber the product serial number
     * @return A [NetworkRequestResult] which signals the status of api call
     * to perform redeem voucher
     */
    override suspend fun redeemVoucher(
        voucherCode: String,
        serialNumber: String
    ): NetworkRequestResult<ResponseBody> {
        // A new RedeemVoucherRequest is built from the two strings on each attempt, because the
        // retry re-enters this method.
        val redeemVoucherDeferred = networkApiProvider.subscriptionApi.redeemVoucherAsync(
            authManager.accessToken,
            RedeemVoucherRequest(voucherCode, serialNumber)
        )

        val redeemVoucherResult = redeemVoucherDeferred.performSafeApiCallResult()

        // On an unauthorized result the call is retried through this lambda
        return redeemVoucherResult.handleUnAuthorized {
            redeemVoucher(voucherCode, serialNumber)
        }
    }

    /**
     * Api call to register a product.
     * @param request [ProductRegistrationRequest]
     * @return A [NetworkRequestResult] which signals the status of api call
     * to perform register product
     */
    override suspend fun registerProduct(request: ProductRegistrationRequest): NetworkRequestResult<ProductRegistrationResponse> {
        // The caller's ProductRegistrationRequest is sent as the body, and the same instance is
        // reused on retry.
        val registerProductDeferred = networkApiProvider.registrationApi.registerDeviceAsync(
            authManager.accessToken,
            request
        )

        val registerProductResult = registerProductDeferred.performSafeApiCallResult()

        return registerProductResult.handleUnAuthorized {
            registerProduct(request)
        }
    }

    /**
     * Api call to register a device for push.
     * @return A [NetworkRequestResult] which signals the status of api call
     * to register for push
     */
    override suspend fun registerPushAsync(request: PushNotificationRequest): NetworkRequestResult<ResponseBody> {
        // Registers for push using the caller's request. deregisterPushAsync instead builds its
        // argument from phoneIdManager.
        val pushAsyncDeferred = networkApiProvider.pushNotificationApi.registerPushAsync(
            authManager.accessToken,
            request
        )

        val pushAsyncResult = pushAsyncDeferred.performSafeApiCallResult()

        return pushAsyncResult.handleUnAuthorized {
            registerPushAsync(request)
        }
    }

    /**
     * Requests the list of countries through the authorization manager.
     */
    override suspend fun requestCountryList(): NetworkRequestResult<List<Country>> {
        // Goes straight to authManager with no retry here, like createUser and authorize.
        return authManager.requestCountryList()
    }

    /**
     * Requests latest cloud firmware from server
     */
    override suspend fun requestUpdateCloudFirmware(
        deviceId: String,
        updateType: Int
    ): NetworkRequestResult<ResponseBody> {
        // updateType is passed through unchanged. The server's answer is returned as a raw
        // ResponseBody.
        val requestUpdateCloudFirmwareDeferred =
            networkApiProvider.deviceApi.requestUpdateCloudFirmwareAsync(
                authManager.accessToken,
                deviceId,
                updateType
            )
        val requestUpdateCloudFirmwareResult =
            requestUpdateCloudFirmwareDeferred.performSafeApiCallResult()

        return requestUpdateCloudFirmwareResult.handleUnAuthorized {
            requestUpdateCloudFirmware(deviceId, updateType)
        }
    }

    /**
     * Api call to reset notification.
     * @param deviceId the deviceId for which alarm needs to reset
     * @param alarmId the alarmId that needs to be reset
     * @return A [NetworkRequestResult] which signals the status of api call
     * to reset notification
     */
    override suspend fun resetNotification(
        deviceId: String,
        alarmId: String
    ): NetworkRequestResult<ResponseBody> {

        // The fixed value 30 is sent as the fourth argument on every attempt, the same constant
        // that updateDeviceAidMode sends.
        val resetNotificationDeferred = networkApiProvider.deviceApi.removeAlarmAsync(
            authManager.accessToken,
            deviceId,
            alarmId,
            30
        )

        val resetNotificationResult = resetNotificationDeferred.performSafeApiCallResult()

        return resetNotificationResult.handleUnAuthorized {
            resetNotification(deviceId, alarmId)
        }
    }

    /**
     * Api call to send confirmation link.
     * @param email the email address of user
     * @return A [NetworkRequestResult] which signals the status of api call
     * to send confirmation link
     */
    override suspend fun sendConfirmationLink(email: String): NetworkRequestResult<Unit> {
        // The email address is sent in the userId field of SendConfirmationLinkRequest, and no
        // access token is attached, yet the result still passes through handleUnAuthorized.
        val resetNotificationDeferred = networkApiProvider.usersApi.sendConfirmationLinkAsync(
            SendConfirmationLinkRequest(
                userId = email
            )
        )
        val sendConfirmationLinkResult = resetNotificationDeferred.performSafeApiCallResult()

        return sendConfirmationLinkResult.handleUnAuthorized {
            sendConfirmationLink(email)
        }

    }

    override suspend fun sendContactFormToCloud(request: UserContactFormRequest): NetworkRequestResult<ResponseBody> {
        // The contact form goes to supportManagementApi with the access token, and the raw
        // ResponseBody is returned.
        val contactUsDeferred =
            networkApiProvider.supportManagementApi.sendContactFormToCloudAsync(
                authManager.accessToken, request
            )
        val contactUsResult = contactUsDeferred.performSafeApiCallResult()

        return contactUsResult.handleUnAuthorized { sendContactFormToCloud(request) }
    }



    override suspend fun sendEventAction(
        deviceId: String,
        action: String
    ): NetworkRequestResult<Unit> {
        // action is sent as given, and the server's interpretation of it decides the outcome,
        // which comes back as a Unit result.
        return networkApiProvider.deviceApi
            .sendEventActionAsync(authManager.accessToken, deviceId, action)
            .performSafeApiCallResult().handleUnAuthorized {
                // The lambda calls the whole method again, so the token is read from authManager.accessToken
                // anew instead of reusing the one from the first attempt. Each method below passes the
                // same arguments back to itself in this way.
                sendEventAction(deviceId, action)
            }
    }

    // Sent without a token, so no unauthorized handling.
    override suspend fun sendRecoveryLink(email: String): NetworkRequestResult<ResponseBody> {
        return networkApiProvider.usersApi.sendRecoveryLinkAsync(RecoveryLinkRequest(email))
            .performSafeApiCallResult()
    }

    // Sends the request body to serviceGroupPartnerApi, the same API used by
    // changeProSystemNotificationSettingAsync.
    override suspend fun setProUserNotificationSetting(
        id: String,
        requestBody: ProUserNotificationRequest
    ): NetworkRequestResult<ResponseBody> =
        networkApiProvider.serviceGroupPartnerApi
            .setProUserNotificationSettingAsync(authManager.accessToken, requestBody)
            .performSafeApiCallResult().handleUnAuthorized {
                setProUserNotificationSetting(id, requestBody)
            }

    // The whole modes list is sent for id, and the same list instance is sent again on retry.
    override suspend fun setScheduleModesAsync(
        id: String,
        modes: List<ScheduleModesResponse>
    ): NetworkRequestResult<ResponseBody> =
        networkApiProvider.deviceScheduleApi
            .setScheduleModesAsync(
                authManager.accessToken,
                id,
                modes
            )
            .performSafeApiCallResult().handleUnAuthorized {
                setScheduleModesAsync(id, modes)
            }

    // Sends a ScheduleOverrideRequest for id. fetchScheduleModeStatus reads the resulting status.
    override suspend fun setScheduleOverrideMode(
        id: String,
        request: ScheduleOverrideRequest
    ): NetworkRequestResult<ResponseBody> =
        networkApiProvider.deviceScheduleApi
            .setScheduleOverrideModeAsync(
                authManager.accessToken,
                id,
                request
            )
            .performSafeApiCallResult().handleUnAuthorized {
                setScheduleOverrideMode(id, request)
            }

    // Replaces the vacation schedules for id with the given list, sent whole on each attempt.
    override suspend fun setVacationSchedulesAsync(
        id: String,
        schedules: List<VacationSchedule>
    ): NetworkRequestResult<ResponseBody> =
        networkApiProvider.deviceScheduleApi
            .setVacationSchedulesAsync(
                authManager.accessToken,
                id,
                schedules
            )
            .performSafeApiCallResult().handleUnAuthorized {
                setVacationSchedulesAsync(id, schedules)
            }

    // Sends the weekly schedule list for id. It has the same type that fetchWeeklyScheduleAsync
    // returns.
    override suspend fun setWeeklyScheduleAsync(
        id: String,
        schedule: ArrayList<WeeklyScheduleResponse>
    ): NetworkRequestResult<ResponseBody> =
        networkApiProvider.deviceScheduleApi
            .setWeeklyScheduleAsync(
                authManager.accessToken,
                id,
                schedule
            )
            .performSafeApiCallResult().handleUnAuthorized {
                setWeeklyScheduleAsync(id, schedule)
            }

    // updateId is an Int passed straight to updateCloudFirmwareAsync, which is a separate endpoint
    // from requestUpdateCloudFirmware.
    override suspend fun updateCloudFirmware(
        id: String,
        updateId: Int
    ): NetworkRequestResult<ResponseBody> =
        networkApiProvider.deviceApi
            .updateCloudFirmwareAsync(authManager.accessToken, id, updateId)
            .performSafeApiCallResult().handleUnAuthorized {
                updateCloudFirmware(id, updateId)
            }



    override suspend fun updateDeviceAidMode(
        deviceId: String, aidMode: String
    ): NetworkRequestResult<ResponseBody> {
        // The fixed 30 is sent as the fourth argument here too, alongside aidMode.
        return networkApiProvider.deviceApi
            .updateDeviceAidModeAsync(authManager.accessToken, deviceId, aidMode, 30).performSafeApiCallResult().handleUnAuthorized {
                // The lambda calls this whole method again, so authManager.accessToken is read anew and the
                // request is rebuilt rather than reused.
                updateDeviceAidMode(deviceId, aidMode)
            }
    }

    override suspend fun updateEmail(request: UpdateEmailRequest, userId: String): NetworkRequestResult<Unit> {
        // Named arguments bind token, userId and request whatever order they are written in.
        return networkApiProvider.usersApi.updateEmailAsync(token = authManager.accessToken, userId = userId, request = request).performSafeApiCallResult().handleUnAuthorized { updateEmail(request, userId) }
    }

    override suspend fun updatePassword(userId: String, request: UpdatePasswordRequest): NetworkRequestResult<Unit> {
        // Also uses named arguments, with the token written last, so the call does not depend on
        // the API's parameter order.
        return networkApiProvider.usersApi.updatePasswordAsync(userId = userId, request = request, token = authManager.accessToken).performSafeApiCallResult().handleUnAuthorized { updatePassword(userId, request) }
    }

    override suspend fun updateSecurityLevel(groupId: String, level: String, securityLevel: String): NetworkRequestResult<ResponseBody> {
        // level and securityLevel are both plain strings sent in that order after groupId.
        return networkApiProvider.groupsApi.updateSecurityLevelAsync(authManager.accessToken, groupId, level, securityLevel).performSafeApiCallResult().handleUnAuthorized { updateSecurityLevel(groupId, level, securityLevel) }
    }

    override suspend fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest): NetworkRequestResult<ResponseBody> {
        return networkApiProvider.servicePartnerApi.updatePartnerDetailAsync(authManager.accessToken, request).performSafeApiCallResult().handleUnAuthorized { updateServicePartnerDetail(request) }
    }

    override suspend fun updateSystemAddress(request: AddressRequest, systemId: String): NetworkRequestResult<Unit> {
        // request.id!! throws NullPointerException before any request is sent when the address has
        // no id, so only an address that already has an id can be updated. The retry repeats the
        // same check.
        return networkApiProvider.addressesApi
            .updateSystemAddressAsync(
                accessToken = authManager.accessToken,
                addressId = request.id!!,
                systemId = systemId,
                request = request
            ).performSafeApiCallResult().handleUnAuthorized { updateSystemAddress(request, systemId) }
    }

    override suspend fun updateSystemMode(groupId: String, homeMode: String): NetworkRequestResult<Unit> {
        // homeMode is wrapped in an UpdateHomeModeRequest as the request body for the group.
        return networkApiProvider.groupsApi.updateSystemModeAsync(authManager.accessToken, groupId, UpdateHomeModeRequest(homeMode)).performSafeApiCallResult().handleUnAuthorized { updateSystemMode(groupId, homeMode) }
    }



        override suspend fun updateUserAddress(request: AddressRequest): NetworkRequestResult<Unit> {
            val api = networkApiProvider.addressesApi
            val token = authManager.accessToken
            // The same non-null rule as updateSystemAddress: a request without an id throws here,
            // before the token is used in any call.
            val addressId = request.id!!
             // The first attempt finishes before the retry closure is attached, and the closure
             // re-enters the method, reading the token and the id again.
             val result = api.updateUserAddressAsync(token, addressId, request).performSafeApiCallResult()
            return result.handleUnAuthorized { updateUserAddress(request) }
        }

        // Sends the changed agreements for userId. fetchUserAgreementsAsync reads them.
        override suspend fun updateUserAgreementsAsync(
            userId: String,
            request: UserAgreementsRequest
        ): NetworkRequestResult<ResponseBody> =
            networkApiProvider.agreementsApi.updateUserAgreementsAsync(
                authManager.accessToken,
                userId,
                request
            ).performSafeApiCallResult().handleUnAuthorized {
                updateUserAgreementsAsync(userId, request)
            }

        // Sends the profile changes for userId. fetchUserProfileAsync reads the profile.
        override suspend fun updateUserProfile(
            userId: String,
            request: UserProfileRequest
        ): NetworkRequestResult<ResponseBody> =
            networkApiProvider.usersApi.updateUserProfileAsync(
                authManager.accessToken,
                userId,
                request
            ).performSafeApiCallResult().handleUnAuthorized {
                updateUserProfile(userId, request)
            }

        // Sends the offline-token request to the connection-validation endpoint, which answers
        // with a ConnectionOfflineTokenResponse.
        override suspend fun validateConnectionLocalTokenAsync(
            request: ValidateOfflineTokenRequest
        ): NetworkRequestResult<ConnectionOfflineTokenResponse> =
            networkApiProvider.deviceApi
                .validateConnectionLocalTokenAsync(
                    authManager.accessToken,
                    request
                ).performSafeApiCallResult().handleUnAuthorized {
                validateConnectionLocalTokenAsync(request)
            }

        // Validates a connection string through deviceApi and returns the typed
        // ValidateConnectionStringResponse.
        override suspend fun validateConnectionStringAsync(
            request: ValidateConnectionStringRequest
        ): NetworkRequestResult<ValidateConnectionStringResponse> =
            networkApiProvider.deviceApi
                .validateConnectionStringAsync(
                    authManager.accessToken,
                    request
                ).performSafeApiCallResult().handleUnAuthorized {
                validateConnectionStringAsync(request)
            }

        // deleteAccount calls this first and goes on to delete only when it returns Success or
        // SuccessWithoutBody.
        override suspend fun validateCredentials(
            userId: String,
            request: ValidateCredentialsRequest
        ): NetworkRequestResult<Unit> =
            networkApiProvider.usersApi.validateAsync(
                authManager.accessToken,
                request
            ).performSafeApiCallResult().handleUnAuthorized {
                validateCredentials(userId, request)
            }

        // Takes the same request type as validateConnectionLocalTokenAsync but calls a different
        // endpoint and returns a ValidateOfflineTokenResponse.
        override suspend fun validateLocalTokenAsync(
            request: ValidateOfflineTokenRequest
        ): NetworkRequestResult<ValidateOfflineTokenResponse> =
            networkApiProvider.deviceApi
                .validateLocalTokenAsync(
                    authManager.accessToken,
                    request
                ).performSafeApiCallResult().handleUnAuthorized {
                validateLocalTokenAsync(request)
            }

        // Sends no access token and has no retry. The username and password are wrapped in an
        // OldUserValidationRequest.
        override suspend fun validateOldUser(
            username: String,
            password: String
        ): NetworkRequestResult<OldUserValidationResponse> = networkApiProvider.usersApi
            .validateOldUserAsync(
                OldUserValidationRequest(
                    username,
                    password
                )
            ).performSafeApiCallResult()

        // Sends the access token but has no handleUnAuthorized step, so an Unauthorized answer is
        // returned without a refresh or a retry.
        override suspend fun validateUser(request: ValidateCredentialsRequest): NetworkRequestResult<ValidatedUser> =
            networkApiProvider.usersApi
                .validateUserAsync(
                    authManager.accessToken,
                    request
                ).performSafeApiCallResult()

        // The token argument is wrapped in a VerifyEmailRequest and sent without an access token,
        // and there is no retry step.
        override suspend fun verifyEmail(token: String): NetworkRequestResult<VerifyEmailResponse> = networkApiProvider
            .usersApi
            .confirmEmailAsync(
                VerifyEmailRequest(
                    token
                )
            ).performSafeApiCallResult()
}
