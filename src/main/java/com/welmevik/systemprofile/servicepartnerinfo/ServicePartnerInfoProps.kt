/*
 * Holds the display fields for one service partner; postalCode is the only field that may be null.
 */
package com.welmevik.systemprofile.servicepartnerinfo

data class ServicePartnerInfoProps(
    val name: String,
    val lineOne: String,
    val lineTwo: String,
    val city: String,
    val region: String,
    val country: String,
    val postalCode: String?,
    val email: String,
    val navigationAddress: String,
    val contactNumber : String
)
