/*
 * Token contract: saveAccess accepts an AuthorizationResponse, the getters return non-null
 * Strings, and isResourceOwnerGrant is read-only.
 */
package com.welmevik.network.api

import com.welmevik.network.model.response.AuthorizationResponse

interface IResourceOwnerGrant {
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun saveAccess(authorizationResponse: AuthorizationResponse)
    fun clearAll()
    val isResourceOwnerGrant: Boolean
}
