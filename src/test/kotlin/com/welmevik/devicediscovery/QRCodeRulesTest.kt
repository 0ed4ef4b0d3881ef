/*
 * Calls QRCodeParser.parseQRCode directly, without Android or a test runner. It checks which model
 * type each input yields, or that the result is null.
 */
package com.welmevik.devicediscovery

import com.welmevik.core.utils.qrcode.models.ConnectionInfoQRCodeModel
import com.welmevik.core.utils.qrcode.QRCodeParser
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The QR codes a device shows: its access point (WIFI:), a connect URL (serial and token), anything else unreadable. */
class QRCodeRulesTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own parser.
     */
    private val parser = QRCodeParser()

    @Test
    fun wifiCodeGivesTheAccessPoint() {
        // The cast throws and fails the test if another model type comes back; the three fields
        // follow the S, T and P parts of the string.
        val model = parser.parseQRCode("WIFI:S:HP-06600999000444;T:WPA;P:s3cret;;") as WifiConfigurationQRCodeModel
        assertEquals("HP-06600999000444", model.ssid)
        assertEquals("WPA", model.encryptionType)
        assertEquals("s3cret", model.passphrase)
    }

    @Test
    fun connectUrlGivesSerialAndToken() {
        val model = parser.parseQRCode("https://qrhost.example/qr/connect/06600999000444/abc123") as ConnectionInfoQRCodeModel
        assertEquals("06600999000444", model.serialNumber)
        assertEquals("abc123", model.token)
    }

    @Test
    fun otherCodesAreUnreadable() {
        // A connect URL without its last token segment is rejected, the same as plain text.
        assertNull(parser.parseQRCode("https://qrhost.example/qr/connect/06600999000444"))
        assertNull(parser.parseQRCode("hello"))
    }
}
