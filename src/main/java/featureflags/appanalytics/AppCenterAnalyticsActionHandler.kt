package featureflags.appanalytics

/**
 * Sends an analytics event with its properties (MainActivity hands them to App Center).
 */
interface AppCenterAnalyticsActionHandler {
    fun handleAppCenterEvent(event: String, properties: HashMap<String, String>)
}
