/*
 * Invitation states as carried in JSON.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * JSON strings are capitalised words; value repeats them for outgoing use.
 */
enum class InvitationStatus(val value: String) {
  @SerializedName("Invited")
  INVITED("Invited"),
  @SerializedName("Removed")
  REMOVED("Removed"),
  @SerializedName("Accepted")
  ACCEPTED("Accepted"),
  @SerializedName("Declined")
  DECLINED("Declined"),
  @SerializedName("Undefined")
  UNDEFINED("Undefined")
}
