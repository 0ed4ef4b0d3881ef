package com.welmevik.productregistration.registerproduct.viewmodel

/**
 * One-shot outcomes of the registration screen.
 */
enum class RegisterProductViewModelEvent {
    ACTION_PRODUCT_REGISTERED,
    ACTION_SAVE_PENDING_REGISTRATION,
    SHOW_PRODUCT_ALREADY_REGISTERED,
    SHOW_ERROR_MESSAGE,
    OPEN_WARRANTY
}
