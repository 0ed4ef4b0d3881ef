/*
 * Turns a scanned QR code's text into a QRCodeModel, or null.
 */
package com.welmevik.core.utils.qrcode

import com.welmevik.core.utils.qrcode.models.QRCodeModel

interface IQRCodeParser {
    fun parseQRCode(result: String): QRCodeModel?
}
