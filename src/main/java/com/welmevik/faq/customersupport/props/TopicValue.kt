/*
 * Holds a string id and a default message as an immutable value.
 */
package com.welmevik.faq.customersupport.props

data class TopicValue(val id: String, val defaultMessage: String)
