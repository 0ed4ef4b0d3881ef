/*
 * Strings compared exactly against a message's "type" data field.
 */
package pushnotifications

enum class PushNotificationsType(val value: String) {
    ALARM("alarm"),
    INFO("info"),
    STATE("state"),
    FIRMWARE_UPDATE("firmwareUpdate"),
    SERVICE_PARTNER_INVITATION("spInvitation")
}
