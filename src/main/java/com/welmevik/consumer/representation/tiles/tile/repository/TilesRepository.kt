/*
 * Keeps the tile dashboard's data for one user and system: tile configurations cached in the local
 * database, the parameter values and chart points fetched for them over the network, and weather
 * and device data, all exposed as LiveData together with a loading, success or error state.
 * fetchTiles should run first, because it stores the userId and systemId that the init-time
 * sources read when they fire. A non-empty select-tile list then triggers fetching default
 * configurations, and their arrival triggers fetchAllParametersPointsAsync, which refreshes every
 * cached tile and republishes the list from the database. Work runs in GlobalScope coroutines on
 * IO or Default and switches to Main before writing LiveData. The job field holds the current full
 * refresh so that a new refresh, a deletion or interruptPointValueUpdation can cancel it.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.consumer.representation.persistence.IConsumerDatabaseProvider
import com.welmevik.consumer.representation.persistence.dao.ITileConfigurationDao
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.consumer.representation.tiles.selecttile.repository.ISelectTileRepository
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.consumer.representation.tiles.tileconfiguration.repository.ITileConfigurationRepository
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.WeatherResponse
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class TilesRepository(
    private val networkService: INetworkService,
    persistence: IConsumerDatabaseProvider,
    private val selectTileRepository: ISelectTileRepository,
    private val tileConfigurationRepository: ITileConfigurationRepository,
    private val localeManager: ILocaleManager,
    private val dateUtil: IDateUtil,
    private val context: Context,
) :
    ITilesRepository {

    /**
     * Moves to LOADING when a fetch starts and to SUCCESS or ERROR when it ends; several methods
     * set SUCCESS even when no tile was found.
     */
    override val repositoryStates = MutableLiveData<TilesRepositoryStates>()

    /**
     * Set only by fetchDevices, to the id of the first device in a successful response.
     */
    override val deviceId = MutableLiveData<String>()

    /**
     * A mediator so the init block can react to the select-tile list and to the configuration
     * repository; its value is otherwise replaced by fresh database reads, while
     * updateTileDetailsSetting edits the held entities in place.
     */
    override val tileConfigurationList = MediatorLiveData<List<TileConfigurationEntity>>()

    private var tileDao: ITileConfigurationDao = persistence.tileConfigurationDao

    /**
     * Coroutine of the latest refresh started by fetchAllParametersPointsAsync; other launches
     * here are not kept, so cancelling it stops only that refresh.
     */
    private var job: Job? = null

    override val weatherData = MutableLiveData<WeatherResponse>()

    /**
     * Collects every point list returned by fetchParameterData during a refresh, both for dependOn
     * ids and for the per-device batches of createPointsMap; each access synchronizes on the list
     * itself because several IO coroutines can reach it.
     */
    override val dependOnParameters = ArrayList<ParameterPointsResponse>()

    /**
     * Holds only the most recent deletion; a later deletion overwrites it.
     */
    private var lastDeletedTile: TileConfigurationEntity? = null

    /**
     * Empty until fetchTiles sets them; the init-block sources read them when they fire, not when
     * they are registered.
     */
    private var systemId: String = ""
    private var userId: String = ""

    /**
     * Time range for chart points; the updateChartParameters overloads change it, and
     * createTileDetails reuses the last value for every tile it refreshes.
     */
    private var selectedTimeRange: DateRange = DateRange.TODAY

    /**
     * Wires the refresh chain: a non-empty tile list asks for default configurations for the
     * stored ids, with null or empty lists ignored. Any change to the default configuration list
     * starts a full refresh from the database, whatever the list holds. A non-null single
     * configuration reloads the cached list for its own userId and systemId.
     */
    init {
        tileConfigurationList.addSource(selectTileRepository.getTileList()) { tileList ->
            if (tileList?.isNotEmpty() == true) {
                tileConfigurationRepository.fetchDefaultTileConfiguration(
                    userId,
                    systemId,
                    tileList
                )
            }
        }
        tileConfigurationList.addSource(
            tileConfigurationRepository.defaultTileConfigurationList
        ) { defaultTileConfigurationList ->
            fetchAllParametersPointsAsync(userId, systemId, true)
        }
        tileConfigurationList.addSource(
            tileConfigurationRepository.tileConfiguration
        ) { tile ->
            tile?.let { fetchCachedTileConfiguration(it.userId, it.systemId) }
        }
    }

    /**
     * Refreshes one tile's values and chart points through createTileDetails, then writes the
     * updated entity back through the DAO insert.
     */
    private suspend fun fetchAndSaveTileParameterAsync(tileList: TileConfigurationEntity) {
        insertTile(createTileDetails(tileList))
    }

    private fun insertTile(tile: TileConfigurationEntity) {
        tileDao.insertTileConfiguration(tile)
    }

    /**
     * Reads the tiles on the calling thread, then publishes them and SUCCESS on Main, because
     * LiveData.value may only be set from the main thread.
     */
    private suspend fun fetchCachedTileConfigurationAsync(
        userId: String,
        systemId: String
    ) {
        val tileList = tileDao.getTileConfigurationList(userId, systemId)
        withContext(Dispatchers.Main) {
            tileConfigurationList.value = tileList
            repositoryStates.value = TilesRepositoryStates.SUCCESS
        }
    }

    override fun fetchCachedTileConfiguration(userId: String, systemId: String) {
        GlobalScope.launch(Dispatchers.Default) {
            fetchCachedTileConfigurationAsync(userId, systemId)
        }
    }

    /**
     * The result is handled in a second coroutine on Main so the LiveData writes run on the main
     * thread; any non-Success result only sets ERROR and leaves weatherData unchanged.
     */
    override fun fetchWeatherData(groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult = networkService.fetchWeatherData(groupId)
            GlobalScope.launch(Dispatchers.Main) {
                when (networkRequestResult) {
                    is NetworkRequestResult.Success -> {
                        weatherData.value = networkRequestResult.data
                        repositoryStates.value = TilesRepositoryStates.SUCCESS
                    }

                    else -> {
                        repositoryStates.value = TilesRepositoryStates.ERROR
                    }
                }
            }
        }
    }

    /**
     * Reads job before launching, so the coroutine cancels the refresh that was running at call
     * time rather than one started afterwards.
     */
    override fun interruptPointValueUpdation() {
        val currentJob = job
        GlobalScope.launch(Dispatchers.Default) {
            currentJob?.cancel()
        }
    }

    override fun createSmartguideTile(
        userId: String,
        systemId: String,
        tileConfiguration: Tile
    ) {
        tileConfigurationRepository.createSmartguideConfigurationEntity(
            userId,
            systemId,
            tileConfiguration
        )
    }

    /**
     * Converts a network parameter into the entity stored as a tile's chartOption, with the nested
     * parameter built by the configuration repository.
     */
    private fun mapTileParameterToTileParameterEntity(parameter: TileParameter): TileParameterEntity {
        return TileParameterEntity(
            parameter.type,
            parameter.icon,
            parameter.text,
            parameter.deviceId,
            tileConfigurationRepository.createNestedParameter(parameter)
        )
    }

    /**
     * Cancels the pending refresh, deletes the tile at that position and keeps it in
     * lastDeletedTile.
     */
    override fun rememberDeletedEntity(systemId: String, position: Int) {
        job?.cancel()
        GlobalScope.launch(Dispatchers.Default) {
            // Returns quietly when no tile sits at that position, leaving lastDeletedTile
            // unchanged.
            val tileEntity = tileDao.getTileConfigurationByPosition(systemId, position) ?: return@launch
            tileDao.deleteTileConfigurationByUniqueId(tileEntity.uniqueId)
            // Stored only after the delete, so a restore that runs before this coroutine finishes
            // still sees the previous value.
            lastDeletedTile = tileEntity
        }
    }

    /**
     * Does nothing when no tile was deleted; otherwise inserts the kept entity with all its old
     * fields, position included, and republishes that user's and system's list. lastDeletedTile is
     * not cleared here, so each further call inserts the same entity again.
     */
    override fun restoreLastDeletedTile() {
        GlobalScope.launch(Dispatchers.Default) {
            lastDeletedTile?.let { entity ->
                insertTile(entity)
                fetchCachedTileConfigurationAsync(entity.userId, entity.systemId)
            }
        }
    }

    /**
     * cacheParameterValues picks the source: true reads the tiles from the database, false uses
     * the list currently held in tileConfigurationList, and a null value becomes an empty list.
     * isActive is checked before each tile, so a cancel stops the loop between tiles; a cancelled
     * refresh also exits at its next withContext switch.
     */
    override fun fetchAllParametersPointsAsync(
        userId: String,
        systemId: String,
        cacheParameterValues: Boolean
    ) {
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                repositoryStates.value = TilesRepositoryStates.LOADING
            }
            // Cleared so the list only gathers points from the refresh now running;
            // fetchParametersPointsAsync clears the same list, so overlapping refreshes share it.
            synchronized(dependOnParameters) { dependOnParameters.clear() }
            val cachedList = if (cacheParameterValues) {
                tileDao.getTileConfigurationList(userId, systemId)
            } else {
                tileConfigurationList.value
            }.orEmpty()
            cachedList.forEach { tileList ->
                if (isActive) {
                    fetchAndSaveTileParameterAsync(tileList)
                }
            }
            fetchCachedTileConfigurationAsync(userId, systemId)
            withContext(Dispatchers.Main) {
                repositoryStates.value = TilesRepositoryStates.SUCCESS
            }
        }
    }

    /**
     * Stores the ids before the request so the init-block sources, which read them when they fire,
     * use this user and system.
     */
    override fun fetchTiles(userId: String, systemId: String) {
        this.systemId = systemId
        this.userId = userId
        selectTileRepository.fetchTiles(systemId)
    }

    /**
     * Refreshes a single tile without storing its coroutine in job, so neither
     * interruptPointValueUpdation nor a new full refresh cancels it.
     */
    override fun fetchParametersPointsAsync(tileList: TileConfigurationEntity) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                repositoryStates.value = TilesRepositoryStates.LOADING
            }
            synchronized(dependOnParameters) { dependOnParameters.clear() }
            fetchAndSaveTileParameterAsync(tileList)
            fetchCachedTileConfigurationAsync(tileList.userId, tileList.systemId)
            withContext(Dispatchers.Main) {
                repositoryStates.value = TilesRepositoryStates.SUCCESS
            }
        }
    }

    /**
     * Sets LOADING on the calling thread, so callers must be on Main. A missing tile, or one
     * without a chartOption, only receives SUCCESS.
     */
    override fun updateChartParameters(dateRange: DateRange, position: Int, systemId: String) {
        repositoryStates.value = TilesRepositoryStates.LOADING
        selectedTimeRange = dateRange
        GlobalScope.launch(Dispatchers.IO) {
            val tile = tileDao.getTileConfigurationByPosition(systemId, position)
            tile?.chartOption?.let { tileChart ->
                tile.chartParameters = fetchChartParameters(
                    tileChart.deviceId,
                    tileChart.parameter.id,
                    selectedTimeRange
                )
                tile.language = localeManager.getCurrentLocale(context)
                insertTile(tile)
                // Queries with the tile's own userId, not the stored field.
                val cachedList = tileDao.getTileConfigurationList(tile.userId, systemId)
                withContext(Dispatchers.Main) {
                    tileConfigurationList.value = cachedList
                    repositoryStates.value = TilesRepositoryStates.SUCCESS
                }
            }
            // Runs in every case, so a found tile sets SUCCESS twice.
            withContext(Dispatchers.Main) {
                repositoryStates.value = TilesRepositoryStates.SUCCESS
            }
        }
    }

    /**
     * Like the three-argument overload, but first asks the network for the parameters of the
     * tile's type and, when one has parameterId as its id, makes it the chartOption; otherwise the
     * stored chartOption is kept. A missing tile ends at once with SUCCESS.
     */
    override fun updateChartParameters(
        dateRange: DateRange,
        position: Int,
        systemId: String,
        parameterId: Int
    ) {
        repositoryStates.value = TilesRepositoryStates.LOADING
        selectedTimeRange = dateRange
        GlobalScope.launch(Dispatchers.IO) {
            val tile = tileDao.getTileConfigurationByPosition(systemId, position)
                ?: return@launch withContext(Dispatchers.Main) {
                    repositoryStates.value = TilesRepositoryStates.SUCCESS
                }
            // The result map below is keyed by Tile, and the lookup uses this same instance.
            val tileType = Tile(tile.type, tile.type, tile.priority, tile.variantId, tile.helpText)
            val result = fetchTilesConfiguration(listOf(tileType), systemId)
            // parameterId is turned into a string because the nested parameter id is a String.
            val currentParameter =
                result[tileType]?.find { parameter -> parameter.parameter.id == parameterId.toString() }

            if (currentParameter != null) {
                tile.chartOption = mapTileParameterToTileParameterEntity(currentParameter)
            }

            tile.chartOption?.let { tileChart ->
                tile.chartParameters = fetchChartParameters(
                    tileChart.deviceId,
                    tileChart.parameter.id,
                    selectedTimeRange
                )
                tile.language = localeManager.getCurrentLocale(context)
                insertTile(tile)
                fetchCachedTileConfigurationAsync(tile.userId, systemId)
            }
            withContext(Dispatchers.Main) {
                repositoryStates.value = TilesRepositoryStates.SUCCESS
            }
        }
    }

    /**
     * Requests parameters one tile at a time for tiles with a non-null id: a null or blank variant
     * id uses the plain endpoint, any other the variant endpoint. A failed request leaves its tile
     * out of the map, so the caller's lookup yields null.
     */
    private suspend fun fetchTilesConfiguration(
        tileList: List<Tile>,
        systemId: String
    ): HashMap<Tile, List<TileParameter>?> {
        val result: HashMap<Tile, List<TileParameter>?> = HashMap()
        tileList.filter { tile -> tile.id != null }.forEach { tile ->
            // Gives cancellation a chance between the tile requests
            yield()
            if (tile.tileVariantId.isNullOrBlank()) {
                val networkRequestResult =
                    networkService.fetchTileParametersAsync(systemId, tile.id!!)
                if (networkRequestResult is NetworkRequestResult.Success) {
                    result[tile] = networkRequestResult.data
                }
            } else {
                val networkRequestResult =
                    networkService.fetchTileParametersWithVariantIdAsync(
                        systemId,
                        tile.id!!,
                        tile.tileVariantId
                    )
                if (networkRequestResult is NetworkRequestResult.Success) {
                    result[tile] = networkRequestResult.data
                }
            }
        }
        return result
    }

    /**
     * Builds a date window, then requests points for it; any non-Success result gives null. Ranges
     * of 0 or 1 days get both bounds from getDateString, with true for currentDate and false for
     * previousDate. Longer ranges run from that many days ago to now: days 7 sets currentDate
     * seven days back and previousDate to today, so currentDate holds the start and previousDate
     * the end.
     */
    suspend fun fetchChartParameters(
        deviceId: String,
        parameterId: String,
        selectedTimeRange: DateRange?
    ): List<ParameterPointsResponse>? {
        val currentDate: String
        val previousDate: String
        var result: List<ParameterPointsResponse>? = null
        if (selectedTimeRange?.days == 0 || selectedTimeRange?.days == 1) {
            currentDate = getDateString(true, selectedTimeRange)
            previousDate = getDateString(false, selectedTimeRange)
        } else {
            currentDate =
                dateUtil.getDateFormatted(
                    dateUtil.getCurrentDate {
                        add(Calendar.DAY_OF_YEAR, -(selectedTimeRange?.days ?: 0))
                    }
                )
            previousDate =
                dateUtil.getDateFormatted(
                    dateUtil.getCurrentDate()
                )
        }
        // A null selectedTimeRange reaches the else branch above and then throws
        // NullPointerException at days!!.
        val networkRequestResult = networkService.fetchTileParameterDataPoints(
            selectedTimeRange?.days!!,
            deviceId,
            parameterId,
            currentDate,
            previousDate
        )
        if (networkRequestResult is NetworkRequestResult.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            result = networkRequestResult.data as List<ParameterPointsResponse>
        }
        return result
    }


    /**
     * Fetches points only for the first dependOn key of each parameter; nothing is returned, as
     * the results collect in dependOnParameters through fetchParameterData.
     */
    suspend fun fetchDependsOnParameter(parameterEntityList: List<TileParameterEntity>) {
        parameterEntityList.forEach { tileParameterEntity ->
            if (tileParameterEntity.parameter.dependOn?.isNotEmpty() == true) {
                fetchParameterData(
                    tileParameterEntity.parameter.dependOn.keys.first(),
                    tileParameterEntity.deviceId
                )
            }
        }
    }

    /**
     * parameterIds is either one id or the comma-joined list built by createPointsMap; a
     * successful result is also appended to dependOnParameters under its lock.
     */
    private suspend fun fetchParameterData(
        parameterIds: String,
        deviceId: String
    ): List<ParameterPointsResponse>? {
        var parameterPointsResponseData: List<ParameterPointsResponse>? = null
        val networkRequestResult =
            networkService.fetchParameterPointsAsync(deviceId, parameterIds)
        if (networkRequestResult is NetworkRequestResult.Success) {
            parameterPointsResponseData = networkRequestResult.data
            synchronized(dependOnParameters) { dependOnParameters.addAll(parameterPointsResponseData) }
        }
        return parameterPointsResponseData
    }

    /**
     * Fills value, rawValue and unit for the tile's parameters and its left and right options from
     * per-device point lists, then fetches chart points with the current selectedTimeRange. It
     * mutates the passed entity and returns that same object.
     */
    suspend fun createTileDetails(tileConfigurationEntity: TileConfigurationEntity):
            TileConfigurationEntity {

        val leftOption = tileConfigurationEntity.leftOption
        val rightOption = tileConfigurationEntity.rightOption
        val parameterEntityList = tileConfigurationEntity.allParameters

        fetchDependsOnParameter(parameterEntityList)
        val mainParameterPoints = createPointsMap(parameterEntityList)
        // Matches by deviceId, then by parameter id: each parameter on a device takes the first
        // point whose parameterId equals its id, or null when none does. The left and right
        // options are checked inside the inner loop, so they are assigned once per list parameter
        // with the same result, and are never filled when allParameters is empty.
        mainParameterPoints.entries.forEach { mainParams ->

            for (tileParams in parameterEntityList) {
                if (mainParams.key == tileParams.deviceId) {
                    tileParams.parameter.value =
                        setTileParameterEntityValue(tileParams.parameter.id, mainParams.value)
                    tileParams.parameter.rawValue =
                        setTileParameterEntityRawValue(tileParams.parameter.id, mainParams.value)?.first
                    tileParams.parameter.unit =
                        setTileParameterEntityRawValue(tileParams.parameter.id, mainParams.value)?.second
                }
                leftOption?.let { leftOption ->
                    if (mainParams.key == leftOption.deviceId) {
                        leftOption.parameter.value =
                            setTileParameterEntityValue(leftOption.parameter.id, mainParams.value)
                        leftOption.parameter.rawValue =
                            setTileParameterEntityRawValue(leftOption.parameter.id, mainParams.value)?.first
                        leftOption.parameter.unit =
                            setTileParameterEntityRawValue(leftOption.parameter.id, mainParams.value)?.second
                    }
                }
                rightOption?.let { rightOption ->
                    if (mainParams.key == rightOption.deviceId) {
                        rightOption.parameter.value =
                            setTileParameterEntityValue(rightOption.parameter.id, mainParams.value)
                        rightOption.parameter.rawValue =
                            setTileParameterEntityRawValue(rightOption.parameter.id, mainParams.value)?.first
                        rightOption.parameter.unit =
                            setTileParameterEntityRawValue(rightOption.parameter.id, mainParams.value)?.second
                    }
                }
            }
        }
        // Only tiles with a chartOption fetch chart points; the others keep their current
        // chartParameters.
        tileConfigurationEntity.chartOption?.let { tileNestedParameterEntity ->
            val deviceId = tileNestedParameterEntity.deviceId
            val parameterId = tileNestedParameterEntity.parameter.id
            tileConfigurationEntity.chartParameters =
                fetchChartParameters(
                    deviceId,
                    parameterId,
                    selectedTimeRange
                )
        }
        return tileConfigurationEntity
    }

    /**
     * Groups parameter ids by deviceId so one request per device covers all of its parameters.
     * Example: A and B on device d1, where A depends on X, give d1 to [A, X, B], sent as "A, X, B"
     * because joinToString uses ", ". A repeated id is skipped, but a dependOn id is only checked
     * through the id that brings it, so it can appear twice.
     */
    private suspend fun createPointsMap(parameterEntityList: List<TileParameterEntity>):
            HashMap<String, List<ParameterPointsResponse>?> {
        val parameterPointsResponse: HashMap<String, List<ParameterPointsResponse>?> = HashMap()
        val parameterIdsDevicesMap: HashMap<String, ArrayList<String>> = HashMap()

        parameterEntityList.forEach { parameterEntity ->
            val parameterIds =
                parameterIdsDevicesMap[parameterEntity.deviceId] ?: ArrayList<String>()
            if (!parameterIds.contains(parameterEntity.parameter.id)) {
                parameterIds.add(parameterEntity.parameter.id)
                if (parameterEntity.parameter.dependOn?.isNotEmpty() == true) {
                    parameterIds.add(parameterEntity.parameter.dependOn.keys.first())
                }
            }
            parameterIdsDevicesMap[parameterEntity.deviceId] = parameterIds
        }

        parameterIdsDevicesMap.entries.forEach { deviceParamMap ->
            val parameterIds = deviceParamMap.value.joinToString()
            val deviceId = deviceParamMap.key
            parameterPointsResponse[deviceId] = fetchParameterData(parameterIds, deviceId)
        }
        return parameterPointsResponse
    }

    /**
     * Writes each entity's list index as its stored position, so the list order becomes the saved
     * order; tileConfigurationList is not republished.
     */
    override fun updateListPositionsByUniqueId(list: ArrayList<TileConfigurationEntity>) {
        GlobalScope.launch(Dispatchers.Default) {
            list.forEachIndexed { index, entity ->
                tileDao.updatePosition(entity.uniqueId, index)
            }
        }
    }

    /**
     * Sets LOADING on the calling thread. On success it reads data[0], so the device list must be
     * non-empty.
     */
    override fun fetchDevices(systemId: String) {
        repositoryStates.value = TilesRepositoryStates.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val networkRequestResult = networkService.fetchDeviceList(systemId)
            withContext(Dispatchers.Main) {
                when (networkRequestResult) {
                    is NetworkRequestResult.Success -> {
                        deviceId.value = networkRequestResult.data[0].id
                        repositoryStates.value = TilesRepositoryStates.SUCCESS
                    }
                    else -> {
                        repositoryStates.value = TilesRepositoryStates.ERROR
                    }
                }
            }
        }
    }

    /**
     * Sends only the first entry of settings to the network. On success it applies every entry to
     * the parameters with a matching id in the held list, storing the value's toString, or null
     * when the value is null, and leaves the database as it is.
     */
    override fun updateTileDetailsSetting(
        deviceId: String,
        settings: HashMap<String, RawParameters>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val parameterId = settings.keys.first()
            val value = settings.values.first()
            val networkRequestResult = networkService.changeValue(
                deviceId,
                parameterId,
                value
            )
            withContext(Dispatchers.Main) {
                when (networkRequestResult) {
                    is NetworkRequestResult.Success -> {
                        tileConfigurationList.value?.forEach { tile ->
                            tile.allParameters.forEach { parameterEntity ->
                                settings[parameterEntity.parameter.id]?.let { setting ->
                                    parameterEntity.parameter.value = setting.value?.toString()
                                }
                            }
                        }
                        // Assigns the same list again so observers are notified of the in-place
                        // edits.
                        tileConfigurationList.value = tileConfigurationList.value
                        repositoryStates.value = TilesRepositoryStates.SUCCESS
                    }
                    else -> {
                        repositoryStates.value = TilesRepositoryStates.ERROR
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both helpers return from the first point whose parameterId matches, or null for a null
         * list or no match; this one pairs rawValue with unit.
         */
        private fun setTileParameterEntityRawValue(
            parameterId: String,
            parameterPointsResponseList: List<ParameterPointsResponse>?
        ): Pair<String?, String?>? {
            parameterPointsResponseList?.forEach { parameterPointsResponse ->
                if (parameterPointsResponse.parameterId == parameterId) {
                    return parameterPointsResponse.rawValue to parameterPointsResponse.unit
                }
            }
            return null
        }

        private fun setTileParameterEntityValue(
            parameterId: String,
            parameterPointsResponseList: List<ParameterPointsResponse>?
        ): String? {
            parameterPointsResponseList?.forEach { parameterPointsResponse ->
                if (parameterPointsResponse.parameterId == parameterId) {
                    return parameterPointsResponse.value
                }
            }
            return null
        }
    }

    /**
     * Formats one bound of the chart window with a numeric zone offset. TODAY and TOMORROW, with
     * TOMORROW moving the current date one day ahead, go through getGmtForSpecificDate, and that
     * result is parsed and formatted again in UTC. Other ranges go back the range's days from now
     * and return the getGmtForSpecificDate result as it is. isStartDate is only passed on to
     * getGmtForSpecificDate.
     */
    fun getDateString( isStartDate: Boolean, selectedSortOption: DateRange?):String {
        val format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZ",
            Locale.getDefault()
        )
        return if (selectedSortOption == DateRange.TODAY || selectedSortOption == DateRange.TOMORROW) {
            val currentDate = format.format(
                dateUtil.getCurrentDate {
                    if (selectedSortOption == DateRange.TOMORROW) {
                        add(Calendar.DAY_OF_YEAR, 1)
                    }
                })
            val currentDateFormatterGmtFormat = dateUtil.getGmtForSpecificDate(
                currentDate,
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZZ",
                    Locale.getDefault()
                ),
                isStartDate
            )
            // No locale is given here, so the default locale applies. The zone is switched to UTC
            // only after parsing, so the offset written in the parsed text is still honoured.
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZ"
            )
            val value = formatter.parse(currentDateFormatterGmtFormat)
            val calendar = Calendar.getInstance()
            calendar.time = value
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            formatter.format(calendar.time)

        } else {
            val currentDate = format.format(
                dateUtil.getCurrentDate {
                    add(Calendar.DAY_OF_YEAR, -(selectedSortOption?.days ?: 0))
                }
            )
            dateUtil.getGmtForSpecificDate(
                currentDate,
            SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZZ",
                    Locale.getDefault()
                ),
                isStartDate
            )
        }

    }
}
