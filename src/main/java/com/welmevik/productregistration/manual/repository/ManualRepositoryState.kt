/*
 * Request lifecycle and outcome states that ManualRepository publishes through repositoryStates.
 */
package com.welmevik.productregistration.manual.repository

enum class ManualRepositoryState {
    REQUEST_START,
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    REQUEST_FINISH,
    DEVICE_CANNOT_BE_REGISTERED,
    DEVICE_CAN_BE_REGISTERED
}
