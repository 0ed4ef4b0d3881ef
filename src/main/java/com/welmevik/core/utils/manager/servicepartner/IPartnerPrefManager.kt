/*
 * Declares read access to a service partner's id and brand.
 */
package com.welmevik.core.utils.manager.servicepartner

interface IPartnerPrefManager {

    fun getServicePartnerId(): String

    fun getServicePartnerBrand(): String
}
