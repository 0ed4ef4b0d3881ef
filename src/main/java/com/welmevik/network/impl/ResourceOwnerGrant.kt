/*
 * Reads and writes the two token strings in the default shared preferences under fixed keys.
 * saveAccess writes both in one edit, and clearAll removes both. The getters turn a missing key
 * into an empty string, which the login check treats the same as no token.
 */
package com.welmevik.network.impl

import android.content.Context
import androidx.preference.PreferenceManager
import com.welmevik.network.api.IResourceOwnerGrant
import com.welmevik.network.model.response.AuthorizationResponse

/**
 * Keeps the tokens of the last password or refresh grant in the default SharedPreferences; a
 * stored refresh token means the user is logged in.
 */
class ResourceOwnerGrant(private val context: Context) : IResourceOwnerGrant {

    /**
     * A getter, so the preferences are looked up on every use rather than held in a field.
     */
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    override fun getAccessToken(): String = preferences.getString(ACCESS_TOKEN, null) ?: ""

    override fun getRefreshToken(): String = preferences.getString(REFRESH_TOKEN, null) ?: ""

    override fun saveAccess(authorizationResponse: AuthorizationResponse) {
        // SharedPreferences treats putString with null as remove, so a response whose refresh
        // token is null also leaves the user logged out.
        preferences.edit()
            .putString(ACCESS_TOKEN, authorizationResponse.accessToken)
            .putString(REFRESH_TOKEN, authorizationResponse.refreshToken)
            .apply()
    }

    override fun clearAll() {
        preferences.edit().remove(ACCESS_TOKEN).remove(REFRESH_TOKEN).apply()
    }

    override val isResourceOwnerGrant: Boolean
        get() = getRefreshToken().isNotEmpty()

    companion object {
        private const val ACCESS_TOKEN = "resource_owner_access_token"
        private const val REFRESH_TOKEN = "resource_owner_refresh_token"
    }
}
