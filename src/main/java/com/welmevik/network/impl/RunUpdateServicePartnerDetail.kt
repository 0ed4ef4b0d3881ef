/*
 * Suspending extension that hands the request straight to updateServicePartnerDetail and returns
 * whatever that call produces.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest

internal suspend fun NetworkService.runUpdateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest) =
    updateServicePartnerDetail(request)
