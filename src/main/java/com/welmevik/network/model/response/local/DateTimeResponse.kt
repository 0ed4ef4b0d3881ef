/*
 * Holds a device's date and time settings, parsed by Gson from JSON keys named by @SerializedName.
 * Local and UTC timestamps stay raw strings, while timeFormat is parsed into a TimeFormatType.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.TimeFormatType

data class DateTimeResponse (
    @SerializedName("automaticUpdate"   ) val automaticUpdate   : Int,
    @SerializedName("dateTimeLocal"     ) val dateTimeLocal     : String,
    @SerializedName("dateTimeUTC"       ) val dateTimeUTC       : String,
    @SerializedName("region"            ) val region            : String,
    @SerializedName("timeFormat"        ) val timeFormat        : TimeFormatType,
    @SerializedName("timezone"          ) val timezone          : String
)
