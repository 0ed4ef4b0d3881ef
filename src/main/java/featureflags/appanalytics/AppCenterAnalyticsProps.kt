package featureflags.appanalytics

/**
 * Feature-flag row for analytics; [selectedValue] is an [AppAnalyticsType.index].
 */
data class AppCenterAnalyticsProps(
    val values: List<AppAnalyticsType>,
    var selectedValue: Int,
    val isEnabled: Boolean = true,
    val clickCommand: (Int) -> Unit = {}
)
