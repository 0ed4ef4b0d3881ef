/*
 * The load states that the systems repository posts to its observers.
 */
package com.welmevik.consumer.representation.systems.repository

enum class SystemsRepositoryState {
     LOADING, SUCCESS, ERROR, NO_NETWORK, EMPTY_LIST
}
