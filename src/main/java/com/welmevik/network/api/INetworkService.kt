/*
 * Declares the suspend operations of the app's cloud network layer, so every call has to run
 * inside a coroutine. Most methods wrap their outcome in NetworkRequestResult. Its type argument
 * tells the caller what a success carries: a parsed model, an okhttp3 ResponseBody left unparsed,
 * Unit when only success matters, or Void. Three data-fetch methods return Any? instead, so their
 * results have no compile-time type. Identifiers such as systemId, deviceId, userId and uuid are
 * Strings, except where an Int or Long is declared. The interface itself sets no order in which
 * calls must be made.
 */
package com.welmevik.network.api

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.PremiumFeature
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.FAQ
import com.welmevik.network.model.common.NotificationSystems
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.request.AcceptInvitationRequest
import com.welmevik.network.model.request.AddDeviceRequest
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.request.PushNotificationRequest
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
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

import java.util.ArrayList

import okhttp3.ResponseBody

/**
 * Callers that depend on this interface rather than a concrete class can be given any
 * implementation, for example a test double that returns canned NetworkRequestResult values.
 */
interface INetworkService {
    /**
     * The parameter is named url but is typed ValidateConnectionStringRequest, so a caller builds
     * that request object rather than passing a URL string.
     */
    suspend fun validateConnectionStringAsync(url: ValidateConnectionStringRequest): NetworkRequestResult<ValidateConnectionStringResponse>
    /**
     * This method and the next both take a ValidateOfflineTokenRequest and differ only in the
     * success model. Here it is ValidateOfflineTokenResponse, and below it is
     * ConnectionOfflineTokenResponse, so the caller picks by the response it needs.
     */
    suspend fun validateLocalTokenAsync(request: ValidateOfflineTokenRequest): NetworkRequestResult<ValidateOfflineTokenResponse>
    suspend fun validateConnectionLocalTokenAsync(request: ValidateOfflineTokenRequest):
            NetworkRequestResult<ConnectionOfflineTokenResponse>

    /**
     * Returns the whole country list in one call, with no paging parameters, unlike the alert
     * queries further down.
     */
    suspend fun requestCountryList(): NetworkRequestResult<List<Country>>
    /**
     * Success carries an okhttp3 ResponseBody, which wraps a one-shot stream that should be read
     * or closed exactly once; the same holds for every ResponseBody result in this interface.
     */
    suspend fun sendRecoveryLink(email: String): NetworkRequestResult<ResponseBody>
    suspend fun checkEmailIsNotUsed(email: String): NetworkRequestResult<ResponseBody>
    suspend fun fetchAvailableFeature(systemId: String): NetworkRequestResult<AvailableFeatureResponse>
    /**
     * Unlike sendRecoveryLink, success here carries Unit, so there is no body for the caller to
     * consume or close.
     */
    suspend fun sendConfirmationLink(email: String): NetworkRequestResult<Unit>
    suspend fun verifyEmail(email: String): NetworkRequestResult<VerifyEmailResponse>
    suspend fun sendContactFormToCloud(request: UserContactFormRequest): NetworkRequestResult<ResponseBody>
    suspend fun registerPushAsync(request: PushNotificationRequest): NetworkRequestResult<ResponseBody>
    suspend fun deregisterPushAsync(): NetworkRequestResult<ResponseBody>
    suspend fun fetchUserAgreementsAsync(userId: String): NetworkRequestResult<List<UserAgreementsResponse>>
    /**
     * userId comes first and the request second. updateEmail below reverses that order, so named
     * arguments help avoid mixing them up.
     */
    suspend fun updateUserAgreementsAsync(userId: String, request: UserAgreementsRequest): NetworkRequestResult<ResponseBody>
    suspend fun fetchAppVersionAsync(): NetworkRequestResult<ResponseBody>
    suspend fun addDeviceAsync(request: AddDeviceRequest): NetworkRequestResult<AddDeviceResponse>
    suspend fun fetchLatestAgreement(): NetworkRequestResult<UserLatestAgreementsResponse>
    /**
     * Yields an AuthorizationResponse, the same model that IResourceOwnerGrant.saveAccess accepts.
     */
    suspend fun authorize(userId: String, code: String): NetworkRequestResult<AuthorizationResponse>
    suspend fun createUser(request: CreateUserRequest): NetworkRequestResult<CreateUserResponse>
    /**
     * Declared with java.util.ArrayList, which Kotlin's ArrayList aliases, so callers receive a
     * mutable list.
     */
    suspend fun fetchAvailableLanguages(): NetworkRequestResult<ArrayList<AvailableLanguages>>
    suspend fun fetchUserAsync(): NetworkRequestResult<User>
    /**
     * validateUser, validateCredentials and deleteAccount all accept a ValidateCredentialsRequest.
     * validateUser takes no userId and returns a ValidatedUser, while the other two take userId
     * first and report only Unit.
     */
    suspend fun validateUser(request: ValidateCredentialsRequest): NetworkRequestResult<ValidatedUser>
    /**
     * Parameter order here is request, then userId, the reverse of updateUserProfile and
     * updatePassword.
     */
    suspend fun updateEmail(request: UpdateEmailRequest, userId: String): NetworkRequestResult<Unit>
    suspend fun fetchAllUserDevicesAsync(): NetworkRequestResult<List<UserDevicesResponse>>
    suspend fun validateCredentials(userId: String, request: ValidateCredentialsRequest): NetworkRequestResult<Unit>
    suspend fun deleteAccount(userId: String, request: ValidateCredentialsRequest): NetworkRequestResult<Unit>
    suspend fun fetchServicePartnersAsync(): NetworkRequestResult<List<ServicePartnerResponse>>
    /**
     * version and language are both plain Strings, so swapping them still compiles.
     */
    suspend fun fetchNibeServicePartnersAsync(version: String, language: String): NetworkRequestResult<List<ServicePartnerResponse>>
    suspend fun fetchParameters(systemId: String, deviceId: String): NetworkRequestResult<ParametersResponse>
    suspend fun fetchNotificationsSystemsAsync(): NetworkRequestResult<List<NotificationSystems>>
    suspend fun fetchUserProfileAsync(userId: String): NetworkRequestResult<UserProfileResponse>
    suspend fun updateUserProfile(userId: String, request: UserProfileRequest): NetworkRequestResult<ResponseBody>
    suspend fun getPermissions(systemId: String): NetworkRequestResult<ArrayList<Permissions>>
    suspend fun deletePermission(systemId: String, userId: String): NetworkRequestResult<Unit>
    suspend fun resetNotification(systemId: String, notificationId: String): NetworkRequestResult<ResponseBody>
    suspend fun connectUser(systemId: String, userId: String, invitationCode: String): NetworkRequestResult<ResponseBody>
    /**
     * Takes a ProUserNotificationSettingRequest, whereas the two methods after it carry only a
     * single Boolean per user.
     */
    suspend fun changeProSystemNotificationSettingAsync(
        userId: String, request: ProUserNotificationSettingRequest
    ): NetworkRequestResult<ResponseBody>

    suspend fun changeAllSystemPushNotificationSettingAsync(
        userId: String, allPermissions: Boolean
    ): NetworkRequestResult<ResponseBody>

    suspend fun changeAllSystemEmailNotificationSettingAsync(
        userId: String, allPermissions: Boolean
    ): NetworkRequestResult<ResponseBody>

    suspend fun changeSystemName(
        systemId: String, sysName: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * userId comes before systemId here, while deletePermission and updateSecurityLevel put
     * systemId first.
     */
    suspend fun disconnectSystem(
        userId: String, systemId: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun setProUserNotificationSetting(
        systemId: String, request: ProUserNotificationRequest
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchDeviceSubscription(deviceId: String): NetworkRequestResult<PremiumFeature>
    suspend fun fetchSystemTilesAsync(systemId: String): NetworkRequestResult<List<Tile>>
    /**
     * Both tile-parameter queries return List<TileParameter>. The WithVariantId form inserts
     * tileId between systemId and variantId, and all three arguments are positional Strings that
     * are easy to swap.
     */
    suspend fun fetchTileParametersAsync(
        systemId: String, variantId: String
    ): NetworkRequestResult<List<TileParameter>>

    suspend fun fetchTileParametersWithVariantIdAsync(
        systemId: String, tileId: String, variantId: String
    ): NetworkRequestResult<List<TileParameter>>

    suspend fun fetchNotificationDetails(
        systemId: String, notificationId: String
    ): NetworkRequestResult<Alert>

    /**
     * Returns every active alert as one unpaged list, while the two paged queries below wrap
     * results in PagedAlarmResponse.
     */
    suspend fun fetchAllActiveAlerts(
        systemId: String
    ): NetworkRequestResult<List<Alert>>

    /**
     * page and pageSize are passed through as given. The signature does not say whether pages
     * start at zero or one, so existing callers decide the convention.
     */
    suspend fun getAlertsWithPaging(
        systemId: String, page: Int, pageSize: Int
    ): NetworkRequestResult<PagedAlarmResponse>

    /**
     * Same parameters and result type as getAlertsWithPaging, so only the method name separates
     * the two queries.
     */
    suspend fun getActiveAlertsWithPaging(
        systemId: String, page: Int, pageSize: Int
    ): NetworkRequestResult<PagedAlarmResponse>

    suspend fun fetchSystemsConsumerAsync(): NetworkRequestResult<GroupsResponse>
    suspend fun fetchDeviceList(systemId: String): NetworkRequestResult<List<CloudDevice>>
    suspend fun fetchDeviceConnectionStatus(systemId: String): NetworkRequestResult<DeviceConnectionStatus>
    suspend fun fetchScheduleModesAsync(systemId: String): NetworkRequestResult<List<ScheduleModesResponse>>
    /**
     * Accepts the same List<ScheduleModesResponse> that fetchScheduleModesAsync returns, so a
     * fetched list can be edited and passed back unchanged in type.
     */
    suspend fun setScheduleModesAsync(
        systemId: String, setScheduleModes: List<ScheduleModesResponse>
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchWeeklyScheduleAsync(systemId: String): NetworkRequestResult<ArrayList<WeeklyScheduleResponse>>
    /**
     * Requires an ArrayList, not just a List, matching what fetchWeeklyScheduleAsync returns; a
     * read-only List from elsewhere must be copied into an ArrayList first.
     */
    suspend fun setWeeklyScheduleAsync(
        systemId: String, setWeeklyScheduleResponse: ArrayList<WeeklyScheduleResponse>
    ): NetworkRequestResult<ResponseBody>

    suspend fun setScheduleOverrideMode(systemId: String, scheduleOverride: ScheduleOverrideRequest): NetworkRequestResult<ResponseBody>
    suspend fun fetchScheduleModeStatus(systemId: String): NetworkRequestResult<ScheduleModeStatusResponse>
    suspend fun fetchVacationSchedulesAsync(systemId: String): NetworkRequestResult<List<VacationSchedule>>
    /**
     * Takes the same List<VacationSchedule> type that fetchVacationSchedulesAsync yields.
     */
    suspend fun setVacationSchedulesAsync(
        systemId: String, vacationSchedules: List<VacationSchedule>
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchScheduleConfigAsync(systemId: String): NetworkRequestResult<ScheduleConfigResponse>
    /**
     * partnerId is an Int, unlike the String identifiers used almost everywhere else.
     */
    suspend fun getServicePartnerDetail(partnerId: Int): NetworkRequestResult<ServicePartnerDetail>
    suspend fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest): NetworkRequestResult<ResponseBody>
    /**
     * Takes systemId and then deviceId, the same order as fetchParameters and
     * fetchParameterPointsAsync.
     */
    suspend fun fetchFirmwareTextFilesAsync(systemId: String, deviceId: String): NetworkRequestResult<List<FirmwareTextIdResponse>>
    suspend fun fetchForLocalIp(systemId: String): NetworkRequestResult<LocalIPResponse>
    suspend fun fetchDeviceAidMode(systemId: String): NetworkRequestResult<AidModeResponse>
    suspend fun updateDeviceAidMode(systemId: String, aidMode: String): NetworkRequestResult<ResponseBody>
    suspend fun fetchParameterPointsAsync(systemId: String, deviceId: String): NetworkRequestResult<List<ParameterPointsResponse>>
    /**
     * The return uses the fully qualified java.util.ArrayList, which is the same type as the
     * imported ArrayList used elsewhere.
     */
    suspend fun fetchFrequentlyAskedQuestion(productId: String, localeCode: String): NetworkRequestResult<java.util.ArrayList<FAQ>>
    /**
     * changeValue and changeRawPoints share an identical signature, so only the name selects the
     * operation, and both require a non-null RawParameters.
     */
    suspend fun changeValue(
        uuid: String, func: String, rawValue: RawParameters
    ): NetworkRequestResult<Unit>

    suspend fun changeRawPoints(
        uuid: String, func: String, rawValue: RawParameters
    ): NetworkRequestResult<Unit>

    /**
     * Identified by func and actionId alone, with no uuid, unlike the other func-based calls.
     */
    suspend fun sendEventAction(func: String, actionId: String): NetworkRequestResult<Unit>
    /**
     * Keyed by mqttServerId rather than a system or device id.
     */
    suspend fun fetchServerStatus(mqttServerId: String): NetworkRequestResult<ServerStatusResponse>
    suspend fun fetchWeatherData(systemId: String): NetworkRequestResult<WeatherResponse>
    /**
     * menuId and rawValue are nullable here, so implementations must handle either being null.
     * changeValue and changeRawPoints, by contrast, demand a RawParameters.
     */
    suspend fun changeMenuValue(
        uuid: String, func: String, menuId: String?, rawValue: RawParameters?
    ): NetworkRequestResult<Unit>

    /**
     * The parameter is spelled vouchercode in lowercase, so named-argument calls must use exactly
     * that spelling.
     */
    suspend fun redeemVoucher(systemId: String, vouchercode: String): NetworkRequestResult<ResponseBody>
    suspend fun fetchSerialNumberRegistration(serialNumber: String): NetworkRequestResult<RegisterSerialNumberResponse>
    suspend fun registerProduct(request: ProductRegistrationRequest): NetworkRequestResult<ProductRegistrationResponse>
    /**
     * Returns an ArrayList of the same ProductRegistrationResponse model that registerProduct
     * yields for a single registration.
     */
    suspend fun fetchProductRegistrations(systemId: String): NetworkRequestResult<ArrayList<ProductRegistrationResponse>>

    suspend fun fetchDeviceMenu(uuid: String, func: String): NetworkRequestResult<MenuItemResponse>
    /**
     * java.lang.Void has no instances, so a success can carry at most null, and only whether the
     * call succeeded is meaningful.
     */
    suspend fun checkUserIsNew(userId: String): NetworkRequestResult<Void>
    /**
     * The update variants report only Unit, while the create variants return the resulting
     * Address.
     */
    suspend fun updateUserAddress(request: AddressRequest): NetworkRequestResult<Unit>
    suspend fun createUserAddress(request: AddressRequest): NetworkRequestResult<Address>
    /**
     * The system variants put request before systemId.
     */
    suspend fun updateSystemAddress(
        request: AddressRequest, systemId: String
    ): NetworkRequestResult<Unit>

    suspend fun createSystemAddress(
        request: AddressRequest, systemId: String
    ): NetworkRequestResult<Address>

    suspend fun updateSystemMode(
        systemId: String, scheduleMode: String
    ): NetworkRequestResult<Unit>

    suspend fun getSystemMode(systemId: String): NetworkRequestResult<SmartHomeModeResponse>
    suspend fun disconnectServicePartner(
        systemId: String, servicePartnerId: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * requestUpdateCloudFirmware and updateCloudFirmware take identical arguments (systemId and an
     * Int categoryId) and both return ResponseBody, so only the name tells them apart.
     */
    suspend fun requestUpdateCloudFirmware(
        systemId: String, categoryId: Int
    ): NetworkRequestResult<ResponseBody>

    suspend fun updateCloudFirmware(systemId: String, categoryId: Int): NetworkRequestResult<ResponseBody>
    /**
     * Unlike the two firmware calls above, this one returns a typed FirmwareStatusResponse rather
     * than a raw body.
     */
    suspend fun fetchCloudFirmwareUpdateStatus(systemId: String):
            NetworkRequestResult<FirmwareStatusResponse>

    /**
     * Returns Any? rather than NetworkRequestResult, so callers must check the runtime type before
     * use.
     */
    suspend fun fetchSmartguideQuestionAsync(parameterId: Int, shortParameterId: String, token: String): Any?
    suspend fun fetchInvitationByToken(token: String): NetworkRequestResult<Invitation>
    /**
     * Accept sends an AcceptInvitationRequest alongside the token, while decline needs only the
     * token.
     */
    suspend fun acceptInvitationByToken(token: String, acceptInvitationRequest: AcceptInvitationRequest): NetworkRequestResult<Unit>
    suspend fun declineInvitationByToken(token: String): NetworkRequestResult<Unit>

    /**
     * Returns Any? like fetchSmartguideQuestionAsync, so the caller must check the runtime type.
     * The dates are Strings whose format the type does not fix, and parameterIds is a single
     * String rather than a list.
     */
    suspend fun fetchCustomParameterDataPoints(
        resolution: Int, deviceId: String, parameterIds: String, startDate: String, endDate: String
    ): Any?

    suspend fun getConnectedUsers(systemId: String): NetworkRequestResult<List<ConnectedUser>>
    /**
     * Has exactly the same parameter list as fetchCustomParameterDataPoints, so the compiler
     * cannot catch a call to the wrong one.
     */
    suspend fun fetchTileParameterDataPoints(
        resolution: Int, deviceId: String, parameterIds: String, startDate: String, endDate: String
    ): Any?

    suspend fun updatePassword(
        userId: String,
        request: UpdatePasswordRequest
    ): NetworkRequestResult<Unit>

    /**
     * securityLevel is an unconstrained String, so any value compiles.
     */
    suspend fun updateSecurityLevel(
        systemId: String, userId: String, securityLevel: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * userId is a Long here, although other user ids are Strings, so a String id must be converted
     * first; success yields a String.
     */
    suspend fun migrateOldUser(
        userId: Long,
        oldUserAgreementsRequest: OldUserAgreementsRequest,
    ): NetworkRequestResult<String>

    /**
     * Takes email and password as bare Strings rather than a ValidateCredentialsRequest like
     * validateUser.
     */
    suspend fun validateOldUser(
        email: String,
        password: String
    ): NetworkRequestResult<OldUserValidationResponse>
}
