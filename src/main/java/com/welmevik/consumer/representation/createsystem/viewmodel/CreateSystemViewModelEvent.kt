/*
 * Outcomes the create-system screen reacts to: error, offline notice, navigation.
 */
package com.welmevik.consumer.representation.createsystem.viewmodel

enum class CreateSystemViewModelEvent {
    SHOW_ERROR_MESSAGE,
    ACTION_NO_CONNECTION,
    ACTION_TILES_VIEW
}
