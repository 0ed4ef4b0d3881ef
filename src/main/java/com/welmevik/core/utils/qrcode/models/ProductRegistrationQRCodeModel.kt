package com.welmevik.core.utils.qrcode.models

/**
 * Models the product registration QR Code. Contains serial number, operating time,
 * product name and software version.
 *  serialNumber: the serial number of the product.
 *  operatingTime: total operating time for the product.
 *  productName: the name of the product.
 *  softwareVersion: the software version of the product.
 */
data class ProductRegistrationQRCodeModel(
    val serialNumber: String,
    val operatingTime: String,
    val productName: String,
    val softwareVersion: String
) : QRCodeModel
