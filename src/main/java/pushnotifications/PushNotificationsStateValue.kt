/*
 * Strings compared exactly against a state message's "value" field.
 */
package pushnotifications

enum class PushNotificationsStateValue(val value: String) {
    ONLINE("online"),
    OFFLINE("offline")
}
