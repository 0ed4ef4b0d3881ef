/*
 * Joins the phone to a device's Wi-Fi network, described by a QR-code model, and reports the
 * outcome as Event-wrapped states through LiveData. connectNetwork stores the model and then takes
 * one of two paths by SDK level. On Android 10 and later it files a NetworkRequest with a
 * WifiNetworkSpecifier and waits for networkCallback. On older versions it writes a
 * WifiConfiguration through WifiManager and posts a result at once. Success on either path goes
 * through setWifiConnectionStatus, which reads the stored model, so connectNetwork must run before
 * any callback or status call. disconnectNetwork undoes the process binding and the callback
 * registration made on the newer path.
 */
package com.welmevik.devicediscovery.utils.manager.wifi

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event

/**
 * context supplies the ConnectivityManager, which is fetched once at construction, and the
 * WifiManager, which is fetched anew from the application context on each use.
 */
class DeviceWifiManager(val context: Context) : IDeviceWifiManager {
    /**
     * Backing stream for the status. Values are set with postValue, so the network callback thread
     * can publish them and observers receive them on the main thread.
     */
    private val mWifiConnectionStatus = MutableLiveData<Event<DeviceWifiConnectionState>>()
    override val wifiConnectionStatus: MutableLiveData<Event<DeviceWifiConnectionState>> =
        mWifiConnectionStatus
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Set by connectNetwork and read by onAvailable and setWifiConnectionStatus; reading it before
     * the first connectNetwork throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiConfigurationModel: WifiConfigurationQRCodeModel

    /**
     * Only ssid, passphrase and isInfoScanned are read from the model. An empty passphrase selects
     * an open network on both paths.
     */
    override fun connectNetwork(wifiConfigurationModel: WifiConfigurationQRCodeModel) {
        val ssId = wifiConfigurationModel.ssid
        val passPhrase = wifiConfigurationModel.passphrase
        this.wifiConfigurationModel = wifiConfigurationModel
        val sdk = Build.VERSION.SDK_INT
        Log.d("testWifiPairing::DeviceWifiManager::connectToNetwork()::", "Build.VERSION.SDK_INT::$sdk")
        Log.d("testWifiPairing::DeviceWifiManager::connectToNetwork()::", "wifiConfiguration:: ${wifiConfigurationModel.ssid}")
        // Q is API 29. From there the app only files a request, and the outcome arrives later
        // through networkCallback rather than in this call.
        if (sdk >= Build.VERSION_CODES.Q) {
            val wifiNSBuilder: WifiNetworkSpecifier.Builder
            // An empty passphrase, for example "", builds an open-network specifier; any other
            // value, such as secret123, is set as a WPA2 passphrase.
            wifiNSBuilder = if (passPhrase.isEmpty()) {
                WifiNetworkSpecifier.Builder().setSsid(ssId)
            } else {
                WifiNetworkSpecifier.Builder()
                    .setSsid(ssId)
                    .setWpa2Passphrase(passPhrase)
            }
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(wifiNSBuilder.build())
                .build()
            Log.d("testWifiPairing::DeviceWifiManager::connectToNetwork()::", "request:: $networkRequest")
            connectivityManager.setNetworkPreference(ConnectivityManager.TYPE_WIFI)
            // Registers networkCallback, which disconnectNetwork later unregisters; until then
            // onLost and onUnavailable can still fire for this request.
            connectivityManager.requestNetwork(
                networkRequest, networkCallback
            )
        } else {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Turns the radio on if it is off, before the saved network list is changed.
            if (wifiManager.isWifiEnabled.not()) {
                wifiManager.isWifiEnabled = true
            }
            // Disables the network that is currently joined before the new one is added.
            wifiManager.disableNetwork(wifiManager.connectionInfo.networkId)
            val conf = WifiConfiguration()
            // WifiConfiguration takes the SSID in double quotes, so MyNet becomes "MyNet";
            // getNetworkSSID strips them again when reading.
            conf.SSID = String.format("\"%s\"", ssId)
            conf.status = WifiConfiguration.Status.ENABLED
            conf.priority = 40
            // Without a passphrase the network is saved as open, with no key management and
            // cleared auth algorithms; otherwise it uses WPA-PSK, and the key is quoted the same
            // way as the SSID.
            if (passPhrase.isEmpty()) {
                conf.allowedKeyManagement[WifiConfiguration.KeyMgmt.NONE] = true
                conf.allowedAuthAlgorithms.clear()
            } else {
                conf.allowedKeyManagement[WifiConfiguration.KeyMgmt.WPA_PSK] = true
                conf.preSharedKey = String.format("\"%s\"", passPhrase)
            }
            // Allows both RSN and WPA and every listed cipher, so the saved profile can match the
            // network whichever of these it uses.
            conf.allowedProtocols[WifiConfiguration.Protocol.RSN] = true
            conf.allowedProtocols[WifiConfiguration.Protocol.WPA] = true
            conf.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.CCMP] = true
            conf.allowedPairwiseCiphers[WifiConfiguration.PairwiseCipher.TKIP] = true
            conf.allowedGroupCiphers[WifiConfiguration.GroupCipher.WEP40] = true
            conf.allowedGroupCiphers[WifiConfiguration.GroupCipher.WEP104] = true
            conf.allowedGroupCiphers[WifiConfiguration.GroupCipher.CCMP] = true
            conf.allowedGroupCiphers[WifiConfiguration.GroupCipher.TKIP] = true
            // addNetwork returns the new id. enableNetwork with true also disables the other saved
            // networks, and reconnect starts the join.
            val networkId = wifiManager.addNetwork(conf)
            wifiManager.saveConfiguration()
            wifiManager.enableNetwork(networkId, true)
            wifiManager.reconnect()
            // Success is posted as soon as these calls are issued; this path does not wait to
            // learn whether the join worked.
            setWifiConnectionStatus()
        }
    }

    /**
     * Receives results for the request filed on the newer path. Each branch that does not succeed
     * clears the process binding and posts WIFI_CONNECTION_UNAVAILABLE.
     */
    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The offered network counts only if the SSID WifiManager reports, with quotes
            // removed, exactly equals the requested ssid.
            if (getNetworkSSID() == wifiConfigurationModel.ssid) {
                Log.d(
                    "testWifiPairing::DeviceWifiManager::connectToNetwork()::",
                    "ConnectivityManager.NetworkCallback()::onAvailable::getSSID()::${getNetworkSSID()}"
                )
                // Clears any earlier binding first, then routes all sockets of the process over
                // the new network.
                connectivityManager.bindProcessToNetwork(null)
                connectivityManager.bindProcessToNetwork(network)
                setWifiConnectionStatus()
            } else {
                mWifiConnectionStatus.postValue(Event(DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE))
            }
        }

        // Reports the same state as a failed request, and drops the binding so traffic goes back
        // to the default network.
        override fun onLost(network: Network) {
            Log.d(
                "testWifiPairing::DeviceWifiManager::connectToNetwork()::",
                "ConnectivityManager.NetworkCallback()::onLost::getSSID()::${getNetworkSSID()}"
            )
            connectivityManager.bindProcessToNetwork(null)
            mWifiConnectionStatus.postValue(Event(DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE))
        }

        // Called when the system could not supply a network matching the request.
        override fun onUnavailable() {
            Log.d(
                "testWifiPairing::DeviceWifiManager::connectToNetwork()::",
                "ConnectivityManager.NetworkCallback()::onUnavailable::getSSID()::${getNetworkSSID()}"
            )
            connectivityManager.bindProcessToNetwork(null)
            mWifiConnectionStatus.postValue(Event(DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE))
        }
    }

    /**
     * Can be called even when nothing was requested: unbinding with null just clears any binding,
     * and the IllegalArgumentException from unregistering an unknown callback is swallowed.
     */
    override fun disconnectNetwork() {
        try {
            connectivityManager.bindProcessToNetwork(null)
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // Callback was not registered.
        }
    }

    /**
     * Reads the SSID of the current Wi-Fi connection, not of a given Network, so onAvailable
     * compares against whatever WifiManager reports at that moment.
     */
    override fun getNetworkSSID(): String {
        val wifiManager =
            context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // removeSurrounding drops the quotes only when both ends have one: "MyNet" becomes MyNet,
        // while a value quoted on one side only stays as it is.
        return wifiManager.connectionInfo.ssid.removeSurrounding("\"")
    }

    /**
     * isInfoScanned true gives WIFI_CONNECTION_AFTER_QR_SCANNING and false gives
     * WIFI_CONNECTION_AFTER_MANUAL_ENTRY. The model must already have been stored by
     * connectNetwork.
     */
    fun setWifiConnectionStatus() {
        val connectionState =
            if (wifiConfigurationModel.isInfoScanned) DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_QR_SCANNING else DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_MANUAL_ENTRY
        mWifiConnectionStatus.postValue(Event(connectionState))
    }
}
