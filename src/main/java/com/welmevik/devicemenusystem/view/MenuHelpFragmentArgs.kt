/*
 * Turns the help screen's Bundle into a typed value holding the help text, menu id, menu number
 * and menu name. fromBundle checks the four keys one after another and stops at the first missing
 * key or null string with an IllegalArgumentException; none of them has a default.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle

data class MenuHelpFragmentArgs(
    val helpText: String,
    val menuId: Long,
    val menuNumber: String,
    val menuName: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuHelpFragmentArgs {
            // Sets the bundle's class loader before reading, so unmarshalling uses this app's
            // classes.
            bundle.classLoader = MenuHelpFragmentArgs::class.java.classLoader
            val __helpText : String?
            if (bundle.containsKey("helpText")) {
                __helpText = bundle.getString("helpText")
                if (__helpText == null) {
                    throw IllegalArgumentException("Argument \"helpText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpText\" is missing and does not have an android:defaultValue")
            }
            val __menuId : Long
            if (bundle.containsKey("menu_id")) {
                // getLong alone cannot tell an absent key from a stored 0, so presence is checked
                // first; a present key always yields a Long, so no null check follows.
                __menuId = bundle.getLong("menu_id")
            } else {
                throw IllegalArgumentException("Required argument \"menu_id\" is missing and does not have an android:defaultValue")
            }
            val __menuNumber : String?
            if (bundle.containsKey("menu_number")) {
                __menuNumber = bundle.getString("menu_number")
                // A key that maps to a value of another type also makes getString return null, so
                // it is rejected here too.
                if (__menuNumber == null) {
                    throw IllegalArgumentException("Argument \"menu_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menu_number\" is missing and does not have an android:defaultValue")
            }
            val __menuName : String?
            if (bundle.containsKey("menu_name")) {
                __menuName = bundle.getString("menu_name")
                if (__menuName == null) {
                    throw IllegalArgumentException("Argument \"menu_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"menu_name\" is missing and does not have an android:defaultValue")
            }
            return MenuHelpFragmentArgs(__helpText, __menuId, __menuNumber, __menuName)
        }
    }
}
