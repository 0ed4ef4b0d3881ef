/*
 * Lists every screen transition the discovery flow can request, so callers depend on this contract
 * rather than on a NavController. Method names give the source and target screens;
 * navigateToDeviceSetup, navigateToLogs and navigateToFAQ name only a target.
 */
package com.welmevik.devicediscovery.utils.navigation

import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

interface IDeviceDiscoveryRouter {
    fun navigateConnectionInfoToDevicePairing(connectionInfo: ConnectionInfoModel)
    fun navigateWifiConfigurationToWifiSettings()
    fun navigateDeviceSetupToDeviceScanning()
    fun navigateDeviceSetupToDeviceInfoScanning()
    fun navigateDeviceInfoScanningToWifiConfiguration()
    fun navigateDeviceInfoScanningToEnterManually()
    /**
     * The model is nullable here, unlike in navigateConnectionInfoToDevicePairing, so this route
     * can reach pairing without one.
     */
    fun navigateDeviceInfoScanningToDevicePairing(model: ConnectionInfoModel?)
    fun navigateToDeviceSetup()
    fun navigateEnterManuallyToWiFiConfiguration()
    fun navigateEnterManuallyToConnectionInfo()
    fun navigateDeviceScanningToEnterManually()
    fun navigateDeviceScanningToDevicePairing()
    fun navigateDeviceScanningToDeviceInfoScanning()
    fun navigateDevicePairingToWifiConfiguration()
    fun navigateDevicePairingToWifiSelection()
    fun navigateWifiSettingsToDevicePairing()
    fun navigateToLogs()
    fun navigateToFAQ(brandId: String)
    fun navigateWifiConfigurationToDevicePairing()
    /**
     * ssid may be null; auth is passed on as the encryption type.
     */
    fun navigateWifiSelectionToWifiConfiguration(ssid: String?, auth: String)
}
