package com.welmevik.core.utils.qrcode.models

/**
 * Models the WIFI configuration QR Code.
 *  ssid: the SSID of the Wifi Network.
 *  encryptionType: encryption type used by Wifi Network
 *  passphrase: password for the Wifi Network
 *  isInfoScanned: flag that indicates if the Wifi info has already been scanned.
 *  isConnectedToInternet: flag that indicates if the device is connected to the internet.
 */
data class WifiConfigurationQRCodeModel(
    val ssid: String,
    val encryptionType: String,
    val passphrase: String,
    var isInfoScanned: Boolean,
    var isConnectedToInternet: Boolean
) : QRCodeModel
