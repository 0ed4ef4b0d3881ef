/*
 * Maps each entity kind to the marker tag name that identifies it.
 */
package com.welmevik.haystackparser

enum class EntityType(val value: String) {
    EQUIP("equip"),
    POINT("point"),
    MENU_ROOT("menuRoot"),
    MENU("menu"),
    EVENT("menuEvent"),
    OTHER("other")
}
