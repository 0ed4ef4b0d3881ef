/*
 * Contract for a component that is asked to register for push notifications.
 */
package pushnotifications

interface IPushNotificationRegistrationCallback {
    fun registerPushNotification()
}
