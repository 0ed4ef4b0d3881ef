package com.welmevik.productregistration.manual.viewmodel

/**
 * One-shot actions of the manual registration form.
 */
enum class ManualViewModelState {
    SHOW_DATE_DIALOG,
    WARN_SERIAL_NUMBER_EXISTS,
    SHOW_NO_CONNECTION_VIEW,
    NAVIGATE_TO_CREATE_SYSTEM
}
