/*
 * Names eight states a network request can report, from START to STOP.
 */
package com.welmevik.core.utils

enum class NetworkState {
    START,
    LOADING,
    SUCCESS,
    ERROR_LOADING,
    NO_NETWORK,
    CANCELED,
    NOT_FOUND,
    STOP
}
