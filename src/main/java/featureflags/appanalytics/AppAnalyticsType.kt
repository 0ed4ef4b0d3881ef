package featureflags.appanalytics

/**
 * Analytics setting: AUTOMATIC sends events only in production, ENABLE in every environment,
 * DISABLE never.
 */
enum class AppAnalyticsType(val index: Int) {
    AUTOMATIC(0),
    ENABLE(1),
    DISABLE(2)
}
