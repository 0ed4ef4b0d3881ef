package com.welmevik.core.utils.qrcode.models

/**
 * What QRCodeParser makes of a scanned code.
 */
interface QRCodeModel
