/*
 * Builds the weather details card for a tile. It inflates the card, fills in the current
 * conditions, adds one row per daily forecast and one column for each of four day phases, then
 * appends the card to the given layout. Icons for the rows and columns come from setIcon, which
 * picks a drawable by theme name and icon code, with fallbacks. The current group theme is read
 * from groupManager on each call, and under the NIBEF theme the icon tint is cleared.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemCurrentWeatherForecastBinding
import com.welmevik.consumer.databinding.ItemDailyWeatherForecastBinding
import com.welmevik.consumer.databinding.ItemTileDetailsWeatherBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsWeatherProps
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.date.WeekDayFormat
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.network.model.response.WeatherResponse
import com.welmevik.core.utils.ui.getDrawableId

class TileDetailsWeatherView(
    val parentLayout: ViewGroup,
    val dateUtil: IDateUtil,
    val groupManager: IGroupPrefManager,
    val appThemeManager: IAppThemeManager
) {

    fun addTileDetailsWeatherView(
        props: TileDetailsWeatherProps, layout: LinearLayout
    ) {
        val inflater = LayoutInflater.from(parentLayout.context)
        // Inflated without attaching; parentLayout only supplies layout params, and the card is
        // added to the layout argument at the end.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_tile_details_weather, parentLayout, false
        ) as ItemTileDetailsWeatherBinding

        binding.props = props.current

        // A null or empty device id hides displayView.
        if (props.deviceId.isNullOrEmpty()) binding.displayView.visibility = View.GONE

        // Falls back to -1 when the theme LiveData holds no value yet, and that id is then passed
        // on to setIcon.
        var themeId = groupManager.currentTheme.value ?: -1

        // A null daily list adds no rows; each row attaches straight into weekForecastView, so
        // rows keep the list order.
        props.daily?.forEach { weatherData ->
            val dailyForecast = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.item_daily_weather_forecast, binding.weekForecastView, true
            ) as ItemDailyWeatherForecastBinding
            // A week-day number n from 1 to 6 picks entry n-1 of the full-name list; any other
            // result, 7 included, picks entry 6.
            dailyForecast.dayName.text = when (dateUtil.getWeekDayFromDate(weatherData.time)) {
                1 -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[0]
                2 -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[1]
                3 -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[2]
                4 -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[3]
                5 -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[4]
                6 -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[5]
                else -> dateUtil.getWeekDays(WeekDayFormat.FULL, false)[6]
            }
            // Missing high or low temperatures show as "-".
            dailyForecast.highestTemperature.text = weatherData.temperatureHigh ?: "-"
            dailyForecast.lowestTemperature.text = weatherData.temperatureLow ?: "-"
            dailyForecast.imageViewIcon.setImageDrawable(setIcon(
                weatherIcon = weatherData.icon, _themeId = themeId
            ))
            if (themeId == AppThemes.NIBEF.themeId) dailyForecast.imageViewIcon.imageTintList =
                ColorStateList.valueOf(Color.TRANSPARENT)
        }

        // Adds four columns to currentForecastView in this order: morning, afternoon, evening,
        // night, with labels in the selected locale.
        addTimePhaseForecastView(inflater, props.morning, binding, getStringFromSelectedLocale(R.string.morning, parentLayout.context))
        addTimePhaseForecastView(inflater, props.afternoon, binding, getStringFromSelectedLocale(R.string.afternoon, parentLayout.context))
        addTimePhaseForecastView(inflater, props.evening, binding, getStringFromSelectedLocale(R.string.evening, parentLayout.context))
        addTimePhaseForecastView(inflater, props.night, binding, getStringFromSelectedLocale(R.string.night, parentLayout.context))

        // The precipitation probability is shown as its raw toString, with no scaling or unit,
        // unlike humidity below.
        binding.detailsPrecipitationValue.text =
            props.current?.precipProbability?.toString() ?: "-"
        // Humidity is read as a fraction: 0.57 becomes 57 and shows "57 %"; toInt truncates, so
        // 0.579 also shows "57 %".
        binding.detailsHumidityValue.text =
            props.current?.humidity?.let { "${(it * 100).toInt()} %" } ?: "-"

        layout.addView(binding.root)
    }

    /**
     * Inflates one day-phase column straight into currentForecastView; null data shows "-" and
     * passes a null icon to setIcon.
     */
    fun addTimePhaseForecastView(
        inflater: LayoutInflater, data: WeatherResponse.WeatherData?,
        binding: ItemTileDetailsWeatherBinding, timePhase: String
    ) {
        var themeId = groupManager.currentTheme.value ?: -1

        val currentForecast = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_current_weather_forecast, binding.currentForecastView, true
        ) as ItemCurrentWeatherForecastBinding
        currentForecast.name.text = timePhase
        currentForecast.temperature.text = data?.temperature ?: "-"
        currentForecast.imageViewIcon.setImageDrawable(
            setIcon(
                weatherIcon = data?.icon, _themeId = themeId
            )
        )
        if (themeId == AppThemes.NIBEF.themeId) currentForecast.imageViewIcon.imageTintList =
            ColorStateList.valueOf(Color.TRANSPARENT)
    }

    // Tries the themed icon, then the default icon, then the theme's generic weather icon.
    fun setIcon(weatherIcon: String?, _themeId: Int): Drawable {
        // The lowercased theme name is the prefix of the first and third drawable names tried.
        val themeId =
            appThemeManager.getThemeById(_themeId).name.lowercase()
        // Strips hyphens, so "a-b" looks up "<theme>ab"; a null icon is put into the names as the
        // text "null".
        val icon = weatherIcon?.replace("-", "")

        // getDrawableId results above zero count as found; anything else moves on to the next
        // fallback.
        val themeIconId = getDrawableId(parentLayout.context, themeId + icon)
        return if (themeIconId > 0)
            // The !! throws if getDrawable returns null for an id that was resolved.
            ContextCompat.getDrawable(parentLayout.context, themeIconId)!!
        else {
            val defaultIconId = getDrawableId(parentLayout.context, "welmevik$icon")
            if (defaultIconId > 0)
                ContextCompat.getDrawable(parentLayout.context, defaultIconId)!!
            else {
                // Third try is the theme's generic weather icon; the last resort is the fixed
                // ic_outdoor_temp_weather_welmevik drawable.
                val themeWeatherIconId = getDrawableId(parentLayout.context, "ic_outdoor_temp_weather_$themeId")
                if (themeWeatherIconId > 0)
                    ContextCompat.getDrawable(parentLayout.context, themeWeatherIconId)!!
                else ContextCompat.getDrawable(parentLayout.context, R.drawable.ic_outdoor_temp_weather_welmevik)!!
            }
        }
    }

}
