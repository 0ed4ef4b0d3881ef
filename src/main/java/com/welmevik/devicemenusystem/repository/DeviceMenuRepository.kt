/*
 * Exposes one device menu as LiveData streams and hands every request to a menu system manager
 * chosen at runtime. setupSystemType must run first: it builds a local or cloud manager and wires
 * that manager's LiveData into this repository's mediators, so each manager emission is copied
 * straight through. Menu item emissions are turned into rows by the converter. Date and time
 * screens are the exception: they trigger a further fetch, and its result arrives through the
 * manager's dateTime stream. The fetch, action, parameter and date time methods only forward to
 * the manager.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.devicemenusystem.utils.converter.IMenuConverter
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.utils.manager.CloudDeviceMenuSystemManager
import com.welmevik.devicemenusystem.utils.manager.IDeviceMenuSystemManager
import com.welmevik.devicemenusystem.utils.manager.LocalDeviceMenuSystemManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.utils.IHaystackManager
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.menu.Text

class DeviceMenuRepository(
    private val localService: ILocalService,
    private val fileUtil: IFileUtil,
    private val networkService: INetworkService,
    private val persistence: IDeviceDatabaseProvider,
    private val converter: IMenuConverter,
    private val menuUnitConverter: IMenuUnitConverter,
    private val haystackManager: IHaystackManager
) : IDeviceMenuRepository {

    private val mRepositoryStatesStates = MediatorLiveData<DeviceMenuRepositoryState>()
    override val repositoryStatesStates: MediatorLiveData<DeviceMenuRepositoryState> = mRepositoryStatesStates

    private val mScreenTitle = MutableLiveData<String>()
    override val screenTitle: MutableLiveData<String> = mScreenTitle

    private val mScreenNumber = MutableLiveData<String>()
    override val menuNumber: MutableLiveData<String> = mScreenNumber

    private val mMenuTextHelp = MutableLiveData<Text>()
    override val menuTextHelp: MutableLiveData<Text> = mMenuTextHelp

    private val mRows = MediatorLiveData<ArrayList<Any>>()
    override val rows: MediatorLiveData<ArrayList<Any>> = mRows

    /**
     * Starts true so the page is interactive before any menu item has been converted.
     */
    private val mCanInteractWithPage = MutableLiveData<Boolean>().apply { value = true }
    override val canInteractWithPage: MutableLiveData<Boolean> = mCanInteractWithPage

    private val mHasSimplifiedMenu = MediatorLiveData<Boolean>()
    override val hasSimplifiedMenu: MediatorLiveData<Boolean> = mHasSimplifiedMenu

    private val mIsMenuAvailable = MediatorLiveData<Boolean>()
    override val isMenuAvailable: MediatorLiveData<Boolean> = mIsMenuAvailable

    private val mHaystackEntity = MediatorLiveData<List<HaystackEntityModel>?>()
    override val haystackEntity: MediatorLiveData<List<HaystackEntityModel>?> = mHaystackEntity

    /**
     * Stays null until setupSystemType runs. The forwarding methods below use safe calls, so
     * before then they do nothing.
     */
    private var mIDeviceMenuSystemManager: IDeviceMenuSystemManager? = null

    override fun setupSystemType(type: SystemType) {
        // The when covers both SystemType values. Only the local manager gets the file,
        // persistence, converter and haystack dependencies.
        val manager: IDeviceMenuSystemManager = when (type) {
            SystemType.LOCAL -> LocalDeviceMenuSystemManager(
                localService,
                fileUtil,
                persistence,
                converter,
                menuUnitConverter,
                haystackManager
            )
            SystemType.CLOUD -> CloudDeviceMenuSystemManager(networkService)
        }

        mIDeviceMenuSystemManager = manager

        // Each of these mediators copies the manager's value unchanged, so observers of this
        // repository see the manager's state without extra handling.
        mRepositoryStatesStates.addSource(manager.repositoryStatesStates) { states ->
            mRepositoryStatesStates.value = states
        }

        mHasSimplifiedMenu.addSource(manager.hasSimplifiedMenuSystem) { hasSimpleMenu ->
            mHasSimplifiedMenu.value = hasSimpleMenu
        }

        mIsMenuAvailable.addSource(manager.isMenuAvailable) { isMenuAvailable ->
            mIsMenuAvailable.value = isMenuAvailable
        }

        mHaystackEntity.addSource(manager.hayStackEntityList) { entities ->
            mHaystackEntity.value = entities
        }

        // The manager was assigned just above, so this block always runs.
        mIDeviceMenuSystemManager?.let { systemManager ->
            mRows.addSource(systemManager.currentMenuItem) { menuItem ->
                if (converter.canShowMenuRows(menuItem)) {
                    // Rows are not set in this branch. The fetch makes the manager emit dateTime,
                    // and the source below sets the rows and enables interaction with the page.
                    if (converter.isDateTimeView(menuItem)) {
                        fetchDateTimeUpdates()
                    } else {
                        val rows = converter.convert(menuItem.rows, type)
                        mRows.value = rows
                        // Null or empty converted rows leave the page non-interactive, for example
                        // when a menu has no rows the converter can produce.
                        mCanInteractWithPage.value = !rows.isNullOrEmpty()
                    }
                } else {
                    mCanInteractWithPage.value = false
                }
                // Title, number and help are posted rather than set, so they reach observers on a
                // later main thread pass, after the rows set synchronously above. A missing name
                // text becomes an empty title.
                mScreenTitle.postValue(menuItem.name.text ?: "")
                mScreenNumber.postValue(menuItem.number)
                mMenuTextHelp.postValue(menuItem.help)
            }

            mRows.addSource(systemManager.dateTime) { dateTimeProps ->
                val rows = arrayListOf<Any>(dateTimeProps)
                mRows.value = rows
                mCanInteractWithPage.value = true
                // Help is read from the manager's current menu item at this moment and is null if
                // that item has not emitted yet.
                mMenuTextHelp.postValue(systemManager.currentMenuItem.value?.help)
            }
        }
    }

    override fun fetchMenu(
        componentStructureList: List<HaystackEntityModel>?,
        target: String,
        menuId: Long,
        isForImpersonation: Boolean
    ) {
        // Reads the last value forwarded from the manager. It is false before the manager has ever
        // emitted.
        val simplifiedRequested = hasSimplifiedMenu.value ?: false
        mIDeviceMenuSystemManager?.fetchMenu(
            componentStructureList,
            target,
            menuId,
            isForImpersonation,
            simplifiedRequested
        )
    }

    override fun sendEventAction(actionId: Long) {
        mIDeviceMenuSystemManager?.sendEventAction(actionId)
    }

    override fun changeParameterValue(
        parameterId: Long,
        rawParameters: RawParameters,
        isModifiedValue: Boolean
    ) {
        mIDeviceMenuSystemManager?.changeParameterValue(parameterId, rawParameters, isModifiedValue)
    }

    override fun fetchDateTimeUpdates() {
        mIDeviceMenuSystemManager?.fetchDateTimeParameters()
    }

    override fun updateDateTime(model: DateTimeUpdateModel) {
        // The conversion runs even when no manager is set, and in that case its result is
        // discarded.
        val updateParams = converter.convertValuesToUpdateDateTimeRequest(model)
        mIDeviceMenuSystemManager?.updateDateTime(updateParams)
    }
}
