/*
 * Turns scanned QR text into a Wi-Fi, product registration or connection model by testing three
 * patterns in order and splitting on separators; the first match decides the model, and unmatched
 * text gives null.
 */
package com.welmevik.core.utils.qrcode

import com.welmevik.core.utils.qrcode.models.ConnectionInfoQRCodeModel
import com.welmevik.core.utils.qrcode.models.ProductRegistrationQRCodeModel
import com.welmevik.core.utils.qrcode.models.QRCodeModel
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel

/**
 * Implements the logic to parse a QR Code
 */
class QRCodeParser: IQRCodeParser {

    /**
     * Parses the QR Code string and returns its model
     */
    override fun parseQRCode(result: String): QRCodeModel? {
        return when {
            // Values are read by position, not by tag letter: "WIFI:S:Home;T:WPA;P:pw;;" gives
            // SSID "Home" (third colon piece), type "WPA" and passphrase "pw"; an empty segment
            // gives an empty string.
            result.matches(Regex("^WIFI:.+")) -> {
                val resultTagValues = result.split(";")
                val ssid = resultTagValues[0].split(":")[2]
                val encryptionType = if (resultTagValues[1].isNotEmpty())
                    resultTagValues[1].split(":")[1] else ""
                val passphrase = if (resultTagValues[2].isNotEmpty())
                    resultTagValues[2].split(":")[1] else ""
                WifiConfigurationQRCodeModel(ssid, encryptionType, passphrase, true, false)
            }
            // Four semicolon fields with a single digit second, so "SN7;5;Pump;2.1" gives serial
            // "SN7", time "5", name "Pump" and version "2.1".
            result.matches(Regex("^.+;[0-9];.+;.+")) -> {
                val resultTagValues = result.split(";")
                val serialNumber = resultTagValues[0]
                val operatingTime = resultTagValues[1]
                val productName = resultTagValues[2]
                val softwareVersion = resultTagValues[3]
                ProductRegistrationQRCodeModel(serialNumber, operatingTime, productName, softwareVersion)
            }
            // The pattern forbids further slashes, so "…/connect/AB12/tok9" yields serial "AB12"
            // and token "tok9".
            result.matches(Regex("^https://qrhost.example/qr/connect/[^/]+/[^/]+\$")) -> {
                val parsed = result.split("connect/")[1].split("/")
                val serialNumber = parsed[0]
                val token = parsed[1]
                ConnectionInfoQRCodeModel(serialNumber, token)
            }
            else -> null
        }
    }
}
