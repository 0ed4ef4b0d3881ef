/*
 * Pairs the phone with a device found by mDNS on the local network, or re-checks a device already
 * stored, and reports progress through LiveData. Discovery results reach this class through the
 * scanning manager's state. A matching NsdServiceInfo becomes a DeviceProps. From there, either
 * the pairing handshake runs (pairDevice, beginPairing, pingPairingStatusAsync,
 * handlePairingStatus) or a verification poll runs (verifyPairing, fetchDeviceToVerify). Three
 * flags (mIsDirectPairing, mIsReconfiguration, mIsMDNSFallback) pick the branch at almost every
 * step. deviceEntity carries the serial number and pairing token that the later token and
 * connection-string calls need. Retries are delayed recursive suspend calls with counters, and
 * most network work runs in GlobalScope coroutines that post states instead of setting them.
 */
package com.welmevik.devicediscovery.pairing.repository

import address.selectcountry.utils.ICountryUtil
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.formatting.getStringFromByteArray
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.props.AddressProps
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.CloudEnvironment
import com.welmevik.network.model.common.ConnectionState
import com.welmevik.network.model.common.PairingState
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.response.local.DeviceConnectionStringResponse
import com.welmevik.network.model.response.local.DeviceResponse
import com.welmevik.network.model.response.local.PairDeviceResponse
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance keeps the flags, counters and pending values for a pairing run. None of its suspend
 * functions switch threads on their own except where withContext appears. So after a GlobalScope
 * launch, the rest of a chain runs on the IO or Default dispatcher that started it.
 */
class DevicePairingRepository(
    internal val localService: ILocalService,
    private val networkService: INetworkService,
    private val phoneManager: IPhoneManager,
    private val deviceScanningManager: IDeviceScanningManager,
    private val userManager: IUserManager,
    internal val devicePersistence: IDeviceDatabaseProvider,
    internal val countryUtil: ICountryUtil
) : IDevicePairingRepository {
    /**
     * The scanning state is wired in as a source in init, and every other state is posted from
     * this class. Because the source is only observed while devicePairingState itself has an
     * active observer, discovery results are ignored until the UI observes it.
     */
    override val devicePairingState = MediatorLiveData<DevicePairingState>()
    /**
     * Holds the device being paired. createDeviceProps sets it with value, so that path must run
     * on the main thread. The Pro-app success path posts it instead. validateOfflineToken later
     * reads id and offlineToken from it and requires it to be non-null.
     */
    override val device = MutableLiveData<DeviceProps>()

    /**
     * scanningStart is set by scanDevices and scanningEnd by each verifyScanning retry. When the
     * gap exceeds 10000 ms, PAIRING_SLOW is posted. For example, start 1000 and end 12500 give
     * 11500, which is slow.
     */
    private var scanningStart: Long = 0
    private var scanningEnd: Long = 0
    /**
     * pairingStart is set only on the non-direct path of handlePairing. fetchDeviceToVerify
     * compares pairingEnd against it with the same 10000 ms limit.
     */
    private var pairingStart: Long = 0
    private var pairingEnd: Long = 0
    /**
     * Set when the device reports a successful pairing; internal, so a caller can also supply it
     * for the verify path. fetchDeviceToVerify, requestOfflineTokenAsync, fetchOfflineTokenAsync
     * and fetchConnectionStringAsync dereference it with !!. A null value there throws instead of
     * posting a state. A null pairingToken makes those calls quietly do nothing.
     */
    internal var deviceEntity: DeviceEntity? = null

    // random pairing state, echoed back by the device in the pairing response
    private val state = SecureRandom().let { random ->
        (1..19).map { "1234-5678-9012-3456"[random.nextInt(19)] }
            .joinToString("")
    }
    /**
     * Set true by fetchLocalIp. While true, createDeviceProps keeps the existing localService.url
     * and parseServiceInfo matches on mDeviceSerialNumber. Also while true, a successful pairing
     * ends in WIFI_RECONFIGURATION instead of the cloud and wifi checks.
     */
    internal var mIsReconfiguration = false
    /**
     * Copied from scanDevices. When true, parseServiceInfo pairs with the first service in the
     * list without checking any serial number.
     */
    private var mIsDirectPairing = false
    /**
     * Becomes true once a CONNECTED response has led to fetchConnectionStringAsync. Only
     * handlePairingStatus and fetchDeviceToVerify set it, and this class never sets it back to
     * false. After that, a later CONNECTED answer takes its branch but starts no second fetch.
     */
    private var mIsTokenFetched = false
    /**
     * Serial number passed to fetchLocalIp, used to pick the right service in reconfiguration and
     * fallback mode. It is empty until fetchLocalIp runs.
     */
    private var mDeviceSerialNumber = ""
    /**
     * Number of extra discovery rounds started by verifyScanning. It goes back to 0 only when the
     * limit of 5 is reached.
     */
    private var mScanningCount = 0
    /**
     * Steers the same branches as mIsReconfiguration. It also makes a failed discovery end in
     * NO_DEVICES_ON_LOCAL_IP instead of NO_DEVICES.
     */
    internal var mIsMDNSFallback = false
    /**
     * Consecutive failed pairing status requests. It is compared with 10 in pingPairingStatusAsync.
     */
    private var mPairingStatusErrorCount = 0
    /**
     * A pairing held back because the device reports another cloud environment than the app.
     * continuePairing runs it only when both this and the request below are non-null.
     */
    private var devicePropsPendingDifferentEnvironment: DeviceProps? = null
    private var pairingRequestPendingDifferentEnvironment: PairDeviceRequest? = null

    /**
     * Turns scanning-manager states into pairing steps. NO_DEVICES and FINISH are handled here,
     * and every other scanning state is ignored.
     */
    init {
        // Runs on the main thread whenever the scanning state changes while devicePairingState is
        // observed. That is why createDeviceProps, reached from here, may set device.value
        // directly.
        devicePairingState.addSource(deviceScanningManager.deviceScanningState) { state ->
            Log.d(
                "testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::",
                "DeviceScanningManagerState:: $state"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::",
                "mIsDirectPairing:: $mIsDirectPairing"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::",
                "mIsReconfiguration:: $mIsReconfiguration"
            )
            when (state) {
                // An empty scan counts as a failed round. verifyScanning either schedules another
                // discovery or gives up.
                DeviceScanningManagerState.NO_DEVICES -> verifyScanning()
                DeviceScanningManagerState.FINISH -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::",
                        "deviceScanningManager.servicesList:: ${deviceScanningManager.servicesList.value!!}"
                    )
                    // In direct, reconfiguration and fallback modes, parseServiceInfo chooses the
                    // service itself. servicesList must hold a value here, or the !! throws.
                    if (mIsDirectPairing || mIsReconfiguration || mIsMDNSFallback) {
                        parseServiceInfo(deviceScanningManager.servicesList.value!!)
                    } else {
                        //scanned devices specific to deviceEntity
                        val item =
                            deviceScanningManager.servicesList.value?.find { it: NsdServiceInfo ->
                                it.attributes["serialNumber"].getStringFromByteArray() == deviceEntity?.serialNumber
                            }
                        Log.d(
                            "testWifiPairing::DevicePairingRepository::handleDeviceScanningStates()::",
                            "serviceInfo:: $item"
                        )

                        // The stored device was not among the found services, so this is treated
                        // like an empty scan and discovery is retried.
                        if (item == null) {
                            verifyScanning()
                        } else {
                            // The whole list is passed on, not the match. With no flag set,
                            // parseServiceInfo hands it to parseServiceInfoAsync, which searches
                            // for deviceEntity's serial again on the IO dispatcher.
                            parseServiceInfo(deviceScanningManager.servicesList.value!!)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Turns the TXT attributes of a found service into DeviceProps, publishes it in device and
     * starts handlePairing. It sets device.value, so callers must be on the main thread: the init
     * observer is, and parseServiceInfoAsync switches to Main first.
     */
    fun createDeviceProps(item: NsdServiceInfo) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "item:: $item"
        )
        val url =
            if (mIsReconfiguration) {
                localService.url
            } else {
                "https://${
                    item.host.hostAddress
                }:${
                    item.port
                }"
            }

        // Matches the deviceType attribute against each enum value's string. A missing or unlisted
        // value maps to UNKNOWN.
        val deviceType =
            when (item.attributes["deviceType"].getStringFromByteArray()) {
                DeviceType.NIBE_N.value -> DeviceType.NIBE_N
                DeviceType.SAK.value -> DeviceType.SAK
                DeviceType.ENERTECH.value -> DeviceType.ENERTECH
                DeviceType.NIBE_CMO.value -> DeviceType.NIBE_CMO
                DeviceType.HOIAX.value -> DeviceType.HOIAX
                DeviceType.CONTURA.value -> DeviceType.CONTURA
                else -> DeviceType.UNKNOWN
            }

        val serialNumber = item.attributes["serialNumber"].getStringFromByteArray()
        val name = item.attributes["name"].getStringFromByteArray()
        val vendor = item.attributes["vendor"].getStringFromByteArray()

        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "url:: $url"
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "deviceType:: $deviceType"
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "serialNumber:: $serialNumber"
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "name:: $name"
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "vendor:: $vendor"
        )

        // Only serial number, name, vendor, URL and type come from the service. The flag is false,
        // the remaining strings are empty, and the last three fields are null. The handshake path
        // later replaces this object in the Pro app.
        device.value = DeviceProps(
            serialNumber,
            name,
            vendor,
            url.orEmpty(),
            false,
            "",
            deviceType,
            "",
            "",
            null,
            null,
            null
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::createDeviceProps()::",
            "DeviceProps:: ${device.value}"
        )
        // The value was set on this same thread just above, so the !! holds.
        handlePairing(device.value!!)
    }

    /**
     * In direct, reconfiguration and fallback modes, the full pairing handshake runs. Otherwise
     * the device is one already stored in deviceEntity, and only its reachability and cloud state
     * are polled, on the IO dispatcher.
     */
    private fun handlePairing(deviceProps: DeviceProps) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::handlePairing()::",
            "DeviceProps:: $deviceProps"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::handlePairing()::",
            "mIsDirectPairing:: $mIsDirectPairing"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::handlePairing()::",
            "mIsReconfiguration:: $mIsReconfiguration"
        )
        if (mIsDirectPairing || mIsReconfiguration || mIsMDNSFallback) {
            pairDevice(deviceProps)
        } else {
            // Starts the clock that fetchDeviceToVerify uses to decide when to post PAIRING_SLOW.
            pairingStart = System.currentTimeMillis()
            Log.d(
                "testWifiPairing::DevicePairingRepository::handlePairing()::",
                "pairingStart (time in milliseconds):: $pairingStart"
            )

            // The discovered URL is stored before verification. handlePairingStatus later copies
            // localService.url into the saved DeviceEntity, so it must already point at this
            // device.
            localService.url = deviceProps.url
            Log.d(
                "testWifiPairing::DevicePairingRepository::verifyPairing()::",
                "DeviceProps:: $deviceProps"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::verifyPairing()::",
                "localService.url:: ${localService.url}"
            )
            GlobalScope.launch(Dispatchers.IO) {
                verifyPairing(deviceProps)
            }
        }
    }

    /**
     * Acts on one status answer from the device. SUCCESS saves the device and chooses the next
     * step. PENDING waits 2 s and asks again through pingPairingStatusAsync, and this repeats for
     * as long as the device answers PENDING. Any other state posts ERROR.
     */
    suspend fun handlePairingStatus(
        response: DeviceResponse,
        token: String,
        deviceId: String
    ) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
            "DeviceResponse:: $response"
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
            "token:: ***"
        )

        Log.d(
            "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
            "deviceId:: $deviceId"
        )

        when (response.pairingState) {
            PairingState.SUCCESS -> {
                // The entity keeps the token returned by beginPairing as its pairing token. It
                // also keeps the current local URL and the current time in milliseconds, with an
                // empty string as the last field.
                response.product.let { productResponse ->
                    deviceEntity = DeviceEntity(
                        productResponse.serialNumber,
                        productResponse.manufacturer,
                        productResponse.name,
                        productResponse.type,
                        token,
                        localService.url.orEmpty(),
                        System.currentTimeMillis(),
                        productResponse.firmwareId,
                        ""
                    )

                    // Saved before any state is posted, on the calling coroutine's dispatcher.
                    // deviceEntity stays set as well, because the offline-token and
                    // connection-string steps below read its serial number and pairingToken.
                    devicePersistence.deviceDao.insertDevice(deviceEntity!!)

                    Log.d(
                        "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                        "product:: $productResponse"
                    )

                    Log.d(
                        "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                        "deviceEntity:: $deviceEntity"
                    )
                    //craft Pro app specific device Object if proApp
                    if (userManager.isProApp()) {
                        Log.d(
                            "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                            "This is welmeVik PRO::"
                        )
                        // The Pro app skips the cloud and wifi steps. It builds an address whose
                        // text fields are empty and whose country props come from
                        // resetCountryProps, publishes a new DeviceProps and reports SUCCESS right
                        // away.
                        val proDeviceAddress = countryUtil.resetCountryProps().let { countryProps ->
                            AddressProps(
                                "",
                                "",
                                "",
                                "",
                                "",
                                countryProps
                            )
                        }
                        // Unlike createDeviceProps, this passes true as the fifth argument and
                        // UNKNOWN as the type, and uses the saved entity's name and manufacturer.
                        DeviceProps(
                            productResponse.serialNumber,
                            deviceEntity!!.name,
                            deviceEntity!!.manufacturer,
                            localService.url.orEmpty(),
                            true,
                            "",
                            DeviceType.UNKNOWN,
                            "",
                            "",
                            "",
                            "",
                            proDeviceAddress
                        ).let {
                            Log.d(
                                "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                "AddressProps:: ${proDeviceAddress}"
                            )

                            Log.d(
                                "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                "DeviceProps:: $it"
                            )
                            // postValue is needed because this runs on a background dispatcher.
                            // The device and the SUCCESS state are delivered to main-thread
                            // observers later.
                            device.postValue(it)

                            //set state to success
                            devicePairingState.postValue(DevicePairingState.SUCCESS)
                        }
                    } else {
                        // Branch order decides the outcome, because only the first true condition
                        // runs. For example, with cloudState CONNECTED and wifiNetworks true, only
                        // the connection-string branch runs. If mIsTokenFetched is already true in
                        // that case, nothing at all is posted.
                        when {
                            mIsReconfiguration || mIsMDNSFallback -> {
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                    "wifi reconfiguration::"
                                )
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                    "mIsReconfiguration:: $mIsReconfiguration"
                                )
                                devicePairingState.postValue(DevicePairingState.WIFI_RECONFIGURATION)
                            }
                            response.cloudState == ConnectionState.CONNECTED -> {
                                if (!mIsTokenFetched) {
                                    Log.d(
                                        "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                        "Verifying cloud token/ fetching connection string::"
                                    )
                                    Log.d(
                                        "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                        "mIsTokenFetched:: $mIsTokenFetched"
                                    )
                                    // VERIFYING_TOKEN is posted before the fetch, and the flag is
                                    // set only after fetchConnectionStringAsync returns. A second
                                    // response handled in between would start another fetch.
                                    devicePairingState.postValue(DevicePairingState.VERIFYING_TOKEN)
                                    fetchConnectionStringAsync()
                                    mIsTokenFetched = true
                                }
                            }
                            // features may be null. Comparing null with true gives false, so both
                            // feature branches are skipped and the result falls to
                            // WIFI_ACCESS_POINT.
                            response.features?.wifiNetworks == true ->
                                devicePairingState.postValue(DevicePairingState.SHOW_WIFI_SELECTION_LIST)
                            response.features?.offlineToken == true -> {
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                    "Verifying offline token::"
                                )
                                devicePairingState.postValue(DevicePairingState.VERIFYING_OFFLINE_TOKEN)
                                // Asks the device to create an offline token. On success,
                                // requestOfflineTokenAsync goes on to fetchOfflineTokenAsync.
                                requestOfflineTokenAsync()
                            }
                            else -> {
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::handlePairingStatus()::",
                                    "Wifi access point::"
                                )
                                devicePairingState.postValue(DevicePairingState.WIFI_ACCESS_POINT)
                            }
                        }
                    }
                }
            }
            PairingState.PENDING -> {
                // Two seconds between status polls while the user has not yet confirmed on the
                // device.
                delay(2000L)
                pingPairingStatusAsync(token, deviceId)
            }
            else -> devicePairingState.postValue(DevicePairingState.ERROR)
        }
    }

    /**
     * Starts reconfiguration: the mode flag and serial number are stored first, so that the scan
     * handling afterwards matches this device. The cloud lookup runs on IO, and its result is
     * handed to handleLocalIpResult on the main thread with the same serial number and id.
     */
    override fun fetchLocalIp(serialNumber: String, deviceId: String) {
        mIsReconfiguration = true
        mDeviceSerialNumber = serialNumber
        Log.d("testWifiPairing::DevicePairingRepository::fetchLocalIp()::", "mIsReconfiguration:: $mIsReconfiguration")
        Log.d("testWifiPairing::DevicePairingRepository::fetchLocalIp()::", "serialNumber:: $serialNumber")
        Log.d("testWifiPairing::DevicePairingRepository::fetchLocalIp()::", "deviceId:: $deviceId")
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchForLocalIp(deviceId)
            withContext(Dispatchers.Main) {
                handleLocalIpResult(result, serialNumber, deviceId)
            }
        }
    }

    /**
     * Starts the handshake. It points localService at the device, posts PAIRING, then reads the
     * device once with an empty token to learn its cloud environment. The Pro app pairs without
     * that check. Otherwise a mismatch keeps the request for continuePairing, while
     * checkDeviceEnvironmentMatchesApp posts DEVICE_DIFFERENT_ENVIRONMENT.
     */
    override fun pairDevice(deviceProps: DeviceProps) {
        localService.url = deviceProps.url
        Log.d(
            "testWifiPairing::DevicePairingRepository::pairDevice()::",
            "device:: $deviceProps"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::pairDevice()::",
            "localService.url:: ${localService.url}"
        )
        devicePairingState.postValue(DevicePairingState.PAIRING)
        GlobalScope.launch(Dispatchers.Default) {
            // The device is told which phone is pairing, by its unique id and display name.
            val request = PairDeviceRequest(
                phoneManager.fetchUniquePhoneId(),
                phoneManager.phoneName
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::pairDevice()::",
                "PairDeviceRequest:: $request"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::pairDevice()::",
                "state:: ***"
            )

            //check environment before pairing
            localService.fetchDevice("", deviceProps.id).let {
                if (it is NetworkRequestResult.Success) {
                    if (userManager.isProApp()) {
                        beginPairing(deviceProps, request)
                    } else {//check environment
                        // A Success from fetchDevice is treated as carrying a DeviceResponse. The
                        // cast throws if it carries anything else.
                        val deviceResponse = it.data as DeviceResponse
                        if (checkDeviceEnvironmentMatchesApp(deviceResponse.cloudEnvironment)) {
                            beginPairing(deviceProps, request)
                        } else {
                            pairingRequestPendingDifferentEnvironment = request
                            devicePropsPendingDifferentEnvironment = deviceProps
                        }
                    }
                } else if (it is NetworkRequestResult.Error) {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::pairDevice()::",
                        "Error::errorMessage:: ${it.errorMessage}"
                    )
                    // Only Success and Error are handled, so any other result type leaves the
                    // state at PAIRING.
                    devicePairingState.postValue(DevicePairingState.ERROR)
                }
            }
        }
    }

    /**
     * Returns true when the device's environment is null or UNDEFINED, so an unknown environment
     * never blocks pairing. Otherwise the app's environment string is compared with the enum's
     * value. A mismatch returns false after posting DEVICE_DIFFERENT_ENVIRONMENT as a side effect.
     */
    private fun checkDeviceEnvironmentMatchesApp(cloudEnvironment: CloudEnvironment?): Boolean {
        if (cloudEnvironment == null) {
            Log.d(
                "testWifiPairing::DevicePairingRepository::checkDeviceEnvironmentMatchesApp()::",
                "Cloud Environment is null "
            )
            return true
        }
        if (cloudEnvironment == CloudEnvironment.UNDEFINED) {
            Log.d(
                "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
                "Cloud Environment is undefined"
            )
            return true
        }
        val appEnvironment = userManager.getAppEnvironment()
        if (appEnvironment != cloudEnvironment.value) {
            Log.d(
                "testWifiPairing::checkDeviceEnvironmentMatchesApp()::",
                "Cloud Environment is $cloudEnvironment, but application environment is: $appEnvironment "
            )
            devicePairingState.postValue(DevicePairingState.DEVICE_DIFFERENT_ENVIRONMENT)
            return false
        }
        return true
    }

    /**
     * Resumes a pairing that pairDevice held back. If either pending value is null, it does
     * nothing and posts no state.
     */
    override fun continuePairing() {
        GlobalScope.launch(Dispatchers.IO) {
            devicePropsPendingDifferentEnvironment?.let { devicePropsPendingDifferentEnvironment ->
                pairingRequestPendingDifferentEnvironment?.let { pairingRequestPendingDifferentEnvironment ->
                    beginPairing(devicePropsPendingDifferentEnvironment, pairingRequestPendingDifferentEnvironment)
                }
            }
        }
    }

    /**
     * Sends the random state with the pairing request. The answer counts only if the device echoes
     * the same state. In that case WAITING_BUTTON_PRESS is posted and polling starts with the
     * token from the answer. If the echo differs, no state is posted and polling never starts.
     */
    private suspend fun beginPairing(deviceProps: DeviceProps, request: PairDeviceRequest) {
        localService.beginPairing(state, deviceProps.id, request).let { pairingResult ->
            if (pairingResult is NetworkRequestResult.Success) {
                Log.d(
                    "testWifiPairing::DevicePairingRepository::pairDevice()::",
                    "Success::pairingResult.data:: ${pairingResult.data}"
                )
                val pairDeviceResponse = pairingResult.data as PairDeviceResponse
                if (state == pairDeviceResponse.state) {
                    devicePairingState.postValue(DevicePairingState.WAITING_BUTTON_PRESS)
                    pingPairingStatusAsync(pairDeviceResponse.token, deviceProps.id)
                }
            } else if (pairingResult is NetworkRequestResult.Error) {
                Log.d(
                    "testWifiPairing::DevicePairingRepository::pairDevice()::",
                    "Error::errorCode:: ${pairingResult.errorCode}"
                )
                Log.d(
                    "testWifiPairing::DevicePairingRepository::pairDevice()::",
                    "Error::errorMessage:: ${pairingResult.errorMessage}"
                )
                devicePairingState.postValue(DevicePairingState.ERROR)
            }
        }
    }

    /**
     * Picks the service to pair with according to the mode. In reconfiguration or fallback mode, a
     * service with no matching serial number leads to no retry and no state change here. The
     * non-flag case is moved to the IO dispatcher.
     */
    fun parseServiceInfo(serviceInfoList: List<NsdServiceInfo>) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::parseServiceInfo()::",
            "NsdServiceInfolist:: $serviceInfoList"
        )
        if (mIsReconfiguration || mIsMDNSFallback) {
            Log.d(
                "testWifiPairing::DevicePairingRepository::parseServiceInfo()::",
                "mIsReconfiguration:: $mIsReconfiguration"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::parseServiceInfo()::",
                "mDeviceSerialNumber:: $mDeviceSerialNumber"
            )
            val item = serviceInfoList.find {
                it.attributes["serialNumber"].getStringFromByteArray() == mDeviceSerialNumber
            }
            Log.d(
                "testWifiPairing::DevicePairingRepository::parseServiceInfo()::",
                "item:: $item"
            )
            if (item != null) {
                createDeviceProps(item)
            }
        } else if (mIsDirectPairing) {
            Log.d(
                "testWifiPairing::DevicePairingRepository::parseServiceInfo()::",
                "mIsDirectPairing:: $mIsDirectPairing"
            )
            // Direct pairing expects a non-empty list, because first() throws on an empty one. A
            // first service with a null or empty serial attribute is skipped without a state
            // change.
            val serialNumber =
                serviceInfoList.first().attributes["serialNumber"].getStringFromByteArray()
            Log.d(
                "testWifiPairing::DevicePairingRepository::parseServiceInfo()::",
                "serialNumber:: $serialNumber"
            )
            if (!serialNumber.isNullOrEmpty()) {
                createDeviceProps(serviceInfoList.first())
            }
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                parseServiceInfoAsync(serviceInfoList)
            }
        }
    }

    /**
     * Waits 2 s before each discovery round, including the first one started by scanDevices.
     */
    private suspend fun scanDevicesAsync() {
        delay(2000)
        deviceScanningManager.discoverService()
    }

    /**
     * Entry point for discovery. It records the mode and start time used by parseServiceInfo and
     * verifyScanning, then starts discovery off the main thread.
     */
    override fun scanDevices(isDirectPairing: Boolean) {
        mIsDirectPairing = isDirectPairing
        scanningStart = System.currentTimeMillis()
        Log.d(
            "testWifiPairing::DevicePairingRepository::scanDevices()::",
            "isDirectPairing:: $isDirectPairing"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::scanDevices()::",
            "scanningStart (time in milliseconds):: $scanningStart"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::scanDevicesAsync()::",
            "mDNS device discovery::"
        )
        GlobalScope.launch(Dispatchers.IO) {
            scanDevicesAsync()
        }
    }

    /**
     * Searches for the stored device's serial number among the found services and does nothing
     * when deviceEntity is null or there is no match. It switches to Main before createDeviceProps
     * because that method sets LiveData with value.
     */
    private suspend fun parseServiceInfoAsync(serviceInfoList: List<NsdServiceInfo>) {
        deviceEntity?.let { deviceEntity ->
            val item = serviceInfoList.find {
                it.attributes["serialNumber"].getStringFromByteArray() == deviceEntity.serialNumber
            }
            Log.d(
                "testWifiPairing::DevicePairingRepository::parseServiceInfoAsync()::",
                "item:: $item"
            )
            item?.let {
                withContext(Dispatchers.Main) {
                    createDeviceProps(item)
                }
            }
        }
    }

    /**
     * Called after every empty or non-matching scan. While fewer than 5 retries have run, it
     * launches another discovery and counts it. The sixth call in a row (count 5) stops discovery,
     * resets the count and posts NO_DEVICES, or NO_DEVICES_ON_LOCAL_IP in fallback mode.
     */
    fun verifyScanning() {
        Log.d(
            "testWifiPairing::DevicePairingRepository::verifyScanning()::",
            "mScanningCount:: $mScanningCount"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::verifyScanning()::",
            "mIsDirectPairing:: $mIsDirectPairing"
        )
        if (mScanningCount >= 5) {
            mScanningCount = 0
            deviceScanningManager.stopDiscovering()
            devicePairingState.postValue(
                if (mIsMDNSFallback) {
                    DevicePairingState.NO_DEVICES_ON_LOCAL_IP
                } else {
                    DevicePairingState.NO_DEVICES
                }
            )
        } else {
            scanningEnd = System.currentTimeMillis()

            Log.d(
                "testWifiPairing::DevicePairingRepository::verifyScanning()::",
                "scanningStart (time in milliseconds):: $scanningStart"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::verifyScanning()::",
                "scanningEnd (time in milliseconds):: $scanningEnd"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::verifyScanning()::",
                "duration (time in milliseconds):: ${scanningEnd - scanningStart}"
            )
            // Measured from scanDevices, not from the previous round. Once 10 s have passed, every
            // later retry posts PAIRING_SLOW again.
            if (scanningEnd - scanningStart > 10000L) {
                Log.d(
                    "testWifiPairing::DevicePairingRepository::verifyScanning()::",
                    "verify scanning is slow "
                )
                devicePairingState.postValue(DevicePairingState.PAIRING_SLOW)
            }
            Log.d(
                "testWifiPairing::DevicePairingRepository::scanDevicesAsync()::",
                "mDNS device discovery::"
            )
            GlobalScope.launch(Dispatchers.IO) {
                scanDevicesAsync()
            }
            // Counted after the launch, which does not wait for the discovery to finish.
            mScanningCount++
        }
    }

    /**
     * Every verification starts from attempt 0 of fetchDeviceToVerify.
     */
    private suspend fun verifyPairing(deviceProps: DeviceProps) {
        fetchDeviceToVerify(id = deviceProps.id, count = 0)
    }

    /**
     * Polls a stored device with its pairing token until it reports being connected to the cloud.
     * Calls with count 0 to 9 act on the answer. A not-connected answer waits 2 s and calls again
     * with count + 1. The call with count 10 posts DEVICE_OFFLINE after any successful answer,
     * even a connected one. A request error stops discovery and posts ERROR without retrying. A
     * null pairingToken sends nothing and posts nothing.
     */
    suspend fun fetchDeviceToVerify(
        id: String,
        count: Int
    ) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
            "id:: $id"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
            "count:: $count"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
            "deviceEntity:: $deviceEntity"
        )
        deviceEntity!!.let { deviceEntity ->
            deviceEntity.pairingToken?.let { token ->
                localService.fetchDevice(token, id)
            }?.let { result ->
                if (result is NetworkRequestResult.Success) {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::",
                        "Success::result.data:: ${result.data}"
                    )
                    if (count < 10) {
                        Log.d(
                            "testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::",
                            "Success::result.data.cloudState:: ${result.data.cloudState}"
                        )
                        if (result.data.cloudState == ConnectionState.CONNECTED) {
                            Log.d(
                                "testWifiPairing::DevicePairingRepository::fetchDeviceToVerify()::",
                                "Success::mIsTokenFetched:: $mIsTokenFetched"
                            )
                            if (!mIsTokenFetched) {
                                devicePairingState.postValue(DevicePairingState.VERIFYING_TOKEN)
                                fetchConnectionStringAsync()
                                mIsTokenFetched = true
                            }
                        } else {
                            // Measured from pairingStart in handlePairing. For example, start 5000
                            // and end 17000 give 12000 ms, which is over the 10000 ms limit, so
                            // PAIRING_SLOW is posted before the next poll.
                            pairingEnd = System.currentTimeMillis()

                            Log.d(
                                "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                                "Success::pairingStart (time in milliseconds):: $pairingStart"
                            )
                            Log.d(
                                "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                                "Success::pairingEnd (time in milliseconds):: $pairingEnd"
                            )
                            Log.d(
                                "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                                "Success::duration (time in milliseconds):: ${pairingEnd - pairingStart}"
                            )
                            if (pairingEnd - pairingStart > 10000L) {
                                Log.d(
                                    "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                                    "Fetching device to verify is slow::"
                                )
                                devicePairingState.postValue(DevicePairingState.PAIRING_SLOW)
                            }
                            delay(2000L)
                            fetchDeviceToVerify(id, count + 1)
                        }
                    } else {
                        devicePairingState.postValue(DevicePairingState.DEVICE_OFFLINE)
                    }
                } else if (result is NetworkRequestResult.Error) {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                        "Error::count:: $count"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                        "Error::result.errorMessage:: ${result.errorMessage}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchDeviceToVerify()::",
                        "Error:: result.errorCode:: ${result.errorCode}"
                    )
                    deviceScanningManager.stopDiscovering()
                    devicePairingState.postValue(DevicePairingState.ERROR)
                }
            }
        }
    }

    /**
     * Asks the device for its pairing status with the token from beginPairing. A successful answer
     * clears the error count and goes to handlePairingStatus, which may call back here while the
     * state is PENDING. Failed requests are retried 2 s apart.
     */
    suspend fun pingPairingStatusAsync(
        token: String,
        deviceId: String
    ) {

        Log.d(
            "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
            "token:: ***"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
            "deviceId:: $deviceId"
        )

        localService.fetchDevice(token, deviceId).let { result ->
            if (result is NetworkRequestResult.Success) {
                Log.d(
                    "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
                    "Success::result.data:: ${result.data}"
                )
                // Only consecutive failures count, so any answer from the device starts the error
                // count over.
                mPairingStatusErrorCount = 0
                handlePairingStatus(result.data, token, deviceId)
            } else if (result is NetworkRequestResult.Error) {
                Log.d(
                    "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
                    "Error::errorCode:: ${result.errorCode}"
                )
                Log.d(
                    "testWifiPairing::DevicePairingRepository::pingPairingStatusAsync()::",
                    "Error::errorMessage:: ${result.errorMessage}"
                )
                // Retries with the same token and device id, 2 s apart. After ten consecutive
                // failures ERROR is posted.
                if (mPairingStatusErrorCount < 10) {
                    // The count starts at 0 on the first failure, so failures 1 to 10 each retry.
                    // The eleventh consecutive failed request finds the count at 10, resets it and
                    // posts ERROR.
                    mPairingStatusErrorCount++
                    delay(2000L)
                    pingPairingStatusAsync(token, deviceId)
                } else {
                    mPairingStatusErrorCount = 0
                    devicePairingState.postValue(DevicePairingState.ERROR)
                }
            }
        }
    }

    /**
     * Asks the device to create an offline token for the stored device and, on success, fetches it
     * with fetchOfflineTokenAsync. Failure posts ERROR. A null pairingToken leaves the state at
     * VERIFYING_OFFLINE_TOKEN.
     */
    suspend fun requestOfflineTokenAsync() {
        Log.d(
            "testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::",
            "localService.url:: ${localService.url}"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::",
            "deviceEntity:: $deviceEntity"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::",
            "deviceId:: ${deviceEntity!!.serialNumber}"
        )
        // Throws if deviceEntity is null, before any request is sent.
        deviceEntity!!
        Log.d(
            "testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::",
            "Token:: ***"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::requestOfflineTokenAsync()::",
            "URL::/devices/${deviceEntity!!.serialNumber}/offlinetoken"
        )
        deviceEntity?.let { deviceEntity ->
            deviceEntity.pairingToken?.let { token ->
                localService.requestOfflineTokenAsync(
                    token,
                    deviceEntity.serialNumber
                )
            }?.let { result ->
                if (result is NetworkRequestResult.Success) {
                    fetchOfflineTokenAsync()
                } else if (result is NetworkRequestResult.Error) {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "requestOfflineTokenAsync()::",
                        "Error::errorCode:: ${result.errorCode}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "requestOfflineTokenAsync()::",
                        "Error::errorMessage:: ${result.errorMessage}"
                    )
                    devicePairingState.postValue(DevicePairingState.ERROR)
                }
            }
        }
    }

    /**
     * Fetches the offline token that requestOfflineTokenAsync asked the device to create, using
     * the same pairing token and serial number. The success result goes to
     * handleOfflineTokenResult on the main thread, and a failure posts ERROR.
     */
    suspend fun fetchOfflineTokenAsync() {
        Log.d(
            "testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::",
            "localService.url:: ${localService.url}"
        )
        deviceEntity!!
        Log.d(
            "testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::",
            "deviceEntity.pairingToken:: ***"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::",
            "deviceEntity.serialNumber:: ${deviceEntity!!.serialNumber}"
        )
        deviceEntity?.let { deviceEntity ->
            deviceEntity.pairingToken?.let { token ->
                localService.fetchOfflineTokenAsync(
                    token,
                    deviceEntity.serialNumber
                )
            }
        }?.let { result ->
            if (result is NetworkRequestResult.Success) {
                withContext(Dispatchers.Main) {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchOfflineTokenAsync()::",
                        "Success::result.data:: ${result.data}"
                    )
                    handleOfflineTokenResult(result)
                }
                // UPDATE_DEVICE_NETWORK is posted from the caller's thread. Only the log line and
                // keeping the token run on Main.
                devicePairingState.postValue(DevicePairingState.UPDATE_DEVICE_NETWORK)
            } else if (result is NetworkRequestResult.Error) {
                Log.d(
                    "testWifiPairing::DevicePairingRepository::" + "fetchOfflineTokenAsync()::",
                    "Error::errorCode:: ${result.errorCode}"
                )
                Log.d(
                    "testWifiPairing::DevicePairingRepository::" + "fetchOfflineTokenAsync()::",
                    "Error::errorMessage:: ${result.errorMessage}"
                )
                devicePairingState.postValue(DevicePairingState.ERROR)
            }
        }
    }

    /**
     * Checks the offline token against the cloud. It reads id and offlineToken from device, so
     * device.value must be set, and it posts VERIFYING_TOKEN. It then waits 20 s before the first
     * check.
     */
    override fun validateOfflineToken() {
        Log.d(
            "testWifiPairing::DevicePairingRepository::validateOfflineToken()::",
            "device.value:: ${device.value}"
        )
        GlobalScope.launch(Dispatchers.Default) {
            ValidateOfflineTokenRequest(device.value!!.id, device.value!!.offlineToken).let { offlineTokenRequest ->
                Log.d(
                    "testWifiPairing::DevicePairingRepository::" + "validateOfflineToken()::",
                    "ValidateOfflineTokenRequest:: $offlineTokenRequest"
                )
                devicePairingState.postValue(DevicePairingState.VERIFYING_TOKEN)
                delay(20000L)
                validateOfflineTokenAsync(offlineTokenRequest, 0)
            }
        }
    }

    /**
     * Validates the offline token with the network service. Failures are retried every 2 s while
     * count is below 10, so up to 11 attempts are made in all. After that,
     * validateConnectionOfflineTokenAsync makes one last check. Together with the 20 s wait, the
     * retries alone take at least 40 s.
     */
    suspend fun validateOfflineTokenAsync(request: ValidateOfflineTokenRequest, count: Int) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "validateOfflineTokenAsync()::",
            "count:: $count"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "validateOfflineTokenAsync()::",
            "ValidateOfflineTokenRequest:: $request"
        )
        networkService.validateLocalTokenAsync(request).let { result ->
            when (result) {
                is NetworkRequestResult.Success -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateOfflineTokenAsync()::",
                        "Success::result.data:: ${result.data}"
                    )
                    devicePairingState.postValue(DevicePairingState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateOfflineTokenAsync()::",
                        "Error::errorCode:: ${result.errorCode}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateOfflineTokenAsync()::",
                        "Error::errorMessage:: ${result.errorMessage}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateOfflineTokenAsync()::",
                        "Error::count:: $count"
                    )
                    if (count < 10) {
                        delay(2000L)
                        validateOfflineTokenAsync(request, count + 1)
                    } else {
                        validateConnectionOfflineTokenAsync(request)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reads the device's connection string with the pairing token and serial number. On success it
     * wraps the token from the answer in a ConnectionInfoModel and validates it with the cloud. An
     * error posts WIFI_RECONFIGURATION rather than ERROR.
     */
    suspend fun fetchConnectionStringAsync() {
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "fetchConnectionStringAsync()::",
            "deviceEntity:: $deviceEntity"
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "fetchConnectionStringAsync()::",
            "localService.url:: ${localService.url}"
        )
        // Declared outside the let, because the request is only made when a pairing token exists.
        // With a null token it stays null and no state is posted.
        var result: NetworkRequestResult<DeviceConnectionStringResponse>? = null
        deviceEntity!!.pairingToken?.let { token ->
            result = localService.fetchConnectionStringAsync(
                token, deviceEntity!!.serialNumber
            )
        }
        result?.let {
            when (it) {
                is NetworkRequestResult.Success -> {
                    val item = ConnectionInfoModel(deviceEntity!!.serialNumber, it.data.token)
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchConnectionStringAsync()::",
                        "Success::ConnectionInfoModel:: $item"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchConnectionStringAsync()::",
                        "Success::result.data:: ${it.data}"
                    )
                    validateConnectionStringAsync(item)
                }
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchConnectionStringAsync()::",
                        "Error::errorCode:: ${it.errorCode}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "fetchConnectionStringAsync()::",
                        "Error::errorMessage:: ${it.errorMessage}"
                    )
                    devicePairingState.postValue(DevicePairingState.WIFI_RECONFIGURATION)
                }
                else -> {}
            }
        }
    }

    /**
     * Public entry for validating a connection string obtained elsewhere. It posts VERIFYING_TOKEN
     * from the IO coroutine before the request.
     */
    override fun validateConnectionString(data: ConnectionInfoModel) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "validateConnectionString()::",
            "ConnectionInfoModel:: $data"
        )
        GlobalScope.launch(Dispatchers.IO) {
            devicePairingState.postValue(DevicePairingState.VERIFYING_TOKEN)
            validateConnectionStringAsync(data)
        }
    }

    /**
     * Sends one validation request with no retry. On success, only the log line runs on Main;
     * validateConnectionStringResult then runs on the caller's dispatcher, and SUCCESS is posted
     * after it. An error posts ERROR.
     */
    suspend fun validateConnectionStringAsync(data: ConnectionInfoModel) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "validateConnectionStringAsync()::",
            "ConnectionInfoModel:: $data"
        )
        val request = ValidateConnectionStringRequest(
            data.serialNumber, data.connectionString
        )
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "validateConnectionStringAsync()::",
            "ValidateConnectionStringRequest:: $request"
        )
        networkService.validateConnectionStringAsync(
            request
        ).let { result ->
            when (result) {
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        Log.d(
                            "testWifiPairing::DevicePairingRepository::" + "validateConnectionStringAsync()::",
                            "Success::result.data:: ${result.data}"
                        )
                    }
                    validateConnectionStringResult(result, request)
                    devicePairingState.postValue(DevicePairingState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateConnectionStringAsync()::",
                        "Error::errorCode:: ${result.errorCode}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateConnectionStringAsync()::",
                        "Error::errorMessage:: ${result.errorMessage}"
                    )
                    devicePairingState.postValue(DevicePairingState.ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * Last check for the offline token after the repeated validations have failed. Success posts
     * SUCCESS, while a failure here is reported as ERROR_5GHZ_NETWORK rather than a plain ERROR.
     */
    suspend fun validateConnectionOfflineTokenAsync(request: ValidateOfflineTokenRequest) {
        Log.d(
            "testWifiPairing::DevicePairingRepository::" + "validateConnectionOfflineTokenAsync()::",
            "ValidateOfflineTokenRequest:: $request"
        )
        networkService.validateConnectionLocalTokenAsync(
            request
        ).let { result ->
            when (result) {
                is NetworkRequestResult.Success -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateConnectionOfflineTokenAsync()::",
                        "Success::result.data:: ${result.data}"
                    )
                    devicePairingState.postValue(DevicePairingState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateConnectionOfflineTokenAsync()::",
                        "Error::errorCode:: ${result.errorCode}"
                    )
                    Log.d(
                        "testWifiPairing::DevicePairingRepository::" + "validateConnectionOfflineTokenAsync()::",
                        "Error::errorMessage:: ${result.errorMessage}"
                    )
                    devicePairingState.postValue(DevicePairingState.ERROR_5GHZ_NETWORK)
                }
                else -> {}
            }
        }
    }
}
