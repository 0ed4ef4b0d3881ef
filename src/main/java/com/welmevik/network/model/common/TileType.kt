/*
 * Lists the tile kinds that Gson maps from a JSON string, where each entry's value repeats its
 * serialized name and also carries an icon index and a numeric priority. Because value and
 * serialized name match for every entry, either one identifies the same constant.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class TileType(val value: String, val iconId: Int, val priority: Int) {
    @SerializedName("hotWater") HOT_WATER("hotWater", 0, 40),
    @SerializedName("indoorClimate") INDOOR_CLIMATE("indoorClimate", 1, 20),
    @SerializedName("pool") POOL("pool", 2, 60),
    @SerializedName("ventilation") VENTILATION("ventilation", 3, 50),
    @SerializedName("energy") ENERGY("energy", 4, 180),
    @SerializedName("weather") WEATHER("weather", 5, 30),
    @SerializedName("solar") SOLAR_PANEL("solar", 6, 70),
    @SerializedName("status") STATUS("status", 7, 80),
    @SerializedName("history") HISTORY("history", 8, 90),
    @SerializedName("smartGuide") SMART_GUIDE("smartGuide", 9, 10),
    @SerializedName("setpoint") SET_POINT("setpoint", 10, 100),
    @SerializedName("geothermalLoop") LOOP("geothermalLoop", 11, 110),
    @SerializedName("smartPlug") SMART_PLUG("smartPlug", 12, 120),
    @SerializedName("humidity") HUMIDITY("humidity", 13, 130),
    @SerializedName("savings") SAVINGS("savings", 14, 140),
    @SerializedName("fanMode") FAN_MODE("fanMode", 15, 170),
    @SerializedName("temperature")TEMPERATURE("temperature",16,150),
    @SerializedName("zoning")ZONING("zoning",17,160),
    /**
     * Negative icon indexes occur only here and on ELECTRIC_PRICE, and priority 170 is shared with
     * FAN_MODE, so ordering by priority alone ties these two.
     */
    @SerializedName("systemMode") SYSTEM_MODE("systemMode", -2, 170),
    @SerializedName("electricPrice") ELECTRIC_PRICE("electricPrice", -1, 0),
    /**
     * Shares icon index 0 with HOT_WATER, and shares priority 0 with ELECTRIC_PRICE, HEATING and
     * COOLING.
     */
    @SerializedName("extraHotWater") EXTRA_HOT_WATER("extraHotWater", 0, 0),
    @SerializedName("heating")HEATING("heating",18,0),
    @SerializedName("cooling")COOLING("cooling",19,0);
}
