/*
 * Charts history readings of several parameters as lines or areas over a day, week, month, year or
 * custom range. The range is held in companion fields as mFormat strings. The text of tvTimeView
 * names the period that every handler branches on. Each period pick, step, date-picker result or
 * refresh computes new dates and asks ChartViewModel for data. Results return through
 * chartPropsObservable, pass through setSingleChart and setupChart into one LineData, and complete
 * binds that LineData with the period's axis settings. Line or area choices and the last period
 * are saved as JSON in shared preferences, and a Handler reloads recent ranges on a timer.
 */
package com.welmevik.history.chart

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.consumer.R
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.timepicker.TimeUtil
import com.welmevik.core.utils.ui.getThemedColor
import com.welmevik.core.utils.ui.getThemedResourceId
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.history.chart.props.ChartTimeType
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.chart.props.DayValueFormatter
import com.welmevik.history.chart.props.MonthValueFormatter
import com.welmevik.history.chart.props.WeekValueFormatter
import com.welmevik.history.chart.props.YearValueFormatter
import com.welmevik.history.chart.views.HistoryView
import com.welmevik.history.databinding.ActivityChartsBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.ChartTimePreference
import com.welmevik.history.props.HistoryChartData
import com.welmevik.history.util.IChartListener
import com.welmevik.history.util.IParameterManager
import org.json.JSONObject
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The activity is its own chart gesture listener, which keeps the timestamp label under the
 * highlighted point. It is also the date picker's listener, through onDoneButtonClick. As the
 * IChartListener passed to the layout binding and the grid adapter, it receives period-button and
 * line/area clicks.
 */
class ChartActivity : BaseActivity(), OnChartGestureListener, CustomDatePickerDialog.OnCustomDialogListener,
    IChartListener {

    /**
     * These are resolved lazily from the kodein container declared below, so they can only be read
     * after the activity is constructed. viewModel comes from that container's singleton binding
     * rather than from the parent container.
     */
    private val userManager: IUserManager by instance()
    val parameterManager: IParameterManager by instance()
    val viewModel: ChartViewModel by instance()
    val dateUtil: IDateUtil by instance()
    val accessManager: IAccessManager by instance()

    /**
     * This is the container of the surrounding context. The local container below extends it, so
     * every parent binding stays reachable from this activity.
     */
    private val parentKodein by closestKodein()
    /**
     * The child container copies the parent's bindings without their caches and adds the chart
     * bindings. ChartViewModel is a singleton here, obtained through ViewModelProvider with the
     * factory, so the activity's ViewModel store decides how long it lives. The factory and the
     * repository are providers, so each lookup builds a new instance.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        extend(parentKodein, false, Copy.NonCached)
        bind<ChartViewModel>() with singleton {
            ViewModelProvider(this@ChartActivity, instance<ChartViewModelFactory>()).get(ChartViewModel::class.java)
        }
        bind<ChartViewModelFactory>() with provider { ChartViewModelFactory(instance()) }
        bind<ChartRepository>() with provider { ChartRepository(instance()) }
    }

    /**
     * These are the right end of the x axis and the tick step for the shown period. Every period
     * branch and setCustomValues reset both, and setupChart and complete read them. For the day
     * pair, 86400 / 900 gives 96 steps.
     */
    private var xAxisMaximum = 86400f
    private var granularity = 900f
    private lateinit var binding: ActivityChartsBinding
    /**
     * This holds one LineDataSet per parameter. chartPropsObservable replaces it with a fresh
     * LineData for each result, setupChart adds to it, and complete binds it to the chart.
     */
    private var completeLineDataSet = LineData()
    /**
     * These four lists are filled in the same order from each result: display names, units, grid
     * labels and parameter ids. Index i in every list refers to the same parameter.
     * setGridLoadingView relies on labelsNameList being at least as long as labelsList.
     */
    private var labelsNameList = ArrayList<String>()
    private var labelsUnitList = ArrayList<String>()
    private var labelsList = ArrayList<String>()
    private var labelIds = ArrayList<String>()
    /**
     * This mirrors the data sets added since the last clear. complete only binds and formats the
     * chart when this list is non-empty.
     */
    private val chartList = ArrayList<ILineDataSet>()

    /**
     * This formats the x-axis labels. It is also passed to convertTimeStampToChartVales for every
     * sample, so the period must set it before its results arrive.
     */
    private var xValueFormatter: IAxisValueFormatter? = null

    /**
     * These are the drop-down entries. onCreate replaces them with four or five labels, depending
     * on the history subscription.
     */
    private var timeOptions = arrayOf("")
    /**
     * This is the period label restored from preferences, or empty when no period index was saved.
     * onCreate uses it to choose the first range, the axis and the request path.
     */
    private var saveHeaderTime: String = ""
    private val historyView: HistoryView = HistoryView
    private lateinit var customDatePickerDialog: CustomDatePickerDialog

    /**
     * This is the last custom range confirmed in the date picker. It is saved with the period on
     * leaving and restored when the custom label is tapped again.
     */
    private var customDateFrom = ""
    private var customDateTo = ""
    private var countryCode = ""
    /**
     * This is the device language combined with the user's country code once onCreate has run. Its
     * Calendar instances decide the first day of the week and the week-of-year numbers.
     */
    private var locale: Locale = Locale(Locale.getDefault().language)
    /**
     * This holds one entry per parameter, with its line or area choice. It is saved as JSON under
     * mChartParam and read by setSingleChart, setupGridView and handleToggleOnClick.
     */
    private lateinit var cacheChartList: ArrayList<ChartParameterPreference>
    private lateinit var cacheChartTime: ChartTimePreference
    /**
     * This maps parameter ids to colour strings read from the "parameterColorValue" preference,
     * and is handed to ParameterGridAdapter.
     */
    private lateinit var parameterPreference: LinkedHashMap<String, String>

    /**
     * These margin objects are captured once in onCreate and then changed in place by
     * setLandscapeView and setPortraitView.
     */
    private lateinit var lineChartMarginParams: ViewGroup.MarginLayoutParams
    private lateinit var timeStampMarginParams: ViewGroup.MarginLayoutParams
    private lateinit var params: Toolbar.LayoutParams
    private val dateUtility = DateUtil()
    private val timeUtility = TimeUtil()
    /**
     * Both are assigned in onCreate. startHandler and resetHandler use them with !!, so neither
     * may run before that assignment.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * This restores the saved period and per-parameter chart types and computes the first range.
     * It then configures the chart and issues the first data request. The observers are attached
     * after that request; LiveData still hands a new active observer its latest value, so an early
     * result is not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate and layout inflation so themed
        // attributes resolve against it. WELMEVIK is used when no current theme is set.
        setTheme(themeManager.fetchThemeReference(mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId))
        super.onCreate(savedInstanceState)
        // The window is switched to full screen before the layout is inflated by setContentView.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charts)
        // A missing country code becomes empty, which leaves the locale with the language only.
        countryCode = userManager.getUserCountryCodeForLocale().orEmpty()
        locale = Locale(Locale.getDefault().language, countryCode)
        val gson = Gson()
        // An absent or empty JSON string gives an empty list. Anything else is parsed by Gson into
        // ChartParameterPreference items.
        val json = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(mChartParam, "")
        val type: Type = object : TypeToken<List<ChartParameterPreference>?>() {}.type
        cacheChartList = if (json.isNullOrEmpty()) {
            ArrayList()
        } else {
            gson.fromJson(json, type)
        }

        val chartTimeGson = Gson()
        val jsonTime = PreferenceManager.getDefaultSharedPreferences(this)
            .getString(mChartTimePeriod, "")
        val chartTimeType: Type = object : TypeToken<ChartTimePreference>() {}.type
        // When nothing is stored, a default ChartTimePreference is used. Its empty fromDate then
        // makes the block below start at today.
        cacheChartTime = if (jsonTime.isNullOrEmpty()) {
            ChartTimePreference()
        } else {
            chartTimeGson.fromJson(jsonTime, chartTimeType)
        }

        // This value is the starting point when no period was saved, and the end point for a
        // shifted custom range.
        val today = dateUtil.getInitialTimeForDay()
        // With no saved start, the view opens on today. With a saved custom end and
        // isShiftCustomDates, the range keeps its length but ends today. For example, a saved
        // range 6 days long becomes today's end minus 6 days, through today. Otherwise the saved
        // custom bounds are kept.
        cacheChartTime.let {
            dateFrom = it.fromDate
            dateTo = it.toDate
            if (dateFrom.isNotEmpty()) {
                customDateTo = it.customInitialToDate
                customDateFrom = it.customInitialFromDate
                val shiftCustomDates = it.isShiftCustomDates
                if (customDateTo.isNotEmpty()) {
                    val formatter: DateFormat = SimpleDateFormat(mFormat)
                    val customToDate = formatter.parse(customDateTo)!!
                    val calendar = Calendar.getInstance(locale)
                    calendar.time = customToDate
                    // diffDays is the saved custom range's length in days. It is counted back from
                    // the new end when the range is shifted.
                    val diffDays = dateUtil.getDifferenceBetweenDates(customDateFrom, customDateTo)
                    if (shiftCustomDates) {
                        // Across this class, getGmtForSpecificDate is called with false for range
                        // ends and with true for range starts. The new end is built from today,
                        // and the start is taken diffDays before it.
                        customDateTo = dateUtil.getGmtForSpecificDate(
                            today,
                            SimpleDateFormat(mFormat, Locale.getDefault()),
                            false
                        )
                        calendar.time = formatter.parse(customDateTo)
                        calendar.add(Calendar.DAY_OF_YEAR, -diffDays)
                        customDateFrom =
                            dateUtil.getGmtForSpecificDate(
                                formatter.format(calendar.time),
                                SimpleDateFormat(mFormat, Locale.getDefault()),
                                true
                            )
                        dateFrom = customDateFrom
                        dateTo = customDateTo
                    } else {
                        // These assignments reload the same cached strings read just above, so an
                        // unshifted custom range keeps its saved bounds.
                        customDateTo = cacheChartTime.customInitialToDate
                        customDateFrom = cacheChartTime.customInitialFromDate
                    }
                }
            } else {
                dateFrom = today
            }
        }

        // The saved index maps to the localized label that all later branches compare against. An
        // unknown index falls back to the day label.
        saveHeaderTime = when (cacheChartTime.timePeriod) {
            ChartTimeType.DAY.timeTypeIndex -> getString(R.string.charts_day)
            ChartTimeType.WEEK.timeTypeIndex -> getString(R.string.charts_week)
            ChartTimeType.MONTH.timeTypeIndex -> getString(R.string.charts_month)
            ChartTimeType.YEAR.timeTypeIndex -> getString(R.string.charts_year)
            ChartTimeType.CUSTOM.timeTypeIndex -> getString(R.string.custom)
            else -> getString(R.string.charts_day)
        }

        // The chart view is configured once here. The value-selected listener and the gesture
        // callbacks feed isCurvedGraphRequired and the timestamp label.
        findViewById<LineChart>(R.id.lineChart)!!.apply {
            setOnChartGestureListener(this@ChartActivity)
            axisRight.isEnabled = false
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // A tap on the data's last x scrolls the view to the chart's right edge and sets
                // isCurvedGraphRequired. Any other point clears it. setupChart reads the flag, so
                // only data sets built afterwards switch between cubic and linear mode.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    h?.let {
                        if (it.x == this@apply.data?.xMax) {
                            this@apply.moveViewToX(this@apply.xChartMax)
                            isCurvedGraphRequired = true
                        } else {
                            isCurvedGraphRequired = false
                        }
                    }
                }

                override fun onNothingSelected() {}
            })
            legend.isWordWrapEnabled = true
            legend.textColor = getThemedColor(R.attr.colorTitle)
            isDragDecelerationEnabled = false
            setVisibleXRange(1f, 4f)
            setMaxVisibleValueCount(4)
            description.isEnabled = false
            setBorderWidth(2f)
            setNoDataText(getString(R.string.loading))
            setNoDataTextColor(getThemedColor(R.attr.colorTitle))
            xAxis.textColor = getThemedColor(R.attr.colorTitle)
            axisLeft.textColor = getThemedColor(R.attr.colorTitle)
            // The extra right offset leaves room to the right of the last x value.
            setExtraRightOffset(30f)
        }

        rangeBarStartValue = (rangeBarEndValue - 1)
        // With no saved period, the view starts on the day view, with both next arrows dimmed.
        if (saveHeaderTime.isEmpty()) {
            findViewById<ImageView>(R.id.timePeriodNext)!!.alpha = mDisabledAlphaValue
            findViewById<ImageView>(R.id.toolbarTimePeriodNext)!!.alpha = mDisabledAlphaValue
            binding.tvTimeView.text = getString(R.string.charts_day)
            setTextForTimePeriodView(getString(R.string.charts_day))
        } else {
            // For a restored period, all four arrows start enabled. The branches below dim them
            // again or move dateFrom.
            binding.tvTimeView.text = saveHeaderTime
            binding.timePeriodPrev.alpha = mEnableAlphaValue
            binding.toolbarTimePeriodPrev.alpha = mEnableAlphaValue
            binding.timePeriodNext.alpha = mEnableAlphaValue
            binding.toolbarTimePeriodNext.alpha = mEnableAlphaValue

            val formatter: DateFormat = SimpleDateFormat(mFormat, locale)
            val calendar = Calendar.getInstance(locale)
            // diff is the number of days between the saved start and now, both formatted with
            // mFormat.
            val diff = dateUtil.getDateDiff(
                SimpleDateFormat(mFormat),
                dateFrom,
                formatter.format(calendar.time)
            ).toInt()
            // The !! requires the subscription LiveData to hold a value by the time onCreate runs.
            dateFrom = dateUtil.checkValidDate(dateFrom, accessManager.isHistorySubscription.value!!)
            // Without a history subscription, a saved date older than 30 days falls back to today
            if (accessManager.isHistorySubscription.value != true && diff > 30) {
                dateFrom = formatter.format(calendar.time)
                setTextForTimePeriodView(getString(R.string.charts_day))
                binding.tvTimeView.text = getString(R.string.charts_day)
                saveHeaderTime = getString(R.string.charts_day)
                binding.timePeriodNext.alpha = mDisabledAlphaValue
                binding.toolbarTimePeriodNext.alpha = mDisabledAlphaValue
            }
            else if (saveHeaderTime == getString(R.string.custom))
            {
                setTextForTimePeriodView(getString(R.string.custom))
            } else if (saveHeaderTime == getString(R.string.charts_week)) {
                // getDateForCurrentWeek moves dateFrom back to the first day of its week before
                // the label is built from it.
                getDateForCurrentWeek()
                setTextForTimePeriodView(getString(R.string.charts_week))
            }
            else {
                // Day, month and year labels are built from dateFrom alone. The same text goes
                // into both the header view and the landscape toolbar view.
                binding.timePeriodTextView.text = (historyView.getFormattedTimeToDisplay(dateFrom, saveHeaderTime, this, countryCode))
                binding.toolbarTimePeriodTextView.text = (historyView.getFormattedTimeToDisplay(dateFrom, saveHeaderTime, this, countryCode))
            }
        }

        // This picks the x range, tick step and label formatter for the period. A week is 604800 =
        // 7 × 86400 with ticks of 1440 × 60 = 86400, giving 7 steps. A year is 525600 with ticks
        // of 1440, giving 365 steps. Custom derives all three from the range length.
        when (saveHeaderTime) {
            getString(R.string.charts_day) -> {
                xAxisMaximum = 86400f
                granularity = 900f
                xValueFormatter = DayValueFormatter(dateFrom, timeUtility, this, dateUtility)
            }
            getString(R.string.charts_week) -> {
                xAxisMaximum = 604800f
                granularity = 1440 * 60f
                xValueFormatter = WeekValueFormatter(dateFrom)
            }
            getString(R.string.charts_month) -> {
                // The month range is its day count times 86400; for example, 30 × 86400 = 2592000,
                // split into 30 daily ticks.
                xAxisMaximum = getMonthDays() * 86400f
                granularity = 24 * 60 * 60f
                xValueFormatter = MonthValueFormatter(dateFrom)
            }
            getString(R.string.charts_year) -> {
                xAxisMaximum = 525600f
                granularity = 60 * 24f
                xValueFormatter = YearValueFormatter(dateFrom)
            }
            getString(R.string.custom) -> {
                setCustomValues()
            }
        }

        // Without a saved period, the range covers today from dateFrom to its end. The parameters
        // are stored on the view model, and the repository is called directly, with both ends
        // converted by getUTCFromLocalDate. The other paths hand raw strings to onCustomClick.
        if (saveHeaderTime.isEmpty()) {
            dateTo = dateUtil.getGmtForSpecificDate(
                dateFrom,
                SimpleDateFormat(mFormat, Locale.getDefault()), false
            )

            val parameters = parameterManager.getParameters()
            viewModel.propertiesList = parameters
            viewModel.selectedTimeRange = DateRange.DAY
            viewModel.repository.getCustomParameterChart(
                parameters,
                ChartViewModel.getUTCFromLocalDate(dateFrom),
                ChartViewModel.getUTCFromLocalDate(dateTo),
                DateRange.DAY, true
            )
        } else {
            // dateFrom is aligned to the week start again before fetchChart computes the week's
            // end from it.
            if (saveHeaderTime == getString(R.string.charts_week)) {
                getDateForCurrentWeek()
            }
            fetchChart(saveHeaderTime)
        }

        // Actions, loading state and results from the view model are routed through the three
        // observers declared at the end of the class.
        viewModel.actionObservable.observe(this, actionObservable)

        viewModel.isLoadingPresent.observe(this, isLoadingPresentObservable)

        viewModel.chartProps.observe(this, chartPropsObservable)

        // The colour map starts empty, and an absent or empty preference leaves it empty.
        val colorMap = LinkedHashMap<String, String>()
        val colorJson = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("parameterColorValue", "")
        if (!colorJson.isNullOrEmpty()) {
            val jsonObject = JSONObject(colorJson)
            for (key in jsonObject.keys()) {
                // Each value must be a JSON string, or the cast throws.
                colorMap[key] = jsonObject.get(key) as String
            }
        }
        parameterPreference = colorMap
        // The chart and timestamp layout params are kept so the orientation methods can change
        // their top margins.
        lineChartMarginParams =
            binding.lineChart.layoutParams as ViewGroup.MarginLayoutParams
        timeStampMarginParams =
            findViewById<TextView>(R.id.txvCurrentTimestamp)!!.layoutParams as ViewGroup.MarginLayoutParams
        params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A subscription sets the range bar end to 730 and offers the year period. Without one the
        // bar runs from 29 to 30 and the list omits the year.
        timeOptions = if (accessManager.isHistorySubscription.value == true) {
            rangeBarEndValue = 730f
            arrayOf(
                getString(R.string.charts_day), getString(R.string.charts_week),
                getString(R.string.charts_month), getString(R.string.charts_year),
                getString(R.string.custom)
            )
        } else {
            rangeBarEndValue = 30f
            rangeBarStartValue = 29f
            arrayOf(
                getString(R.string.charts_day), getString(R.string.charts_week),
                getString(R.string.charts_month), getString(R.string.custom)
            )
        }

        // The layout for the orientation at start is applied once here. Later orientation changes
        // go through onConfigurationChanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitView()
        } else {
            setLandscapeView()
        }

        // The bar start becomes the end minus one, which gives 729 with a subscription and 29
        // without.
        rangeBarStartValue = (rangeBarEndValue - 1)
        // A manual refresh restarts the timer, marks the grid labels as loading and reloads the
        // period shown in tvTimeView. It then sets the grid count and shows progress.
        findViewById<ImageView>(R.id.btnRefreshChart)!!.setOnClickListener {
            resetHandler()
            setGridLoadingView()
            setupGridView()
            fetchChart(binding.tvTimeView.text.toString())
            viewModel.gridViewItemCount.set(labelIds.size)
            viewModel.progressDisplay.set(View.VISIBLE)
        }
        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        // The tilt alert is shown only once. The flag is written straight after the alert, so
        // later launches skip it.
        if (!preference.getBoolean(mIsTiltDialogShow, false)) {
            showAlert(
                getString(R.string.alert),
                getString(R.string.chart_tilt_screen_alert)
            )
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(mIsTiltDialogShow, true).apply()
        }

        // Every parameter without a cached entry gets a line entry, while existing choices are
        // kept. setSingleChart and handleToggleOnClick can then find a cache entry for each
        // current parameter.
        for (parameter in parameterManager.getParameters()) {
            if (cacheChartList.firstOrNull { it.parameterId == parameter.parameterId } == null) {
                cacheChartList.add(
                    ChartParameterPreference(
                        parameter.deviceId,
                        parameter.parameterId,
                        parameter.parameterName,
                        mLine,
                        parameter.parameterUnit
                    )
                )
            }
        }
        // The list is saved at once, so the added line entries persist even if no result ever
        // arrives.
        saveListInLocal(cacheChartList)
        binding.chartTimeListView.adapter = setUpTimeList(timeOptions)
        // Picking a period loads it (onTimePeriodItemClick).
        binding.chartTimeListView.setOnItemClickListener { adapterView, v, position, id ->
            onTimePeriodItemClick(adapterView, v, position, id)
        }

        // This activity is handed to the layout binding as its listener. setupGridView later
        // passes binding.listener on to ParameterGridAdapter.
        binding.listener = this

        // The runnable reloads while the shown period covers the current date and then posts the
        // next refresh through resetHandler, which also runs on user interaction, on manual refresh
        // and when line or area data arrives.
        handler = Handler(Looper.getMainLooper())
        // The runnable reads the label, the dates and the country code when it runs, not when it
        // is created. It therefore always checks the period that is shown at that moment.
        runnable = Runnable {
            val activity = this
            val dateUtil = activity.dateUtil
            val timePeriod = activity.binding.tvTimeView.text.toString()
            val dateFromTo = activity.binding.timePeriodTextView.text.toString()
            val countryName = activity.countryCode

            val locale = Locale(Locale.getDefault().language, countryName)

            // Each period asks dateUtil whether the shown range reaches the present. Day looks at
            // dateTo, week at the day 7 days after dateFrom, month at dateTo and year at the label
            // text. Custom checks whether dateFrom lies fewer than 7 days before today's end.
            val shouldRefreshImage = when (timePeriod) {
                activity.getString(R.string.charts_day) -> {
                    dateUtil.isDayToday(
                        ChartActivity.dateTo,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                    )
                }
                activity.getString(R.string.charts_week) -> {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                    val date = inputFormat.parse(ChartActivity.dateFrom)
                    val calendar = Calendar.getInstance(locale)
                    calendar.time = date
                    calendar.add(Calendar.DAY_OF_YEAR, 7)
                    val dateInFormat = inputFormat.format(calendar.time)
                    dateUtil.isCurrentWeek(dateInFormat)
                }
                activity.getString(R.string.charts_month) -> {
                    dateUtil.isCurrentMonth(ChartActivity.dateTo)
                }
                activity.getString(R.string.charts_year) ->
                    dateUtil.isCurrentYear(dateFromTo)
                activity.getString(R.string.custom) -> {
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                    val date = inputFormat.parse(ChartActivity.dateFrom)
                    val dateFromCalendar =
                        Calendar.getInstance(locale)
                    dateFromCalendar.time = date
                    val date2 = dateUtil.getGmtForSpecificDate(
                        dateUtil.getInitialTimeForDay(),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    val dgGivenDateToCurrent = dateUtil.getDifferenceBetweenDates(ChartActivity.dateFrom, date2)
                    dgGivenDateToCurrent < 7
                }
                else -> false
            }
            if (shouldRefreshImage) {
                activity.fetchChart(activity.binding.tvTimeView.text.toString())
                activity.resetHandler()
            }
        }
        // The first run is posted here. The delay is chosen from the label that onCreate has just
        // set.
        startHandler()
    }

    /**
     * Handles a pick from the time period list. Each branch resets the chart, works out a new
     * dateFrom/dateTo, issues a data request and sets the x axis for that period.
     */
    private fun onTimePeriodItemClick(adapterView: AdapterView<*>, v: View, position: Int, id: Long) {
        val activity = this
        // The picked item is the localized period label, so every branch compares it to the same
        // string resources as the rest of the class.
        val timePeriod = (adapterView.getItemAtPosition(position)) as String
        when (timePeriod) {
            activity.getString(R.string.charts_day) -> {
                activity.run {
                    binding.timePeriodNext.visibility = View.VISIBLE
                    binding.timePeriodPrev.visibility = View.VISIBLE
                    // The drop-down button stays disabled until chartPropsObservable enables it
                    // again with the next result.
                    binding.timeExpandButton.isEnabled = false
                    if (ChartActivity.isOrientationLandscape(resources.configuration.orientation)) {
                        binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                        binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                    }
                }
                // The old chart is cleared, the grid labels are marked as loading and the list is
                // closed before the new range is worked out.
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                activity.rotateIndicator(activity.binding.timeExpandButton)
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_day)
                activity.binding.chartTimeListView.visibility = View.GONE
                ChartActivity.dateFrom =
                    activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription.value!!)
                // With no end date yet, the request goes through onDayClick, and the widget arrows
                // are dimmed while the previous arrows are lit. Otherwise the start and end of
                // dateFrom's day are rebuilt and requested through onCustomClick with
                // DateRange.DAY.
                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next)!!.alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev)!!.alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        ChartActivity.dateFrom,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onDayClick(ChartActivity.dateFrom, ChartActivity.dateTo)
                } else {
                    ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                        ChartActivity.dateFrom,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        true
                    )
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        ChartActivity.dateFrom,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.DAY,
                        true
                    )
                }
                // The range bar start is one below its end, as in onCreate.
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 1f
                // This check runs after the request has been issued, so a replacement start
                // affects only the label, the next arrow test and the formatter.
                if (ChartActivity.dateFrom.isEmpty()) {
                    ChartActivity.dateFrom = activity.dateUtil.getInitialTimeForDay()
                }
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_day),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text =  HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_day),
                    activity,
                    activity.countryCode
                )
                // The next arrows stay dimmed while dateTo is today, because there is no later day
                // to step to.
                if (!activity.dateUtil.isDayToday(
                        ChartActivity.dateTo,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                    )
                ) {
                    activity.binding.timePeriodNext.alpha = 1f
                    activity.binding.toolbarTimePeriodNext.alpha = 1f
                } else {
                    activity.binding.timePeriodNext.alpha = 0.5f
                    activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                }
                // 15 × 60 = 900, the same day tick step that onCreate uses.
                activity.xAxisMaximum = 86400f
                activity.granularity = 15.times(60f)
                activity.xValueFormatter =
                    DayValueFormatter(ChartActivity.dateFrom, activity.timeUtility, activity, activity.dateUtility)
                activity.resetHandler()
            }

            activity.getString(R.string.charts_month) -> {
                val sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                // make next and prev buttons visible
                activity.binding.timePeriodNext.visibility = View.VISIBLE
                activity.binding.timePeriodPrev.visibility = View.VISIBLE
                activity.binding.timeExpandButton.isEnabled = false
                if (ChartActivity.isOrientationLandscape(activity.resources.configuration.orientation)) {
                    activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                    activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                }
                // clear previous data
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                // rotate arrow indicator
                activity.rotateIndicator(activity.binding.timeExpandButton)
                // measures of ui fields
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_month)
                activity.binding.chartTimeListView.visibility = View.GONE
                // validate the start date against the history subscription

                ChartActivity.dateFrom =  activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription.value!!)

                // On the first pick, the start becomes the current month's first moment and the
                // end is built from the month's last date; the call with true gives the end. After
                // the request, dateTo is recomputed from a calendar set to the last day of the
                // current month.
                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next)!!.alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev)!!.alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    ChartActivity.dateFrom = activity.dateUtil.getInitialTimeForMonth()
                    val dateString = activity.dateUtil.getLastAndFirstDateOfMonth(ChartActivity.dateFrom, true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onMonthClick(
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo
                    )
                    // getActualMaximum gives the month's real length; for example, a 30-day month
                    // sets the day to 30 before formatting.
                    val calendar = Calendar.getInstance(activity.locale)
                    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(calendar.time),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                } else {
                    // For a known range, the month of dateFrom is rebuilt: the call with false
                    // feeds the start and the call with true feeds the end. The result is then
                    // requested with DateRange.MONTH.
                    val dateString = activity.dateUtil.getLastAndFirstDateOfMonth(ChartActivity.dateFrom, false)
                    ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        true
                    )
                    val dateLastString =
                        activity.dateUtil.getLastAndFirstDateOfMonth(ChartActivity.dateFrom, true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateLastString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.MONTH,
                        true
                    )
                }
                // The bar start is placed 30 below its end for the month view.
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 30f
                // measures of ui controls
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_month),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_month),
                    activity,
                    activity.countryCode
                )
                activity.setPrevNextActive(activity.binding.tvTimeView.text.toString())
                // getMonthDays parses the updated dateFrom, so the axis length follows the month
                // that was just chosen.
                activity.xAxisMaximum = ChartActivity.getMonthDays() * 86400f
                activity.granularity = 24 * 60 * 60f
                activity.xValueFormatter = MonthValueFormatter(ChartActivity.dateFrom)
                activity.resetHandler()
            }

            activity.getString(R.string.charts_week) -> {
                val sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                // make next and prev buttons visible
                activity.binding.timePeriodNext.visibility = View.VISIBLE
                activity.binding.timePeriodPrev.visibility = View.VISIBLE
                activity.binding.timeExpandButton.isEnabled = false
                if (ChartActivity.isOrientationLandscape(activity.resources.configuration.orientation)) {
                    activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                    activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                }
                // clear previous data
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                // rotate arrow indicator
                activity.rotateIndicator(activity.binding.timeExpandButton)
                // measures of ui fields
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_week)
                activity.binding.chartTimeListView.visibility = View.GONE
                // validate the start date against the history subscription
                ChartActivity.dateFrom = activity.dateUtil.checkValidDate(
                    ChartActivity.dateFrom,
                    activity.accessManager.isHistorySubscription.value!!
                )
                val date = sdf.parse(ChartActivity.dateFrom)
                val calendar = Calendar.getInstance(activity.locale)
                calendar.time = date
                // Moves the calendar to the first day of the week holding dateFrom, where the week
                // shown starts; lastDateTime is that week's last day.
                calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
                ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(sdf.format(calendar.time), sdf, true)
                // Six days after the week's first day is its last day. Both request paths below
                // use that day as the end.
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val lastDateTime = calendar.time
                // On the first pick, the start is the current week's start from
                // getInitialTimeForWeek. After the request, dateTo is moved to the last day of the
                // current week, built from a fresh calendar.
                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next)!!.alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev)!!.alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    ChartActivity.dateFrom = activity.dateUtil.getInitialTimeForWeek()
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(lastDateTime),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onWeekClick(
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo
                    )
                    val calendarStartDate = Calendar.getInstance(activity.locale)
                    // firstDayOfWeek + 6 names the sixth day after the first day of the week. With
                    // a Monday start the value is 8, which the lenient default calendar carries
                    // over to the Sunday.
                    calendarStartDate[Calendar.DAY_OF_WEEK] = calendarStartDate.firstDayOfWeek + 6
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(calendarStartDate.time),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                } else {
                    // For a known range, the end is the week's last day, and the aligned week is
                    // requested with DateRange.WEEK.
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(lastDateTime),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.WEEK,
                        true
                    )
                }
                // The bar start is placed 7 below its end for the week view.
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 7f
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_week),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_week),
                    activity,
                    activity.countryCode
                )
                // The next arrows dim when the week's end lies in the current week, as there is no
                // later week to show.
                if (!activity.dateUtil.isCurrentWeek(ChartActivity.dateTo)) {
                    activity.binding.timePeriodNext.alpha = 1f
                    activity.binding.toolbarTimePeriodNext.alpha = 1f
                } else {
                    activity.binding.timePeriodNext.alpha = 0.5f
                    activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                }
                // 7 × 24 × 60 × 60 = 604800, split into seven ticks of 86400.
                activity.xAxisMaximum = 7 * 24 * 60 * 60f
                activity.granularity = 24 * 60 * 60f
                activity.xValueFormatter = WeekValueFormatter(ChartActivity.dateFrom)
                activity.resetHandler()
            }
            activity.getString(R.string.charts_year) -> {
                // make next and prev buttons visible
                activity.binding.timePeriodNext.visibility = View.VISIBLE
                activity.binding.timePeriodPrev.visibility = View.VISIBLE
                activity.binding.timeExpandButton.isEnabled = false
                if (ChartActivity.isOrientationLandscape(activity.resources.configuration.orientation)) {
                    activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                    activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                }
                // clear previous data
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                // rotate arrow indicator
                activity.rotateIndicator(activity.binding.timeExpandButton)
                // measures of ui fields
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_year)
                activity.binding.chartTimeListView.visibility = View.GONE
                // validate the start date against the history subscription
                ChartActivity.dateFrom = activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription.value!!)

                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next)!!.alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev)!!.alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    // On the first pick, the start is the current year's start, and the end comes
                    // from getLastAndFirstDateOfYear with true.
                    ChartActivity.dateFrom = activity.dateUtil.getInitialTimeForYear()
                    val dateString = activity.dateUtil.getLastAndFirstDateOfYear(ChartActivity.dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onYearClick(
                        ChartActivity.dateFrom, ChartActivity.dateTo
                    )
                } else {
                    // For a known range, dateFrom's year is rebuilt in the mFormat pattern: false
                    // feeds the start and true feeds the end.
                    val dateString =
                        activity.dateUtil.getLastAndFirstDateOfYear(ChartActivity.dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", false)
                    ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        true
                    )
                    val dateToString =
                        activity.dateUtil.getLastAndFirstDateOfYear(ChartActivity.dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateToString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.YEAR,
                        true
                    )
                }
                // The bar start is placed 365 below its end for the year view.
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 365f
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_year),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_year),
                    activity,
                    activity.countryCode
                )
                activity.setPrevNextActive(activity.binding.tvTimeView.text.toString())
                // 365 × 24 × 60 = 525600 with ticks of 24 × 60 = 1440, giving 365 steps.
                activity.xAxisMaximum = 365 * 24 * 60f
                activity.granularity = 24 * 60f
                activity.xValueFormatter = YearValueFormatter(ChartActivity.dateFrom)
                activity.resetHandler()
            }
            activity.getString(R.string.custom) -> {
                // Unlike the other branches, custom leaves the arrow visibility unchanged and goes
                // on to the date picker instead of requesting data here.
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                activity.rotateIndicator(activity.binding.timeExpandButton)
                activity.binding.tvTimeView.text = activity.getString(R.string.custom)
                activity.binding.chartTimeListView.visibility = View.GONE
                ChartActivity.dateFrom =
                    activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription.value!!)
                // With no end yet, the end is set to the start, so the label shows a one-date
                // range until the picker returns.
                if (ChartActivity.dateTo.isEmpty()) {
                    ChartActivity.dateTo = ChartActivity.dateFrom
                    activity.findViewById<ImageView>(R.id.widget_next)!!.alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev)!!.alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                }
                activity.binding.timePeriodTextView.text = String.format(
                    HistoryView.getFormattedTimeToDisplay(
                        ChartActivity.dateFrom,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    ) + " - " + HistoryView.getFormattedTimeToDisplay(
                        ChartActivity.dateTo,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    )
                )
                activity.binding.toolbarTimePeriodTextView.text =
                    String.format(
                        HistoryView.getFormattedTimeToDisplay(
                            ChartActivity.dateFrom,
                            activity.getString(R.string.custom),
                            activity,
                            activity.countryCode
                        ) + " - " + HistoryView.getFormattedTimeToDisplay(
                            ChartActivity.dateTo,
                            activity.getString(R.string.custom),
                            activity,
                            activity.countryCode
                        )
                    )
                if (!activity.dateUtil.isCurrentWeek(ChartActivity.dateTo)) {
                    activity.binding.timePeriodNext.alpha = 1f
                    activity.binding.toolbarTimePeriodNext.alpha = 1f
                } else {
                    activity.binding.timePeriodNext.alpha = 0.5f
                    activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                }
                // setCustomRange opens the picker and resets dateTo. setCustomValues then sizes
                // the axis from dateFrom to that new end.
                activity.setCustomRange()
                activity.setCustomValues()
                activity.resetHandler()
            }
        }
    }

    /**
     * Portrait is requested before the activity finishes.
     */
    override fun finish() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The arrow angle lives in the companion and outlives this activity, while a new
        // activity's arrow starts at 0. Resetting it keeps the next first toggle at 180, not 360,
        // which would look the same as 0.
        rotationIndicator = 0f
        super.finish()
    }

    /**
     * This moves dateFrom to midnight on the first day of its week and writes it back in mFormat.
     * A Sunday-first country locale and a Monday-first one can give different days for the same
     * date.
     */
    fun getDateForCurrentWeek() {
        val formatter: DateFormat = SimpleDateFormat(mFormat, locale)
        val calendar = Calendar.getInstance(locale)
        val dateString: String = dateFrom
        val date = formatter.parse(dateString)
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        dateFrom = formatter.format(calendar.time)
    }

    /**
     * This only ever dims arrows: it never sets them back to full alpha. Callers such as
     * fetchChart light all four arrows first, so only the arrows that should be unavailable end up
     * dimmed.
     */
    private fun setPrevNextActive(time: String) {
        val selectedDate = binding.timePeriodTextView.text.toString()

        // The year check uses the label text and a negated isValidPreviousYear. The other periods
        // test whether dateFrom still allows an earlier range under the subscription.
        val showPrevFrame = when (time) {
            getString(R.string.charts_day) -> {
                dateUtil.isValidPreviousDate(
                    dateFrom, accessManager.isHistorySubscription.value!!
                )
            }
            getString(R.string.charts_month) -> {
                dateUtil.isValidPreviousDate(
                    dateFrom, accessManager.isHistorySubscription.value!!
                )
            }
            getString(R.string.charts_year) -> {
                !dateUtil.isValidPreviousYear(selectedDate)
            }
            getString(R.string.charts_week) -> {
                dateUtil.isValidPreviousDate(
                    dateFrom, accessManager.isHistorySubscription.value!!
                )
            }
            getString(R.string.custom) -> {
                dateUtil.isValidPreviousDate(
                    dateFrom, accessManager.isHistorySubscription.value!!
                )
            }
            else -> {
                false
            }
        }
        if (!showPrevFrame) {
            binding.timePeriodPrev.alpha = mDisabledAlphaValue
            binding.toolbarTimePeriodPrev.alpha = mDisabledAlphaValue
        }

        val currentTime = binding.timePeriodTextView.text.toString()
        val countryLocale = Locale(Locale.getDefault().language, countryCode)
        // The next arrow stays lit only when a later range exists. Day checks whether dateFrom is
        // today, month checks dateTo, year checks the label, and week checks the date 7 days after
        // dateFrom.
        val showNextFrame = when (time) {
            getString(R.string.charts_day) -> {
                !dateUtil.isDayToday(dateFrom, SimpleDateFormat(mFormat))
            }
            getString(R.string.charts_month) -> {
                if (dateTo.isNotEmpty())
                    !dateUtil.isCurrentMonth(dateTo)
                else
                    false
            }
            getString(R.string.charts_year) -> {
                !dateUtil.isCurrentYear(currentTime)
            }
            getString(R.string.charts_week) -> {
                // If dateFrom cannot be parsed, the exception is printed and showPrevNext stays
                // false, so the next arrows are dimmed.
                val formatter: DateFormat = SimpleDateFormat(mFormat)
                var showPrevNext = false
                try {
                    val currenDate: Date = formatter.parse(dateFrom)!!

                    val calendar = Calendar.getInstance(countryLocale)
                    calendar.time = currenDate
                    calendar.add(Calendar.DAY_OF_YEAR, 7)

                    val next: Date = calendar.time
                    val nextDate = formatter.format(next)
                    showPrevNext = !dateUtil.isCurrentWeek(nextDate)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                showPrevNext
            }
            // Custom moves dateTo forward by the range length and asks isCurrentWeek about that
            // date. For example, a 3-day range is tested at dateTo plus 3 days.
            getString(R.string.custom) -> {
                val formatter: DateFormat = SimpleDateFormat(mFormat)
                val dateRef: Date = formatter.parse(dateTo)!!
                val calendar = Calendar.getInstance(countryLocale)
                calendar.time = dateRef
                val diff = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)
                calendar.add(Calendar.DAY_OF_YEAR, diff)
                val next: Date = calendar.time
                val nextDate = formatter.format(next)
                !dateUtil.isCurrentWeek(nextDate)
            }
            else -> {
                false
            }
        }

        if (!showNextFrame) {
            binding.timePeriodNext.alpha = mDisabledAlphaValue
            binding.toolbarTimePeriodNext.alpha = mDisabledAlphaValue
        }
    }

    /**
     * This keeps txvCurrentTimestamp beside the highlighted point after the chart moves. An open
     * period list is closed first, and its arrow is rotated back.
     */
    private fun setTimeStampLabelPosition() {
        if (binding.chartTimeListView.visibility == View.VISIBLE) {
            binding.chartTimeListView.visibility = View.GONE
            rotateIndicator(binding.timeExpandButton)
        }

        val highlight = findViewById<LineChart>(R.id.lineChart)!!.highlighted?.firstOrNull()
        if (highlight != null) {
            // The highlighted value is turned into a screen pixel x through the transformer of its
            // axis.
            val xCoordinateTime =
                findViewById<LineChart>(R.id.lineChart)!!.getTransformer(highlight.axis)
                    .getPixelForValues(highlight.x, highlight.y).x
            val wm =
                findViewById<TextView>(R.id.txvCurrentTimestamp)!!.context.getSystemService(
                    Context.WINDOW_SERVICE
                ) as WindowManager
            // The screen width decides which half the point is in. For example, on a 1080-pixel
            // screen, a point at 700 lies past 540, so the label's right edge is placed at 700.
            val display = wm.defaultDisplay
            val point = Point()
            display.getSize(point)
            val screenSize = Pair(point.x, point.y)
            findViewById<TextView>(R.id.txvCurrentTimestamp)!!.measure(
                MeasureSpec.UNSPECIFIED,
                MeasureSpec.UNSPECIFIED
            )
            // Keep the label on screen by placing it left of the highlight on the right half
            findViewById<TextView>(R.id.txvCurrentTimestamp)!!.x = (if (xCoordinateTime > screenSize.first / 2) {
                xCoordinateTime - findViewById<TextView>(R.id.txvCurrentTimestamp)!!.measuredWidth
            } else {
                xCoordinateTime
            }).toFloat()
        }
    }

    override fun onChartGestureStart() {
    }

    /**
     * The end of a gesture, a scale and a translate all move the highlighted point on screen, so
     * each of them repositions the label.
     */
    override fun onChartGestureEnd() {
        setTimeStampLabelPosition()
    }

    override fun onChartFling() {
    }

    override fun onChartDoubleTapped() {
    }

    override fun onChartSingleTapped() {
    }

    override fun onChartLongPressed() {
    }

    override fun onChartScale() {
        setTimeStampLabelPosition()
    }

    override fun onChartTranslate() {
        setTimeStampLabelPosition()
    }

    /**
     * This toggles the period list and turns the arrow by 180 degrees either way. Any visible
     * timestamp label is hidden.
     */
    override fun onTimeDropDownButtonClick() {
        if (binding.chartTimeListView.visibility == View.VISIBLE) {
            rotateIndicator(binding.timeExpandButton)
            binding.chartTimeListView.visibility = View.GONE
        } else {
            rotateIndicator(binding.timeExpandButton)
            binding.chartTimeListView.visibility = View.VISIBLE
            binding.chartTimeListView.requestFocus()
        }
        if (findViewById<TextView>(R.id.txvCurrentTimestamp)!!.visibility == View.VISIBLE)
            findViewById<TextView>(R.id.txvCurrentTimestamp)!!.visibility = View.GONE
    }

    /**
     * Each call adds 180 to the shared angle and animates to it linearly over 256 ms. Two calls
     * take the arrow to 360, which looks like the starting position.
     */
    private fun rotateIndicator(view: ImageView) {
        val animator = view.animate()
        animator.duration = 256
        animator.interpolator = LinearInterpolator()
        rotationIndicator += 180f
        animator.rotation(rotationIndicator)
    }

    /**
     * This jumps back to the period that contains now. dateFrom becomes the current moment and the
     * label is rebuilt; the data is then reloaded through fetchChart.
     */
    override fun onTimeTextClick() {
        val formatter: DateFormat = SimpleDateFormat(mFormat, Locale.getDefault())
        val calendar = Calendar.getInstance(locale)
        dateFrom = formatter.format(calendar.time)
        when (binding.tvTimeView.text) {
            getString(R.string.charts_day) -> {
                setTextForTimePeriodView(getString(R.string.charts_day))
            }

            getString(R.string.charts_month) -> {
                setTextForTimePeriodView(getString(R.string.charts_month))
            }

            getString(R.string.charts_year) -> {
                setTextForTimePeriodView(getString(R.string.charts_year))
            }

            // Week: dateFrom becomes the start of the current week, for the country locale as
            // the week's pick and steps count it.
            getString(R.string.charts_week) -> {
                calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
                dateFrom = dateUtil.getGmtForSpecificDate(
                    formatter.format(calendar.time),
                    SimpleDateFormat(mFormat, Locale.getDefault()), true
                )
                setTextForTimePeriodView(getString(R.string.charts_week))
            }

            getString(R.string.custom) -> {
                val calendar = Calendar.getInstance(locale)
                val today = formatter.format(calendar.time)
                val diff = dateUtil.getDateDiff(
                    SimpleDateFormat(mFormat), dateFrom,
                    today
                ).toInt()

                // diff is the number of days between the previously selected date and today;
                // without a history subscription the day view is shown when it exceeds 30 days
                if (accessManager.isHistorySubscription.value != true && diff > 30) {
                    setTextForTimePeriodView(getString(R.string.charts_day))
                } else {
                    // This restores the last range confirmed in the date picker, as saved by
                    // onDoneButtonClick.
                    dateTo = customDateTo
                    dateFrom = customDateFrom
                    setTextForTimePeriodView(getString(R.string.custom))
                }
            }
        }
        // fetchChart recomputes dateFrom and dateTo for the shown period and issues the request.
        // The next arrows are then dimmed because the current period has no successor.
        clearChartData()
        fetchChart(binding.tvTimeView.text.toString())
        findViewById<LineChart>(R.id.lineChart)!!.invalidate()
        binding.timePeriodNext.alpha = mDisabledAlphaValue
        binding.toolbarTimePeriodNext.alpha = mDisabledAlphaValue
        // The axis is sized from the final dateFrom and dateTo by setCustomValues.
        setCustomValues()
    }

    /**
     * The custom period shows "from - to", while every other period shows dateFrom alone. Both the
     * header view and the toolbar view get the same text.
     */
    private fun setTextForTimePeriodView(timePeriod: String) {
        if (timePeriod == getString(R.string.custom)) {
            binding.timePeriodTextView.text = String.format(
                "${historyView.getFormattedTimeToDisplay(dateFrom, timePeriod, this, countryCode)} - " +
                        historyView.getFormattedTimeToDisplay(dateTo, timePeriod, this, countryCode)
            )
            binding.toolbarTimePeriodTextView.text = String.format(
                "${historyView.getFormattedTimeToDisplay(dateFrom, timePeriod, this, countryCode)} - " +
                        historyView.getFormattedTimeToDisplay(dateTo, timePeriod, this, countryCode)
            )
        } else {
            binding.timePeriodTextView.text =
                historyView.getFormattedTimeToDisplay(dateFrom, timePeriod, this, countryCode)
            binding.toolbarTimePeriodTextView.text =
                historyView.getFormattedTimeToDisplay(dateFrom, timePeriod, this, countryCode)
        }
    }

    /**
     * This steps back one period. Each branch first checks that an earlier range is allowed. If it
     * is, the branch sets the new dateFrom, dateTo, customDateRange and label, and whether another
     * step back is allowed. If not, isPeriodChanged turns false and no request is made.
     */
    override fun onTimePeriodPrevButtonClick() {
        findViewById<TextView>(R.id.txvCurrentTimestamp)!!.visibility = View.GONE
        setGridLoadingView()
        setupGridView()
        // selectedDate is the label currently shown. The day and year branches derive the new
        // label from it, not from dateFrom.
        val selectedDate = binding.timePeriodTextView.text.toString()
        val countryLocale = Locale(Locale.getDefault().language, countryCode)
        var timeString = ""
        var isPrevActive = false
        var isPeriodChanged = true
        when (binding.tvTimeView.text) {
            getString(R.string.charts_day) -> {
                if (dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                ) {
                    // timeString is the previous day in the form previousOrNextDateString returns.
                    // It is later shown as the label unchanged.
                    timeString = dateUtil.previousOrNextDateString(selectedDate, mPrevious)
                    rangeBarStartValue = (rangeBarEndValue - 1)
                    // The new day is counted from dateFrom, and its end is built from that start
                    // with false.
                    dateFrom = dayFromDateFrom(-1)
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateFrom,
                            SimpleDateFormat(mFormat), false
                        )
                    var dateRange = DateRange.DAY
                    val dayDiff = dateRange.days
                    if (dayDiff > dateRange.days) {
                        if (dateRange.days < dayDiff) {
                            dateRange = DateRange.MONTH
                            if (dayDiff > dateRange.days) {
                                dateRange = DateRange.YEAR
                            }
                        } else {
                            dateRange = DateRange.YEAR
                        }
                    }
                    customDateRange = dateRange
                    // This is checked again against the new start, so the previous arrows dim once
                    // this step has reached the earliest allowed day.
                    isPrevActive = dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                } else {
                    isPeriodChanged = false
                }
            }
            getString(R.string.charts_month) -> {
                if (dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                ) {
                    // The month string is later parsed with mFormat and used as a range start, so
                    // previousOrNextMonthString has to return an mFormat date.
                    timeString = dateUtil.previousOrNextMonthString(dateFrom, mPrevious)
                    rangeBarStartValue = (rangeBarEndValue - 30)
                    dateFrom =
                        dateUtil.getGmtForSpecificDate(
                            timeString,
                            SimpleDateFormat(mFormat, Locale.getDefault()), true
                        )
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateUtil.getLastAndFirstDateOfMonth(timeString, true),
                            SimpleDateFormat(mFormat, Locale.getDefault()), false
                        )

                    // This yields MONTH whenever MONTH.days exceeds DAY.days, since dayDiff is
                    // MONTH's own day count.
                    val dateRange = DateRange.MONTH
                    val dayDiff = dateRange.days
                    customDateRange =
                        if (dayDiff <= DateRange.DAY.days) {
                            DateRange.DAY
                        } else if (DateRange.DAY.days >= dayDiff || dayDiff > dateRange.days) {
                            DateRange.YEAR
                        } else {
                            dateRange
                        }

                    isPrevActive = dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                } else {
                    isPeriodChanged = false
                }

                // The label is the month name alone for a month in the current year. A month in
                // another year gets a space and the year number after the name.
                if (timeString.isNotEmpty()) {
                    val formatter: DateFormat = SimpleDateFormat(mFormat, Locale.getDefault())
                    val formatMonth: DateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
                    val calendar = Calendar.getInstance(countryLocale)
                    calendar.time = formatter.parse(timeString)
                    timeString =
                        if (Calendar.getInstance(countryLocale)[Calendar.YEAR]
                            == calendar[Calendar.YEAR]
                        ) {
                            formatMonth.format(calendar.time)
                        } else {
                            formatMonth.format(calendar.time) + " " + calendar[Calendar.YEAR]
                        }
                } else {
                    isPeriodChanged = false
                    isPrevActive = false
                }
            }
            getString(R.string.charts_year) -> {
                if (!dateUtil.isValidPreviousYear(selectedDate)) {
                    timeString = dateUtil.previousOrNextYearString(selectedDate, mPrevious)
                    rangeBarStartValue = (rangeBarEndValue - 365)
                    // The year label is parsed with the "yyyy" pattern for the start. The end
                    // comes from getLastAndFirstDateOfYear with true and is formatted with
                    // mFormat.
                    dateFrom = dateUtil.getGmtForSpecificDate(
                        timeString,
                        SimpleDateFormat(mYearOnlyFormat, Locale.getDefault()), true
                    )
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateUtil.getLastAndFirstDateOfYear(
                                timeString,
                                mYearOnlyFormat,
                                true
                            ), SimpleDateFormat(mFormat, Locale.getDefault()), false
                        )

                    // The range stays YEAR unless YEAR.days is not above DAY.days, which gives
                    // DAY, or lies between DAY.days and MONTH.days, which gives MONTH.
                    var dateRange = DateRange.YEAR
                    val dayDiff = dateRange.days
                    if (dayDiff > DateRange.DAY.days) {
                        if (DateRange.DAY.days < dayDiff && dayDiff <= DateRange.MONTH.days) {
                            dateRange = DateRange.MONTH
                        }
                    } else {
                        dateRange = DateRange.DAY
                    }
                    customDateRange = dateRange

                    isPrevActive = !dateUtil.isValidPreviousYear(timeString)
                } else {
                    isPeriodChanged = false
                }
            }
            getString(R.string.charts_week) -> {
                val locale1 = Locale(Locale.getDefault().language, countryCode)

                if (dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                ) {
                    val formatter: DateFormat = SimpleDateFormat(mFormat)
                    val dateRef: Date = formatter.parse(dateFrom)!!
                    val calendar = Calendar.getInstance(locale1)
                    calendar.time = dateRef
                    // The calendar goes back 7 days and then to the first day of that week, so the
                    // result is aligned even if dateFrom was not.
                    calendar.add(Calendar.DAY_OF_YEAR, -7)
                    rangeBarStartValue = (rangeBarEndValue - 7)
                    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
                    val dateString: String = formatter.format(calendar.time)

                    dateFrom =
                        dateUtil.getGmtForSpecificDate(
                            dateString,
                            SimpleDateFormat(mFormat, Locale(Locale.getDefault().language, countryCode)), true
                        )
                    // The week's last day is named as in the item-click week branch, and its end
                    // is built with false.
                    calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + 6
                    dateTo =
                       dateUtil.getGmtForSpecificDate(
                            formatter.format(calendar.time),
                            SimpleDateFormat(mFormat, Locale(Locale.getDefault().language, countryCode)), false
                        )

                    // With dayDiff set to WEEK.days, the result is DAY if that count is not above
                    // DAY.days, MONTH if it is not above MONTH.days, and YEAR otherwise.
                    val dayDiff = DateRange.WEEK.days
                    var dateRange = DateRange.DAY
                    if (dayDiff > dateRange.days) {
                        if (dateRange.days < dayDiff) {
                            dateRange = DateRange.MONTH
                            if (dayDiff > dateRange.days) {
                                dateRange = DateRange.YEAR
                            }
                        } else {
                            dateRange = DateRange.YEAR
                        }
                    }
                    customDateRange = dateRange

                    isPrevActive = dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                    // The new end is passed on as timeString, and the block below turns it into
                    // the week label.
                    timeString = dateTo
                } else {
                    isPeriodChanged = false
                }

                // The label is the week string and the WEEK_OF_YEAR number of the end date under
                // the country locale's week rules. A week in another year is prefixed with its
                // year number.
                if (timeString.isNotEmpty()) {
                    val formatWeek: DateFormat = SimpleDateFormat(mFormat, Locale.getDefault())
                    val calendarNext = Calendar.getInstance(
                        Locale(
                            Locale.getDefault().language,
                            countryCode
                        )
                    )
                    calendarNext.time = formatWeek.parse(timeString)
                    timeString =
                        if (Calendar.getInstance(countryLocale)[Calendar.YEAR]
                            == calendarNext[Calendar.YEAR]
                        ) {
                            getString(R.string.charts_week) + " " + calendarNext[Calendar.WEEK_OF_YEAR]
                        } else {
                            calendarNext[Calendar.YEAR].toString() + " " + getString(R.string.charts_week) + " " + calendarNext[Calendar.WEEK_OF_YEAR]
                        }
                } else {
                    isPeriodChanged = false
                    isPrevActive = false
                }
            }

            // The custom range moves back by its own length. For example, a range from day D to
            // day D+4 has a diff of 4, so the candidate start is D−4.
            getString(R.string.custom) -> {
                val formatter: DateFormat = SimpleDateFormat(mFormat)
                val dateRef: Date = formatter.parse(dateFrom)!!
                val calendar = Calendar.getInstance()
                calendar.time = dateRef
                val diff = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)

                calendar.add(Calendar.DAY_OF_YEAR, -diff)
                val next: Date = calendar.time
                val nextDate = formatter.format(next)
                val previousFrom = dateUtil.getGmtForSpecificDate(
                    nextDate,
                    SimpleDateFormat(mFormat, Locale.getDefault()), true
                )
                // The candidate start is checked before any date changes. A refused step therefore
                // leaves dateFrom and dateTo as they were.
                if (dateUtil.isValidPreviousDate(
                        previousFrom, accessManager.isHistorySubscription.value!!
                    )
                ) {
                    rangeBarStartValue = (rangeBarEndValue - 1)

                    // The new end is built from the old start with false, so the stepped range
                    // ends on the day the old one began.
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateFrom,
                            SimpleDateFormat(mFormat, Locale.getDefault()), false
                        )
                    dateFrom =
                        dateUtil.getGmtForSpecificDate(
                            formatter.format(next),
                            SimpleDateFormat(mFormat, Locale.getDefault()), true
                        )
                    // The range picks DAY for a dayDiff up to DAY.days, MONTH up to MONTH.days and
                    // YEAR beyond that.
                    val dayDiff = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)

                    var dateRange = DateRange.DAY
                    if (dayDiff > dateRange.days) {
                        if (dateRange.days < dayDiff) {
                            dateRange = DateRange.MONTH
                            if (dayDiff > dateRange.days) {
                                dateRange = DateRange.YEAR
                            }
                        } else {
                            dateRange = DateRange.YEAR
                        }
                    }
                    customDateRange = dateRange

                    isPrevActive = dateUtil.isValidPreviousDate(
                        dateFrom, accessManager.isHistorySubscription.value!!
                    )
                } else {
                    isPeriodChanged = false
                }

                // The label text is rebuilt here in every case, but it is shown only when
                // isPeriodChanged is still true.
                timeString = "${
                    historyView.getFormattedCustomDisplayDate(dateFrom, countryCode)
                } - ${historyView.getFormattedCustomDisplayDate(dateTo, countryCode)}"
            }
            else -> {
                isPeriodChanged = false
            }
        }

        // After a step back a later range always exists, so the next arrows are lit. The request's
        // !! relies on customDateRange being set by every branch that keeps isPeriodChanged true.
        if (isPeriodChanged) {
            findViewById<ImageView>(R.id.timePeriodNext)!!.alpha = mEnableAlphaValue
            findViewById<ImageView>(R.id.toolbarTimePeriodNext)!!.alpha = mEnableAlphaValue
            clearChartData()
            binding.timePeriodTextView.text = timeString
            binding.toolbarTimePeriodTextView.text = timeString
            viewModel.onCustomClick(
                parameterManager.getParameters(),
                dateFrom, dateTo,
                customDateRange!!, true
            )
            if (!isPrevActive) {
                findViewById<ImageView>(R.id.timePeriodPrev)!!.alpha = mDisabledAlphaValue
                findViewById<ImageView>(R.id.toolbarTimePeriodPrev)!!.alpha = mDisabledAlphaValue
            } else {
                findViewById<ImageView>(R.id.timePeriodPrev)!!.alpha = mEnableAlphaValue
                findViewById<ImageView>(R.id.toolbarTimePeriodPrev)!!.alpha = mEnableAlphaValue
            }
            // Disables both pairs of step buttons until the result arrives (chartPropsObservable).
            disableStepButtons()
        }
        // This runs on every click, whether or not the range changed, so the axis always matches
        // the current dateFrom and dateTo.
        setCustomValues()
    }

    /**
     * This mirrors the step back. Each branch allows the step only when the shown range is not yet
     * the latest one, then sets the new dates, customDateRange and label, and decides whether a
     * further step forward stays possible.
     */
    override fun onTimePeriodNextButtonClick() {
        findViewById<TextView>(R.id.txvCurrentTimestamp)!!.visibility = View.GONE
        setGridLoadingView()
        setupGridView()
        val selectedDate = binding.timePeriodTextView.text.toString()
        val countryLocale = Locale(Locale.getDefault().language, countryCode)
        var timeString = ""
        var isNextActive = false
        var isPeriodChanged = true
        when (binding.tvTimeView.text) {
            getString(R.string.charts_day) -> {
                if (!dateUtil.isDayToday(dateFrom, SimpleDateFormat(mFormat))) {
                    timeString = dateUtil.previousOrNextDateString(selectedDate, mNext)
                    rangeBarStartValue = (rangeBarEndValue - 1)
                    // The next day is counted from dateFrom, and the label comes from
                    // previousOrNextDateString applied to the shown label.
                    dateFrom = dayFromDateFrom(1)
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateFrom,
                            SimpleDateFormat(mFormat), false
                        )

                    var dateRange = DateRange.DAY
                    val dayDiff = dateRange.days
                    if (dayDiff > dateRange.days) {
                        if (dateRange.days < dayDiff) {
                            dateRange = DateRange.MONTH
                            if (dayDiff > dateRange.days) {
                                dateRange = DateRange.YEAR
                            }
                        } else {
                            dateRange = DateRange.YEAR
                        }
                    }
                    customDateRange = dateRange

                    isNextActive = !dateUtil.isDayToday(timeString, localeDateFormat)
                } else {
                    isPeriodChanged = false
                }
            }
            getString(R.string.charts_month) -> {
                if (!dateUtil.isCurrentMonth(dateTo)) {
                    // The next month's start and end are rebuilt from timeString: false feeds the
                    // start and true feeds the end.
                    timeString = dateUtil.previousOrNextMonthString(dateFrom, mNext)
                    rangeBarStartValue = (rangeBarEndValue - 30)
                    dateFrom =
                        dateUtil.getGmtForSpecificDate(
                            dateUtil.getLastAndFirstDateOfMonth(timeString, false),
                            SimpleDateFormat(mFormat, Locale.getDefault()), true
                        )
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateUtil.getLastAndFirstDateOfMonth(timeString, true),
                            SimpleDateFormat(mFormat, Locale.getDefault()), false
                        )
                    val dateRange = DateRange.MONTH
                    val dayDiff = dateRange.days
                    customDateRange =
                        if (dayDiff <= DateRange.DAY.days) {
                            DateRange.DAY
                        } else if (DateRange.DAY.days >= dayDiff || dayDiff > dateRange.days) {
                            DateRange.YEAR
                        } else {
                            dateRange
                        }

                    // The next arrows stay lit while the new month is not the current month.
                    isNextActive = !dateUtil.isCurrentMonth(timeString)
                } else {
                    isPeriodChanged = false
                }

                val formatter: DateFormat = SimpleDateFormat(mFormat, Locale.getDefault())
                val formatMonth: DateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
                val calendar = Calendar.getInstance(countryLocale)
                if (timeString.isNotEmpty()) {
                    calendar.time = formatter.parse(timeString)
                    timeString = if (Calendar.getInstance(countryLocale)[Calendar.YEAR]
                        == calendar[Calendar.YEAR]
                    ) {
                        formatMonth.format(calendar.time)
                    } else {
                        formatMonth.format(calendar.time) + " " + calendar[Calendar.YEAR]
                    }
                } else {
                    isPeriodChanged = false
                    isNextActive = false
                }
            }
            getString(R.string.charts_year) -> {
                if (!dateUtil.isCurrentYear(selectedDate)) {
                    timeString = dateUtil.previousOrNextYearString(selectedDate, mNext)
                    rangeBarStartValue = (rangeBarEndValue - 365)
                    dateFrom = dateUtil.getGmtForSpecificDate(
                        dateUtil.getLastAndFirstDateOfYear(
                            timeString,
                            mYearOnlyFormat, false
                        ),
                        SimpleDateFormat(mFormat, Locale.getDefault()), true
                    )
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            dateUtil.getLastAndFirstDateOfYear(
                                timeString,
                                mYearOnlyFormat, true
                            ),
                            SimpleDateFormat(mFormat, Locale.getDefault()), false
                        )

                    var dateRange = DateRange.YEAR
                    val dayDiff = dateRange.days
                    if (dayDiff > DateRange.DAY.days) {
                        if (DateRange.DAY.days < dayDiff && dayDiff <= DateRange.MONTH.days) {
                            dateRange = DateRange.MONTH
                        }
                    } else {
                        dateRange = DateRange.DAY
                    }
                    customDateRange = dateRange

                    isNextActive = !dateUtil.isCurrentYear(timeString)
                } else {
                    isPeriodChanged = false
                }
            }
            // Here the step is taken only when isCurrentWeek returns false for dateFrom plus 7
            // days. Afterwards, the same test on the new dateFrom decides the next arrows.
            getString(R.string.charts_week) -> {
                val locale1 = Locale(Locale.getDefault().language, countryCode)
                // An empty dateTo blocks the step, so the week view needs a range from an earlier
                // load.
                if (dateTo.isNotEmpty()) {
                    val formatter: DateFormat = SimpleDateFormat(mFormat)
                    val dateRef: Date = formatter.parse(dateFrom)!!
                    val calendar = Calendar.getInstance(locale1)
                    calendar.time = dateRef
                    calendar.add(Calendar.DAY_OF_YEAR, 7)
                    val next: Date = calendar.time
                    val nextDate = formatter.format(next)
                    if (!dateUtil.isCurrentWeek(nextDate)) {
                        rangeBarStartValue = (rangeBarEndValue - 7)
                        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
                        val dateString: String = formatter.format(calendar.time)

                        dateFrom = dateUtil.getGmtForSpecificDate(
                            dateString, SimpleDateFormat(mFormat, Locale(
                                Locale.getDefault().language, countryCode
                            )), true
                        )
                        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek + 6
                        dateTo =
                            dateUtil.getGmtForSpecificDate(
                                formatter.format(calendar.time),
                                SimpleDateFormat(mFormat, Locale(
                                    Locale.getDefault().language, countryCode
                                )), false
                            )
                        val dayDiff = DateRange.WEEK.days
                        var dateRange = DateRange.DAY
                        if (dayDiff > dateRange.days) {
                            if (dateRange.days < dayDiff) {
                                dateRange = DateRange.MONTH
                                if (dayDiff > dateRange.days) {
                                    dateRange = DateRange.YEAR
                                }
                            } else {
                                dateRange = DateRange.YEAR
                            }
                        }
                        customDateRange = dateRange

                        // The new start is parsed again and moved 7 days ahead for the
                        // isNextActive test.
                        val next1 = formatter.parse(dateFrom)
                        calendar.time = next1!!
                        calendar.add(Calendar.DAY_OF_YEAR, 7)
                        val nextDate1 = formatter.format(calendar.time)

                        isNextActive = !dateUtil.isCurrentWeek(nextDate1)
                        timeString = dateTo
                    } else {
                        isPeriodChanged = false
                    }
                } else {
                    isPeriodChanged = false
                }
                // The label is built as in the step back: the week string and number, prefixed
                // with the year when the week lies in another year.
                val formatWeek: DateFormat = SimpleDateFormat(mFormat, countryLocale)
                val calendarNext = Calendar.getInstance(countryLocale)
                if (timeString.isNotEmpty()) {
                    calendarNext.time = formatWeek.parse(timeString)
                    timeString =
                        if (Calendar.getInstance(countryLocale)[Calendar.YEAR]
                            == calendarNext[Calendar.YEAR]
                        ) {
                            getString(R.string.charts_week) + " " + calendarNext[Calendar.WEEK_OF_YEAR]
                        } else {
                            calendarNext[Calendar.YEAR].toString() + " " + getString(R.string.charts_week) + " " + calendarNext[Calendar.WEEK_OF_YEAR]
                        }
                } else {
                    isPeriodChanged = false
                    isNextActive = false
                }
            }

            // The custom range moves forward by its own length. For example, D to D+4 has a diff
            // of 4 and becomes D+4 to D+8, with the old end becoming the new start through the
            // true call.
            getString(R.string.custom) -> {
                val formatter: DateFormat = SimpleDateFormat(mFormat)
                val dateRef: Date = formatter.parse(dateTo)!!
                val calendar = Calendar.getInstance()
                calendar.time = dateRef
                val diff = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)
                calendar.add(Calendar.DAY_OF_YEAR, diff)
                val next: Date = calendar.time
                val nextDate = formatter.format(next)

                if (!dateUtil.isCurrentWeek(nextDate)) {
                    rangeBarStartValue = (rangeBarEndValue - 1)
                    dateFrom = dateUtil.getGmtForSpecificDate(
                        dateTo,
                        SimpleDateFormat(mFormat, Locale.getDefault()), true
                    )
                    dateTo =
                        dateUtil.getGmtForSpecificDate(
                            formatter.format(next),
                            SimpleDateFormat(mFormat, Locale.getDefault()), false
                        )

                    val dayDiff = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)
                    var dateRange = DateRange.DAY
                    if (dayDiff > dateRange.days) {
                        if (dateRange.days < dayDiff) {
                            dateRange = DateRange.MONTH
                            if (dayDiff > dateRange.days) {
                                dateRange = DateRange.YEAR
                            }
                        } else {
                            dateRange = DateRange.YEAR
                        }
                    }
                    customDateRange = dateRange

                    // The same length is added once more to the new end, and isCurrentWeek on that
                    // date decides whether another step stays available.
                    val dateRef1: Date = formatter.parse(dateTo)!!
                    calendar.time = dateRef1
                    val diff1 = dateUtil.getDifferenceBetweenDates(dateFrom, dateTo)
                    calendar.add(Calendar.DAY_OF_YEAR, diff1)
                    val next1: Date = calendar.time
                    val nextDate1 = formatter.format(next1)

                    isNextActive = !dateUtil.isCurrentWeek(nextDate1)
                } else {
                    isPeriodChanged = false
                }
                timeString = "${
                    historyView.getFormattedCustomDisplayDate(dateFrom, countryCode)
                } - ${historyView.getFormattedCustomDisplayDate(dateTo, countryCode)}"
            }
            else -> {
                isPeriodChanged = false
            }
        }

        // After a step forward an earlier range always exists, so the previous arrows are lit. The
        // request again needs customDateRange to be set.
        if (isPeriodChanged) {
            findViewById<ImageView>(R.id.timePeriodPrev)!!.alpha = mEnableAlphaValue
            findViewById<ImageView>(R.id.toolbarTimePeriodPrev)!!.alpha = mEnableAlphaValue
            clearChartData()
            viewModel.onCustomClick(
                parameterManager.getParameters(),
                dateFrom, dateTo,
                customDateRange!!, true
            )
            binding.timePeriodTextView.text = timeString
            binding.toolbarTimePeriodTextView.text = timeString
            if (!isNextActive) {
                findViewById<ImageView>(R.id.timePeriodNext)!!.alpha = mDisabledAlphaValue
                findViewById<ImageView>(R.id.toolbarTimePeriodNext)!!.alpha = mDisabledAlphaValue
            } else {
                findViewById<ImageView>(R.id.timePeriodNext)!!.alpha = mEnableAlphaValue
                findViewById<ImageView>(R.id.toolbarTimePeriodNext)!!.alpha = mEnableAlphaValue
            }
            disableStepButtons()
        }
        setCustomValues()
    }

    /**
     * This recomputes the range for the given period label from the current dateFrom and requests
     * it. All four arrows are lit first, so that setPrevNextActive, which only dims, leaves the
     * correct ones enabled.
     */
    private fun fetchChart(headerTime: String) {
        binding.timePeriodPrev.alpha = mEnableAlphaValue
        binding.toolbarTimePeriodPrev.alpha = mEnableAlphaValue

        binding.timePeriodNext.alpha = mEnableAlphaValue
        binding.toolbarTimePeriodNext.alpha = mEnableAlphaValue

        when (headerTime) {
            getString(R.string.charts_day) -> {
                var dateRange = DateRange.DAY
                val dayDiff = dateRange.days
                if (dayDiff > dateRange.days) {
                    if (dateRange.days < dayDiff) {
                        dateRange = DateRange.MONTH
                        if (dayDiff > dateRange.days) {
                            dateRange = DateRange.YEAR
                        }
                    } else {
                        dateRange = DateRange.YEAR
                    }
                }
                customDateRange = dateRange
                // The day range is the start and the end of dateFrom's day.
                dateFrom = dateUtil.getGmtForSpecificDate(dateFrom,
                    SimpleDateFormat(mFormat, Locale.getDefault()), true)
                dateTo = dateUtil.getGmtForSpecificDate(dateFrom,
                    SimpleDateFormat(mFormat, Locale.getDefault()), false)
            }
            getString(R.string.charts_month) -> {

                // The month's first date feeds the start, and the last date of the new start's
                // month feeds the end.
                dateFrom =
                    dateUtil.getGmtForSpecificDate(
                        dateUtil.getLastAndFirstDateOfMonth(dateFrom, false),
                        SimpleDateFormat(mFormat, Locale.getDefault()), true
                    )
                dateTo =
                    dateUtil.getGmtForSpecificDate(
                        dateUtil.getLastAndFirstDateOfMonth(dateFrom, true),
                        SimpleDateFormat(mFormat, Locale.getDefault()), false
                    )
                val dateRange = DateRange.MONTH
                val dayDiff = dateRange.days
                customDateRange =
                    if (dayDiff <= DateRange.DAY.days) {
                        DateRange.DAY
                    } else if (DateRange.DAY.days >= dayDiff || dayDiff > dateRange.days) {
                        DateRange.YEAR
                    } else {
                        dateRange
                    }
            }
            getString(R.string.charts_year) -> {

                dateFrom = dateUtil.getGmtForSpecificDate(
                    dateUtil.getLastAndFirstDateOfYear(dateFrom, mFormat, false),
                    SimpleDateFormat(mFormat, Locale.getDefault()), true
                )
                dateTo =
                    dateUtil.getGmtForSpecificDate(
                        dateUtil.getLastAndFirstDateOfYear(dateFrom, mFormat, true),
                        SimpleDateFormat(mFormat, Locale.getDefault()), false
                    )

                val dateRange = DateRange.YEAR
                val dayDiff = dateRange.days
                if (dayDiff > DateRange.DAY.days) {
                    if (DateRange.DAY.days < dayDiff) {
                        val range = DateRange.MONTH
                        if (dayDiff <= range.days) {
                            customDateRange = range
                        } else {
                            customDateRange = dateRange
                        }
                    } else {
                        customDateRange = dateRange
                    }
                } else {
                    customDateRange = DateRange.DAY
                }
            }
            // The week end is dateFrom plus 6 days; dateFrom itself is not moved. onCreate and the
            // week steps align it to the first day of the week beforehand.
            getString(R.string.charts_week) -> {
                val locale1 = Locale(Locale.getDefault().language, countryCode)
                val formatter: DateFormat = SimpleDateFormat(mFormat)
                val dateString: String = dateFrom
                val date = formatter.parse(dateString)!!

                val calendar = Calendar.getInstance(locale1)
                calendar.time = date
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val dateString1: String = formatter.format(calendar.time)
                dateTo = dateUtil.getGmtForSpecificDate(dateString1,
                    SimpleDateFormat(mFormat, locale1), false)

                // The range is MONTH when WEEK.days lies above DAY.days and not above MONTH.days,
                // YEAR when it is above MONTH.days, and DAY otherwise.
                val dayDiff = DateRange.WEEK.days
                val dateRange = DateRange.DAY
                if (dayDiff > dateRange.days) {
                    if (dateRange.days < dayDiff) {
                        val range = DateRange.MONTH
                        if (dayDiff <= range.days) {
                            customDateRange = range
                        } else {
                            customDateRange = DateRange.YEAR
                        }
                    } else {
                        customDateRange = DateRange.YEAR
                    }
                } else {
                    customDateRange = dateRange
                }
            }

            // The custom range chooses DAY for a day gap up to DAY.days, MONTH up to MONTH.days
            // and YEAR for longer gaps.
            getString(R.string.custom) -> {
                val formatter: SimpleDateFormat = SimpleDateFormat(mFormat)
                val diff = dateUtil.getDateDiff(formatter, dateFrom, dateTo).toInt()

                val dateRange = DateRange.DAY
                customDateRange = if (diff > dateRange.days) {
                    if (dateRange.days < diff) {
                        val range = DateRange.MONTH
                        if (diff <= range.days) {
                            range
                        } else {
                            DateRange.YEAR
                        }
                    } else {
                        DateRange.YEAR
                    }
                } else {
                    dateRange
                }
            }
            else -> {}
        }

        // Every period's end passes through getGmtForSpecificDate with false once more before the
        // request.
        dateTo = dateUtil.getGmtForSpecificDate(dateTo,
            SimpleDateFormat(mFormat, Locale.getDefault()), false)
        viewModel.onCustomClick(
            parameterManager.getParameters(),
            dateFrom, dateTo,
            customDateRange!!, true
        )

        setPrevNextActive(headerTime)
    }

    /**
     * The picker cannot be dismissed by cancelling. dateTo is reset here through getDateBeforeDays
     * with 0, right after the picker is shown.
     */
    private fun setCustomRange() {
        customDatePickerDialog = CustomDatePickerDialog()
        customDatePickerDialog.isCancelable = false
        customDatePickerDialog.show(supportFragmentManager, null)
        dateTo = dateUtil.getDateBeforeDays(mFormat, 0)
    }

    /**
     * This takes the current dateFrom and dateTo as the confirmed custom range. It requests that
     * range when it spans at least one whole day and a range kind is known. Otherwise it falls
     * back to the day view.
     */
    override fun onDoneButtonClick() {
        customDateFrom = dateFrom
        customDateTo = dateTo
        val formatter: java.text.DateFormat = java.text.SimpleDateFormat(mFormat, Locale.getDefault())

        val date = formatter.parse(dateFrom) as Date
        val dateTo1 = formatter.parse(dateTo) as Date

        val calendarFrom = Calendar.getInstance(locale)
        val calendarTo = Calendar.getInstance(locale)
        calendarFrom.time = date
        calendarTo.time = dateTo1

        // toDays truncates the millisecond gap. For example, 36 hours gives 1 and 23 hours gives
        // 0; 0 sends the flow to the day fallback.
        val diff = calendarTo.timeInMillis - calendarFrom.timeInMillis
        val diffDays = TimeUnit.MILLISECONDS.toDays(diff).toInt()

        when {
            diffDays > 0 && customDateRange != null -> {
                findViewById<TextView>(R.id.txvCurrentTimestamp)!!.visibility = View.GONE
                clearChartData()
                viewModel.onCustomClick(
                    parameterManager.getParameters(),
                    dateFrom, dateTo,
                    customDateRange!!, false
                )
                if (::customDatePickerDialog.isInitialized) {
                    customDatePickerDialog.dismiss()
                }
                setTextForTimePeriodView(getString(R.string.custom))
            }
            else -> {
                // The fallback restores the arrows and the day label, requests the start and end
                // of dateFrom's day through onDayClick, and closes the picker.
                binding.timePeriodNext.visibility = View.VISIBLE
                binding.timePeriodPrev.visibility = View.VISIBLE
                if (isOrientationLandscape(resources.configuration.orientation)) {
                    binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                    binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                }
                clearChartData()
                binding.tvTimeView.text = getString(R.string.charts_day)
                binding.chartTimeListView.visibility = View.GONE
                dateTo = dateUtil.getGmtForSpecificDate(
                    dateFrom,
                    SimpleDateFormat(mFormat, Locale.getDefault()),
                    false
                )
                dateFrom =
                    dateUtil.getGmtForSpecificDate(
                        dateFrom,
                        SimpleDateFormat(mFormat, Locale.getDefault()),
                        true
                    )
                viewModel.onDayClick(
                    dateFrom,
                    dateTo
                )
                rangeBarStartValue = (rangeBarEndValue - 1)
                setTextForTimePeriodView(getString(R.string.charts_day))
                if (::customDatePickerDialog.isInitialized) {
                    customDatePickerDialog.dismiss()
                }
            }
        }
        setPrevNextActive(binding.tvTimeView.text.toString())
        setCustomValues()
    }

    /**
     * The holders and the chart are emptied together, so the next result starts a fresh LineData.
     * fitScreen resets any zoom or scroll.
     */
    private fun clearChartData() {
        chartList.clear()
        completeLineDataSet.dataSets?.clear()
        // The min and max are recalculated on the now empty LineData.
        completeLineDataSet.calcMinMax()
        findViewById<LineChart>(R.id.lineChart)!!.clear()
        findViewById<LineChart>(R.id.lineChart)!!.fitScreen()
    }

    /**
     * Every data set that holds an entry tagged with paramName as the third element of its triple
     * is filled. The parameter's cache entry is then replaced with an area entry.
     */
    override fun onAreaChartClick(paramName: String, position: Int) {
        if (findViewById<LineChart>(R.id.lineChart)!!.data != null) {
            for (dataSet in (findViewById<LineChart>(R.id.lineChart)!!.data as LineData).dataSets) {
                for (obj in (dataSet as DataSet<*>).values) {
                    if ((obj.data as Triple<*, *, *>).third == paramName) {
                        dataSet.setDrawFilled(true)
                    }
                }
            }
            findViewById<LineChart>(R.id.lineChart)!!.invalidate()
        }
        for (value in parameterManager.getParameters()) {
            if (paramName == value.parameterId) {
                // Removing and then adding moves the entry to the end of the list. The deviceId is
                // taken from the parameter at position, so position must index the manager's list.
                cacheChartList.removeAll { it.parameterId == value.parameterId }
                cacheChartList.add(
                   ChartParameterPreference(
                        parameterManager.getParameters()[position].deviceId,
                        value.parameterId,
                        value.parameterName,
                        mArea,
                        value.parameterUnit
                    )
                )
            }
        }
        saveListInLocal(cacheChartList)
    }

    /**
     * This mirrors onAreaChartClick: matching data sets lose their fill, and the cache entry is
     * replaced with a line entry at the end of the list.
     */
    override fun onLineChartClick(paramName: String, position: Int) {
        if (findViewById<LineChart>(R.id.lineChart)!!.data != null) {
            for (dataSet in (findViewById<LineChart>(R.id.lineChart)!!.data as LineData).dataSets) {
                for (obj in (dataSet as DataSet<*>).values) {
                    if ((obj.data as Triple<*, *, *>).third == paramName) {
                        dataSet.setDrawFilled(false)
                    }
                }
            }
            findViewById<LineChart>(R.id.lineChart)!!.invalidate()
        }
        for (value in parameterManager.getParameters()) {
            if (paramName == value.parameterId) {
                cacheChartList.removeAll { it.parameterId == value.parameterId }
                cacheChartList.add(
                    ChartParameterPreference(
                        parameterManager.getParameters()[position].deviceId,
                        value.parameterId,
                        value.parameterName,
                        mLine,
                        value.parameterUnit
                    )
                )
            }
        }

        saveListInLocal(cacheChartList)
    }

    /**
     * The whole list is written as one JSON string under mChartParam, and apply writes it in the
     * background.
     */
    private fun saveListInLocal(cacheChartList: ArrayList<ChartParameterPreference>) {
        val chartMap = Gson().toJson(cacheChartList)
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString(mChartParam, chartMap)
            .apply()
    }

    /**
     * The pending runnable is removed so no reload runs after destruction. The parameter manager
     * is cleared after the superclass call.
     */
    override fun onDestroy() {
        runnable?.let { handler?.removeCallbacks(it) }
        super.onDestroy()
        parameterManager.clearParameters()
    }

    /**
     * When either label list is empty, the grid keeps its existing adapter.
     */
    fun setupGridView() {
        if (labelIds.isNotEmpty() && labelsList.isNotEmpty()) {
            val parameterGridAdapter =
                ParameterGridAdapter(
                    labelsList,
                    labelIds,
                    parameterManager.getParameters(),
                    binding.listener,
                    parameterPreference,
                    cacheChartList
                )
            binding.gridView.adapter = parameterGridAdapter
        }
    }

    /**
     * Landscape uses two grid columns and centred period controls, and hides the label bar. It
     * also shows the toolbar copies of the period label and arrows. The top margins are raw pixel
     * values.
     */
    private fun setLandscapeView() {
        binding.gridView.numColumns = 2
        params.gravity = Gravity.CENTER
        binding.tvTimeView.layoutParams = params
        binding.timeExpandButton.layoutParams = params
        binding.timeLableBar.visibility = View.GONE
        lineChartMarginParams.topMargin = 158
        binding.lineChart.layoutParams = lineChartMarginParams
        binding.lineChart.invalidate()
        timeStampMarginParams.topMargin = 150
        findViewById<TextView>(R.id.txvCurrentTimestamp)!!.layoutParams = timeStampMarginParams
        findViewById<TextView>(R.id.txvCurrentTimestamp)!!.invalidate()
        binding.toolbarTimePeriodTextView.visibility = View.VISIBLE
        binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
        binding.toolbarTimePeriodNext.visibility = View.VISIBLE
    }

    /**
     * Portrait uses one grid column, with the period label at the start and the arrow at the end.
     * It shows the label bar and hides the toolbar copies.
     */
    private fun setPortraitView() {
        val startParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.gridView.numColumns = 1
        startParams.gravity = Gravity.START
        binding.tvTimeView.layoutParams = startParams
        params.gravity = Gravity.END
        binding.timeExpandButton.layoutParams = params
        binding.timeLableBar.visibility = View.VISIBLE
        lineChartMarginParams.topMargin = 318
        binding.lineChart.layoutParams = lineChartMarginParams
        binding.lineChart.invalidate()
        timeStampMarginParams.topMargin = 310
        findViewById<TextView>(R.id.txvCurrentTimestamp)!!.layoutParams = timeStampMarginParams
        findViewById<TextView>(R.id.txvCurrentTimestamp)!!.invalidate()
        binding.toolbarTimePeriodTextView.visibility = View.GONE
        binding.toolbarTimePeriodPrev.visibility = View.GONE
        binding.toolbarTimePeriodNext.visibility = View.GONE
    }

    /**
     * The layout is reapplied for the new orientation without rebuilding the chart or reloading
     * data.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isOrientationLandscape(newConfig.orientation)) {
            setLandscapeView()
        } else {
            setPortraitView()
        }
        binding.gridView.invalidate()
    }

    /**
     * The adapter themes each drop-down row's background and text colour, and the closed view's
     * text colour.
     */
    private fun setUpTimeList(timeOptions: Array<String>): ArrayAdapter<String> {
        val arrayAdapter = object : ArrayAdapter<String>(
            this, R.layout.support_simple_spinner_dropdown_item, timeOptions
        ) {
            @SuppressLint("ResourceType")
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
                view.background = resources.getDrawable(
                    getThemedResourceId(R.attr.timeframeDropdownBackground), theme
                )
                view.setTextColor(getThemedColor(R.attr.colorTitle))
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                (super.getView(position, convertView, parent) as TextView).apply {
                    setTextColor(
                        getThemedColor(
                            R.attr.colorTitle
                        )
                    )
                }
        }
        return arrayAdapter
    }

    /**
     * Each label is rebuilt from labelsNameList as the name followed by the loading string in
     * parentheses. Repeated calls therefore never stack suffixes.
     */
    private fun setGridLoadingView() {
        for ((index, _) in labelsList.withIndex()) {
            labelsList[index] = labelsNameList[index] + "(" + getString(R.string.loading) + ")"
        }
    }

    private fun disableStepButtons() {
        binding.timePeriodNext.isEnabled = false
        binding.toolbarTimePeriodNext.isEnabled = false
        binding.timePeriodPrev.isEnabled = false
        binding.toolbarTimePeriodPrev.isEnabled = false
    }

    /**
     * The start of the day [days] days from dateFrom. The day steps count from dateFrom, not from
     * the label: the label's two-digit year leaves the century to the parser's clock.
     */
    private fun dayFromDateFrom(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = SimpleDateFormat(mFormat).parse(dateFrom)
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return dateUtil.getGmtForSpecificDate(SimpleDateFormat(mFormat).format(calendar.time), SimpleDateFormat(mFormat), true)
    }

    /**
     * The absolute gap between the two dates, divided by 1000, sizes the axis. A gap of up to
     * 86400 uses the day axis. For example, 259200 gives a maximum of 345600 with daily ticks and
     * week-style labels.
     */
    private fun setCustomValues() {
        val difference = (abs(
            dateUtil.getTimeInMillis(dateFrom) - dateUtil.getTimeInMillis(dateTo)
        ) / 1000).toFloat()
        if (difference <= 86400f) {
            xAxisMaximum = 86400f
            granularity = 900f
            xValueFormatter = DayValueFormatter(dateFrom, timeUtility, this, dateUtility)
        } else {
            xAxisMaximum = difference + 86400f
            granularity = 86400f
            xValueFormatter = WeekValueFormatter(dateFrom)
        }
    }

    /**
     * Every touch restarts the delay, so the timed reload only runs after a quiet interval.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        resetHandler()
    }

    private fun startHandler() {
        // Day and custom views refresh every 5 minutes, the others every 30 minutes
        if (binding.tvTimeView.text == getString(R.string.charts_day) || binding.tvTimeView.text == getString(R.string.custom)) {
            handler!!.postDelayed(
                runnable!!,
                300000L
            )
        } else {
            handler!!.postDelayed(
                runnable!!,
                1800000L
            )
        }
    }

    /**
     * Removing the pending run first keeps at most one run queued, posted with the delay for the
     * current label.
     */
    private fun resetHandler() {
        handler!!.removeCallbacks(runnable!!)
        startHandler()
    }

    /**
     * View-model actions lead to the same handlers as the direct clicks.
     */
    private val actionObservable = Observer<IAction> { action ->
        when (action) {
            is IAction.OpenDatePickerAction -> {
                setCustomRange()
            }
            is IAction.TimeTextViewQuickActionAction -> {
                onTimeTextClick()
            }
            is IAction.PrevTimeButtonClickAction -> {
                onTimePeriodPrevButtonClick()
            }
            is IAction.NextTimeButtonClickAction -> {
                onTimePeriodNextButtonClick()
            }
            is IAction.OnToggleClickAction -> {
                // The "LEGEND" id leaves the screen. It saves any missing line entries and the
                // current period with its range and custom range, with the shift flag false, and
                // then finishes.
                if (action.parameterId == "LEGEND") {
                    if (cacheChartList.size != 0) {
                        saveList()
                    }
                    val updatedGson =
                        ChartTimePreference(
                            when (binding.tvTimeView.text) {
                                getString(R.string.charts_day) -> {
                                    ChartTimeType.DAY.timeTypeIndex
                                }
                                getString(R.string.charts_week) -> {
                                    ChartTimeType.WEEK.timeTypeIndex
                                }
                                getString(R.string.charts_month) -> {
                                    ChartTimeType.MONTH.timeTypeIndex
                                }
                                getString(R.string.charts_year) -> {
                                    ChartTimeType.YEAR.timeTypeIndex
                                }
                                getString(R.string.custom) -> {
                                    ChartTimeType.CUSTOM.timeTypeIndex
                                }
                                else -> {
                                    ChartTimeType.NONE.timeTypeIndex
                                }
                            },
                            dateFrom, dateTo,
                            customDateFrom, customDateTo, false
                        )

                    val chartTimeJson = Gson().toJson(updatedGson)
                    PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString(mChartTimePeriod, chartTimeJson)
                        .apply()
                    finish()
                } else {
                    findViewById<TextView>(R.id.txvCurrentTimestamp)!!.visibility = View.GONE
                    handleToggleOnClick(action.parameterId, action.fromGraph)
                }
            }
        }
    }

    /**
     * Each true status appends the loading string to the current labels and rebuilds the grid. The
     * view model is also bound to the layout on every emission.
     */
    private val isLoadingPresentObservable = Observer<IChartLoading.ChartLoading> {
        binding.chartViewModel = viewModel
        if (it is IChartLoading.ChartLoading.SetLoadingVisible) {
            if (it.status) {
                for ((index, value) in labelsList.withIndex()) {
                    labelsList[index] = "$value (${getString(R.string.loading)})"
                }
                setupGridView()
            }
        }
    }

    /**
     * Each new result enables the period buttons again and replaces all label lists. An empty
     * result then only hides progress.
     */
    private val chartPropsObservable = Observer<ArrayList<HistoryChartData>> { props ->
        binding.chartViewModel = viewModel
        binding.timePeriodNext.isEnabled = true
        binding.toolbarTimePeriodNext.isEnabled = true
        binding.timePeriodPrev.isEnabled = true
        binding.toolbarTimePeriodPrev.isEnabled = true
        binding.timeExpandButton.isEnabled = true
        labelsNameList.clear()
        labelsUnitList.clear()
        labelsList.clear()
        labelIds.clear()
        if (props.isEmpty()) {
            complete()
            return@Observer
        }
        // A result holds every parameter again, so the chart is built anew from it.
        chartList.clear()
        completeLineDataSet = LineData()
        for (item in props) {
            labelsNameList.add(item.parameterName ?: item.parameterId)
            labelsUnitList.add(item.parameterUnit ?: "")
            labelsList.add(item.parameterName ?: item.parameterId)
            labelIds.add(item.parameterId)

            // A cached line or area choice wins. Otherwise the result's chartType decides, and
            // only LINE and LINE_AREA restart the refresh timer. Any other type just hides
            // progress.
            val cacheChartMap = cacheChartList.firstOrNull { it.parameterId == item.parameterId }
            if (cacheChartMap?.initialShowType == mLine) {
                setSingleChart(item, item.chartLineTimeSeries, false)
            } else if (cacheChartMap?.initialShowType == mArea) {
                setSingleChart(item, item.chartLineTimeSeries, true)
            } else {
                when (item.chartType) {
                    HistoryChart.DataSetType.LINE.displayName -> {
                        resetHandler()
                        setSingleChart(item, item.chartLineTimeSeries, false)
                    }
                    HistoryChart.DataSetType.LINE_AREA.displayName -> {
                        resetHandler()
                        setSingleChart(item, item.chartLineTimeSeries, true)
                    }
                    else -> {
                        complete()
                    }
                }
            }
        }
    }

    /**
     * Line charts use each sample's value, and area charts add a min entry and then a max entry
     * per sample. For example, 3 samples give 6 entries. A null reading becomes y = 0.
     */
    private fun setSingleChart(
        item: HistoryChartData,
        chartLineTimeSeries: List<ChartTimeSeries>?,
        isAreaChart: Boolean
    ) {
        chartLineTimeSeries?.let { chartTimeSeries ->
            val timeSeries = chartTimeSeries.sortedBy { it.timeStamp }

            // An empty or null series builds no data set. complete still runs, so progress hides.
            if (chartTimeSeries.isEmpty()) {
                complete()
                return
            }
            val dataObjects = ArrayList<Entry>()

            if (!isAreaChart) {
                timeSeries.forEach { chart ->
                    val xVal = dateUtility.convertTimeStampToChartVales(
                        chart.timeStamp, timeUtility, xValueFormatter, dateUtility
                    )
                    val yVal = chart.value?.toFloat() ?: 0f
                    val entry = Entry(xVal, yVal, Triple(xVal, chart.value, item.parameterId))
                    dataObjects.add(entry)
                }
            } else {
                timeSeries.forEach { chart ->
                    val xVal = dateUtility.convertTimeStampToChartVales(
                        chart.timeStamp, timeUtility, xValueFormatter, dateUtility
                    )
                    val yVal = chart.min?.toFloat() ?: 0f
                    val entry = Entry(xVal, yVal, Triple(xVal, chart.min, item.parameterId))
                    dataObjects.add(entry)
                }
                timeSeries.forEach { chart ->
                    val xVal = dateUtility.convertTimeStampToChartVales(
                        chart.timeStamp, timeUtility, xValueFormatter, dateUtility
                    )
                    val yVal = chart.max?.toFloat() ?: 0f
                    val entry = Entry(xVal, yVal, Triple(xVal, chart.max, item.parameterId))
                    dataObjects.add(entry)
                }
            }

            val cacheChart =
                cacheChartList.firstOrNull { it.parameterId == item.parameterId }

            // The fill is decided by whether the cached type is area. The deviceId !! needs a
            // cache entry for the parameter, which onCreate adds for each parameter the manager
            // lists.
            setupChart(
                dataObjects,
                chartLineTimeSeries,
                cacheChart?.initialShowType == mArea,
                item.parameterId,
                cacheChart?.deviceId!!
            )

        } ?: run {
            complete()
        }
    }

    /**
     * The entries are sorted, filler points are added, and the styled data set is built. It is
     * appended to chartList and completeLineDataSet, and complete then redraws.
     */
    private fun setupChart(
        dataObjects: ArrayList<Entry>,
        chartLineTimeSeries: List<ChartTimeSeries>,
        isAreaChart: Boolean,
        parameterId: String,
        deviceId: String,
    ) {
        // Sort x axis values in ascending order
        dataObjects.sortBy { it.x }

        // With the day axis and more than one sample, the day formatter is rebuilt from the
        // current dateFrom.
        if (xAxisMaximum == 86400f && chartLineTimeSeries.size > 1) {
            xValueFormatter = DayValueFormatter(dateFrom, timeUtility, this, dateUtility)
        }

        // These are the tick slots times 1000, plus a leading 0. For the day, 86400 / 900 = 96,
        // which gives slots 0 to 96 and 98 values. Filling only runs when some entry lies exactly
        // on one of them.
        val xValues =
            ArrayList<Float>(
                Arrays.asList(
                    (0f),
                    *(0..xAxisMaximum.toInt()
                        .div(granularity.toInt())).map { (granularity.toInt().times(it)).toFloat() * 1000 }
                        .toTypedArray()
                )
            )

        // Fill the intervals without data with empty entries
        if (!xValues.filter { dataObjects.map { entry -> entry.x }.contains(it) }.isNullOrEmpty()) {
            // These are the same slots without the 1000 factor: 0, 900 ... 86400 for a day. Each
            // slot with no entry at exactly that x gets a filler entry from addedDummyXValuesToMap.
            // An entry between two slots does not count as covering either of them.
            val timeIntervals: ArrayList<Float> = ArrayList<Float>(
                Arrays.asList(
                    *(0..xAxisMaximum.toInt()
                        .div(granularity.toInt())).map { (granularity.toInt().times(it)).toFloat() }
                        .toTypedArray()
                )
            )

            val existingDataEntries =
                dataObjects.filter { timeIntervals.contains(it.x) }
                    .map { it.x }

            val allTimeIntervals: List<Float> = timeIntervals
            val valuesWithoutExistingData: ArrayList<Float> = ArrayList<Float>(
                allTimeIntervals - existingDataEntries
            )

            addedDummyXValuesToMap(dataObjects, valuesWithoutExistingData)
        }

        // The parameter info supplies the legend name. Its unit is given a leading space.
        val timeSeriesData =
            getInstance().fromResponse(deviceId, parameterId, chartLineTimeSeries)
        val parameterInfo = ParameterInfoUtil.getParameterInfo(
            this,
            timeSeriesData,
            updateUnit = Units.PARAM_UNIT_EMPTY.value
        )

        parameterInfo.deviceId = deviceId
        parameterInfo.unit = " ${parameterInfo.unit}"

        LineDataSet(dataObjects, "${parameterInfo.name}").apply {
            // isCurvedGraphRequired is read here, so a curve choice applies to data sets built
            // after the last-point tap.
            mode = if (isCurvedGraphRequired) LineDataSet.Mode.CUBIC_BEZIER else LineDataSet.Mode.LINEAR

            lineWidth = 2.0f
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(isAreaChart)
            // The line colour is index 1 for area charts and index 0 for line charts. The fill
            // uses index 2 at full alpha.
            color = setChartColor(isAreaChart)
            fillColor = getChartColor(this@ChartActivity)[2]
            fillAlpha = 255
            highLightColor =
                ContextCompat.getColor(findViewById<LineChart>(R.id.lineChart)!!.context, R.color.color_1095C1)
            setDrawHighlightIndicators(false)
            setDrawHorizontalHighlightIndicator(false)
        }.also {
            chartList.add(it)
            completeLineDataSet.addDataSet(it)
        }
        complete()
    }

    private fun addedDummyXValuesToMap(
        objects: ArrayList<Entry>, xValuesWithoutExistingData: ArrayList<Float>
    ) {
        // Nothing is added when there are no entries or no empty slots.
        if (objects.isNotEmpty() && xValuesWithoutExistingData.isNotEmpty()) {
            val dummyObjects: ArrayList<Entry> = ArrayList<Entry>()
            for (value: Float in xValuesWithoutExistingData) {
                // A slot between two readings lies on the line between them; the slots before the
                // first and after the last reading stay empty.
                val before = objects.lastOrNull { it.x < value }
                val after = objects.firstOrNull { it.x > value }
                if (before != null && after != null) {
                    // For example, with a point at x 0, y 10 and the next at x 1800, y 20, the
                    // slot at 900 gets 10 + 10 × 900 / 1800 = 15.
                    val y = before.y + (after.y - before.y) * (value - before.x) / (after.x - before.x)
                    dummyObjects.add(Entry(value, y, Triple(value, "", "123")))
                }
            }

            // Fillers are merged and re-sorted, so x stays ascending for the chart.
            if (dummyObjects.isNotEmpty()) {
                objects.addAll(elements = dummyObjects)
                objects.sortBy { it.x }
            }
        }
    }

    /**
     * Progress hides and the grid is rebuilt even when no data set exists. The chart itself is
     * only rebound when chartList has something in it.
     */
    private fun complete() {
        viewModel.progressDisplay.set(View.GONE)
        setupGridView()

        if (chartList.isEmpty()) {
            return
        }

        addChartLine(completeLineDataSet)

        completeLineDataSet.notifyDataChanged()

        // The formatter, step and range chosen by the period are applied to the axes on each
        // redraw.
        findViewById<LineChart>(R.id.lineChart)!!.xAxis.valueFormatter = xValueFormatter
        findViewById<LineChart>(R.id.lineChart)!!.xAxis.granularity = granularity
        findViewById<LineChart>(R.id.lineChart)!!.axisLeft.valueFormatter =
            YAxisValueFormatter(labelsUnitList)

        findViewById<LineChart>(R.id.lineChart)!!.xAxis.axisMinimum = 0f
        findViewById<LineChart>(R.id.lineChart)!!.xAxis.axisMaximum = xAxisMaximum

        // A failure while the chart recomputes its data is logged rather than thrown.
        try {
            findViewById<LineChart>(R.id.lineChart)!!.notifyDataSetChanged()
        } catch (e: java.lang.Exception) {
            ErrorLogUtil().logError(e)
        }
    }

    private fun addChartLine(
        dataSet: LineData
    ) {
        findViewById<LineChart>(R.id.lineChart)!!.data = dataSet
        findViewById<LineChart>(R.id.lineChart)!!.xAxis.labelRotationAngle = 0f
    }

    /**
     * Index 1 of getChartColor is used for area lines and index 0 for plain lines.
     */
    private fun setChartColor(
        isAreaChart: Boolean,
    ): Int {
        return if (isAreaChart)
            getChartColor(this)[1]
        else
            getChartColor(this)[0]
    }

    /**
     * This toggles a parameter's visibility from the grid or the graph. It looks up the parameter
     * and its cached type, rebuilds the colour map from the cache, clears the labels and asks the
     * view model to reload with the toggle list.
     */
    private fun handleToggleOnClick(parameterId: String, fromGraph: Boolean) {
        // Ignore parameters that are not shown in the grid
        if (labelIds.firstOrNull {
                parameterId.contains(
                    it
                )
            } == null) {
            return
        }

        // From the graph, an unknown id falls back to the last cache entry. That entry is the one
        // most recently moved there by onAreaChartClick or onLineChartClick.
        var chartCacheIndex = cacheChartList.indexOfFirst { it.parameterId == parameterId }
        if (chartCacheIndex == -1 && fromGraph) {
            chartCacheIndex = cacheChartList.lastIndex
        }

        val chart = parameterManager.getParameters().find {
            it.parameterId == parameterId
        }

        // The toggle stops when the parameter or its cache entry is missing, or when the entry's
        // type is neither line nor area.
        val cacheChartLabel = cacheChartList.getOrNull(chartCacheIndex)
        if (chart == null || cacheChartLabel == null || cacheChartLabel.initialShowType != mLine && cacheChartLabel.initialShowType != mArea) {
            return
        }

        // A toggle from the graph removes the chosen cache entry before the colour map is built
        // from the rest.
        if (chartCacheIndex != -1 && fromGraph) {
            cacheChartList.remove(cacheChartLabel)
        }

        val preferenceHashMap = LinkedHashMap<String, String>()
        cacheChartList.forEach {
            preferenceHashMap[it.parameterId] = it.initialShowType
        }

        historyView.setHistoryColorMap(preferenceHashMap, this)
        labelIds.clear()
        labelsList.clear()
        labelsNameList.clear()

        setupGridView()
        viewModel.toggleParametersUIList.add(
            HistoryToggleParametersUI(
                chart.deviceId,
                chart.parameterId,
                cacheChartLabel.initialShowType == mLine,
                cacheChartLabel.parameterName,
                null,
                cacheChartLabel.parameterUnit
            )
        )
        // The !! needs a range kind, which the period handlers set before any toggle can occur.
        viewModel.toggleParameterList(
            dateFrom, dateTo,
            customDateRange!!, false
        )

        // Progress is shown only for grid toggles.
        if (!fromGraph) {
            viewModel.progressDisplay.set(View.VISIBLE)
        }
    }

    /**
     * This adds a line entry only for parameters whose index lies within labelIds. The first
     * labelIds.size parameters from the manager are checked.
     */
    private fun saveList() {
        for ((index, value) in parameterManager.getParameters().withIndex()) {
            if ((index in labelIds.indices)) {
                val cacheChartMap =
                    cacheChartList.firstOrNull { it.parameterId == value.parameterId }
                if ((cacheChartMap == null)) {
                    cacheChartList.add(
                        ChartParameterPreference(
                            value.deviceId,
                            value.parameterId,
                            value.parameterName, mLine, value.parameterUnit
                        )
                    )
                }
            }
        }
        saveListInLocal(cacheChartList)
    }

    /**
     * This returns the three themed colours in a fixed order: line, area line and fill.
     */
    private fun getChartColor(context: Context): IntArray {
        return intArrayOf(
            context.getThemedColor(R.attr.scatterChartColor),
            context.getThemedColor(R.attr.chart1ChartColor),
            context.getThemedColor(R.attr.whiteLabelText)
        )
    }

    /**
     * The companion keeps the range and indicator state for every instance while the process
     * lives, so a new activity sees the values the last one left.
     */
    companion object {
        /**
         * Range strings carry a numeric zone offset through ZZ, and every parse and format of
         * dateFrom and dateTo uses this pattern.
         */
        private const val mFormat = "yyyy-MM-dd'T'HH:mm:ssZZ"
        private const val mYearOnlyFormat = "yyyy"
        /**
         * These keys select the JSON lists and flags stored in default shared preferences.
         */
        private const val mChartParam = "chart_preference_key"
        private const val mChartTimePeriod = "chart_time_preference_key"
        private const val mIsTiltDialogShow = "tilt_dialog_show_key"
        private const val mLine = "line"
        private const val mArea = "area"
        private const val mPrevious = "prev"
        private const val mNext = "next"
        private const val mDisabledAlphaValue = 0.5f
        private const val mEnableAlphaValue = 1.0f

        /**
         * customDateRange is null until a period handler sets it. The request sites read it with
         * !!.
         */
        var customDateRange: DateRange? = null
        /**
         * The value-selected listener sets this flag, and setupChart reads it to choose cubic or
         * linear mode.
         */
        var isCurvedGraphRequired: Boolean = false
        /**
         * This is the accumulated arrow angle, advanced by 180 per toggle and reset to 0 in
         * finish.
         */
        var rotationIndicator: Float = 0f
        var dateFrom: String = ""
        var dateTo: String = ""
        /**
         * These are the range bar end and start. onCreate sets the end by subscription, and each
         * period sets the start below the end by 1, 7, 30 or 365.
         */
        var rangeBarEndValue: Float = 730f
        var rangeBarStartValue: Float = 1f
        /**
         * Day labels from previousOrNextDateString are parsed with this MM/dd/yy pattern in the
         * next day step's today check.
         */
        val localeDateFormat = SimpleDateFormat("MM/dd/yy", Locale.getDefault())

        /**
         * Returns the day count of dateFrom's month, which sizes the month x-axis. A 31-day month
         * gives 31 * 86400 = 2678400. A 30-day month gives 30 * 86400 = 2592000.
         */
        fun getMonthDays(): Int {
            // A default-locale Calendar parses dateFrom, so the count is the actual length of that
            // month, including February in leap years.
            val calendar = Calendar.getInstance()
            calendar.time = SimpleDateFormat(mFormat).parse(dateFrom)
            val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            return days
        }

        fun isOrientationLandscape(orientation: Int): Boolean {
            return orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }
}
