package pushnotifications

/**
 * Carries out a push dialog's button: 0 alarm, 1 system, 2 firmware update, 3 service partner
 * approval.
 */
interface PushNotificationActionHandler {
    fun handlePushAction(actionType: Int)
}
