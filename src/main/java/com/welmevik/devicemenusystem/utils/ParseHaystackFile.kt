/*
 * Turns a successful menu download into Haystack entities and publishes the menu state. The body
 * is read as UTF-8 trio text and split into entities at lines starting with "-".
 * HaystackTrioParser parses each name/value line, and indented lines are appended to the preceding
 * multi-line string. Only menu-root entities, or entities that reference a menu, are kept in
 * mHayStackEntityList. A non-empty list triggers mapEntityToMenuItem and marks the menu available;
 * an empty list or an error result marks it unavailable.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.HaystackTrioParser
import com.welmevik.haystackparser.HaystackValue
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

/**
 * Parses the new simplified menu system with the help of HaystackTrioParser.
 */
internal fun LocalDeviceMenuSystemManager.parseHaystackFile(
    dataNetworkRequestResult: NetworkRequestResult,
    menuId: Long
) {
    if (dataNetworkRequestResult is NetworkRequestResult.Success) {
        // The body is read once as bytes. Trimming first makes sure the trailing "-" check sees
        // the real last character rather than whitespace.
        var trioData = String(
            (dataNetworkRequestResult.data as ResponseBody).bytes(),
            Charsets.UTF_8
        ).trim()
        if (trioData.isNotBlank()) {
            // A trailing separator character is dropped before parsing
            if (trioData.substring(trioData.length - 1) == "-") {
                trioData = trioData.substring(0, trioData.length - 1)
            }
            val parser = HaystackTrioParser()
            val parsedEntities: List<HaystackEntityModel>? = try {
                val entityList = ArrayList<HaystackEntityModel>()
                var tags: MutableMap<String, HaystackValue> = LinkedHashMap()
                var multiLineKey: String? = null
                // CRLF line ends yield empty strings between the two characters, and these fall
                // through to parseTuple.
                for (line in Regex("[\r\n]").split(trioData)) {
                    if (line.startsWith("-")) {
                        // Separator line: close the current entity
                        entityList.add(HaystackEntityModel(tags))
                        tags = LinkedHashMap()
                        multiLineKey = null
                    } else if (line.startsWith("  ")) {
                        // Indented line continues the last multi-line string
                        val previous = tags[multiLineKey]
                        if (previous != null) {
                            val previousText = (previous as HaystackString).value
                            val newValue = if (previousText == null) {
                                parser.haystackValue.createHaystackValue(line.trim())
                            } else {
                                // For example, a string "a" followed by the line "  b" becomes
                                // "a\nb".
                                parser.haystackValue.createHaystackValue(previousText + "\n" + line.trim())
                            }
                            tags[multiLineKey!!] = newValue!!
                        }
                    } else {
                        val tuple = parser.parseTuple(line)
                        if (tuple != null) {
                            val second = tuple.second
                            // Any tag that is not a multi-line string closes the open key, so
                            // later indented lines cannot attach to an older string.
                            multiLineKey = if (second is HaystackString && second.multiLine) tuple.first else null
                            tags[tuple.first] = tuple.second
                        }
                    }
                }
                // If no tags follow the last separator, the entities collected so far are kept.
                if (tags.isNotEmpty()) {
                    entityList.add(HaystackEntityModel(tags))
                    entityList.toList()
                } else {
                    entityList.toList()
                }
            } catch (e: RuntimeException) {
                // Any RuntimeException while parsing, such as a failed cast, discards every entity
                // parsed so far.
                emptyList()
            }
            val entities: List<HaystackEntityModel> = parsedEntities ?: emptyList()

            val tmpList = mutableListOf<HaystackEntityModel>()
            tmpList.addAll(
                entities.filter { haystackEntityModel ->
                    haystackEntityModel.hasMarker(
                        EntityType.MENU_ROOT.value
                    ) || haystackEntityModel.tags.containsKey(TagType.MENU_REF.value)
                }
            )
            // Only a non-blank body replaces the list; after a blank body the previous value stays
            // and decides availability below.
            mHayStackEntityList.value = tmpList
        }
        // The comparison with true treats a null list like an empty one.
        if (mHayStackEntityList.value?.isNotEmpty() == true) {
            // Menu items are mapped before the flags are set, so observers of these flags see the
            // menu only after mapping has run.
            mapEntityToMenuItem(menuId)
            mHasSimplifiedMenuSystem.value = true
            mIsMenuAvailable.value = true
        } else {
            mIsMenuAvailable.value = false
        }
    } else if (dataNetworkRequestResult is NetworkRequestResult.Error) {
        mIsMenuAvailable.value = false
    }
}
