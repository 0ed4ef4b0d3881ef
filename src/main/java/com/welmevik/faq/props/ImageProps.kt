/*
 * Holds an image uri string; two instances are equal when their uris match.
 */
package com.welmevik.faq.props

data class ImageProps(val uri: String)
