/*
 * Supplies the current service partner's ID and brand as non-null strings.
 */
package com.welmevik.core.utils.manager

interface IPartnerPrefManager {
    fun getServicePartnerId(): String
    fun getServicePartnerBrand(): String
}
