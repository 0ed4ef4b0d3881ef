/*
 * Turns network service discovery results into a list of DeviceProps, marking each device as
 * already in a group or not and choosing the group ID to attach. searchService stores groupId and
 * systemType and then starts discovery. Each emission of the manager's servicesList starts a
 * coroutine that checks every service against the local device table, then either applies local
 * rules or asks the network service. The finished list is posted to deviceList on the main thread.
 * groupId and systemType are lateinit, so an emission handled before searchService has run throws
 * when it reads them.
 */
package com.welmevik.devicediscovery.scanning.repository

import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.formatting.getStringFromByteArray
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModelEvent
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.UserDevicesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceScanningRepository(
    private val deviceScanningManager: IDeviceScanningManager,
    private val devicePersistence: IDeviceDatabaseProvider,
    private val networkService: INetworkService,
    private val groupManager: IGroupPrefManager
) : IDeviceScanningRepository {

    /**
     * Passed straight through from the scanning manager, so observers see the manager's own state
     * object.
     */
    override val deviceScanningStates: LiveData<DeviceScanningManagerState?> =
        deviceScanningManager.deviceScanningState
    /**
     * Set only by searchService. It is the fallback group for devices not found in any group.
     */
    private lateinit var groupId: String
    private lateinit var systemType: String

    /**
     * Only carries the servicesList source. No value is set on it here. MediatorLiveData observes
     * its sources only while it has an active observer, so device checks run only while something
     * observes this.
     */
    override val deviceScanningEvent: MediatorLiveData<Event<DeviceScanningViewModelEvent>> =
        MediatorLiveData()

    /**
     * Handle of the most recent check, kept so that the next emission can cancel it.
     */
    private var checkJob: Job? = null

    init {
        // The callback runs on the main thread for each servicesList emission. `it` is the list,
        // which may be null.
        deviceScanningEvent.addSource(deviceScanningManager.servicesList) {
            Log.d(
                "testWifiPairing::DeviceScanningRepository::checkDeviceInGroup()::",
                "serviceInfoList:: $it"
            )
            val listToReturn = arrayListOf<DeviceProps>()
            // Each emission gets its own coroutine and its own list. A new emission cancels the
            // previous run, so only the latest run sets deviceList.
            checkJob?.cancel()
            // Runs on IO because the DAO and network calls below suspend or block. GlobalScope
            // ties the job to no lifecycle, so only the next emission's cancel stops it.
            checkJob = GlobalScope.launch(Dispatchers.IO) {
                checkDeviceInGroup(it, listToReturn)
            }
        }
    }

    /**
     * Saves the search context before discovery starts, so the checks triggered by its emissions
     * can read it.
     */
    override fun searchService(groupId: String, systemType: String) {
        Log.d(
            "testWifiPairing::DeviceScanningRepository::searchService()::",
            "groupId:: $groupId"
        )
        Log.d(
            "testWifiPairing::DeviceScanningRepository::searchService()::",
            "systemType:: $systemType"
        )
        this.groupId = groupId
        this.systemType = systemType
        deviceScanningManager.discoverService()
    }

    override val deviceList: MutableLiveData<List<DeviceProps>> = MutableLiveData()

    /**
     * Decides each service's entry. A stored entity with a non-empty groupId marks the device as
     * in that group. A stored entity with an empty groupId is deleted and reported as not in a
     * group. An unstored device with a serial uses the local rules or the cloud lookup.
     */
    private suspend fun checkDeviceInGroup(
        serviceInfoList: List<NsdServiceInfo>?,
        listToReturn: ArrayList<DeviceProps>
    ) {
        serviceInfoList?.forEach { item ->
            val currentTime = System.currentTimeMillis()
            // Returns "" when the TXT record lacks serialNumber.
            val serialNumber = getAttributeString(item, "serialNumber")
            // The current time is passed with the serial, so the DAO's answer can depend on when
            // the call is made.
            val cloudDevice: DeviceEntity? = devicePersistence.deviceDao.getDevice(serialNumber, currentTime)
            if (cloudDevice != null) {
                if (cloudDevice.groupId == "") {
                    devicePersistence.deviceDao.deleteDevice(cloudDevice.serialNumber)
                    // The entity is deleted before the entry is built, so the next emission takes
                    // the unstored path for this serial.
                    listToReturn.add(parseServiceInfo(item, false, groupId))
                } else {
                    listToReturn.add(
                        parseServiceInfo(
                            item,
                            true,
                            cloudDevice.groupId
                        )
                    )
                }
            } else {
                // Unstored services without a serial add nothing, so they never reach deviceList.
                if (serialNumber.isNotEmpty()) {
                    // Local systems skip the network. With groupId "" and serial "ABC", the entry
                    // gets groupId "ABC".
                    if (systemType == SystemType.LOCAL.value) {
                        listToReturn.add(
                            parseServiceInfo(
                                item,
                                false,
                                if (groupId != "") groupId else serialNumber
                            )
                        )
                    } else {
                        // Fetched once per unstored service, so five such services mean five
                        // calls. Result kinds other than Success and Error add nothing, which
                        // drops that service.
                        when (val result = networkService.fetchAllUserDevicesAsync()) {
                            is NetworkRequestResult.Success<List<UserDevicesResponse>> -> {
                                Log.d(
                                    "testWifiPairing::DeviceScanningRepository::checkDeviceInGroup()::fetchAllUserDevicesAsync()::Success::",
                                    "result.data:: " + result.data
                                )
                                // Only the first user device whose product serial matches is used.
                                val userDevice =
                                    result.data.firstOrNull { it.product.serialNumber == serialNumber }
                                if (userDevice != null) {
                                    listToReturn.add(
                                        parseServiceInfo(
                                            item,
                                            true,
                                            getGroupIdToNavigateTo(userDevice.product.serialNumber)
                                        )
                                    )
                                } else {
                                    // Not owned by the user, so it is offered with the search's
                                    // group ID.
                                    listToReturn.add(parseServiceInfo(item, false, groupId))
                                }
                            }
                            is NetworkRequestResult.Error -> {
                                Log.d(
                                    "testWifiPairing::DeviceScanningRepository::checkDeviceInGroup()::fetchAllUserDevicesAsync()::Error::",
                                    "result.errorCode:: " + result.errorCode
                                )
                                Log.d(
                                    "testWifiPairing::DeviceScanningRepository::checkDeviceInGroup()::fetchAllUserDevicesAsync()::Error::",
                                    "result.errorMessage:: " + result.errorMessage
                                )
                                // A failed fetch still lists the device, as not in a group.
                                listToReturn.add(parseServiceInfo(item, false, groupId))
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // LiveData.value must be set on the main thread. The list is replaced whole, once per
        // completed run.
        withContext(Dispatchers.Main) {
            deviceList.value = listToReturn
        }
    }

    /**
     * Asks every known group for its device list and returns the group that contains the serial.
     * It returns "" when the group list is null or no group matches. Failed requests are logged
     * and skipped.
     */
    private suspend fun getGroupIdToNavigateTo(serialNumber: String): String {
        // Get the new device group ID
        var newGroupId = ""
        // Reads the LiveData's current value once and does not observe it, so groups added later
        // are not seen by this call.
        val groupIdList = groupManager.groupIdList.value
        if (groupIdList == null) {
            Log.d(
                "testWifiPairing::DeviceScanningRepository::getGroupIdToNavigateTo()::",
                "group id:: $newGroupId"
            )
            return newGroupId
        }
        // Makes one network request per group ID, one after another.
        for (k in groupIdList) {
            Log.d(
                "testWifiPairing::DeviceScanningRepository::getGroupIdToNavigateTo()::",
                "group id:: $k"
            )
            when (val result2 = networkService.fetchDeviceList(k)) {
                is NetworkRequestResult.Success<List<CloudDevice>> -> {
                    Log.d(
                        "testWifiPairing::DeviceScanningRepository::getGroupIdToNavigateTo()::Success::",
                        "result.data:: " + result2.data
                    )
                    val groups = result2.data
                    val device = groups.firstOrNull { it.serialNumber == serialNumber }
                    // The loop does not stop here, so with groups [A, B] both holding the serial,
                    // B is returned.
                    if (device != null) {
                        newGroupId = k
                    }
                }
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::DeviceScanningRepository::getGroupIdToNavigateTo()::Error::",
                        "result.errorCode:: " + result2.errorCode
                    )
                    Log.d(
                        "testWifiPairing::DeviceScanningRepository::getGroupIdToNavigateTo()::Error::",
                        "result.errorMessage:: " + result2.errorMessage
                    )
                }
                else -> {}
            }
        }
        Log.d(
            "testWifiPairing::DeviceScanningRepository::getGroupIdToNavigateTo()::",
            "group id:: $newGroupId"
        )
        return newGroupId
    }

    /**
     * Builds DeviceProps from the service's host, port and TXT attributes. The presence flag and
     * group ID come from the caller.
     */
    private fun parseServiceInfo(
        item: NsdServiceInfo,
        isDeviceInGroup: Boolean,
        groupId: String
    ): DeviceProps {
        val deviceLookupData =
            "https://" + item.host.hostAddress + ":" + item.port.toString()

        // Parse the TXT record
        val deviceTypeString = getAttributeString(item, "deviceType")
        // A missing deviceType attribute gives "", which falls through to UNKNOWN like any
        // unmatched value.
        val deviceType = when (deviceTypeString) {
            DeviceType.NIBE_N.value -> DeviceType.NIBE_N
            DeviceType.SAK.value -> DeviceType.SAK
            DeviceType.ENERTECH.value -> DeviceType.ENERTECH
            DeviceType.NIBE_CMO.value -> DeviceType.NIBE_CMO
            DeviceType.HOIAX.value -> DeviceType.HOIAX
            DeviceType.CONTURA.value -> DeviceType.CONTURA
            else -> DeviceType.UNKNOWN
        }
        Log.d("testWifiPairing::DeviceScanningRepository::parseServiceInfo()::", "item:: $item")
        Log.d(
            "testWifiPairing::DeviceScanningRepository::parseServiceInfo()::",
            "isDeviceInGroup:: $isDeviceInGroup"
        )
        Log.d(
            "testWifiPairing::DeviceScanningRepository::parseServiceInfo()::",
            "groupId:: $groupId"
        )
        Log.d("testWifiPairing::DeviceScanningRepository::parseServiceInfo()::", "deviceType:: $deviceType")
        // The connection string and offline token are left empty, and the location fields are left
        // null.
        return DeviceProps(
            id = getAttributeString(item, "serialNumber"),
            name = getAttributeString(item, "name"),
            manufacturer = getAttributeString(item, "vendor"),
            url = deviceLookupData,
            isPresentInGroup = isDeviceInGroup,
            groupId = groupId,
            deviceType = deviceType,
            connectionString = "",
            offlineToken = "",
            latitude = null,
            longitude = null,
            address = null
        )
    }

    /**
     * Returns "" for a key that is absent or has a null value, so callers never get null.
     */
    private fun getAttributeString(item: NsdServiceInfo, key: String): String {
        val value = item.attributes[key] ?: return ""
        return getStringFromByteArray(value)
    }

}
