/*
 * Forwards deviceId, parameterId and settings in order to changeValue, returning its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.common.RawParameters

internal suspend fun NetworkService.changeValue2(deviceId: String, parameterId: String, settings: RawParameters) =
    changeValue(deviceId, parameterId, settings)
