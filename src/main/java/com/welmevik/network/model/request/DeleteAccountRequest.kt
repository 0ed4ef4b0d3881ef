/*
 * Wraps the single password field sent in an account-deletion body.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(@SerializedName("password") val password: String)
