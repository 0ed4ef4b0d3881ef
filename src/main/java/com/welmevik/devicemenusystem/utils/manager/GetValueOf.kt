package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackString

/**
 * The value of an entity's tag as text, or "" when the entity has no such tag.
 */
fun getValueOf(model: HaystackEntityModel, tag: String): String =
    when (val value = model.tags[tag]) {
        null -> ""
        is HaystackString -> value.value.orEmpty()
        is HaystackNumber -> value.value?.toString().orEmpty()
        is HaystackRef -> value.value.orEmpty()
        else -> value.toString()
    }
