/*
 * Forwards deviceId, parameterId and settings in order to changeRawPoints, returning its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.common.RawParameters

internal suspend fun NetworkService.changeRawPoints2(deviceId: String, parameterId: String, settings: RawParameters) =
    changeRawPoints(deviceId, parameterId, settings)
