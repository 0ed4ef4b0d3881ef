/*
 * Pairs each Feature with the app themes, and optionally environments, in which it is shown;
 * FeatureFlagsManager reads the first entry whose feature matches. Every entry leaves
 * environmentType null, so visibility comes from the theme list alone.
 */
package featureflags.utils

import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.network.model.EnvironmentType

/**
 * Enum value for feature names and it's configurations
 * @see Feature
 * @see AppThemes
 * @see EnvironmentType
 */
internal enum class FeatureConfiguration(
        val feature: Feature,
        val environmentType: List<EnvironmentType?>?,
        val themes: List<AppThemes>?,
) {
    MANUFACTURER_INFO(
            Feature.MANUFACTURER_INFO,
            null,
            arrayListOf(AppThemes.CLIMATEMASTER),
    ),
    SYSTEM_FLOW(
            Feature.SYSTEM_FLOW,
            null,
            arrayListOf(AppThemes.CLIMATEMASTER),
    ),
    PREMIUM(
            Feature.PREMIUM,
            null,
            arrayListOf(AppThemes.CONTURA,AppThemes.CETETHERM, AppThemes.ENERTECH, AppThemes.NOVELAN, AppThemes.CTA, AppThemes.CTC, AppThemes.IEC, AppThemes.AIT),
    ),
    /**
     * AIT, NOVELAN and CTA also appear under PREMIUM, so those themes get both features.
     */
    HISTORY(
            Feature.HISTORY,
            null,
            arrayListOf(
                    AppThemes.AIT,
                    AppThemes.NOVELAN,
                    AppThemes.CTA,),
    ),
}
