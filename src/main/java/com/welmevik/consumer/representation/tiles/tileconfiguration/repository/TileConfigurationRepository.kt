/*
 * Turns a system's tile parameters, fetched over the network, into tile configuration entities
 * that are stored in the local database and published through LiveData. A fetch of one tile fills
 * the parameter list, and three mapped LiveData views split it into left, right and chart option
 * lists. Building those lists also posts visibility flags and may move the selected positions.
 * Creating an entity then resolves each selected position against its list and inserts the result.
 * The public entry points set the userId, systemId and tile fields, and the builders read them
 * later, so an entry point must run before any entity is built.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.welmevik.consumer.representation.persistence.IConsumerDatabaseProvider
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileNestedParameterEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.ITileTypeIconManager
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ParameterType
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.common.TileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each instance keeps the current tile, user, system and selection state in fields, so consecutive
 * calls on the same instance read and overwrite one another's values.
 */
class TileConfigurationRepository(
    private val networkService: INetworkService,
    private val persistence: IConsumerDatabaseProvider,
    private val tileIconManager: ITileTypeIconManager,
    private val localeManager: ILocaleManager,
    private val context: Context
) : ITileConfigurationRepository {
    /**
     * Only fetchTileConfiguration changes this, moving it to LOADING and then to SUCCESS or
     * ERROR_LOADING; the default and smart-guide paths leave it untouched.
     */
    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: LiveData<NetworkState>
        get() = mRepositoryStates
    /**
     * Replaced on each successful fetchTileConfiguration; every change recomputes the three mapped
     * option lists below.
     */
    private val mParameterList = MutableLiveData<MutableList<TileParameter>>()
    val tileParameterList: LiveData<MutableList<TileParameter>>
        get() = mParameterList
    /**
     * Set after a configuration is inserted, either by createSmartguideConfigurationEntity or by
     * retrieveTileConfiguration, which reads the stored row back.
     */
    private val mTileConfiguration = MutableLiveData<TileConfigurationEntity?>()
    override val tileConfiguration: LiveData<TileConfigurationEntity?>
        get() = mTileConfiguration
    /**
     * A selected position of 0 means no option; a value n from 1 upward selects entry n-1 of the
     * matching sorted option list, as resolved by selectedEntity.
     */
    override val leftSelectedPosition = MutableLiveData(0)
    override val rightSelectedPosition = MutableLiveData(0)
    /**
     * Starts at 0, and only createChartOptionList moves it, to 1.
     */
    private val chartSelectedPosition = MutableLiveData(0)
    override val leftVisibility = MutableLiveData<Boolean>()
    override val rightVisibility = MutableLiveData<Boolean>()
    private val chartVisibility = MutableLiveData<Boolean>()
    /**
     * Used as the entity position by createTileConfigurationEntity, falling back to 0 when unset;
     * createDefaultTileConfigurationEntity uses the tile index instead.
     */
    override var position = MutableLiveData<Int>()
    override var uniqueId = MutableLiveData<Int?>()
    /**
     * Reading any of these before an entry point assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tile: Tile
    private lateinit var systemId: String
    private lateinit var userId: String
    /**
     * Collects the entities built during one fetchDefaultTileConfiguration run; it is appended to
     * on the main thread and replaced with a fresh list when the run ends.
     */
    private var mDefaultTileConfigurationList: ArrayList<TileConfigurationEntity> = arrayListOf()
    override val defaultTileConfigurationList = MutableLiveData<List<TileConfigurationEntity>>()

    /**
     * Transformations.map recomputes only while the result has an active observer, so the .value
     * read in createTileConfigurationEntity reflects the parameter list only when something
     * observes these lists. Each recomputation also runs the side effects of the create*OptionList
     * methods.
     */
    override val leftOptionList: LiveData<List<TileParameterEntity>> =
        Transformations.map(tileParameterList) { list ->
            createLeftOptionList(list)
        }

    override val rightOptionList: LiveData<List<TileParameterEntity>> =
        Transformations.map(tileParameterList) { list -> createRightOptionList(list) }

    override val chartOptionList: LiveData<List<TileParameterEntity>> =
        Transformations.map(tileParameterList) { list -> createChartOptionList(list) }

    /**
     * Resolves a one-based position: a null or empty list and position 0 give null, otherwise
     * position 2 returns options[1]. A null position throws, and a position past the end of the
     * list throws IndexOutOfBoundsException.
     */
    private fun selectedEntity(
        options: List<TileParameterEntity>?,
        selectedPosition: Int?
    ): TileParameterEntity? {
        return if (options.isNullOrEmpty()) {
            null
        } else {
            when (selectedPosition!! - 1) {
                -1 -> null
                else -> options[selectedPosition - 1]
            }
        }
    }

    private fun createDefaultTileConfigurationEntity(list: List<TileParameter>, i: Int) {
        val defaultRight: List<TileParameterEntity>?
        val defaultMiddle: List<TileParameterEntity>?
        val defaultLeft: List<TileParameterEntity>?

        if (list.isNotEmpty()) {
            // The list builders run before the selections are resolved, because each may overwrite
            // the selected position that selectedEntity reads next.
            defaultLeft = createLeftOptionList(list)
            defaultRight = createRightOptionList(list)
            defaultMiddle = createChartOptionList(list)
        } else {
            defaultLeft = null
            defaultRight = null
            defaultMiddle = null
        }

        val selectedLeftValue = selectedEntity(defaultLeft, leftSelectedPosition.value)
        val selectedRightValue = selectedEntity(defaultRight, rightSelectedPosition.value)
        val selectedChartValue = selectedEntity(defaultMiddle, chartSelectedPosition.value)

        // allParameters keeps every fetched parameter, unfiltered and unsorted, while the option
        // lists keep only the matching, sorted subsets.
        val parameterList: ArrayList<TileParameterEntity> = arrayListOf()
        list.forEach {
            parameterList.add(
                TileParameterEntity(
                    type = it.type,
                    icon = it.icon,
                    text = it.text,
                    deviceId = it.deviceId,
                    parameter = createNestedParameter(it)
                )
            )
        }

        // Check is suitable tile icon exists
        val isExistTileIcon = list.any { parameter -> parameter.parameter.tileIcon == true }

        // The title comes from the tile itself rather than from a caller-supplied name, and
        // uniqueId falls back to 0 when unset.
        val tileConfigurationEntity = TileConfigurationEntity(
            uniqueId = uniqueId.value ?: 0,
            position = i,
            userId = userId,
            systemId = systemId,
            type = tile.id!!,
            title = tile.name,
            icon = tileIconManager.fetchIconId(tile.id!!),
            leftOption = selectedLeftValue,
            rightOption = selectedRightValue,
            chartOption = selectedChartValue,
            allParameters = parameterList,
            chartParameters = emptyList(),
            language = localeManager.getCurrentLocale(context),
            canOverrideTileIcon = isExistTileIcon,
            priority = tile.priority,
            variantId = tile.tileVariantId,
            helpText = tile.tileHelpText
        )
        // Appended before the insert finishes, so the count checked at the end of
        // fetchDefaultTileConfiguration counts successful builds, not completed writes.
        mDefaultTileConfigurationList.add(tileConfigurationEntity)
        // The insert is not awaited, so this method returns before the row is written.
        GlobalScope.launch(Dispatchers.Default) {
            persistence.tileConfigurationDao.insertTileConfiguration(tileConfigurationEntity)
        }
    }

    /**
     * Keeps parameters flagged for the chart, sorted by sortTileParameterList. If the first sorted
     * entry has a tilePrio, the chart selection becomes 1, which selectedEntity resolves to that
     * first entry; otherwise the previous selection stays.
     */
    fun createChartOptionList(list: List<TileParameter>?): ArrayList<TileParameterEntity> {
        val chartOptionList: ArrayList<TileParameterEntity> = arrayListOf()
        list?.forEach {
            if (it.parameter.chart) {
                chartOptionList.add(
                    TileParameterEntity(
                        type = it.type,
                        icon = it.icon,
                        text = it.text,
                        deviceId = it.deviceId,
                        parameter = createNestedParameter(it)
                    )
                )
            }
        }
        // postValue applies the flag later on the main thread, whereas the selected positions are
        // set synchronously, which requires this method to run on the main thread.
        chartVisibility.postValue(if (chartOptionList.isNotEmpty()) true else false)
        val sortedChartParameterList = sortTileParameterList(chartOptionList)
        if (sortedChartParameterList.isNotEmpty() && sortedChartParameterList.first().parameter.tilePrio != null) {
            chartSelectedPosition.value = 1
        }
        return sortedChartParameterList
    }

    /**
     * Keeps parameters presented as DISPLAY or collapsed on the tile. With exactly one sorted
     * entry the left selection becomes 0, meaning none; with two or more where the second has a
     * tilePrio it becomes 1, the first entry. In every other case the previous value stays, so a
     * selection from an earlier tile can carry over.
     */
    fun createLeftOptionList(list: List<TileParameter>?): ArrayList<TileParameterEntity> {
        val leftOptionList: ArrayList<TileParameterEntity> = arrayListOf()
        list?.forEach {
            if (it.parameter.presentation == ParameterType.DISPLAY.value ||
                it.parameter.tileCollapsed
            ) {
                leftOptionList.add(
                    TileParameterEntity(
                        type = it.type,
                        icon = it.icon,
                        text = it.text,
                        deviceId = it.deviceId,
                        parameter = createNestedParameter(it)
                    )
                )
            }
        }
        leftVisibility.postValue(if (leftOptionList.isNotEmpty()) true else false)
        val sortedLeftParameterList = sortTileParameterList(leftOptionList)

        if (sortedLeftParameterList.size == 1) {
            leftSelectedPosition.value = 0
        } else if (sortedLeftParameterList.size > 1 && sortedLeftParameterList[1].parameter.tilePrio != null) {
            leftSelectedPosition.value = 1
        }

        return sortedLeftParameterList
    }

    /**
     * Copies the nested parameter field by field; tileParameterEnumValues, tileIcon and maxLen map
     * to parameterEnumValues, icon and maxLength, and every other field keeps its name.
     */
    override fun createNestedParameter(tileParameter: TileParameter): TileNestedParameterEntity {
        return TileNestedParameterEntity(
            id = tileParameter.parameter.id,
            name = tileParameter.parameter.name,
            unit = tileParameter.parameter.unit,
            accessLevel = tileParameter.parameter.accessLevel,
            maxVal = tileParameter.parameter.maxVal,
            minVal = tileParameter.parameter.minVal,
            decimals = tileParameter.parameter.decimals,
            scaleVal = tileParameter.parameter.scaleVal,
            kind = tileParameter.parameter.kind,
            stepVal = tileParameter.parameter.stepVal,
            stepValScaled = tileParameter.parameter.stepValScaled,
            defaultVal = tileParameter.parameter.defaultVal,
            disTextId = tileParameter.parameter.disTextId,
            parameterEnumValues = tileParameter.parameter.tileParameterEnumValues,
            settingType = tileParameter.parameter.settingType,
            tilePrio = tileParameter.parameter.tilePrio,
            techId = tileParameter.parameter.techId,
            techDis = tileParameter.parameter.techDis,
            dis = tileParameter.parameter.dis,
            interceptVal = tileParameter.parameter.interceptVal,
            presentation = tileParameter.parameter.presentation,
            chart = tileParameter.parameter.chart,
            iconId = tileParameter.parameter.iconId,
            dependOn = tileParameter.parameter.dependOn,
            icon = tileParameter.parameter.tileIcon,
            maxLength = tileParameter.parameter.maxLen,
            curveStyle = tileParameter.parameter.curveStyle,
            textHelper = tileParameter.parameter.textHelper,
            textInput = tileParameter.parameter.textInput,
            textRegex = tileParameter.parameter.textRegex,
            prio = tileParameter.parameter.prio
        )
    }

    /**
     * Uses the same filter as the left list, so both lists hold the same entries. With two or more
     * entries where the second has a tilePrio, the selection becomes 2, the second entry, while
     * the left side picks the first. One entry sets 0, meaning none; otherwise the previous value
     * stays.
     */
    fun createRightOptionList(list: List<TileParameter>?): ArrayList<TileParameterEntity> {
        val rightOptionList: ArrayList<TileParameterEntity> = arrayListOf()
        list?.forEach {
            if (it.parameter.presentation == ParameterType.DISPLAY.value
                || it.parameter.tileCollapsed
            ) {
                rightOptionList.add(
                    TileParameterEntity(
                        type = it.type,
                        icon = it.icon,
                        text = it.text,
                        deviceId = it.deviceId,
                        parameter = createNestedParameter(it)
                    )
                )
            }
        }
        rightVisibility.postValue(if (rightOptionList.isNotEmpty()) true else false)
        val sortedRightParameterList = sortTileParameterList(rightOptionList)

        if (sortedRightParameterList.size == 1) {
            rightSelectedPosition.value = 0
        } else if (sortedRightParameterList.size > 1 && sortedRightParameterList[1].parameter.tilePrio != null) {
            rightSelectedPosition.value = 2
        }

        return sortedRightParameterList
    }

    /**
     * Builds a configuration from the current parameter list and selections, appends it after the
     * user's stored tiles and publishes it once written. The fields are assigned first because
     * createTileConfigurationEntity reads them.
     */
    override fun createSmartguideConfigurationEntity(userId: String, systemId: String, tile: Tile) {
        this.userId = userId
        this.systemId = systemId
        this.tile = tile
        val tileConfiguration = createTileConfigurationEntity(tile.name)
        GlobalScope.launch(Dispatchers.IO) {
            val tileConfigurationList = persistence.tileConfigurationDao.getTileConfigurationList(
                userId, systemId
            )
            // One past the position of the last row returned, or 0 when there are none; for rows
            // at 0, 1 and 2 the new tile gets 3. The last row is used, not the largest position.
            tileConfiguration.position = if (tileConfigurationList.isNullOrEmpty()) {
                0
            } else {
                tileConfigurationList.last().position + 1
            }
            persistence.tileConfigurationDao.insertTileConfiguration(tileConfiguration)
            // Set on the main thread only after the insert returns, so observers see a
            // configuration that is already stored.
            withContext(Dispatchers.Main) {
                mTileConfiguration.value = tileConfiguration
            }
        }
    }

    /**
     * Builds an entity from the current LiveData state without storing it; the userId, systemId
     * and tile fields must already be set.
     */
    override fun createTileConfigurationEntity(name: String): TileConfigurationEntity {
        val selectedLeftValue = selectedEntity(leftOptionList.value, leftSelectedPosition.value)
        val selectedRightValue = selectedEntity(rightOptionList.value, rightSelectedPosition.value)
        val selectedChartValue = selectedEntity(chartOptionList.value, chartSelectedPosition.value)
        val parameterList: ArrayList<TileParameterEntity> = arrayListOf()
        tileParameterList.value?.forEach {
            parameterList.add(
                TileParameterEntity(
                    type = it.type,
                    icon = it.icon,
                    text = it.text,
                    deviceId = it.deviceId,
                    parameter = createNestedParameter(it)
                )
            )
        }
        // Check is suitable tile icon exists
        val isExistTileIcon = tileParameterList.value?.any { parameter -> parameter.parameter.tileIcon == true } ?: false
        // createSmartguideConfigurationEntity overwrites the position taken here once it knows the
        // stored rows.
        return TileConfigurationEntity(
            uniqueId = uniqueId.value ?: 0,
            position = position.value ?: 0,
            userId = userId,
            systemId = systemId,
            type = tile.id!!,
            title = name,
            icon = tileIconManager.fetchIconId(tile.id!!),
            leftOption = selectedLeftValue,
            rightOption = selectedRightValue,
            chartOption = selectedChartValue,
            allParameters = parameterList,
            chartParameters = emptyList(),
            language = localeManager.getCurrentLocale(context),
            canOverrideTileIcon = isExistTileIcon,
            priority = tile.priority,
            variantId = tile.tileVariantId,
            helpText = tile.tileHelpText
        )
    }

    /**
     * Builds and stores one default configuration per distinct tile. Tiles whose id matches a
     * listed TileType take that type's priority, others keep their own; tiles at priority 0 are
     * dropped, and the rest are sorted by priority. Example: tiles A with priority 2, B with 1 and
     * a second A with the same variant give B at index 0 and A at index 1.
     */
    override fun fetchDefaultTileConfiguration(
        userId: String,
        systemId: String,
        tileList: List<Tile>
    ) {
        this.systemId = systemId
        this.userId = userId
        val present = listOf(
            TileType.SMART_GUIDE,
            TileType.INDOOR_CLIMATE,
            TileType.WEATHER,
            TileType.HOT_WATER,
            TileType.VENTILATION,
            TileType.POOL,
            TileType.SOLAR_PANEL
        )
        tileList.forEach {
            val tileWithPriority = present.firstOrNull { present -> it.id == present.value }
            if (tileWithPriority != null) {
                it.priority = tileWithPriority.priority
            }
        }
        val mainList = tileList.filter { it.priority != 0 }
        // Distinct filter by tile id and variant id
        val distinct = hashSetOf<List<String?>>()
        // HashSet.add returns false for a pair already present, so only the first tile for each id
        // and variant pair is kept; a null variant forms its own pair.
        val distinctList = mainList.filter { tile ->
            distinct.add(listOf(tile.id, tile.tileVariantId))
        }
        // sortedBy is stable, so tiles with equal priority keep their input order.
        val tiles = distinctList.sortedBy { it.priority }
        // Tiles are fetched one after another, each request on the main thread; the shared tile
        // field is assigned before each request because createDefaultTileConfigurationEntity reads
        // it.
        GlobalScope.launch(Dispatchers.IO) {
            tiles.forEachIndexed { i, it ->
                tile = it
                withContext(Dispatchers.Main) {
                    // A null or blank variant id uses the plain fetch; otherwise the
                    // variant-specific endpoint is called.
                    val response = if (tile.tileVariantId.isNullOrBlank()) {
                        networkService.fetchTileParametersAsync(
                            this@TileConfigurationRepository.systemId,
                            tile.id!!
                        )
                    } else {
                        networkService.fetchTileParametersWithVariantIdAsync(
                            this@TileConfigurationRepository.systemId,
                            tile.id!!,
                            tile.tileVariantId
                        )
                    }
                    // A failed tile is skipped, but its index is not reused, so a failure at index
                    // 1 leaves entities at positions 0 and 2.
                    when (response) {
                        is NetworkRequestResult.Error -> {
                        }
                        is NetworkRequestResult.Success -> {
                            createDefaultTileConfigurationEntity(
                                response.data,
                                i // This index is necessary to guarantee order of tiles
                            )
                        }
                        else -> {}
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // The collected list is published and reset only when every tile returned an
                // entity. If any request failed, nothing is published and the entries already
                // collected are discarded.
                if (mDefaultTileConfigurationList.size == tiles.size) {
                    defaultTileConfigurationList.value = mDefaultTileConfigurationList
                }
                mDefaultTileConfigurationList = arrayListOf()
            }
        }
    }

    /**
     * Loads one tile's parameters into the parameter list, which recomputes the option lists. The
     * state becomes LOADING synchronously, so this must be called on the main thread, and ends in
     * SUCCESS or ERROR_LOADING.
     */
    override fun fetchTileConfiguration(userId: String, systemId: String, tile: Tile) {
        this.tile = tile
        this.systemId = systemId
        this.userId = userId
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val variantId = tile.tileVariantId
            // The request and its results run on Main so the LiveData can be assigned directly
            // with value.
            withContext(Dispatchers.Main) {
                val response = if (variantId.isNullOrBlank()) {
                    networkService.fetchTileParametersAsync(this@TileConfigurationRepository.systemId, tile.id!!)
                } else {
                    networkService.fetchTileParametersWithVariantIdAsync(
                        systemId = this@TileConfigurationRepository.systemId,
                        tileId = tile.id!!,
                        variantId = variantId
                    )
                }
                when (response) {
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    is NetworkRequestResult.Success -> {
                        // toMutableList stores a new list, not the response's own list.
                        mParameterList.value = response.data.toMutableList()
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                    else -> mRepositoryStates.value = NetworkState.ERROR_LOADING
                }
            }
        }
    }

    /**
     * Inserts the entity, then reads the row stored under its systemId and position back and
     * publishes that, so observers receive the stored row rather than the passed object.
     */
    override fun retrieveTileConfiguration(entity: TileConfigurationEntity) {
        GlobalScope.launch(Dispatchers.Default) {
            persistence.tileConfigurationDao.insertTileConfiguration(entity)
            val createTileConfiguration =
                persistence.tileConfigurationDao.getTileConfigurationByPosition(
                    entity.systemId, entity.position
                )
            // postValue is used because this runs on a background dispatcher.
            mTileConfiguration.postValue(createTileConfiguration)
        }
    }

    private companion object {
        /**
         * Entries with a non-blank tilePrio come first, ordered by prio, then tilePrio as a
         * number, then id as a number; entries without tilePrio follow, ordered by id as text,
         * then prio. So tilePrio "2" sorts before "10", while ids "10" and "9" without tilePrio
         * sort as "10", "9". Non-numeric tilePrio or id values in the first group throw
         * NumberFormatException.
         */
        private fun sortTileParameterList(sortList: ArrayList<TileParameterEntity>): ArrayList<TileParameterEntity> {
            // Process for sorting selected parameter.
            return sortList
                .filter { i -> !i.parameter.tilePrio.isNullOrBlank() }
                .sortedWith(
                    compareBy(
                        { item -> item.parameter.prio },
                        { item -> item.parameter.tilePrio!!.toInt() },
                        { item -> item.parameter.id.toInt() }
                    )
                )
            .plus(
                sortList
                    .filter { i -> i.parameter.tilePrio.isNullOrBlank() }
                    .sortedWith(
                        compareBy(
                            { item -> item.parameter.id },
                            { item -> item.parameter.prio }
                        )
                    )
                )
            .let {
                // The result is copied into a new ArrayList to match the return type; the return
                // inside let leaves the function directly.
                val newList: ArrayList<TileParameterEntity> = arrayListOf()
                newList.addAll(it)
                return newList
            }
        }
    }
}
