/*
 * Builds an entity from one grid row's tag map, keeping the row only when it has an id tag and at
 * least one marker tag; otherwise id stays 0, entityId stays null and tags stay empty, so
 * hasMarker then returns false for every name.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackMarker
import com.welmevik.haystackparser.valuetypes.HaystackRef

class HaystackEntityModel {
    var id = 0
    var entityId: HaystackRef? = null
    var tags: Map<String, HaystackValue?> = linkedMapOf()

    fun hasMarker(marker: String): Boolean = tags[marker] is HaystackMarker

    constructor(gridRows: Map<String, HaystackValue?>) {
        // A row without an id tag leaves the defaults.
        val id = gridRows[TagType.ID.value] ?: return

        var entityType: EntityType? = null
        for (tag in gridRows) {
            if (tag.value !is HaystackMarker) continue
            when (tag.key) {
                EntityType.EQUIP.value -> entityType = EntityType.EQUIP
                EntityType.POINT.value -> entityType = EntityType.POINT
                EntityType.MENU_ROOT.value -> entityType = EntityType.MENU_ROOT
                EntityType.MENU.value -> entityType = EntityType.MENU
                EntityType.EVENT.value -> entityType = EntityType.EVENT
            }
            // Once any marker is seen the type is never null again; a later known marker still
            // replaces OTHER, so markers site then point give POINT.
            entityType = entityType ?: EntityType.OTHER
        }

        entityType ?: return
        // Throws ClassCastException when the id value is not a HaystackRef.
        entityId=id as HaystackRef
        tags=gridRows
    }

    constructor()
}
