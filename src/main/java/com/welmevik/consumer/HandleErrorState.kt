package com.welmevik.consumer

import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState

public fun handleErrorState(errorCode: Int?, isUpdating: Boolean): DeviceMenuRepositoryState {
    // Not found, timeout and service unavailable count as a disconnected device
    if (errorCode != null && (errorCode == 404 || errorCode == 408 || errorCode == 503)) {
        return DeviceMenuRepositoryState.DEVICE_DISCONNECTED
    }
    // Any other code, null included, is an error; isUpdating only picks which error state.
    return if (isUpdating) DeviceMenuRepositoryState.ERROR_UPDATING else DeviceMenuRepositoryState.ERROR
}
