/*
 * Lifecycle statuses of one parameters request, each emitted wrapped in Event.
 */
package com.welmevik.history

enum class HistoryRepositoryStatus {
    REQUEST_START,
    REQUEST_FAILURE,
    RESPONSE_BAD_REQUEST,
    REQUEST_SUCCESS,
    REQUEST_FINISH
}
