/*
 * Passes the email unchanged to checkUserIsNew and returns its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.checkUserIsNew2(email: String) =
    checkUserIsNew(email)
