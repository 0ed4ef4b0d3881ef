/*
 * Numeric ranks for RowType, from 0 to 4, with 101 set far above them.
 */
package com.welmevik.network.model.menu

enum class RowTypeOrder(val value: Int) {
    LINK_ORDER(0),
    TOGGLE_ORDER(1),
    NUMERICAL_VALUE_ORDER(2),
    EVENT_ORDER(3),
    OPTION_GROUP_ORDER(4),
    UNDEFINED_ORDER(101)
}
