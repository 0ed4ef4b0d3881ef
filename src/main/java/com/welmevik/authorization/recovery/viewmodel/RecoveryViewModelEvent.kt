/*
 * Named outcomes the recovery view model emits to its screen.
 */
package com.welmevik.authorization.recovery.viewmodel

enum class RecoveryViewModelEvent(){
    SHOW_ERROR_MESSAGE, SHOW_WRONG_EMAIL_MESSAGE, SHOW_CONNECTION_MESSAGE, SUCCESS_EVENT
}
