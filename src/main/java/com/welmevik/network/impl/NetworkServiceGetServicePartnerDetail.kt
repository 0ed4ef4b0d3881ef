/*
 * Forwards the integer servicePartnerId to getServicePartnerDetail and returns its result.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callGetServicePartnerDetail(servicePartnerId: Int) = getServicePartnerDetail(servicePartnerId)
