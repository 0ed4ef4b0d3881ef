/*
 * Reacts to the result of a date/time update request: both success variants refetch the date/time
 * parameters, and an error posts a state built by handleErrorState.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.NetworkRequestResult
import com.welmevik.consumer.handleErrorState

internal fun LocalDeviceMenuSystemManager.handleDateTimeUpdateResult(request: NetworkRequestResult<Unit>) {
    when (request) {
        is NetworkRequestResult.SuccessWithoutBody -> {
            fetchDateTimeParameters()
        }

        is NetworkRequestResult.Success -> {
            // Any body carried by Success is ignored, so the refetch runs just as it does for
            // SuccessWithoutBody.
            fetchDateTimeParameters()
        }

        is NetworkRequestResult.Error -> {
            mRepositoryStatesStates.postValue(handleErrorState(request.errorCode, true))
        }
    }
}
