/*
 * Maps a weather JSON reply onto objects by Gson field names: a unit, a daily forecast list, and
 * the current reading plus four day-part readings. Every field is nullable, so callers must handle
 * missing parts.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class WeatherResponse(
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("daily")
    val daily: ArrayList<DailyWeatherData>?,
    @SerializedName("current")
    val current: WeatherData?,
    @SerializedName("morning")
    val morning: WeatherData?,
    @SerializedName("afternoon")
    val afternoon: WeatherData?,
    @SerializedName("evening")
    val evening: WeatherData?,
    @SerializedName("night")
    val night: WeatherData?
) {
    /**
     * As an inner class, a reading can only be built through a WeatherResponse instance;
     * temperature stays a string while humidity and rain chance are doubles.
     */
    inner class WeatherData(
        @SerializedName("temperature")
        val temperature: String?,
        @SerializedName("humidity")
        val humidity: Double?,
        @SerializedName("precipProbability")
        val precipProbability: Double?,
        @SerializedName("icon")
        val icon: String?
    )

    /**
     * One day's forecast; time is the only non-null type, so the other values may be absent.
     */
    inner class DailyWeatherData(
        @SerializedName("temperatureHigh")
        val temperatureHigh: String?,
        @SerializedName("temperatureLow")
        val temperatureLow: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("time")
        val time: String
    )
}
