/*
 * Turns the repository's cached tile entities into TileProps and decides when to fetch more. The
 * first cached list after fetchTiles either fetches default tiles (when empty) or refreshes
 * readings. Later lists refresh only when a tile newly lacks values, and a weather tile fetches
 * its system's forecast once. Each list is mapped afresh, reading expandedTiles, selectedRange and
 * the weather data at that moment, so toggleTile re-posts the same list just to remap it. Refused
 * setting changes from the detail rows become TilesViewModelEvent values on actionObservable.
 */
package com.welmevik.consumer.representation.tiles.tile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsChartProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDisplayProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDropdownListProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsSliderProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTimeProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsToggleProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsWeatherProps
import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tile.repository.ITilesRepository
import com.welmevik.consumer.representation.tiles.tile.repository.TilesRepositoryStates
import com.welmevik.consumer.representation.tiles.tileconfiguration.TileConfigurationOptionProps
import com.welmevik.core.utils.ParameterType
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.chart.props.ParameterProps
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.TileType
import com.github.mikephil.charting.data.Entry
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home tab: the system's tiles from the Room cache, refreshed with the cloud's readings. A
 * system seen for the first time gets the cloud's default tiles.
 */
class TilesViewModel(
    val repository: ITilesRepository,
    private val groupManager: IGroupPrefManager,
    private val userManager: IUserManager
) : ViewModel(), ITilesViewModel {

    /**
     * The writable flags stay private; only repositoryStates and refresh write them, and the
     * screen reads them through the overrides below.
     */
    private val mLoaderVisibility = MutableLiveData(false)
    private val mServerErrorVisibility = MutableLiveData(false)
    private val mShowRefreshProgress = MutableLiveData(false)
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    override val serverErrorVisibility: LiveData<Boolean> = mServerErrorVisibility
    override val showRefreshProgress: LiveData<Boolean> = mShowRefreshProgress

    /**
     * Refusals from the detail rows' permission checks; each post wraps the message in a new
     * Event.
     */
    val actionObservable = MutableLiveData<Event<TilesViewModelEvent>>()

    override val textBoxErrorLabel = MutableLiveData<String?>()

    /** Unique ids of the tiles whose details are open. */
    private val expandedTiles = HashSet<Int>()

    /** The chart range last chosen. */
    var selectedRange: DateRange = DateRange.TODAY

    /** True until the first cached list of the current system arrived. */
    private var awaitingCache = false

    /** Unique ids of the stored tiles with a reading without value, in the last list. */
    private var blankTiles = emptySet<Int>()

    /**
     * Read at each use, so a changed group id takes effect on the next request; without a group id
     * the system id is "".
     */
    val systemId: String get() = groupManager.groupId.value?.content ?: ""
    val userId: String get() = userManager.getUserId()

    val tileList: LiveData<List<TileProps>> = MediatorLiveData<List<TileProps>>().apply {
        // A tile counts as blank when any of its parameters has a null value; blank holds those
        // tiles' unique ids.
        addSource(repository.tileConfigurationList) { entities ->
            val blank = entities.filter { tile -> tile.allParameters.any { it.parameter.value == null } }
                .map { it.uniqueId }.toSet()
            // Only the first list after fetchTiles takes this branch; the flag is cleared first,
            // so the lists that follow go through the blank check instead.
            if (awaitingCache) {
                awaitingCache = false
                // A system without cached tiles gets its defaults from the cloud; otherwise the
                // cached tiles' readings are refreshed.
                if (entities.isEmpty()) repository.fetchTiles(userId, systemId)
                else repository.fetchAllParametersPointsAsync(userId, systemId, true)
            } else if (!blankTiles.containsAll(blank)) {
                // A tile stored anew without its readings' values (added or reconfigured) gets
                // them, as when Home opens; one still blank after that is not asked for again.
                repository.fetchAllParametersPointsAsync(userId, systemId, true)
            }
            // With {3} remembered, a next list blank at {3, 7} fetches once for 7, while {3} again
            // or {} fetches nothing. As a result, a tile whose readings stay null isn't asked for
            // in a loop.
            blankTiles = blank
            // A weather tile shows the system's forecast, asked for once per system.
            if (weatherSystemId != systemId && entities.any { it.type == TileType.WEATHER.value }) {
                // A change of systemId lets the next list with a weather tile fetch again.
                // weatherSystemId is declared below tileList, but these callbacks only run once
                // the mediator has an observer, after construction.
                weatherSystemId = systemId
                repository.fetchWeatherData(systemId)
            }
            // mapTile reads expandedTiles, selectedRange and the weather data now, so the props
            // carry their current values.
            value = entities.map { mapTile(it) }
        }
        // A forecast arriving remaps the repository's current list without running the fetch
        // decisions above; with no list yet it posts an empty one.
        addSource(repository.weatherData) {
            value = repository.tileConfigurationList.value.orEmpty().map { mapTile(it) }
        }
    }

    /** The system whose weather was asked for. */
    private var weatherSystemId: String? = null

    /**
     * Transformations.map runs only while repositoryStates is observed, so the loader and error
     * flags follow the repository only then.
     */
    val repositoryStates: LiveData<TilesRepositoryStates> =
        Transformations.map(repository.repositoryStates) { state ->
            mLoaderVisibility.value = state == TilesRepositoryStates.LOADING
            mServerErrorVisibility.value =
                state == TilesRepositoryStates.ERROR || state == TilesRepositoryStates.SERVER_ERROR
            // Any finished state, success or error, stops the spinner started by refresh.
            if (state != TilesRepositoryStates.LOADING) mShowRefreshProgress.value = false
            state
        }

    fun fetchTiles() {
        // Set before the request so the list it produces is taken as the system's first.
        awaitingCache = true
        repository.fetchCachedTileConfiguration(userId, systemId)
    }

    fun refresh() {
        mShowRefreshProgress.value = true
        repository.fetchAllParametersPointsAsync(userId, systemId, true)
    }

    fun toggleTile(tile: TileProps) {
        // remove returns false when the id is absent, so one call flips it: id 5 absent is added,
        // and a second call removes it.
        if (!expandedTiles.remove(tile.uniqueId)) expandedTiles.add(tile.uniqueId)
        // Assigning the current value makes the LiveData emit again, so tileList remaps every tile
        // with the new isExpanded; as a setValue it must run on the main thread.
        repository.tileConfigurationList.value = repository.tileConfigurationList.value
    }

    override fun updateChartParameters(dateRange: DateRange, position: Int) {
        // Kept for mapChart, which passes it to every tile's chart props.
        selectedRange = dateRange
        repository.updateChartParameters(dateRange, position, systemId)
    }

    override fun updateChartParameters(dateRange: DateRange, position: Int, parameterId: Int) {
        selectedRange = dateRange
        repository.updateChartParameters(dateRange, position, systemId, parameterId)
    }

    /** Deletes the tile stored at that position and keeps it for insertDeletedTile. */
    fun deleteTileConfiguration(position: Int) {
        repository.rememberDeletedEntity(systemId, position)
    }

    fun insertDeletedTile() {
        repository.restoreLastDeletedTile()
    }

    /** Stores the tiles' new order: each tile's position becomes its index in the list. */
    fun updatePosition(tiles: List<TileProps>) {
        val entities = repository.tileConfigurationList.value.orEmpty()
        val ordered = ArrayList<TileConfigurationEntity>()
        // Entities are found by unique id in the cached list, and a tile not found is left out:
        // for tiles 9, 4, 12 with 12 not cached, the repository gets entities 9 then 4.
        tiles.forEach { tile -> entities.firstOrNull { it.uniqueId == tile.uniqueId }?.let { ordered.add(it) } }
        repository.updateListPositionsByUniqueId(ordered)
    }

    override fun showDeviceOffline() {
        actionObservable.value = Event(TilesViewModelEvent.DEVICE_OFFLINE)
    }

    override fun showNoAccess() {
        actionObservable.value = Event(TilesViewModelEvent.NO_ACCESS)
    }

    override fun showNoSubscription() {
        actionObservable.value = Event(TilesViewModelEvent.NO_SUBSCRIPTION)
    }

    override fun interruptPointValueUpdate() {
        repository.interruptPointValueUpdation()
    }

    /** Sends each changed setting to its device. */
    override fun updateTileDetailsSetting(props: ArrayList<TileDetailsProps>) {
        // Each type gives a (device id, value text, unit) triple. Sliders send mSeekValue, toggles
        // mToggleValue, options selectValue and the rest mValue, and only sliders and plus-minus
        // carry a unit. Other types, a null parameter id and a null value are skipped, and each
        // setting goes in its own call with a one-entry map, the unit "" when missing.
        props.forEach { prop ->
            val setting = when (prop) {
                is TileDetailsSliderProps -> Triple(prop.deviceId, prop.mSeekValue?.toString(), prop.unit)
                is TileDetailsPlusMinusProps -> Triple(prop.deviceId, prop.mValue?.toString(), prop.unit)
                is TileDetailsToggleProps -> Triple(prop.deviceId, prop.mToggleValue?.toString(), null)
                is TileDetailsOptionProps -> Triple(prop.deviceId, prop.selectValue?.toString(), null)
                is TileDetailsDropdownListProps -> Triple(prop.deviceId, prop.mValue?.toString(), null)
                is TileDetailsTextBoxProps -> Triple(prop.deviceId, prop.mValue, null)
                is TileDetailsTimeProps -> Triple(prop.deviceId, prop.mValue?.toString(), null)
                else -> null
            } ?: return@forEach
            val parameterId = prop.parameterId ?: return@forEach
            val value = setting.second ?: return@forEach
            repository.updateTileDetailsSetting(
                setting.first,
                hashMapOf(parameterId to RawParameters(value, setting.third ?: ""))
            )
        }
    }

    /**
     * The label falls back to the parameter's name when the tile's own text is null.
     */
    private fun mapOption(entity: TileParameterEntity?): TileConfigurationOptionProps? =
        entity?.let {
            TileConfigurationOptionProps(
                it.parameter.id,
                it.text ?: it.parameter.name,
                it.parameter.value,
                it.parameter.unit
            )
        }

    /**
     * tileDetails lists the weather forecast first, then one row per parameter in order, without
     * presentations that mapDetails doesn't know.
     */
    private fun mapTile(entity: TileConfigurationEntity): TileProps = TileProps(
        uniqueId = entity.uniqueId,
        position = entity.position,
        type = entity.type,
        systemId = entity.systemId,
        title = entity.title,
        leftOptionProps = mapOption(entity.leftOption),
        rightOptionProps = mapOption(entity.rightOption),
        chartOptionProps = mapOption(entity.chartOption),
        icon = entity.icon,
        tileDetails = mapWeather(entity) + entity.allParameters.mapNotNull { mapDetails(it) },
        isChartSelected = entity.chartOption != null,
        chartProps = mapChart(entity),
        isExpanded = expandedTiles.contains(entity.uniqueId),
        canOverrideTileIcon = entity.canOverrideTileIcon,
        priority = entity.priority,
        tileVariantId = entity.variantId,
        helpText = entity.helpText
    )

    /**
     * The chart's points: x is the point's time, and the entry's data the (time, value, raw value)
     * triple that the tile's chart reads.
     */
    private fun mapChart(entity: TileConfigurationEntity): TileDetailsChartProps? {
        // No chart without a chart option or stored points.
        val option = entity.chartOption ?: return null
        val points = entity.chartParameters ?: return null
        // The Z pattern letter takes an offset such as +0000, not a literal Z, so a timestamp
        // ending in Z is rewritten before parsing.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        val entries = points.mapNotNull { point ->
            val time = try {
                format.parse(point.timestamp.replace("Z", "+0000"))?.time
            } catch (e: java.text.ParseException) {
                null
            } ?: return@mapNotNull null
            // A point whose time doesn't parse, or whose value isn't a number, is dropped instead
            // of failing the whole chart.
            val value = point.value.toFloatOrNull() ?: return@mapNotNull null
            // x is the time in epoch milliseconds; the raw value falls back to the parsed value
            // when it isn't a number.
            Entry(time.toFloat(), value, Triple(time, value, point.rawValue.toDoubleOrNull() ?: value))
        }
        return TileDetailsChartProps(
            ParameterProps(option.parameter.id, option.parameter.unit ?: "", entries, null),
            selectedRange,
            option.parameter.curveStyle ?: ChartCurveStyle.DEFAULT.value
        )
    }

    /** The forecast of a weather tile, once the cloud has sent it. */
    private fun mapWeather(entity: TileConfigurationEntity): List<TileDetailsProps> {
        val weather = repository.weatherData.value
        // Only a weather tile with forecast data gets a row; its device id is the first
        // parameter's, or null for a tile without parameters.
        if (entity.type != TileType.WEATHER.value || weather == null) return emptyList()
        return listOf(
            TileDetailsWeatherProps(
                null, entity.title, entity.allParameters.firstOrNull()?.deviceId, false, null,
                weather.unit ?: "", weather.daily, weather.current, weather.morning,
                weather.afternoon, weather.evening, weather.night
            )
        )
    }

    private fun mapDetails(entity: TileParameterEntity): TileDetailsProps? {
        val p = entity.parameter
        val label = entity.text ?: p.name
        val curveStyle = p.curveStyle ?: ChartCurveStyle.DEFAULT.value
        // value is null when the text isn't numeric; the limits below default to 0.0, step and
        // scale to 1.0, and decimals to 0 when missing or not numeric.
        val value = p.value?.toDoubleOrNull()
        val min = p.minVal?.toDoubleOrNull() ?: 0.0
        val max = p.maxVal?.toDoubleOrNull() ?: 0.0
        val step = p.stepVal?.toDoubleOrNull() ?: 1.0
        val scale = p.scaleVal?.toDoubleOrNull() ?: 1.0
        val decimals = p.decimals?.toIntOrNull() ?: 0
        // An unknown presentation gives null, which mapTile's mapNotNull drops.
        return when (p.presentation) {
            ParameterType.DISPLAY.value -> TileDetailsDisplayProps(
                p.id, label, entity.deviceId, p.value ?: "", p.unit, p.parameterEnumValues,
                p.icon == true, p.chart, true
            )
            ParameterType.SLIDER.value -> TileDetailsSliderProps(
                min, max, step, scale, decimals, value, p.id, label, entity.deviceId, curveStyle,
                p.unit, p.value ?: "–", p.rawValue ?: "", p.parameterEnumValues, p.chart, true
            )
            ParameterType.PLUSMINUS.value -> TileDetailsPlusMinusProps(
                min, max, step, scale, decimals, value, p.id, label, entity.deviceId, curveStyle,
                p.unit, p.value ?: "–", p.rawValue ?: "", p.parameterEnumValues, p.chart, true
            )
            // The toggle is on only when the value truncates to 1: "1" and "1.9" are on, while
            // "0.5" and a missing value are off.
            ParameterType.TOGGLE.value -> TileDetailsToggleProps(
                value, p.id, label, entity.deviceId, curveStyle, p.parameterEnumValues, p.chart,
                value?.toInt() == 1, true
            )
            // Options show icons when any enum value has one.
            ParameterType.OPTION.value -> TileDetailsOptionProps(
                value, p.id, label, entity.deviceId, curveStyle, p.parameterEnumValues, p.chart,
                p.parameterEnumValues.any { it.icon != null }, true
            )
            ParameterType.DROPDOWN_LIST.value -> TileDetailsDropdownListProps(
                p.id, label, entity.deviceId, value, p.defaultVal, p.parameterEnumValues, p.chart, true
            )
            ParameterType.TIME.value -> TileDetailsTimeProps(
                p.id, label, entity.deviceId, p.chart, p.stepVal, p.scaleVal, p.stepValScaled, value,
                curveStyle, true
            )
            // A text box keeps the raw text ("" when missing) and is numeric only when textInput
            // is exactly "numeric".
            ParameterType.TEXT_BOX.value -> TileDetailsTextBoxProps(
                p.id, label, entity.deviceId, p.chart, curveStyle, p.maxLength,
                p.textInput == "numeric", p.textRegex, p.textHelper, p.value ?: "", true
            )
            else -> null
        }
    }
}
