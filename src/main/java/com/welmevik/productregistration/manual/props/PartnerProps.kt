package com.welmevik.productregistration.manual.props

/**
 * An installer suggestion: a service partner's id and name.
 */
data class PartnerProps(val id: String, val name: String)
