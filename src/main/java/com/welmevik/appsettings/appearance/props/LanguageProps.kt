/*
 * Holds a language setting's selected value and its option list; defaultValue is a var, so
 * changing it alters equals and hashCode for that instance.
 */
package com.welmevik.appsettings.appearance.props

import com.welmevik.core.utils.locale.Language

data class LanguageProps(
    var defaultValue: String,
    val valueList: List<Language>
) {
    // Equality, hashing and text use valueList before defaultValue, unlike the constructor order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageProps) return false
        if (valueList != other.valueList) return false
        if (defaultValue != other.defaultValue) return false
        return true
    }

    /**
     * The hash is valueList's hash times 31 plus defaultValue's, matching the fields equals
     * compares.
     */
    override fun hashCode(): Int = valueList.hashCode() * 31 + defaultValue.hashCode()

    override fun toString(): String = "LanguageProps(valueList=$valueList, defaultValue=$defaultValue)"
}
