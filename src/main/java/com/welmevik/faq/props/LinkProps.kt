/*
 * Pairs a link's text with a numeric id; equality and hashing use both, so links match only when
 * the id and the text both match.
 */
package com.welmevik.faq.props

class LinkProps(val text: String, val id: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkProps) return false
        if (id != other.id) return false
        return text == other.text
    }

    override fun hashCode(): Int = id.hashCode() * 31 + text.hashCode()

    override fun toString(): String = "LinkProps(id=$id, text=$text)"
}
