/*
 * Lists the states RecoveryRepository publishes for a recovery request.
 */
package com.welmevik.authorization.recovery.repository

enum class RecoveryRepositoryState {
    LOADING,
    SUCCESS,
    ERROR,
    UNKNOWN_EMAIL
}
