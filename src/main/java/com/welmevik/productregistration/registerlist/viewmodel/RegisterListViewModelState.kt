package com.welmevik.productregistration.registerlist.viewmodel

/**
 * Outcomes of the registration list's requests and its register button.
 */
enum class RegisterListViewModelState {
    ACTION_REGISTERED_LIST_SUCCESS,
    ACTION_PENDING_LIST_SUCCESS,
    ACTION_PRODUCT_ALREADY_EXIST,
    ACTION_MOVE_TO_SCANNER,
    ACTION_GENERAL_ERROR,
    ACTION_NO_INTERNET_CONNECTION
}
