package com.welmevik.network.impl.api

import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.FAQ
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.request.DeleteAccountRequest
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.request.OldUserValidationRequest
import com.welmevik.network.model.request.RecoveryLinkRequest
import com.welmevik.network.model.request.SendConfirmationLinkRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.VerifyEmailRequest
import com.welmevik.network.model.response.CreateUserResponse
import com.welmevik.network.model.response.OldUserValidationResponse
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.network.model.response.UserProfileResponse
import com.welmevik.network.model.response.VerifyEmailResponse

import java.util.ArrayList

import kotlin.Unit

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IUsersApi {

    /**
     * Check email is new or not
     * @param email
     */
    @HEAD("v2/old-users/{email}")
    @Headers("Accept: application/json","Content-Type:application/json")
    fun checkUserIsNewAsync(@Path("email") email: String): Deferred<Response<Void>>

    /**
     * Register the new user
     * @param userRequest
     * @param token eg. Bearer token
     */
    @POST("v2/users/")
    @Headers("Accept: application/json","Content-Type:application/merge-patch+json")
    fun createUserAsync(@Header("Authorization") token: String,
                        @Body userRequest: CreateUserRequest)
            : Deferred<Response<CreateUserResponse>>


    /**
     * confirm email for the new user
     * @param  request
     */
    @POST("/v2/users/confirm-email")
    fun confirmEmailAsync(@Body request: VerifyEmailRequest)
            : Deferred<Response<VerifyEmailResponse>>

    /**
     * This Api for send to recovery link over email
     * @param  userRequest
     */
    @POST("/v2/users/recovery-link/send")
    @Headers("Accept: application/json", "Content-Type:application/merge-patch+json")
    fun sendRecoveryLinkAsync(@Body userRequest: RecoveryLinkRequest)
            : Deferred<Response<ResponseBody>>

    /*** This Api for update Password
     * @param request
     * @param token -> Required
     * @param userId -> Required
     */
    @POST("/v2/users/{userId}/password")
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    fun updatePasswordAsync(@Header("Authorization") token: String,
                            @Path("userId") userId: String,
                            @Body request: UpdatePasswordRequest): Deferred<Response<Unit>>

    /**
     * verify old user credentials
     * @param  request
     */
    @POST("v2/old-users/validate")
    @Headers("Accept: application/json", "Content-Type:application/json")
    fun validateOldUserAsync(@Body request: OldUserValidationRequest):
            Deferred<Response<OldUserValidationResponse>>

    /**
     * This Api for validate auth
     * @param request
     * @param token -> Required
     */
    @POST("/v2/users/validate")
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    fun validateAsync(@Header("Authorization") token: String,
                      @Body request: ValidateCredentialsRequest): Deferred<Response<Unit>>

    /**
     * This Api for validate auth
     * @param request
     * @param token -> Required
     */
    @POST("/v2/users/validate")
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    fun validateUserAsync(@Header("Authorization") token: String,
                          @Body request: ValidateCredentialsRequest)
            : Deferred<Response<ValidatedUser>>

    /**
     * This Api send email confirmation link
     * @param request
     */
    @POST("/v2/users/confirmation-link/send")
    fun sendConfirmationLinkAsync(@Body request: SendConfirmationLinkRequest)
            : Deferred<Response<Unit>>


    /**
     * This Api for update user email
     * @param token -> Required
     * @param userId -> Required
     * @param request
     */
    @POST("/v2/users/{userId}/email")
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    fun updateEmailAsync(@Header("Authorization") token: String,
                         @Path("userId") userId: String,
                         @Body request: UpdateEmailRequest): Deferred<Response<Unit>>


    /* This API for delete user account
     * @param token -> Required
     * @param userId -> Required
     * @param deleteAccountRequest
     */
    @HTTP(method = "DELETE", path = "/v2/users/{userId}", hasBody = true)
    @Headers("Accept: application/json", "Content-Type:application/json")
    fun deleteAccountAsync(@Header("Authorization") token: String,
                           @Path("userId") userId: String,
                           @Body deleteAccountRequest: DeleteAccountRequest)
            : Deferred<Response<Unit>?>


    /*** This Api for getting User Profile
     * @param token -> Required
     * @param userId -> String
     */
    @GET("/v2/users/{userId}/profile")
    fun fetchUserProfileAsync(@Header("Authorization") token: String,
                              @Path(value = "userId", encoded = true) userId: String)
            : Deferred<Response<UserProfileResponse?>?>

    /*** This Api for getting the current User data
     * @param token -> Required
     */
    @GET("/v2/users/me")
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    fun getUserDataAsync(@Header("Authorization") token: String)
            : Deferred<Response<User>>

    /*** This Api for updating User Profile
     * @param token -> Required
     * @param userId -> String
     * @param userNotificationSettingRequest -> UserProfileRequest
     */
    @PUT("/v2/users/{userId}/profile")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun updateUserProfileAsync(@Header("Authorization") token: String,
                               @Path("userId") userId: String,
                               @Body userNotificationSettingRequest: UserProfileRequest)
            : Deferred<Response<ResponseBody?>?>

    /*** This Api get all available Languages
     * @param token -> Required
     */
    @GET("/v2/brands/supported-languages/me")
    fun fetchAvailableLanguagesAsync(@Header("Authorization") token: String)
            : Deferred<Response<ArrayList<AvailableLanguages>>>

    /**
     * This Api for check whether the email is already used
     * @param token -> accessToken
     * @param email
     */
    @GET("/v2/users/search")
    fun checkUserEmailIsUsedAsync(@Header("Authorization") token: String,
                                  @Query("email") email: String)
            : Deferred<Response<ResponseBody>>


    /**
     * This Api for migrate old user to new WelmeVik user
     * @param oldUserId
     * @param request
     */
    @PUT("v2/old-users/migrate")
    @Headers("Accept: application/json", "Content-Type:application/json")
    fun migrateOldUserIdAsync(@Query("oldUserId") oldUserId: Long,
                              @Body request: OldUserAgreementsRequest)
            : Deferred<Response<String>>

    /**
     * Fetch status of the server
     * @param section
     */
    @GET("/v2/status/{section}")
    fun fetchServerStatusAsync(@Path("section") section: String): Deferred<Response<ServerStatusResponse>>

    /**
     * This Api for get FAQ's over Brand and Tag
     * @param brand
     * @param tag
     */
    @GET("/v2/faq/all")
    fun fetchFrequentlyAskedQuestionAsync(@Query("brand") brand: String, @Query("tag") tag: String)
            : Deferred<Response<ArrayList<FAQ>?>?>

    /**
     * Lists the third-party grants for subjectId. Both the Response and its list are nullable, so
     * a missing body has to be handled separately from an empty list.
     */
    @GET("/v2/grants/{subjectId}/3rd-party")
    fun getPermissionsAsync(@Header("Authorization") token: String, @Path("subjectId") subjectId: String): Deferred<Response<ArrayList<Permissions>?>?>

    /**
     * Revokes the grant that clientId holds for subjectId. Only the status code matters, since the
     * body is mapped to Unit. Both ids are path segments and are percent-encoded.
     */
    @DELETE("/v2/grants/{subjectId}/{clientId}")
    fun deletePermissionAsync(@Header("Authorization") token: String, @Path("subjectId") subjectId: String, @Path("clientId") clientId:String): Deferred<Response<Unit>?>
}
