/*
 * Top-level string helpers for byte decoding, accent stripping, fixed-decimal rounding and title
 * casing, each returning a new string without shared state.
 */
package com.welmevik.core.utils.formatting

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Null or empty input gives an empty string; other bytes are decoded as UTF-8 by Kotlin's String
 * constructor.
 */
fun getStringFromByteArray(published: ByteArray?): String {
    return if (published != null && published.isNotEmpty()) String(published) else ""
}

/**
 * NFD splits letters from their accents, which the pattern then removes, so "Čeština" becomes
 * "Cestina"; null gives an empty string.
 */
fun String?.normalizeString(): String {
    val temp: String = Normalizer.normalize(this ?: "", Normalizer.Form.NFD)
    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    return pattern.matcher(temp).replaceAll("")
}

/**
 * Rounds half-up or pads to exactly digits places in the default locale, so "3" with 2 gives
 * "3.00" where the locale uses a dot; non-numeric text comes back unchanged.
 */
fun String.roundOffDecimal(digits: Int): String {
    var finalValue = this
    try {
        val decimalFormat = DecimalFormat()
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        decimalFormat.maximumFractionDigits = digits
        decimalFormat.minimumFractionDigits = digits
        finalValue = decimalFormat.format(this.toDouble())
    } catch (e: NumberFormatException) {
        //ignore if value cannot be formated
    }
    return finalValue
}

/**
 * Splits on single spaces, drops the empty pieces and uppercases each first letter, so "  big
 * red " gives "Big Red".
 */
fun String.toTitleCase(): String {
    return this.trim().split(" ").filter { it.isNotEmpty() }.map {
        it[0].uppercase(Locale.ROOT) +
                it.substring(1, it.length)
    }.joinToString("", transform = { it + " " })
        .trim()
}

/** The same, called on the bytes (an NSD TXT attribute). */
@JvmName("getStringFromBytes")
fun ByteArray?.getStringFromByteArray(): String = getStringFromByteArray(this)
