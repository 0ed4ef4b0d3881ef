/*
 * Hands the ProductRegistrationRequest unchanged to registerProduct and returns its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ProductRegistrationRequest

private suspend fun NetworkService.callRegisterProduct(request: ProductRegistrationRequest) =
    registerProduct(request)
