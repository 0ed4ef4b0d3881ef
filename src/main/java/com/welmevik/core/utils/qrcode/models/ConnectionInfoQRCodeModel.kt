package com.welmevik.core.utils.qrcode.models

/**
 * Models the connection information QR Code. Contains a serial number and token.
 *  serialNumber: the serial number of the product.
 *  token: the connection token.
 */
data class ConnectionInfoQRCodeModel(
    val serialNumber: String,
    val token: String
) : QRCodeModel
