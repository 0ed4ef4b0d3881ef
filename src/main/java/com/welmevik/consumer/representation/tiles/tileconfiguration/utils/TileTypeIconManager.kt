/*
 * Maps tile types to drawable resource ids, preferring a variant named for the current group
 * theme. fetchIconId turns a tile type's string value into its numeric icon id, and fetchIcon
 * turns such an id into a drawable id. fetchIcon builds a resource name from the lower-cased theme
 * name and falls back to a fixed drawable when the lookup gives a non-positive id. Chaining the
 * two takes a tile type string to a drawable. An unknown string gives -1 from fetchIconId, which
 * fetchIcon resolves to ic_status unless some TileType uses -1 as its iconId.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.utils

import android.content.Context
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.network.model.common.TileType
import com.welmevik.core.utils.ui.getDrawableId
import java.util.Locale

/**
 * This class associate image with [TileType]. In this, we check Group theme like [GroupTheme.ENERTECH] and
 * accordingly display image which is available for [GroupTheme.ENERTECH] or default
 */
class TileTypeIconManager constructor(
        private val groupManager: IGroupPrefManager,
        private val appThemeManager: IAppThemeManager) : ITileTypeIconManager {
    /**
     * Function to fetch icon according to GroupTheme and IconId
     */
    override fun fetchIcon(iconId: Int, context: Context): Int {
        // Default for any icon id that no branch below matches.
        var tileIcon = R.drawable.ic_status

        // A null current theme is passed on to getThemeById as -1 rather than being skipped.
        val currentTheme = groupManager.currentTheme.value ?: -1
        // Locale.ROOT keeps the lower-casing independent of the device locale, so a theme named
        // ENERTECH always gives "enertech" and resource names such as ic_pool_enertech.
        val theme = appThemeManager.getThemeById(currentTheme).name.toLowerCase(Locale.ROOT)
        when (iconId) {
            // Every branch up to ELECTRIC_PRICE follows the same pattern: it looks up a name built
            // from the theme and treats a result of 0 or less as not found, then uses a fixed
            // fallback.
            TileType.SMART_GUIDE.iconId -> {
                // For example, with theme "enertech" this asks for ic_smart_guide_enertech; if
                // that gives 0 or less, ic_smart_guide_welmevik is used instead.
                tileIcon = context.getDrawableId("ic_smart_guide_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_smart_guide_welmevik
                }
            }
            // HOT_WATER and EXTRA_HOT_WATER share one branch and so always get the same icon.
            TileType.HOT_WATER.iconId, TileType.EXTRA_HOT_WATER.iconId -> {
                tileIcon = context.getDrawableId("ic_hot_water_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_hot_water_welmevik
                }
            }
            TileType.INDOOR_CLIMATE.iconId -> {
                tileIcon = context.getDrawableId("ic_indoor_climate_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_indoor_climate_welmevik
                }
            }
            TileType.POOL.iconId -> {
                tileIcon = context.getDrawableId("ic_pool_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_pool_welmevik
                }
            }
            TileType.VENTILATION.iconId -> {
                tileIcon = context.getDrawableId("ic_ventilation_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_ventilation_welmevik
                }
            }
            TileType.ENERGY.iconId -> {
                tileIcon = context.getDrawableId("ic_energy_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_energy_welmevik
                }
            }
            TileType.WEATHER.iconId -> {
                // The resource name is ic_outdoor_temp_weather, not ic_weather, so a themed
                // weather drawable must follow that longer name.
                tileIcon = context.getDrawableId("ic_outdoor_temp_weather_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_outdoor_temp_weather_welmevik
                }
            }
            TileType.SOLAR_PANEL.iconId -> {
                tileIcon = context.getDrawableId("ic_solar_panel_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_solar_panel_welmevik
                }
            }
            TileType.STATUS.iconId -> {
                tileIcon = context.getDrawableId("ic_status_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status_welmevik
                }
            }
            // HISTORY falls back to the unthemed ic_history, not a welmevik variant.
            TileType.HISTORY.iconId -> {
                tileIcon = context.getDrawableId("ic_history_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_history
                }
            }
            TileType.SMART_PLUG.iconId -> {
                // The name is spelled smartplug without an underscore, unlike the SMART_PLUG type
                // name.
                tileIcon = context.getDrawableId("ic_smartplug_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_smartplug_welmevik
                }
            }
            TileType.LOOP.iconId -> {
                tileIcon = context.getDrawableId("ic_loop_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_loop_welmevik
                }
            }
            TileType.SAVINGS.iconId -> {
                tileIcon = context.getDrawableId("ic_savings_$theme")
                if (tileIcon <= 0) {
                    // SAVINGS falls back to the enertech-named drawable, not a welmevik one, so
                    // every other theme without its own savings icon shows the enertech one.
                    tileIcon = R.drawable.ic_savings_enertech
                }
            }
            // From SET_POINT down to ZONING every fallback is the generic ic_status, not a
            // type-specific drawable.
            TileType.SET_POINT.iconId -> {
                tileIcon = context.getDrawableId("ic_setpoint_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
            TileType.HUMIDITY.iconId -> {
                tileIcon = context.getDrawableId("ic_humidity_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
            TileType.FAN_MODE.iconId -> {
                tileIcon = context.getDrawableId("ic_fanmode_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
            TileType.TEMPERATURE.iconId -> {
                tileIcon = context.getDrawableId("ic_temperature_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
            TileType.ZONING.iconId -> {
                tileIcon = context.getDrawableId("ic_zoning_$theme")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
            TileType.ELECTRIC_PRICE.iconId -> {
                tileIcon = context.getDrawableId("ic_electric_price_$theme")
                if (tileIcon <= 0) {
                    // ELECTRIC_PRICE falls back to the unthemed ic_electric_price.
                    tileIcon = R.drawable.ic_electric_price
                }
            }
            TileType.HEATING.iconId -> {
                // HEATING ignores the current theme and always looks up the fixed name
                // ic_heating_ait; COOLING below does the same with ic_cooling_ait.
                tileIcon = context.getDrawableId("ic_heating_ait")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
            TileType.COOLING.iconId -> {
                tileIcon = context.getDrawableId("ic_cooling_ait")
                if (tileIcon <= 0) {
                    tileIcon = R.drawable.ic_status
                }
            }
        }
        // A matched branch always returns its own lookup or fallback; only ids that no branch
        // matches keep the ic_status default.
        return tileIcon
    }

    /**
     * This function fetch [Int] for tile Icon
     */
    override fun fetchIconId(iconId: String): Int {
        // Matching is exact and case-sensitive, and the first matching branch wins; each listed
        // value maps to its own type's iconId.
        return when (iconId) {
            TileType.SMART_GUIDE.value -> TileType.SMART_GUIDE.iconId
            TileType.HOT_WATER.value -> TileType.HOT_WATER.iconId
            TileType.INDOOR_CLIMATE.value -> TileType.INDOOR_CLIMATE.iconId
            TileType.POOL.value -> TileType.POOL.iconId
            TileType.VENTILATION.value -> TileType.VENTILATION.iconId
            TileType.ENERGY.value -> TileType.ENERGY.iconId
            TileType.WEATHER.value -> TileType.WEATHER.iconId
            TileType.SOLAR_PANEL.value -> TileType.SOLAR_PANEL.iconId
            TileType.STATUS.value -> TileType.STATUS.iconId
            TileType.HISTORY.value -> TileType.HISTORY.iconId
            TileType.HUMIDITY.value -> TileType.HUMIDITY.iconId
            TileType.TEMPERATURE.value -> TileType.TEMPERATURE.iconId
            TileType.SMART_PLUG.value -> TileType.SMART_PLUG.iconId
            TileType.LOOP.value -> TileType.LOOP.iconId
            TileType.SAVINGS.value -> TileType.SAVINGS.iconId
            TileType.SET_POINT.value -> TileType.SET_POINT.iconId
            TileType.FAN_MODE.value -> TileType.FAN_MODE.iconId
            TileType.ZONING.value -> TileType.ZONING.iconId
            TileType.ELECTRIC_PRICE.value -> TileType.ELECTRIC_PRICE.iconId
            TileType.EXTRA_HOT_WATER.value -> TileType.EXTRA_HOT_WATER.iconId
            TileType.HEATING.value -> TileType.HEATING.iconId
            // Any string not listed, including one that differs only in case, yields -1.
            TileType.COOLING.value -> TileType.COOLING.iconId
            else -> -1
        }
    }
}
