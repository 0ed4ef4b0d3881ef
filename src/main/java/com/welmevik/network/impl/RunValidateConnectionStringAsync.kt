/*
 * Suspending extension forwarding the request to validateConnectionStringAsync; the declared Any?
 * return type widens that result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ValidateConnectionStringRequest

internal suspend fun NetworkService.runValidateConnectionStringAsync(
    request: ValidateConnectionStringRequest,
): Any? = validateConnectionStringAsync(request)
