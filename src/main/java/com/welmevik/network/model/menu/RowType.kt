/*
 * Maps each row-type string in the menu JSON to an enum constant and gives it a numeric rank from
 * RowTypeOrder. Gson picks the constant by matching the @SerializedName string. The value field
 * repeats that same string, so the annotation and value must be kept identical when a constant is
 * added or renamed.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * The order parameter defaults to 101 (UNDEFINED_ORDER). Only the six constants that pass a rank
 * get 0 to 4, and the other twenty all share 101 and tie with each other.
 */
enum class RowType(val value: String, val order: Int = RowTypeOrder.UNDEFINED_ORDER.value) {

    /**
     * OPTIONS_GROUP and DROPDOWN both take rank 4, so their order alone cannot tell them apart.
     */
    @SerializedName("uioptiongroup")
    OPTIONS_GROUP("uioptiongroup", RowTypeOrder.OPTION_GROUP_ORDER.value),

    @SerializedName("uidropdown")
    DROPDOWN("uidropdown", RowTypeOrder.OPTION_GROUP_ORDER.value),

    @SerializedName("uilongtext")
    LONG_TEXT("uilongtext"),

    @SerializedName("uiboolean")
    BOOLEAN("uiboolean", RowTypeOrder.TOGGLE_ORDER.value),

    @SerializedName("uilink")
    LINK("uilink", RowTypeOrder.LINK_ORDER.value),

    @SerializedName("uitextsetting")
    TEXT_SETTINGS("uitextsetting"),

    @SerializedName("uinumerical")
    NUMERICAL("uinumerical", RowTypeOrder.NUMERICAL_VALUE_ORDER.value),

    @SerializedName("uiheader")
    HEADER("uiheader"),

    @SerializedName("uiinfoparameter")
    INFO_PARAMETER("uiinfoparameter"),

    @SerializedName("uitimesetting")
    TIME_SETTINGS("uitimesetting"),

    @SerializedName("uiinfocountdown")
    INFO_COUNTDOWN("uiinfocountdown"),

    @SerializedName("uiinfotext")
    INFO_TEXT("uiinfotext"),

    @SerializedName("uievent")
    EVENT("uievent", RowTypeOrder.EVENT_ORDER.value),

    @SerializedName("uichart")
    CHART("uichart"),

    @SerializedName("uichartintseries")
    CHART_INT_SERIES("uichartintseries"),

    @SerializedName("uichartstringseries")
    CHART_STRING_SERIES("uichartstringseries"),

    @SerializedName("uidatesetting")
    DATE_SETTINGS("uidatesetting"),

    @SerializedName("uiaction")
    ACTION("uiaction"),

    @SerializedName("uifilter")
    FILTER("uifilter"),

    @SerializedName("uimenu")
    MENU("uimenu"),

    @SerializedName("uimenuchain")
    MENU_CHAIN("uimenuchain"),

    @SerializedName("uimenurow")
    MENU_ROW("uimenurow"),

    @SerializedName("uioption")
    OPTIONS("uioption"),

    @SerializedName("uisetting")
    SETTINGS("uisetting"),

    @SerializedName("uitime")
    TIME("uitime"),

    /**
     * A new constant with no order argument falls to 101 and ties with every other unranked row
     * type.
     */
    @SerializedName("uislider")
    SLIDER("uislider")
}
