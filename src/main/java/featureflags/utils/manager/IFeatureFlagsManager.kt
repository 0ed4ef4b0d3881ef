/*
 * Contract for deciding whether a Feature is visible under a given app theme.
 */
package featureflags.utils.manager

import com.welmevik.core.utils.manager.apptheme.AppThemes
import featureflags.utils.Feature

interface IFeatureFlagsManager {

        fun isFeatureVisible(feature: Feature, themes: AppThemes?): Boolean
}
