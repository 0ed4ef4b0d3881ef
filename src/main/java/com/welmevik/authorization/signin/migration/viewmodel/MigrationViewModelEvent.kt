/*
 * Actions the migration view model emits to its screen as one-shot events.
 */
package com.welmevik.authorization.signin.migration.viewmodel

enum class MigrationViewModelEvent {
    ACTION_OPEN_TERMS,
    ACTION_OPEN_POLICY,
    ACTION_MIGRATE,
    ACTION_USER_ALREADY_EXISTS,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_SIGN_IN,
    SHOW_CONNECTION_MESSAGE
}
