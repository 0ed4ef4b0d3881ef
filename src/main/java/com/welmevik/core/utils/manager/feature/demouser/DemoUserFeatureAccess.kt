/*
 * A fixed table of demo-user permissions. Each feature carries an array of FeatureAccessType
 * levels, and like DeviceFeatureAccess it implements IFeatureAccess. No entry contains ACCESS_FULL
 * or ACCESS_NOTHING, so demo access is expressed only through the show-option, section and content
 * levels.
 */
package com.welmevik.core.utils.manager.feature.demouser

import com.welmevik.core.utils.manager.feature.IFeatureAccess

enum class DemoUserFeatureAccess(val accessType: Array<FeatureAccessType>) : IFeatureAccess {
    /**
     * MESSAGES and PRODUCT_REGISTRATION stop at section level and have no ACCESS_VIEW_CONTENT.
     */
    MESSAGES(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY)),
    /**
     * SECURITY and GROUPING only show the feature option.
     */
    SECURITY(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION)),
    /**
     * TILES, like most entries, grants all three levels.
     */
    TILES(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    SMART_GUIDE(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    SYSTEM_PROFILE(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    APP_SETTINGS(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    DEVICE_SETTINGS(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    REQUEST_ACCESS(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    PRODUCT_REGISTRATION(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY)),
    SERVICE_PARTNER_INFO(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,FeatureAccessType.ACCESS_VIEW_CONTENT)),
    SCHEDULING(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION, FeatureAccessType.ACCESS_VIEW_SECTION_ONLY, FeatureAccessType.ACCESS_VIEW_CONTENT)),
    GROUPING(arrayOf(FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION))
}
