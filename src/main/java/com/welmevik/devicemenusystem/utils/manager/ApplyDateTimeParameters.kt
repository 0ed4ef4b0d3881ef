/*
 * Combines a time-zone map and a current date-time response into the manager's date-time value, or
 * reports the first failed request as a repository state and stops.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.consumer.handleErrorState
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.DateTimeResponse

private suspend fun LocalDeviceMenuSystemManager.applyDateTimeParameters(
    timeZonesResult: NetworkRequestResult<Map<String, List<String>>>,
    currentDateTimeResult: NetworkRequestResult<DateTimeResponse>
) {
    var getTimeZones: Map<String, List<String>>? = null
    var dateTimeResponse: DateTimeResponse? = null
    // Time zones are checked first, so if both requests fail only the time-zone error code is
    // posted and the date-time result is never read.
    when (timeZonesResult) {
        is NetworkRequestResult.Success -> {
            timeZonesResult.data?.let { dataMap ->
                getTimeZones = dataMap
            }
        }
        is NetworkRequestResult.Error -> {
            mRepositoryStatesStates.postValue(
                handleErrorState(
                    timeZonesResult.errorCode,
                    false
                )
            )
            return
        }
    }

    when (currentDateTimeResult) {
        is NetworkRequestResult.Success -> {
            currentDateTimeResult.data?.let { data ->
                dateTimeResponse = data
            }
        }
        is NetworkRequestResult.Error -> {
            mRepositoryStatesStates.postValue(
                handleErrorState(
                    currentDateTimeResult.errorCode,
                    false
                )
            )
            return
        }
    }
    // Reached only when neither result was an Error; the non-null assertions require both results
    // to have been Success with data.
    mDateTime.value =
        converter.convertDateTime(getTimeZones!!, dateTimeResponse!!)

    // Loading finish is set only after the converted date time is stored, never on an error path.
    mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING_FINISH
}
