/*
 * When invoked, fetches one parameter's data points for the device, sending dateRange as the
 * days-back count.
 */
package com.welmevik.network.impl

internal class FetchCustomParameterDataPointsAction(
    private val dateRange: Int,
    private val service: NetworkService,
    private val deviceId: String,
    private val parameterId: String
) {
    suspend operator fun invoke() =
        service.fetchParameterDataPoints(
            daysBack = dateRange,
            systemId = deviceId,
            parameterId = parameterId
        )
}
