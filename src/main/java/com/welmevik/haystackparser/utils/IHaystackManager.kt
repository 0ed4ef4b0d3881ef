package com.welmevik.haystackparser.utils

import com.welmevik.haystackparser.HaystackEntityModel

/**
 * Returns null when no record is open after the last line, and an empty list when parsing fails.
 */
interface IHaystackManager {
    /**
     * A method to parse the haystack trio file and return the list of HaystackEntityModel
     *
     * @param rawData - Data text.
     * @return List<HaystackEntityModel> - The parsed list of entity models in the trio file.
     */
    fun parseHaystackFile(rawData: String, deviceId: String): List<HaystackEntityModel>?
}
