/*
 * Gson reads the JSON codes 1 to 4 as these constants, for example 3 as RESET_BY_USER_ON_DEVICE,
 * and value holds the same number.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class AlarmStatus(val value: Int) {
	@SerializedName("1")
	ACTIVE(1),

	@SerializedName("2")
	DISMISSED_BY_DEVICE(2),

	@SerializedName("3")
	RESET_BY_USER_ON_DEVICE(3),

	@SerializedName("4")
	RESET_BY_USER_FROM_CLOUD(4)
}
