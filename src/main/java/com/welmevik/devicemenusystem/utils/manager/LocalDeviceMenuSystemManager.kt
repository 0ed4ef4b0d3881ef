/*
 * Manages a device's menu pages over a local connection and publishes them through LiveData. A
 * page comes either as a full menu item response fetched from the device or as rows built from a
 * parsed Haystack entity list, and both are converted to display units and firmware texts before
 * they are published. fetchMenu is the entry point: it stores the menu id, entity list and chosen
 * flow on the main thread, loads the device record to set the service URL, then runs
 * fetchCompleteMenu or fetchSimplifiedMenu. A failed full fetch falls back to the simplified flow,
 * which downloads and parses the Haystack file when no entity list is held and then re-enters
 * fetchMenu. mDevice, mMenuId and the flow flag stored there are read again by
 * changeParameterValue, sendEventAction and the date-time calls, which send no request until
 * fetchMenu has found a device.
 */
package com.welmevik.devicemenusystem.utils.manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.consumer.handleErrorState
import com.welmevik.core.utils.ParameterType
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.devicemenusystem.utils.converter.IMenuConverter
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.haystackparser.valuetypes.HaystackMap
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.common.ParameterEnumValues
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.CompareType
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.Metadata
import com.welmevik.network.model.menu.Option
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.menu.Value
import com.welmevik.network.model.menu.VariableType
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The overridden entry points launch their work on GlobalScope and return at once, so callers see
 * results only through the LiveData fields below and never through a return value.
 */
class LocalDeviceMenuSystemManager(
    private val localService: ILocalService,
    private val fileUtil: IFileUtil,
    private val persistence: IDeviceDatabaseProvider,
    private val converter: IMenuConverter,
    private val menuUnitConverter: IMenuUnitConverter,
    private val haystackManager: IHaystackManager
) : IDeviceMenuSystemManager {
    /**
     * Device record loaded by fetchMenu; its pairingToken and serialNumber go into every request
     * and its firmwareId selects the firmware texts. While it or its token is null, each request
     * is skipped and its result stays null.
     */
    private var mDevice: DeviceEntity? = null
    /**
     * Parsed Haystack entities behind the simplified menu. fetchMenu replaces them only with a
     * non-null list, and whether a list is held decides if fetchSimplifiedMenu builds rows at once
     * or downloads the Haystack file first.
     */
    private val mHayStackEntityList: MutableLiveData<List<HaystackEntityModel>?> =
        MutableLiveData<List<HaystackEntityModel>?>()
    override val hayStackEntityList
        get() = mHayStackEntityList

    /**
     * Loading and result states for observers. Silent updates skip LOADING and LOADING_FINISH,
     * while value changes, events and errors still post their own states.
     */
    private val mRepositoryStatesStates: MutableLiveData<DeviceMenuRepositoryState> =
        MutableLiveData<DeviceMenuRepositoryState>()
    override val repositoryStatesStates
        get() = mRepositoryStatesStates

    /**
     * Menu page shown to observers, set either from the device's full response or from the
     * converter's result for an entity list.
     */
    private val mCurrentMenuItem = MutableLiveData<MenuItemResponse>()
    override val currentMenuItem
        get() = mCurrentMenuItem

    /**
     * Menu id from the last fetchMenu call, reused when a value change or event refreshes the
     * page.
     */
    private var mMenuId: Long = 0L

    /**
     * Set only when the device manufacturer equals the single name checked in fetchMenu;
     * setUpOptionRowData copies it onto every option row.
     */
    private var manufacturer: String? = null

    private val mDateTime: MutableLiveData<DateTimeProps> = MutableLiveData<DateTimeProps>()
    override val dateTime
        get() = mDateTime

    /**
     * Chosen flow: fetchMenu sets it from its argument, each flow sets it again when it publishes,
     * and changeParameterValue and sendEventAction read it so a refresh uses the same flow.
     */
    private val mHasSimplifiedMenuSystem: MutableLiveData<Boolean> = MutableLiveData()
    override val hasSimplifiedMenuSystem
        get() = mHasSimplifiedMenuSystem

    /**
     * Becomes true when either flow publishes a page and false when the Haystack file cannot be
     * fetched.
     */
    private val mIsMenuAvailable: MutableLiveData<Boolean> = MutableLiveData()
    override val isMenuAvailable
        get() = mIsMenuAvailable

    /**
     * Current point values keyed by Haystack ref value, stored as the raw response body strings.
     * It is synchronized because getMenuRows fills it from a coroutine while the row builders read
     * it. Entries are overwritten on each load and none are removed here.
     */
    private val mParameterValueMap: MutableMap<String?, String> = Collections.synchronizedMap(mutableMapOf())

    /**
     * A null haystackEntityList keeps the list already held. When isSilentUpdate is true, the
     * LOADING and LOADING_FINISH states of the chosen flow are not posted.
     */
    override fun fetchMenu(
        haystackEntityList: List<HaystackEntityModel>?, deviceId: String, menuId: Long,
        isSilentUpdate: Boolean, isSimplifiedMenuFlow: Boolean
    ) {
        Log.d(
            TAG + "fetchMenu():: ",
            "HaystackEntityModel:: $haystackEntityList; deviceId:: $deviceId; menuId:: $menuId; silent:: $isSilentUpdate; isSimplifiedMenuFlow:: $isSimplifiedMenuFlow"
        )
        Log.d(TAG + "fetchMenu():: ", "mHayStackEntityList.value:: ${mHayStackEntityList.value}")
        // LiveData.setValue must run on the main thread, so these writes run in a Main context
        // before the IO work below, which picks the flow from mHasSimplifiedMenuSystem.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                mMenuId = menuId
                if (haystackEntityList != null) {
                    mHayStackEntityList.value = haystackEntityList
                }
                mHasSimplifiedMenuSystem.value = isSimplifiedMenuFlow
            }
            // The device record is read on the IO thread. When no record is found, mDevice becomes
            // null, no URL is set and the full flow sends no request.
            mDevice = persistence.deviceDao.getDevice(deviceId, System.currentTimeMillis())
            mDevice?.let {
                // The device URL is set on the shared service before this flow makes its first
                // request.
                localService.url = it.url
                // Only this exact manufacturer string is stored. Any other value leaves the field
                // as it was.
                if (it.manufacturer == "CLIMATEMASTER") {
                    manufacturer = it.manufacturer
                }
            }
            Log.d(TAG + "fetchMenu():: ", "mDevice:: $mDevice")
            Log.d(TAG + "fetchMenu():: ", "hasSimplifiedMenuSystem.value:: ${mHasSimplifiedMenuSystem.value}")
            if (mHasSimplifiedMenuSystem.value == true) {
                fetchSimplifiedMenu(menuId, isSilentUpdate)
            } else {
                fetchCompleteMenu(menuId, isSilentUpdate)
            }
        }
    }

    /**
     * Downloads the device's Haystack file, parses it into entities and re-enters fetchMenu with
     * isSilentUpdate and the simplified flow both true. The repeated fetchSimplifiedMenu call then
     * finds a list held and builds the rows from it.
     */
    suspend fun fetchHaystackFile(token: String, deviceId: String, menuId: Long) {
        Log.d(TAG + "fetchHaystackFile():: ", "deviceId:: $deviceId; menuId:: $menuId")
        val result = localService.fetchDeviceHaystackFile(token, deviceId)
        // The result is handled on the main thread because the error branches assign LiveData
        // values directly, and parsing also runs there.
        GlobalScope.launch(Dispatchers.Main) {
            when (result) {
                is NetworkRequestResult.Success -> {
                    Log.d(TAG + "fetchHaystackFile():: ", "result.data:: ${result.data}")
                    // A null body is parsed as an empty string.
                    val entityList = haystackManager.parseHaystackFile(result.data?.string().orEmpty(), deviceId)
                    fetchMenu(entityList, deviceId, menuId, true, true)
                }
                is NetworkRequestResult.Error -> {
                    Log.d(TAG + "fetchHaystackFile()::Error:: ", "result.errorCode:: ${result.errorCode}")
                    Log.d(TAG + "fetchHaystackFile()::Error:: ", "result.errorMessage:: ${result.errorMessage}")
                    mIsMenuAvailable.value = false
                }
                // A success without a body, or Unauthorized, brings no file to build a menu from.
                else -> mIsMenuAvailable.value = false
            }
        }
    }

    /**
     * Requests the full menu page with the device's pairing token and serial number, sending
     * menuId as a decimal string. On success the response is converted in place and then
     * published. On Error the same page is requested through the simplified flow with the same
     * silent flag. A null result (no device or token) and any other result type publish nothing
     * here.
     */
    private suspend fun fetchCompleteMenu(menuId: Long, isSilentUpdate: Boolean) {
        if (!isSilentUpdate) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
        val result = mDevice?.let { device ->
            device.pairingToken?.let { token ->
                localService.fetchMenuItems(token, device.serialNumber, menuId.toString())
            }
        }
        when (result) {
            is NetworkRequestResult.Success -> {
                Log.d(TAG + "fetchCompleteMenu()::Success:: ", "result.data:: ${result.data}")
                // The response object is changed in place before it is published, so observers
                // only get converted values and replaced texts.
                applyUnitsAndTexts(result.data)
                // The LiveData values are assigned on the main thread because direct assignment is
                // only allowed there; the LOADING_FINISH below uses postValue from this IO
                // coroutine.
                GlobalScope.launch(Dispatchers.Main) {
                    mCurrentMenuItem.value = result.data
                    mHasSimplifiedMenuSystem.value = false
                    mIsMenuAvailable.value = true
                }
                if (!isSilentUpdate) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
            }

            is NetworkRequestResult.Error -> {
                Log.d(TAG + "fetchCompleteMenu()::Error:: ", "result.errorCode:: ${result.errorCode}")
                Log.d(TAG + "fetchCompleteMenu()::Error:: ", "result.errorMessage:: ${result.errorMessage}")
                // The fallback needs either a held entity list or a device with a pairing token to
                // download the Haystack file.
                fetchSimplifiedMenu(menuId, isSilentUpdate)
            }

            else -> {
            }
        }
    }

    /**
     * Applies a menu item response before it is published: it converts values and limits to the
     * display units and replaces firmware text ids with text.
     */
    private fun applyUnitsAndTexts(menuItemResponse: MenuItemResponse) {
        // First pass: each row's current integer value is converted from its device unit. A null
        // integerValue is converted as 0, so such a row ends up holding the converted zero rather
        // than null.
        menuItemResponse.rows.forEach { row ->
            // rows without a unit and temperature rows with a step above 10 are not converted
            if ((row.value == null) || (row.metadata == null) || row.metadata
                    ?.unit!!.isEmpty() || (isTemperatureUnit(
                    row.metadata!!.unit
                ) && row.metadata!!.change > 10)
            ) {
                return@forEach
            }
            val longValue =
                if (row.value.integerValue == null) 0L else row.value.integerValue
            //converting value based on unit
            row.value.integerValue =
                menuUnitConverter.handleSystemDataConversion(
                    longValue!!,
                    row.metadata!!.unit,
                    false
                )
        }


        // Second pass: each firmware text whose id matches a text's panelNbr string replaces that
        // text. A null list (no device or firmware id) leaves every text as received. The help and
        // name checks sit inside the row loop, so they run once per row with the same result and
        // do not run at all when the response has no rows.
        val firmwareTextIdList = getFirmwareTextIds()
        firmwareTextIdList?.forEach { textIdResponse ->
            menuItemResponse.rows.forEach { rowItem ->
                if (textIdResponse.id == rowItem.text.panelNbr.toString()) {
                    rowItem.text.text = textIdResponse.text
                }
                if (textIdResponse.id == menuItemResponse.help.panelNbr.toString()) {
                    menuItemResponse.help.text = textIdResponse.text
                }
                if (textIdResponse.id == menuItemResponse.name.panelNbr.toString()) {
                    menuItemResponse.name.text = textIdResponse.text
                }
                rowItem.options?.forEach { optionItem ->
                    if (textIdResponse.id == optionItem.text.panelNbr.toString()) {
                        optionItem.text.text = textIdResponse.text
                    }
                }
            }
        }

        // Third pass: limits, default and step are converted, then decimals and unit labels.
        // Limits are converted only when minValue is not 0 and maxValue is not 1. For example, a
        // 5..30 range is converted, while 0..1 and also 0..100 keep their received limits.
        menuItemResponse.rows.forEach { row ->
            val metadata = row.metadata ?: return@forEach
            // temperature rows with a step above 10 keep their metadata unchanged
            if ((metadata.minValue != 0 && metadata.maxValue != 1) && isTemperatureUnit(
                    metadata.unit
                ) && metadata.change > 10
            ) {
                return@forEach
            }

            // Every conversion in this block passes metadata.unit while it still holds the device
            // unit; the unit is only replaced with the display unit at the end of the loop body.
            if (metadata.minValue != 0 && metadata.maxValue != 1) {
                val fixedMaxValue =
                    menuUnitConverter.handleSystemDataConversion(
                        metadata.maxValue.toLong(),
                        metadata.unit,
                        false
                    )
                // The converted Long is narrowed through Float to Int to fit the Int limit fields.
                metadata.maxValue = fixedMaxValue.toFloat().toInt()
                val fixedMinValue =
                    menuUnitConverter.handleSystemDataConversion(
                        metadata.minValue.toLong(),
                        metadata.unit,
                        false
                    )
                metadata.minValue = fixedMinValue.toFloat().toInt()
                val intDefaultValue =
                    menuUnitConverter.handleSystemDataConversion(
                        metadata.intDefaultValue,
                        metadata.unit,
                        false
                    )
                metadata.intDefaultValue = intDefaultValue
                // The step is converted together with the limits, so the step size and range stay
                // in the same unit.
                metadata.change =
                    menuUnitConverter.handleStepValue(
                        metadata.unit,
                        metadata.change
                    )
            }

            // to handle any unit related decimal formatting
            metadata.originalUnit = metadata.unit
            // The decimal count is derived from the unit before conversion, and the original
            // unit is saved first. Both must stay ahead of the unit's conversion.
            metadata.decimal =
                menuUnitConverter.handleDecimal(
                    metadata.decimal,
                    metadata.unit
                )
            // unit and shortUnit become display labels, while originalUnit still holds the device
            // unit for later formatting.
            metadata.unit =
                menuUnitConverter.handleSystemUnitConversion(metadata.unit)
            metadata.shortUnit =
                menuUnitConverter.handleSystemUnitConversion(
                    metadata.shortUnit
                )
        }
    }

    /**
     * With an entity list held, the page is built from it and both flags are posted true. Without
     * a list, the Haystack file is downloaded, and that download re-enters fetchMenu and returns
     * here with the parsed list. Without a device or pairing token, nothing further happens and no
     * state follows the LOADING.
     */
    suspend fun fetchSimplifiedMenu(menuId: Long, isSilentUpdate: Boolean) {
        if (!isSilentUpdate) mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
        if (mHayStackEntityList.value != null) {
            mapEntityToMenuItem(menuId)
            // postValue is used because this runs in the IO coroutine started by fetchMenu or
            // changeParameterValue.
            mHasSimplifiedMenuSystem.postValue(true)
            mIsMenuAvailable.postValue(true)
        } else {
            mDevice?.let { device ->
                device.pairingToken?.let { token ->
                    fetchHaystackFile(token, device.serialNumber, menuId)
                }
            }
        }
    }

    /**
     * Picks the entity whose id, narrowed to Int, equals menuId narrowed to Int; if none matches,
     * null is passed to the converter. The rows are built in a separate IO coroutine, so this
     * method posts LOADING_FINISH before that coroutine posts the page.
     */
    fun mapEntityToMenuItem(menuId: Long) {
        val menuItem = mHayStackEntityList.value?.firstOrNull { entityModel ->
            entityModel.entityId?.value?.toInt() == menuId.toInt()
        }
        Log.d(TAG + "mapEntityToMenuItem():: ", "menuId:: $menuId")
        Log.d(TAG + "mapEntityToMenuItem():: ", "menuItem:: $menuItem")
        GlobalScope.launch(Dispatchers.IO) {
            // getMenuRows fetches each point value from the device, so it runs off the caller's
            // thread.
            val rows = getMenuRows(menuId.toInt())
            mCurrentMenuItem.postValue(converter.convertEntityToMenuItem(menuItem, rows))
        }
        mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
    }

    /**
     * Selects the entities whose menuRef tag is menuId as a string, loads their current values
     * from the device, builds one Row per entity according to its presentation tag, and returns
     * the rows sorted. An entity whose presentation needs tags that are missing yields no row.
     */
    private suspend fun getMenuRows(menuId: Int): List<Row> {
        val rows = ArrayList<Row>()
        // Exact string comparison with menuId.toString(); for example, menu 12 matches "12" only.
        // distinctBy keeps the first entity for each ref value.
        val referencedItemList = mHayStackEntityList.value?.filter { entityModel ->
            entityModel.tags[TagType.MENU_REF.value] != null &&
                getValueOf(entityModel, TagType.MENU_REF.value) == menuId.toString()
        }?.distinctBy { entityModel -> (entityModel.entityId as HaystackRef).value }
        Log.d(TAG + "getMenuRows():: ", "referencedItemList:: $referencedItemList")
        val menuItems = referencedItemList!!
        // Loads the current values of all referenced parameters into mParameterValueMap
        runBlocking(coroutineContext) {
            val device = mDevice
            val token = device?.pairingToken
            if (device != null && token != null) {
                menuItems.forEach { entityModel ->
                    val id = (entityModel.entityId as HaystackRef).value ?: return@forEach
                    val result = localService.fetchPointValueAsync(token, device.serialNumber, id)
                    if (result is NetworkRequestResult.Success) {
                        // A failed or bodiless result stores nothing and leaves any earlier value
                        // for that id in place.
                        result.data?.let { mParameterValueMap[id] = it.string() }
                    }
                }
            }
        }
        for (entityModel in menuItems) {
            val dependsOnValue = entityModel.tags[TagType.DEPENDS_ON.value]
            val dependsOn: Map<String?, List<String?>> = (dependsOnValue as? HaystackMap)?.value ?: HashMap()
            // A row that depends on another parameter is only enabled when that parameter has one of the listed values
            val isDependencyMet = if (dependsOn.keys.isNotEmpty()) {
                // Only the first key is checked. A null value list counts as met. A missing cached
                // value matches no listed value, so the row is disabled. For example, {"p":
                // ["1","2"]} is met only when the cached value for p is exactly "1" or "2".
                val dependsOnKey = dependsOn.keys.first()
                val dependsOnValues = dependsOn[dependsOnKey]
                dependsOnValues?.any { value -> value == mParameterValueMap[dependsOnKey] } ?: true
            } else {
                true
            }

            // The firmware text for descTextId wins, and when several firmware texts share that id
            // the last one is used. getFirmwareTextIds asks fileUtil again for every entity.
            val descTextId = (entityModel.tags[TagType.DESC_TEXT_ID.value] as? HaystackString)?.value ?: ""
            var description = ""
            getFirmwareTextIds()?.forEach { response ->
                if (response.id == descTextId && descTextId.isNotEmpty()) {
                    description = response.text
                }
            }
            if (description.isEmpty()) {
                // When the desc tag holds a null value, an en dash is shown instead.
                description = (entityModel.tags[TagType.DESC.value] as HaystackString).value ?: "\u2013"
            }

            val menuName = getValueOf(entityModel, TagType.MENU_NAME.value)
            // Every entity starts as a LINK row with its description, unit, menu name, priority
            // and refresh marker. The presentation branch below then changes its type, value and
            // metadata in place.
            val row = Row(
                Data(),
                true,
                0L,
                false,
                emptyList(),
                Metadata(unit = getValueOf(entityModel, TagType.UNIT.value), variableType = VariableType.STRING),
                ArrayList(),
                entityModel.entityId?.value?.toLong() ?: 0L,
                Text(null, null, description, null),
                RowType.LINK,
                Value(0L, true, entityModel.entityId.toString(), "", 0L),
                isDependencyMet,
                0L,
                false,
                Text(),
                "",
                null,
                null,
                null,
                Text(),
                entityModel.entityId?.value?.toLong(),
                false,
                null,
                null,
                0L,
                if (menuName.isEmpty()) "" else menuName,
                true,
                false,
                false,
                getValueOf(entityModel, TagType.MENU_PRIORITY.value),
                entityModel.hasMarker(TagType.HAYSTACK_REFRESH.value)
            )
            Log.d(TAG + "getDefaultRow():: ", "row:: $row")

            // TOGGLE and TEXT_BOX always give a row. Option-style and PLUSMINUS presentations give
            // null, and so no row, when their required tags are missing. Any other presentation is
            // decided from the entity's markers.
            val menuRow: Row? = when (getValueOf(entityModel, TagType.PRESENTATION.value)) {
                ParameterType.TOGGLE.value -> {
                    setUpBooleanRowData(entityModel, row)
                    row
                }

                // A row is made only when both the enum value list and the enum text id list are
                // present.
                ParameterType.DROPDOWN_LIST.value, ParameterType.OPTION.value, ParameterType.MULTI_OPTION_VAL.value -> {
                    if (entityModel.tags.containsKey(TagType.ENUM_VAL.value) &&
                        entityModel.tags.containsKey(TagType.ENUM_TEXT_ID.value)
                    ) {
                        setUpOptionRowData(entityModel, row)
                        row
                    } else null
                }

                ParameterType.PLUSMINUS.value -> {
                    if (entityModel.tags.containsKey(TagType.MIN_VAL.value) &&
                        entityModel.tags.containsKey(TagType.MAX_VAL.value)
                    ) {
                        setUpNumericalRowData(entityModel, row)
                        row
                    } else null
                }

                ParameterType.TEXT_BOX.value -> {
                    setUpTextSettingRowData(entityModel, row)
                    row
                }

                else -> {
                    // An event becomes an EVENT row. A menu entity stays a LINK row. Any other
                    // entity becomes an info, boolean, numerical, option or text setting row,
                    // depending on whether it is a point, whether it is writable and which range
                    // or enum tags it has.
                    if (entityModel.hasMarker(EntityType.EVENT.value)) {
                        // The event id is parsed through Float, so "5.0" becomes 5.
                        val eventId = getValueOf(entityModel, TagType.EVENT_ID.value).toFloat().toLong()
                        row.type = RowType.EVENT
                        row.eventId = eventId
                        Log.d(TAG + "setUpEventRowData():: ", "row:: $row")
                    } else if (!entityModel.hasMarker(EntityType.MENU.value)) {
                        val isPoint = entityModel.hasMarker(EntityType.POINT.value)
                        // A point that is not writable is shown read-only as an info row.
                        if (isPoint and !entityModel.hasMarker(TagType.WRITABLE.value)) {
                            setUpInfoRowData(entityModel, row)
                        } else if (entityModel.hasMarker(EntityType.POINT.value) and
                            entityModel.hasMarker(TagType.WRITABLE.value)
                        ) {
                            entityModel.hasMarker(TagType.HAYSTACK_REFRESH.value)
                            if (entityModel.tags.containsKey(TagType.MIN_VAL.value)) {
                                val minValue = getValueOf(entityModel, TagType.MIN_VAL.value).toFloat().toInt()
                                val maxValue = getValueOf(entityModel, TagType.MAX_VAL.value).toFloat().toInt()
                                // The limits are parsed through Float, so "0.0" and "1.0" also
                                // select the boolean row; any other range gives a numerical row.
                                if (minValue == 0 && maxValue == 1) {
                                    setUpBooleanRowData(entityModel, row)
                                } else {
                                    setUpNumericalRowData(entityModel, row)
                                }
                            } else if (entityModel.tags.containsKey(TagType.ENUM_VAL.value) &&
                                entityModel.tags.containsKey(TagType.ENUM_TEXT_ID.value)
                            ) {
                                setUpOptionRowData(entityModel, row)
                            } else if (entityModel.tags.containsKey(TagType.ENUM_VAL.value) &&
                                !entityModel.tags.containsKey(TagType.ENUM_TEXT_ID.value)
                            ) {
                                // Enum values without text ids have no labels to show, so the
                                // point is shown as an info row.
                                setUpInfoRowData(entityModel, row)
                            } else {
                                setUpTextSettingRowData(entityModel, row)
                            }
                        } else {
                            setUpInfoRowData(entityModel, row)
                        }
                    }
                    row
                }
            }
            if (menuRow != null) {
                rows.add(menuRow)
            }
        }
        // Sorts by menuPriority as a number, then by menuName, then by parameterId. A priority
        // that is absent or not numeric compares as null and goes first. For example, "10", null
        // and "2" sort as null, 2.0, 10.0, whereas string order would put "10" before "2".
        return rows.sortedWith(
            compareBy<Row> { it.menuPriority?.toDoubleOrNull() }.thenBy { it.menuName }.thenBy { it.parameterId }
        )
    }

    /**
     * Sets the row to BOOLEAN with the cached point value as its integer value, 0 when nothing is
     * cached.
     */
    fun setUpBooleanRowData(haystackEntityModel: HaystackEntityModel, row: Row) {
        row.type = RowType.BOOLEAN
        row.value = createRowValue(createIntegerValue(haystackEntityModel.entityId))
        Log.d(TAG + "setUpBooleanRowData():: ", "row:: $row")
    }

    /**
     * Looks up the cached raw value by ref value and parses it with toLong, so it must be a whole
     * number; an absent entry gives 0.
     */
    fun createIntegerValue(entityId: HaystackRef?): Long {
        return mParameterValueMap[(entityId as HaystackRef).value]?.toLong() ?: 0L
    }

    /**
     * Builds option rows from the enum value list and the enum text id list. With firmware texts,
     * options follow the firmware list's order, each takes the enum value at its text id's
     * position, and text ids missing from the firmware list get no option. Without firmware texts,
     * each option is titled "textId: " plus its id and takes its index as value. For example, two
     * ids give options with values 0 and 1.
     */
    fun setUpOptionRowData(haystackEntityModel: HaystackEntityModel, row: Row) {
        val options = ArrayList<Option>()
        val value = createIntegerValue(haystackEntityModel.entityId)
        row.type = RowType.OPTIONS_GROUP
        // The row holds the same ArrayList that is filled below, so the options added later appear
        // on the row.
        row.options = options
        row.value = createRowValue(value)
        val entityValueList = createEnumValue(haystackEntityModel)
        val textIdList = createEnumTextId(haystackEntityModel)
        row.manufacturer = manufacturer
        val firmwareTextId = getFirmwareTextIds()
        firmwareTextId?.let {
            it.forEach { response ->
                if (textIdList.contains(response.id)) {
                    // indexOf returns the first position, so when text ids repeat, they map to the
                    // enum value of the first one.
                    val index = textIdList.indexOf(response.id)
                    val option = createOption(response.text, entityValueList[index].toInt())
                    options.add(option)
                }
            }
        } ?: run {
            entityValueList.indices.forEach { index ->
                options.add(
                    createOption("textId: ${textIdList[index]}", index)
                )
            }
        }
        Log.d(TAG + "setUpOptionRowData():: ", "row:: $row")
    }

    /**
     * Returns null without a device or firmware id, and otherwise whatever fileUtil returns for
     * the firmware id, cast to the response list type. Each call asks fileUtil again.
     */
    fun getFirmwareTextIds(): List<FirmwareTextIdResponse>? {
        return if (mDevice != null && mDevice?.firmwareId != null) {
            fileUtil.getFirmwareTextId(mDevice?.firmwareId!!) as List<FirmwareTextIdResponse>?
        } else null
    }

    /**
     * Changes the row's existing Value in place, so only stringValue changes. numeric becomes true
     * only for the exact input type "numbers", and tags with empty values leave numeric, regex and
     * inputHelper as they were.
     */
    fun setUpTextSettingRowData(haystackEntityModel: HaystackEntityModel, row: Row) {
        row.type = RowType.TEXT_SETTINGS
        row.run {
            value.stringValue = mParameterValueMap[(haystackEntityModel.entityId as HaystackRef).value] ?: ""
            if (getValueOf(haystackEntityModel, TagType.TEXT_INPUT.value).isNotEmpty()) {
                numeric = getValueOf(haystackEntityModel, TagType.TEXT_INPUT.value) == "numbers"
            }
            if (getValueOf(haystackEntityModel, TagType.TEXT_REGEX.value).isNotEmpty()) {
                regex = getValueOf(haystackEntityModel, TagType.TEXT_REGEX.value)
            }
            if (getValueOf(haystackEntityModel, TagType.TEXT_HELPER.value).isNotEmpty()) {
                inputHelper = getValueOf(haystackEntityModel, TagType.TEXT_HELPER.value)
            }
            // The max length is copied even when its value is empty.
            metadata?.variableSize = getValueOf(haystackEntityModel, TagType.MAX_LENGTH.value)
        }
        Log.d(TAG + "setUpTextSettingRowData():: ", "row:: $row")
    }

    /**
     * An entity whose kind is "Number" becomes an integer info row with its cached value parsed as
     * a Long; every other kind shows the cached raw string, empty when nothing is cached. New
     * metadata replaces the row's metadata, holding the converted value, the display unit and the
     * string as its default.
     */
    fun setUpInfoRowData(haystackEntityModel: HaystackEntityModel, row: Row) {
        val variableType =
            if (getValueOf(haystackEntityModel, TagType.KIND.value) == "Number") VariableType.INTEGER
            else VariableType.STRING
        var integerValue = 0L
        val stringValue = when (variableType) {
            VariableType.INTEGER -> {
                integerValue = createIntegerValue(haystackEntityModel.entityId)
                ""
            }
            VariableType.STRING -> {
                mParameterValueMap[(haystackEntityModel.entityId as HaystackRef).value] ?: ""
            }
            else -> {
                ""
            }
        }
        row.type = RowType.INFO_PARAMETER
        row.value = Value(integerValue, true, stringValue, variableType.value, 0L)
        // For string rows integerValue stays 0, so the converted zero is stored.
        val handleUnitValues =
            menuUnitConverter.handleSystemDataConversion(integerValue, getValueOf(haystackEntityModel, TagType.UNIT.value), false)
        val systemUnit = menuUnitConverter.handleSystemUnitConversion(getValueOf(haystackEntityModel, TagType.UNIT.value))
        row.metadata = Metadata(
            0,
            0L,
            0,
            handleUnitValues,
            false,
            variableType = variableType,
            unit = systemUnit,
            stringDefaultValue = stringValue
        )
        Log.d(TAG + "setUpInfoRowData():: ", "row:: $row")
    }

    /**
     * Builds a NUMERICAL row whose value, limits and step are converted from the entity's unit.
     * Step, scale and decimals default to 1, null and 0 when their tags are absent. Step and
     * decimals are parsed through Float and truncated, so a step of "0.5" becomes 0 before
     * conversion. The metadata holds the display unit in unit and the device unit in originalUnit.
     */
    fun setUpNumericalRowData(haystackEntityModel: HaystackEntityModel, row: Row) {
        row.value = createRowValue(createIntegerValue(haystackEntityModel.entityId))
        val enumValues = arrayListOf<ParameterEnumValues>()
        row.type = RowType.NUMERICAL
        val stepValue: Int =
            if (haystackEntityModel.tags.containsKey(TagType.STEP_VAL.value)) getValueOf(
                haystackEntityModel, TagType.STEP_VAL.value
            ).toFloat().toInt() else 1
        val scaleValue: Float? =
            if (haystackEntityModel.tags.containsKey(TagType.SCALE_VAL.value)) getValueOf(
                haystackEntityModel, TagType.SCALE_VAL.value
            ).toFloat() else null
        val decimalValue: Int =
            if (haystackEntityModel.tags.containsKey(TagType.DECIMALS.value)) getValueOf(
                haystackEntityModel, TagType.DECIMALS.value
            ).toFloat().toInt() else 0
        val handleStepFlow =
            menuUnitConverter.handleStepValue(getValueOf(haystackEntityModel, TagType.UNIT.value), stepValue)
        val minValue: Int = menuUnitConverter.handleSystemDataConversion(
            getValueOf(haystackEntityModel, TagType.MIN_VAL.value).toFloat().toLong(),
            getValueOf(haystackEntityModel, TagType.UNIT.value), false
        ).toInt()
        val maxValue: Int =
            menuUnitConverter.handleSystemDataConversion(
                getValueOf(haystackEntityModel, TagType.MAX_VAL.value).toFloat().toLong(),
                getValueOf(haystackEntityModel, TagType.UNIT.value), false
            ).toInt()
        val handleUnitValue =
            menuUnitConverter.handleSystemDataConversion(
                createIntegerValue(haystackEntityModel.entityId),
                getValueOf(haystackEntityModel, TagType.UNIT.value), false
            )
        val systemUnit = menuUnitConverter.handleSystemUnitConversion(getValueOf(haystackEntityModel, TagType.UNIT.value))
        val userUnit = getValueOf(haystackEntityModel, TagType.UNIT.value)
        row.metadata = Metadata(
            handleStepFlow,
            decimalValue.toLong(),
            0,
            handleUnitValue,
            true,
            maxValue,
            minValue,
            0L,
            "",
            systemUnit,
            variableType = VariableType.INTEGER,
            originalUnit = userUnit,
            scaleValue = scaleValue
        )
        val entityValueList = createEnumValue(haystackEntityModel)
        val textIdList = createEnumTextId(haystackEntityModel)
        // Enum labels are added only when both lists have more than one entry, so a list with no
        // comma adds none. With firmware texts, labels follow the firmware list's order; without
        // them, labels come from the enumText tag by index.
        if (entityValueList.size > 1 && textIdList.size > 1) {
            val textList = getValueOf(haystackEntityModel, TagType.ENUM_TEXT.value).split(",")
                .map { item -> item.trim() }
            val firmwareTextId = getFirmwareTextIds()
            firmwareTextId?.let {
                it.forEach { firmwareTextIdResponse ->
                    if (textIdList.contains(firmwareTextIdResponse.id)) {
                        val index = textIdList.indexOf(firmwareTextIdResponse.id)
                        enumValues.add(
                            ParameterEnumValues(
                                entityValueList[index], firmwareTextIdResponse.text, null
                            )
                        )
                    }
                }
            } ?: run {
                entityValueList.forEachIndexed { index, entityValue ->
                    val parameterEnumValues = ParameterEnumValues(entityValue, textList[index], null)
                    enumValues.add(
                        parameterEnumValues
                    )
                }
            }
            row.metadata?.enumValues = enumValues
        }
        Log.d(TAG + "setUpNumericalRowData():: ", "row:: $row")
    }

    /**
     * Sends the new value for one parameter. On success it can refresh the stored menu silently
     * through the current flow, and then posts DATA_CHANGED. On error it posts the state mapped
     * from the error code. Without a device or pairing token, no request is sent and no state is
     * posted.
     */
    override fun changeParameterValue(parameterId: Long, changeValue: RawParameters, needUpdates: Boolean) {
        Log.d(
            TAG + "changeParameterValue():: ",
            "parameterId:: $parameterId; changeValue:: $changeValue; needUpdates:: $needUpdates"
        )
        GlobalScope.launch(Dispatchers.IO) {
            val result = mDevice?.let { device ->
                device.pairingToken?.let {
                    localService.changeValue(
                        it,
                        device.serialNumber,
                        parameterId,
                        changeValue.value
                    )
                }
            }
            when (result) {
                is NetworkRequestResult.Success -> {
                    Log.d(TAG + "changeParameterValue()::Success:: ", "result.data:: ${result.data}")
                    // The refresh runs before DATA_CHANGED is posted, so any LOADING_FINISH from a
                    // non-silent fallback is not involved because the refresh is always silent.
                    if (needUpdates) {
                        if (mHasSimplifiedMenuSystem.value == true) {
                            fetchSimplifiedMenu(mMenuId, true)
                        } else fetchCompleteMenu(mMenuId, true)
                    }
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.DATA_CHANGED)
                }

                is NetworkRequestResult.Error -> {
                    Log.d(TAG + "changeParameterValue()::Error:: ", "result.errorCode:: ${result.errorCode}")
                    Log.d(TAG + "changeParameterValue()::Error:: ", "result.errorMessage:: ${result.errorMessage}")
                    mRepositoryStatesStates.postValue(handleErrorState(result.errorCode, false))
                }

                else -> {
                }
            }
        }
    }

    /**
     * Sets LOADING with a direct assignment, so this must be called on the main thread. Time zones
     * and the current date-time are requested one after the other on IO and then handled together
     * on the main thread.
     */
    override fun fetchDateTimeParameters() {
        mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val timeZoneResult = mDevice?.let { device ->
                device.pairingToken?.let { token ->
                    localService.fetchTimeZones(
                        token,
                        device.serialNumber
                    )
                }
            }
            val currentDateTimeResult = mDevice?.let { device ->
                device.pairingToken?.let { token ->
                    localService.fetchCurrentDateTime(
                        token,
                        device.serialNumber
                    )
                }
            }
            var availableTimeZones: Map<String, List<String>>? = null
            var dateTime: DateTimeResponse? = null
            // Both results are read only after both requests have finished; an error in either one
            // is logged and leaves its value null.
            withContext(Dispatchers.Main) {
                when (timeZoneResult) {
                    is NetworkRequestResult.Success -> {
                        Log.d(TAG + "fetchDateTimeParameters()::Success:: ", "timeZoneResult.data:: ${timeZoneResult.data}")
                        availableTimeZones = timeZoneResult.data
                    }
                    is NetworkRequestResult.Error -> {
                        Log.d(TAG + "fetchDateTimeParameters()::Error:: ", "timeZoneResult.errorCode:: ${timeZoneResult.errorCode}")
                        Log.d(TAG + "fetchDateTimeParameters()::Error:: ", "timeZoneResult.errorMessage:: ${timeZoneResult.errorMessage}")
                    }
                    else -> {
                    }
                }
                when (currentDateTimeResult) {
                    is NetworkRequestResult.Success -> {
                        Log.d(TAG + "fetchDateTimeParameters()::Success:: ", "currentDateTimeResult.data:: ${currentDateTimeResult.data}")
                        dateTime = currentDateTimeResult.data
                    }
                    is NetworkRequestResult.Error -> {
                        Log.d(TAG + "fetchDateTimeParameters()::Error:: ", "currentDateTimeResult.errorCode:: ${currentDateTimeResult.errorCode}")
                        Log.d(TAG + "fetchDateTimeParameters()::Error:: ", "currentDateTimeResult.errorMessage:: ${currentDateTimeResult.errorMessage}")
                    }
                    else -> {
                    }
                }
                // The date-time is published only when the current date-time request succeeded.
                // Missing time zones are passed as an empty map, and a failed current date-time
                // request publishes null. LOADING_FINISH follows in every case.
                mDateTime.value = dateTime?.let { converter.convertDateTime(availableTimeZones ?: emptyMap(), it) }
                mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING_FINISH
            }
        }
    }

    /**
     * Sends the new date-time. A success with or without a body reloads the date-time values and
     * posts DATA_CHANGED. An error assigns the state mapped from the error code.
     */
    override fun updateDateTime(dateTimeRequest: DateTimeRequest) {
        mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val updateDateTimeResponse = mDevice?.let { device ->
                device.pairingToken?.let { token ->
                    localService.setDateTime(
                        token,
                        device.serialNumber,
                        dateTimeRequest
                    )
                }
            }
            withContext(Dispatchers.Main) {
                when (updateDateTimeResponse) {
                    is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody -> {
                        Log.d(TAG + "updateDateTime()::Success:: ", "result:: $updateDateTimeResponse")
                        // This call runs inside the main-thread context, which the direct LOADING
                        // assignment in fetchDateTimeParameters needs.
                        fetchDateTimeParameters()
                        mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.DATA_CHANGED)
                    }
                    is NetworkRequestResult.Error -> {
                        Log.d(TAG + "updateDateTime()::Error:: ", "result.errorCode:: ${updateDateTimeResponse.errorCode}")
                        Log.d(TAG + "updateDateTime()::Error:: ", "result.errorMessage:: ${updateDateTimeResponse.errorMessage}")
                        mRepositoryStatesStates.value = handleErrorState(updateDateTimeResponse.errorCode, true)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Sends an event to the device. Only a bodiless success refreshes the stored menu and posts
     * DATA_CHANGED. The simplified refresh is silent, while the full refresh is not and posts its
     * own loading states. An Error posts the mapped state, and any other result posts nothing
     * after LOADING.
     */
    override fun sendEventAction(eventId: Long) {
        Log.d(TAG + "sendEventAction():: ", "eventId:: $eventId")
        GlobalScope.launch(Dispatchers.IO) {
            // postValue is used because this already runs on the IO dispatcher.
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING)
            val result = mDevice?.let { device ->
                device.pairingToken?.let {
                    localService.sendEventAction(
                        it, device.serialNumber, eventId.toString()
                    )
                }
            }
            when (result) {
                is NetworkRequestResult.SuccessWithoutBody -> {
                    Log.d(TAG + "sendEventAction()::Success:: ", "result.data:: $result")
                    if (mHasSimplifiedMenuSystem.value == true) {
                        fetchSimplifiedMenu(mMenuId, true)
                    } else fetchCompleteMenu(mMenuId, false)
                    mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.DATA_CHANGED)
                }

                is NetworkRequestResult.Error -> {
                    Log.d(TAG + "sendEventAction()::Error:: ", "result.errorCode:: ${result.errorCode}")
                    Log.d(TAG + "sendEventAction()::Error:: ", "result.errorMessage:: ${result.errorMessage}")
                    mRepositoryStatesStates.postValue(handleErrorState(result.errorCode, true))
                }

                else -> {
                }
            }
        }
    }

    companion object {
        private const val TAG = "localCommunication::LocalDeviceMenuSystemManager::"

        /**
         * True for the metric and imperial units of both absolute and delta temperature.
         * applyUnitsAndTexts uses it to leave temperature rows with a step above 10 unconverted.
         */
        fun isTemperatureUnit(unit: String): Boolean {
            return when (unit) {
                AvailableSystemUnits.TEMPERATURE.metricUnits, AvailableSystemUnits.TEMPERATURE.imperialUnits,
                AvailableSystemUnits.DELTA_TEMPERATURE.metricUnits,
                AvailableSystemUnits.DELTA_TEMPERATURE.imperialUnits,
                -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Splits the enum text id tag on commas and trims each part; for example, "a, b ,c" gives
         * [a, b, c], and a value with no comma gives one entry.
         */
        fun createEnumTextId(haystackEntityModel: HaystackEntityModel): ArrayList<String> {
            val entityValue = getValueOf(haystackEntityModel, TagType.ENUM_TEXT_ID.value)
            return entityValue.split(",").map { item -> item.trim() } as ArrayList<String>
        }

        /**
         * Builds an enabled option that shows title as a string text and carries entityVal as its
         * value; the other fields are fixed defaults.
         */
        fun createOption(title: String, entityVal: Int): Option {
            return Option(
                CompareType.ERR_UNKNOWN,
                Data(),
                true,
                0L,
                false,
                emptyList(),
                Text(true, 0L, title, VariableType.STRING.value),
                "",
                entityVal,
                true,
                0L,
                false,
                Text(),
                "",
                Text()
            )
        }

        /**
         * Splits the enum value tag the same way as createEnumTextId, so both lists line up by
         * position.
         */
        fun createEnumValue(haystackEntityModel: HaystackEntityModel): ArrayList<String> {
            val entityValue = getValueOf(haystackEntityModel, TagType.ENUM_VAL.value)
            return entityValue.split(",").map { item -> item.trim() } as ArrayList<String>
        }

        /**
         * Wraps a number in an integer-typed Value with an empty string part.
         */
        fun createRowValue(value: Long): Value {
            return Value(value, true, "", VariableType.INTEGER.value, 0L)
        }
    }
}
