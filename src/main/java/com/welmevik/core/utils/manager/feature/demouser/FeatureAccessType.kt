/*
 * Access levels used by both device feature lists and demo-user feature arrays.
 */
package com.welmevik.core.utils.manager.feature.demouser

enum class FeatureAccessType {
    ACCESS_FULL,
    ACCESS_VIEW_CONTENT,
    ACCESS_VIEW_SECTION_ONLY,
    ACCESS_NOTHING,
    ACCESS_SHOW_FEATURE_OPTION
}
