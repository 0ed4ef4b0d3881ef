package com.welmevik.haystackparser.utils

import androidx.lifecycle.MutableLiveData
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.HaystackTrioParser
import com.welmevik.haystackparser.HaystackValue
import com.welmevik.haystackparser.valuetypes.HaystackString

class HaystackManager : IHaystackManager {

    val mList = MutableLiveData<List<HaystackEntityModel>>()

    /**
     * A method to parse the haystack trio file and return the list of HaystackEntityModel
     *
     * @param rawData - Data text.
     * @return List<HaystackEntityModel> - The parsed list of entity models in the trio file.
     */
    override fun parseHaystackFile(rawData: String, deviceId: String): List<HaystackEntityModel>? {
        var rawData = rawData
        // A trailing "-" is dropped so the last record is still open at the end of the loop and
        // gets added below.
        if (rawData.endsWith("-")) {
            rawData = rawData.substring(0, rawData.length - 1)
        }
        val parser = HaystackTrioParser()
        var mHayStackEntityModelList: List<HaystackEntityModel>? = null
        try {
            val list: MutableList<HaystackEntityModel> = arrayListOf()
            var tupleMap: MutableMap<String, HaystackValue?> = mutableMapOf()
            var multiLineKey: String? = null
            // This splits on CR and LF separately, so CRLF input gives an extra empty line at
            // every line break.
            for (line in rawData.split(Regex("[\r\n]"))) {
                when {
                    // A line starting with "-" closes the current record and ends any multi-line
                    // value.
                    line.startsWith("-") -> {
                        list += HaystackEntityModel(tupleMap)
                        tupleMap = mutableMapOf()
                        multiLineKey = null
                    }
                    // Lines indented by two spaces continue the last multi-line string key. They
                    // are skipped when no such key is open.
                    line.startsWith("  ") -> {
                        val value = tupleMap[multiLineKey] ?: continue
                        // The first continuation line replaces the null placeholder, and later
                        // lines are joined with a newline, so "a" then "b" gives "a\nb". The lines
                        // stay text, even one that reads as a number.
                        if ((value as HaystackString).value == null) {
                            tupleMap[multiLineKey!!] = HaystackString().also { it.value = line.trim() }
                        } else {
                            tupleMap[multiLineKey!!] = HaystackString().also { it.value = "${value.value}\n${line.trim()}" }

                        }
                    }
                    else -> {
                        val value = parser.parseTuple(line) ?: continue
                        // Only a HaystackString flagged multiLine opens a continuation; any other
                        // tuple closes it.
                        if (value.second is HaystackString && (value.second as HaystackString).multiLine) multiLineKey = value.first
                        else multiLineKey = null
                        tupleMap[value.first] = value.second
                    }
                }
            }



            // A record still open here is added to the list before it is returned.
            if (tupleMap.isNotEmpty()) {
                list += HaystackEntityModel(tupleMap)
            }
            mHayStackEntityModelList = list.toList()
        } catch (runtimeException: RuntimeException) {
            mHayStackEntityModelList = emptyList()
        }
        // LiveData's value setter must run on the main thread.
        mList.value = mHayStackEntityModelList
        return mHayStackEntityModelList
    }
}
