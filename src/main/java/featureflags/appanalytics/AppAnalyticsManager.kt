package featureflags.appanalytics

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Keeps the analytics setting chosen in the feature flags dialog; AUTOMATIC until one is chosen.
 */
class AppAnalyticsManager(private val context: Context) : IAppAnalyticsManager {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    override fun getAnalyticsTypeIndex(): Int =
        preferences.getInt("analytics_type_key", AppAnalyticsType.AUTOMATIC.index)

    override fun updateAnalyticType(index: Int) {
        preferences.edit().putInt("analytics_type_key", index).apply()
    }

    override fun getAnalyticType(): Int = getAnalyticsTypeIndex()
}
