package featureflags.appanalytics

/**
 * Stores the analytics setting as an [AppAnalyticsType.index].
 */
interface IAppAnalyticsManager {
    fun getAnalyticsTypeIndex(): Int
    fun updateAnalyticType(index: Int)
    fun getAnalyticType(): Int
}
