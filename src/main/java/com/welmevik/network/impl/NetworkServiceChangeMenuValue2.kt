/*
 * Forwards all four arguments in the same order to changeMenuValue and returns its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.common.RawParameters

internal suspend fun NetworkService.changeMenuValue2(
    deviceId: String,
    menuId: String,
    parameterId: String,
    settings: RawParameters,
) = changeMenuValue(deviceId, menuId, parameterId, settings)
