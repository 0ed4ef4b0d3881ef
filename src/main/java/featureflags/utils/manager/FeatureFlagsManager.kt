/*
 * Decides feature visibility for a theme from the matching FeatureConfiguration entry.
 */
package featureflags.utils.manager

import com.welmevik.core.utils.manager.apptheme.AppThemes
import featureflags.utils.Feature
import featureflags.utils.FeatureConfiguration

class FeatureFlagsManager : IFeatureFlagsManager {

        /**
         * No matching entry gives false, and a null theme never matches. Example: HISTORY with CTA
         * gives true, and with CLIMATEMASTER gives false.
         */
        override fun isFeatureVisible(feature: Feature, themes: AppThemes?): Boolean {

            val configuration = FeatureConfiguration.values().firstOrNull { feature == it.feature }

            // An environment restriction, when configured, takes precedence over the theme list
            return configuration?.environmentType?.contains(null)
                    ?: configuration?.themes?.contains(themes)
                    ?: false
        }
}
