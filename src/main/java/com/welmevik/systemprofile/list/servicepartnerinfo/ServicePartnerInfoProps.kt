/*
 * Holds a service partner's name, email, phone number, postal address and navigation address
 * string.
 */
package com.welmevik.systemprofile.list.servicepartnerinfo

import com.welmevik.devicediscovery.props.AddressProps

data class ServicePartnerInfoProps(
    val name: String,
    val email: String,
    val address: AddressProps,
    val navigationAddress: String,
    val contactNumber: String
)
