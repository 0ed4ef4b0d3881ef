package featureflags.utils

/**
 * An enum value for feature names
 * @see MANUFACTURER_INFO
 */
enum class Feature {
    /**
     * Looked up through FeatureConfiguration; a value without an entry is never visible.
     */
    MANUFACTURER_INFO,
    SYSTEM_FLOW,
    PREMIUM,
    HISTORY,
}
