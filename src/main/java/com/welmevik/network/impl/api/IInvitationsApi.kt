/*
 * Retrofit endpoints that read, accept or decline one invitation. Each addresses the invitation by
 * its token in the path and takes the Authorization header value as the first argument.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.request.AcceptInvitationRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Invitations addressed by their token.
 */
interface IInvitationsApi {

    @GET("/v2/invitations/{invitationToken}")
    fun fetchInvitationByTokenAsync(@Header("Authorization") token: String,
                                    @Path("invitationToken") invitationToken: String): Deferred<Response<Invitation>>

    // Accept needs an AcceptInvitationRequest body, while decline sends none. Both return Unit,
    // with no parsed reply.
    @POST("/v2/invitations/{invitationToken}/accept")
    fun acceptInvitationByTokenAsync(@Header("Authorization") token: String, @Path("invitationToken") invitationToken: String,
                                     @Body request: AcceptInvitationRequest): Deferred<Response<Unit>>

    @POST("/v2/invitations/{invitationToken}/decline")
    fun declineInvitationByTokenAsync(@Header("Authorization") accessToken: String,
                                      @Path("invitationToken") invitationToken: String): Deferred<Response<Unit>>
}
