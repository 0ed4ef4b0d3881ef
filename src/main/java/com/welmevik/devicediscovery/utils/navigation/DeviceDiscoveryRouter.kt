/*
 * Moves the device-discovery flow between its screens through a single NavController. Each method
 * fires one navigation action. Most use an argument-free ActionOnlyNavDirections built from a
 * resource id. Some use generated direction classes that carry a ConnectionInfoModel, a brand id
 * or Wi-Fi fields, and one builds a Bundle by hand. Most actions are tied to a source screen, so a
 * call resolves only while the controller sits at that destination, unless the action is global.
 */
package com.welmevik.devicediscovery.utils.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.welmevik.devicediscovery.DeviceDiscoveryGraphDirections.ActionGlobalFaqGraph
import com.welmevik.devicediscovery.R
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoFragmentDirections.ActionConnectionInfoFragmentToDevicePairingFragment
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.pairing.DevicePairingFragmentDirections.ActionDevicePairingFragmentToWifiConfigurationFragment
import com.welmevik.devicediscovery.scanning.view.DeviceScanningFragmentDirections.ActionDeviceScanningFragmentToDevicePairingFragment
import com.welmevik.devicediscovery.wificonfiguration.WifiConfigurationFragmentDirections.ActionWifiConfigurationFragmentToDevicePairingFragment
import com.welmevik.devicediscovery.wificonfiguration.entermanually.EnterManuallyFragmentDirections.ActionEnterManuallyFragmentToWifiConfigurationFragment
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.DeviceInfoScanningFragmentDirections.ActionDeviceInfoScanningFragmentToDevicePairingFragment
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.DeviceInfoScanningFragmentDirections.ActionDeviceInfoScanningFragmentToWifiConfigurationFragment
import com.welmevik.devicediscovery.wificonfiguration.wifisettings.WifiSettingsFragmentDirections.ActionWifiSettingsFragmentToDevicePairingFragment

/**
 * Router class to handle navigation to other screens within the application.
 *
 */
class DeviceDiscoveryRouter(val navController: NavController) : IDeviceDiscoveryRouter {

    /**
     * The given model travels as the argument of the generated direction.
     */
    override fun navigateConnectionInfoToDevicePairing(connectionInfo: ConnectionInfoModel) {
        navController.navigate(
            ActionConnectionInfoFragmentToDevicePairingFragment(
                connectionInfo
            )
        )
    }

    override fun navigateWifiConfigurationToWifiSettings() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_wifiConfigurationFragment_to_wifiSettingsFragment))
    }

    override fun navigateDeviceSetupToDeviceScanning() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceSetupFragment_to_deviceScanningFragment))
    }

    /**
     * Opens Wi-Fi configuration with three empty strings and false, the same blank values that
     * navigateWifiSelectionToWifiConfiguration puts in its bundle.
     */
    override fun navigateDeviceInfoScanningToWifiConfiguration() {
        navController.navigate(
            ActionDeviceInfoScanningFragmentToWifiConfigurationFragment(
                "", "", "", false
            )
        )
    }

    override fun navigateDeviceInfoScanningToEnterManually() {
        // An IllegalStateException from navigate is swallowed, so a failed attempt leaves the
        // current screen in place and reports no error.
        try {
            navController.navigate(ActionOnlyNavDirections(R.id.action_deviceInfoScanningFragment_to_enterManuallyFragment))
        } catch (e: IllegalStateException) {

        }
    }

    override fun navigateDeviceSetupToDeviceInfoScanning() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceSetupFragment_to_deviceInfoScanningFragment))
    }

    override fun navigateToDeviceSetup() {
        // A global action, so it resolves from any destination in the graph.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_deviceSetupGraph2))
    }

    override fun navigateEnterManuallyToWiFiConfiguration() {
        // Uses the same blank arguments as navigateDeviceInfoScanningToWifiConfiguration.
        navController.navigate(
            ActionEnterManuallyFragmentToWifiConfigurationFragment(
                "",
                "", "", false
            )
        )
    }

    override fun navigateDeviceScanningToEnterManually() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceScanningFragment_to_enterManuallyFragment))
    }

    override fun navigateDeviceScanningToDevicePairing() {
        // Passes null in place of a ConnectionInfoModel, so no connection model is handed on to
        // pairing.
        navController.navigate(ActionDeviceScanningFragmentToDevicePairingFragment(null))
    }

    override fun navigateDeviceScanningToDeviceInfoScanning() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_deviceScanningFragment_to_deviceInfoScanningFragment))
    }

    override fun navigateEnterManuallyToConnectionInfo() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_enterManuallyFragment_to_connectionInfoFragment))
    }

    override fun navigateDevicePairingToWifiConfiguration() {
        // Uses the same three empty strings and false as the other routes into Wi-Fi
        // configuration.
        navController.navigate(ActionDevicePairingFragmentToWifiConfigurationFragment("",
            "", "", false))
    }

    override fun navigateDevicePairingToWifiSelection() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_devicePairingFragment_to_wifiSelectionFragment))
    }

    override fun navigateWifiSettingsToDevicePairing() {
        // As with scanning, pairing is reached with a null model.
        navController.navigate(ActionWifiSettingsFragmentToDevicePairingFragment(null))
    }

    override fun navigateToLogs() {
        // A global action, usable from any destination.
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_logFragment))
    }

    override fun navigateToFAQ(brandId: String) {
        // brandId is handed unchanged to the global FAQ graph.
        navController.navigate(ActionGlobalFaqGraph(brandId))
    }

    override fun navigateWifiConfigurationToDevicePairing() {
        // Swallows IllegalStateException the same way as
        // navigateDeviceInfoScanningToEnterManually.
        try {
            navController.navigate(
                ActionWifiConfigurationFragmentToDevicePairingFragment(
                    null
                )
            )
        } catch (e: IllegalStateException) {

        }
    }

    /**
     * model may be null, in which case pairing gets no model, just as it does from the scanning
     * screen.
     */
    override fun navigateDeviceInfoScanningToDevicePairing(model: ConnectionInfoModel?) {
        navController.navigate(
            ActionDeviceInfoScanningFragmentToDevicePairingFragment(
                model
            )
        )
    }

    override fun navigateWifiSelectionToWifiConfiguration(ssid: String?, auth: String) {
        // Builds the arguments by hand rather than through a generated direction, so the keys
        // ssid, encryptionType, passPhrase and isVerifyPairing must match the argument names
        // declared for the destination. A null ssid is stored as a null string.
        val bundle = Bundle()
        bundle.putString("ssid", ssid)
        bundle.putString("encryptionType", auth)
        bundle.putString("passPhrase", "")
        bundle.putBoolean("isVerifyPairing", false)
        // Passes the action id together with the bundle; the destination reads the values back by
        // those keys.
        navController.navigate(R.id.action_wifiSelectionFragment_to_wifiConfigurationFragment,bundle)
    }


}
