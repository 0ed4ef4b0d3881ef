/*
 * Carries weather data for a weather tile (daily forecasts plus current, morning, afternoon,
 * evening and night readings) and gives it value semantics through equals, hashCode and toString
 * over the same twelve properties. Unlike the control props it is not observable, and parameterId
 * and chart stay nullable as the interface declares them.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import com.welmevik.network.model.response.WeatherResponse.DailyWeatherData
import com.welmevik.network.model.response.WeatherResponse.WeatherData

class TileDetailsWeatherProps(
    override val parameterId: String?,
    var label: String?,
    val deviceId: String?,
    override val chart: Boolean?,
    val curveStyle: String?,
    val unit: String,
    val daily: ArrayList<DailyWeatherData>?,
    val current: WeatherData?,
    val morning: WeatherData?,
    val afternoon: WeatherData?,
    val evening: WeatherData?,
    val night: WeatherData?
) : TileDetailsProps {


    /**
     * Any differing property, including a daily list with different elements or a different order,
     * makes the result false; null and other types are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TileDetailsWeatherProps) {
            if (this.parameterId != other.parameterId) return false
            if (this.label != other.label) return false
            if (this.deviceId != other.deviceId) return false
            if (this.chart != other.chart) return false
            if (this.curveStyle != other.curveStyle) return false
            if (this.unit != other.unit) return false
            if (this.daily != other.daily) return false
            if (this.current != other.current) return false
            if (this.morning != other.morning) return false
            if (this.afternoon != other.afternoon) return false
            if (this.evening != other.evening) return false
            if (this.night != other.night) return false
        } else {
            return false
        }
        return true
    }

    /**
     * Null properties add 0 and unit is hashed directly, so an instance whose only non-null field
     * is unit hashes to unit.hashCode() times 31 to the sixth power, with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = parameterId?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (chart?.hashCode() ?: 0)
        result = 31 * result + (curveStyle?.hashCode() ?: 0)
        result = 31 * result + (unit.hashCode())
        result = 31 * result + (daily?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (morning?.hashCode() ?: 0)
        result = 31 * result + (afternoon?.hashCode() ?: 0)
        result = 31 * result + (evening?.hashCode() ?: 0)
        result = 31 * result + (night?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TileDetailsWeatherProps(parameterId=$parameterId, label=$label, deviceId=$deviceId, " +
            "chart=$chart, curveStyle=$curveStyle, unit=$unit, daily=$daily, current=$current, " +
            "morning=$morning, afternoon=$afternoon, evening=$evening, night=$night)"
    }
}
