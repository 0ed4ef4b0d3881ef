/*
 * Names the actions the push notification view model can emit.
 */
package pushnotifications.viewmodel

enum class PushNotificationsViewModelEvent {
    SHOW_ALERT,
    SHOW_SYSTEM,
    SHOW_FIRMWARE,
    SHOW_SERVICE_PARTNER_APPROVAL,
    DISMISS_DIALOG
}
