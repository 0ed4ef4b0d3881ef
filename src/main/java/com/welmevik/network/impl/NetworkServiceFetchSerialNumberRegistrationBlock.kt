/*
 * Suspending NetworkService extension that passes serialNumber unchanged to
 * fetchSerialNumberRegistration and returns its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchSerialNumberRegistrationBlock(serialNumber: String) =
    fetchSerialNumberRegistration(serialNumber)
