/*
 * Lists the tag names read from entity tag maps, each constant holding the exact case-sensitive
 * key; ID's key is the one HaystackEntityModel requires before it accepts a row. Some keys differ
 * from the constant name, such as DESC holding dis and DEPENDS_ON holding dependOn.
 */
package com.welmevik.haystackparser

enum class TagType(val value: String) {
    ID("id"),
    ENTITY_ID("entityId"),
    DESC("dis"),
    DESC_TEXT_ID("disTextId"),
    MENU_NAME("menuName"),
    MENU_REF("menuRef"),
    EVENT_ID("menuEventId"),
    WRITABLE("writable"),
    MIN_VAL("minVal"),
    MAX_VAL("maxVal"),
    ENUM_TEXT_ID("enumTextId"),
    ENUM_VAL("enumVal"),
    ENUM_TEXT("enumText"),
    PRIO("prio"),
    PRESENTATION("presentation"),
    MENU_PRIORITY("menuPrio"),
    KIND("kind"),
    UNIT("unit"),
    TEXT_INPUT("textInput"),
    TEXT_REGEX("textRegex"),
    TEXT_HELPER("textHelper"),
    MAX_LENGTH("maxLen"),
    HELP("help"),
    DEPENDS_ON("dependOn"),
    DECIMALS("decimals"),
    INTERCEPT_VAL("interceptVal"),
    SCALE_VAL("scaleVal"),
    EQUIP_REF("equipRef"),
    TECH_ID("techId"),
    HAYSTACK_REFRESH("haystackRefresh"),
    STEP_VAL("stepVal")
}
