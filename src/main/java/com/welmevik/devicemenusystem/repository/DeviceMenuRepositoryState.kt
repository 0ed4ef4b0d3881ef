/*
 * States reported through IDeviceMenuRepository.repositoryStatesStates: loading, errors, data
 * changes and device disconnects.
 */
package com.welmevik.devicemenusystem.repository

enum class DeviceMenuRepositoryState {
    LOADING, LOADING_FINISH, ERROR, ERROR_UPDATING, DATA_CHANGED, DEVICE_DISCONNECTED
}
