/*
 * Forwards network join and leave calls to a device Wi-Fi manager and sends a scanned Wi-Fi
 * configuration to a stored device over a local service. updateWifiConfiguration reads the
 * device's address and pairing token from the database, builds a request body for the encryption
 * type, and calls the service on an IO coroutine. Progress goes to one shared LiveData: LOADING at
 * once, then SUCCESS or ERROR_LOADING on the main thread.
 */
package com.welmevik.devicediscovery.wificonfiguration.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.common.local.SecurityType
import com.welmevik.network.model.common.local.WifiIEEECert
import com.welmevik.network.model.common.local.WifiOpen
import com.welmevik.network.model.common.local.WifiPsk
import com.welmevik.network.model.request.local.WiFiConfigurationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WifiConfigurationRepository(
    private val localService: ILocalService,
    private val deviceWifiManager: IDeviceWifiManager,
    private val devicePersistence: IDeviceDatabaseProvider,
) : IWifiConfigurationRepository {

    /**
     * Read once at construction; this class only returns this stream and never posts to it.
     */
    private val mWifiConnectionStates = deviceWifiManager.wifiConnectionStatus
    /**
     * Only updateWifiConfiguration writes this: LOADING first, then SUCCESS for a Success result,
     * or ERROR_LOADING for an Error or missing result.
     */
    private val mRepositoryStates = MutableLiveData<NetworkState>()

    /*
     * Device pairing
     */

    override fun connectNetwork(wifiConfiguration: WifiConfigurationQRCodeModel) {
        deviceWifiManager.connectNetwork(wifiConfiguration)
    }

    override fun disconnectNetwork() {
        deviceWifiManager.disconnectNetwork()
    }

    override fun updateWifiConfiguration(
        wifiConfiguration: WifiConfigurationQRCodeModel,
        props: DeviceProps?
    ) {
        // This uses setValue, so the method must be called on the main thread, and observers see
        // LOADING before the background work starts.
        mRepositoryStates.value = NetworkState.LOADING
        // The method returns at once, and the outcome of the lookup and request arrives only
        // through mRepositoryStates.
        GlobalScope.launch(Dispatchers.IO) {
            // With null props, the lookup still runs using an empty id.
            val deviceId = props?.id ?: ""
            // A null result leaves both the service address and the pairing token null.
            val dbDevice = devicePersistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
            // This sets the target address on the shared service instance, so the call below goes
            // to this device.
            localService.url = dbDevice?.url

            // For example, an encryptionType equal to SecurityType.PSK.value gives WifiPsk with
            // the ssid and passphrase, while OPEN sends no passphrase.
            val requestBody: WiFiConfigurationRequest = if (wifiConfiguration.encryptionType == SecurityType.OPEN.value){
                WifiOpen(
                    SecurityType.OPEN,
                    ssid = wifiConfiguration.ssid
                )
            }else if (wifiConfiguration.encryptionType == SecurityType.PSK.value){
                WifiPsk(
                    SecurityType.PSK,
                    ssid = wifiConfiguration.ssid,
                    passphrase = wifiConfiguration.passphrase
                )
            }
            else{
                // Any encryptionType that matches neither OPEN nor PSK ends here, with the four
                // trailing fields left empty.
                WifiIEEECert(
                    SecurityType.IEEE_CERT,
                    wifiConfiguration.ssid,
                    wifiConfiguration.passphrase,
                    "",
                    "",
                    "",
                    ""
                )
            }

            // Without a pairing token, no request is sent and networkCall is null, which is
            // reported below as ERROR_LOADING.
            val networkCall =
                dbDevice?.pairingToken?.let {
                    localService.updateWifiConfiguration(
                        it,
                        deviceId,
                        requestBody
                    )
                }
            Log.d("testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::", "device:: " + deviceId)
            Log.d(
                "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                "wifiConfiguration:: ssid=" + wifiConfiguration.ssid +
                    ", encryptionType=" + wifiConfiguration.encryptionType
            )

            // LiveData.setValue must run on the main thread, so the coroutine switches back from
            // IO before the state changes.
            withContext(Dispatchers.Main) {
                when (networkCall) {
                    is NetworkRequestResult.Success<*> -> {
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        Log.d(
                            "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                            "Error::code:: " + networkCall.errorCode
                        )
                        Log.d(
                            "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                            "Error::errorMessage:: " + networkCall.errorMessage
                        )
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    // This branch is reached when the device or its token was missing, so no
                    // request was sent.
                    null -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    else -> {}
                }
            }
            // This runs after the state update and logs whatever networkCall holds, including null
            // or an Error.
            Log.d(
                "testWifiPairing::WifiConfigurationRepository::updateWifiConfiguration()::",
                "Success::result:: " + networkCall
            )
        }
    }

    /**
     * getters
     */
    override fun getWifiConnectionStates(): LiveData<Event<DeviceWifiConnectionState>> {
        return mWifiConnectionStates
    }

    /**
     * This returns the mutable instance itself rather than a LiveData view.
     */
    override fun getRepositoryStates(): MutableLiveData<NetworkState> {
        return mRepositoryStates
    }
}
