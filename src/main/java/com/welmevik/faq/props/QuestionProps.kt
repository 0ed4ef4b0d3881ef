/*
 * Holds one question's text; two instances are equal when their text matches.
 */
package com.welmevik.faq.props

data class QuestionProps(val questionText: String)
