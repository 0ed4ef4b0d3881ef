/*
 * Turns history timestamps into period labels, gives each charted parameter a colour, and builds
 * styled MPAndroidChart line data sets. The colour map is not returned but stored as a JSON string
 * in default shared preferences. The label functions parse one offset-bearing timestamp pattern,
 * read fields through a Calendar for the device language plus the given country, and format in the
 * device locale. getLineDataSet reads and may clear the shared ChartActivity.isCurvedGraphRequired
 * flag, so the order in which data sets are built decides which one is curved.
 */
package com.welmevik.history.chart.views

import android.content.Context
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import androidx.preference.PreferenceManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.welmevik.consumer.R
import com.welmevik.history.chart.ChartActivity
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.network.model.common.ChartCurveStyle
import org.json.JSONObject
import java.text.ParseException
import java.util.Calendar
import java.util.Locale

object HistoryView {

    /**
     * Indexed by parameter position, so with six entries the seventh parameter (index 6) wraps
     * back to the first colour.
     */
    private val chartColors = listOf("#1095C1", "#E5732D", "#43A047", "#8E24AA", "#F4B400", "#D81B60")

    /**
     * Gives each charted parameter (parameter id -> its show type) a colour of its own and keeps them
     * as a JSON object under "parameterColorValue", where ChartActivity reads them.
     */
    fun setHistoryColorMap(parameters: LinkedHashMap<String, String>, context: Context) {
        val colors = JSONObject()
        // Keys are walked in insertion order, so the same parameter order gives the same colours
        // on every call.
        parameters.keys.forEachIndexed { index, parameterId -> colors.put(parameterId, chartColors[index % chartColors.size]) }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("parameterColorValue", colors.toString()).apply()
    }


    fun getFormattedCustomDisplayDate(gmtTime: String, countryCode: String): String {
        // Device language paired with the caller's country code; it is used only for the Calendar,
        // while text is still formatted in the device locale.
        val currentLocale = Locale(Locale.getDefault().language, countryCode)
        var displayFormat: String
        try {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ",
                Locale.getDefault()
            )
            // The trailing ZZ reads a numeric offset, so the parsed instant does not depend on the
            // device zone; the MM/dd/yy output is shown in the device's default zone.
            val date = sdf.parse(gmtTime)
            val calendar: Calendar = Calendar.getInstance(currentLocale)
            calendar.time = date
            displayFormat = SimpleDateFormat(
                "MM/dd/yy",
                Locale.getDefault()
            ).format(
                calendar.time
            )

        } catch (e: ParseException) {
            displayFormat = ""
            e.printStackTrace()
        }
        return displayFormat
    }

    /**
     * Return the formatted time to display based on
     * the period passed
     */
    fun getFormattedTimeToDisplay(
        gmtTime: String,
        period: String,
        context: Context,
        countryCode: String
    ): String {
        val currentLocale = Locale(Locale.getDefault().language, countryCode)
        var displayFormat: String

        // Period names come from string resources, so callers must pass the localized label text;
        // an unmatched period gives an empty string. Only the custom branch catches
        // ParseException, so in the other branches a malformed timestamp reaches the caller.
        if (period == context.getString(R.string.charts_day)) {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ",
                Locale.getDefault()
            )
            val date = sdf.parse(gmtTime)
            val calendar: Calendar = Calendar.getInstance(currentLocale)
            calendar.time = date!!
            displayFormat = SimpleDateFormat(
                "MM/dd/yy",
                Locale.getDefault()
            ).format(calendar.time)

        } else if (period == context.getString(R.string.charts_month)) {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ",
                Locale.getDefault()
            )
            val monthDisplay = SimpleDateFormat(
                "MMMM",
                Locale.getDefault()
            )
            val calendar: Calendar = Calendar.getInstance(currentLocale)
            calendar.time = sdf.parse(gmtTime)!!
            val calendarCurrent = Calendar.getInstance(currentLocale)

            // The year is added only when it differs from the current year: a past-year point
            // gives the full month name, a space, then that year, and this year's points show the
            // month alone.
            displayFormat = if (calendarCurrent[Calendar.YEAR] != calendar[Calendar.YEAR]) {
                monthDisplay.format(calendar.time)
                    .plus(" ").plus(calendar[Calendar.YEAR].toString())
            } else {
                monthDisplay.format(calendar.time)
            }

        } else if (period == context.getString(R.string.charts_week)) {
            // Unlike the other branches, this parser uses the combined locale, and WEEK_OF_YEAR
            // follows that locale's first-day-of-week rules, so one instant can get different week
            // numbers for different country codes.
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ",
                currentLocale
            )
            val calendar: Calendar = Calendar.getInstance(currentLocale)
            calendar.time = sdf.parse(gmtTime)!!
            val calendarCurrent = Calendar.getInstance(currentLocale)
            // Past-year points read as the year, a space, the charts_week text, a space and the
            // week number, such as 5; current-year points drop the year.
            displayFormat = if (calendarCurrent[Calendar.YEAR] != calendar[Calendar.YEAR]) {
                calendar[Calendar.YEAR].toString().plus(" ").plus(context.getString(R.string.charts_week)).plus(" ")
                    .plus(calendar[Calendar.WEEK_OF_YEAR].toString())
            } else {
                (context.getString(R.string.charts_week)).plus(" ").plus(
                    calendar[Calendar.WEEK_OF_YEAR].toString()
                )
            }


        } else if (period == context.getString(R.string.charts_year)) {
            val sdf = SimpleDateFormat(
                "yyyy",
                Locale.getDefault()
            )
            val calendar: Calendar = Calendar.getInstance(currentLocale)
            // Reads only the leading year digits, and the label is that year alone.
            calendar.time = sdf.parse(gmtTime)!!
            displayFormat = sdf.format(calendar.time)
        } else if (period == context.getString(R.string.custom)) {
            try {
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZZ",
                    Locale.getDefault()
                )
                val date = sdf.parse(gmtTime)
                val calendar: Calendar = Calendar.getInstance(currentLocale)
                calendar.time = date!!
                displayFormat = SimpleDateFormat(
                    "MM/dd/yy",
                    Locale.getDefault()
                ).format(
                    calendar.time
                )
            } catch (e: ParseException) {
                displayFormat = ""
                e.printStackTrace()
            }
        } else {
            displayFormat = ""
        }
        return displayFormat
    }

    /**Returns the line data set
     *
     */
    fun getLineDataSet(
        entryList: ArrayList<Entry>,
        colorCode: String,
        lineColorCode: String,
        curveStyleDefault: String,
        curvedLineList: ArrayList<Any>,
        areaPlottingList: ArrayList<ChartParameterPreference>
    ): LineDataSet {
        val lineDataSet = LineDataSet(entryList, "")
        lineDataSet.setCubicIntensity(0.2f)
        // width in dp, converted to pixels by the data set
        lineDataSet.setHighlightLineWidth(2f)
        val lineRgb: Int = Color.parseColor(lineColorCode)
        lineDataSet.setColor(lineRgb)
        val rgb: Int = Color.parseColor(colorCode)
        lineDataSet.setFillColor(rgb)




        // Markers appear only when curvedLineList holds exactly one item, drawn in the line colour
        // with a matching hole so they show as solid dots; with zero or several items they are
        // hidden.
        if (curvedLineList.size==1) {
            val rgbColor = Color.parseColor(lineColorCode)
            lineDataSet.setCircleColor(rgbColor)

            lineDataSet.setCircleHoleColor(Color.parseColor(lineColorCode))
            lineDataSet.setDrawCircles(true)
        } else {
            lineDataSet.setDrawCircles(false)
        }
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawFilled(false)

        // A style value that matches none of these branches leaves the data set's default mode
        // unchanged.
        when (curveStyleDefault) {
            ChartCurveStyle.STRAIGHT.value -> {
                lineDataSet.mode = LineDataSet.Mode.LINEAR
            }
            ChartCurveStyle.BINARY.value -> {
                lineDataSet.mode = LineDataSet.Mode.STEPPED
            }
            ChartCurveStyle.SMOOTH.value -> {
                lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            }
            ChartCurveStyle.DEFAULT.value -> {
                // The flag is cleared after use, so only the first DEFAULT-style data set built
                // after it is set is curved; later ones are stepped until the flag is set again.
                if (ChartActivity.isCurvedGraphRequired) {
                    lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    ChartActivity.isCurvedGraphRequired = false
                } else {
                    lineDataSet.mode = LineDataSet.Mode.STEPPED
                }
            }
        }

        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.setLineWidth(2f)
        // Fill turns on if any entry's parameter id matches a preference whose show type is area.
        // Each entry's data must be a Triple whose second item is that id, or the cast throws.
        if (areaPlottingList.isNotEmpty()){
            areaPlottingList.forEach { historyItem ->
                lineDataSet.values.forEach { entry ->
                    if (historyItem.initialShowType == "area" && historyItem.parameterId == (entry.data as Triple<*, *, *>).second) {
                        lineDataSet.setDrawFilled(true)
                    }
                }
            }
        }
        return lineDataSet



    }
}
