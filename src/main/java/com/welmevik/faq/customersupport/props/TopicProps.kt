/*
 * Pairs a numeric id with a TopicValue as one immutable value.
 */
package com.welmevik.faq.customersupport.props

data class TopicProps(val id: Int, val value: TopicValue)
