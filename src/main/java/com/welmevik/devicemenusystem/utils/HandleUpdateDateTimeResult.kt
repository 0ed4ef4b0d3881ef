/*
 * Re-fetches the date/time parameters after either success result, passes an error result to
 * handleErrorUpdatingState, and ignores any other result.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.NetworkRequestResult

internal fun LocalDeviceMenuSystemManager.handleUpdateDateTimeResult(networkRequestResult: NetworkRequestResult) {
    if (networkRequestResult is NetworkRequestResult.SuccessWithoutBody ||
        networkRequestResult is NetworkRequestResult.Success
    ) {
        fetchDateTimeParameters()
    } else if (networkRequestResult is NetworkRequestResult.Error) {
        handleErrorUpdatingState(networkRequestResult)
    }
}
