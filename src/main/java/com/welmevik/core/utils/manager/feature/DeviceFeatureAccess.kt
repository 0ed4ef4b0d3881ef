/*
 * Device feature switches whose mutable access lists start empty;
 * FeatureManager.setAvailableFeature overwrites the lists for AID_MODE, RESET_ALARM and
 * MENU_SYSTEM.
 */
package com.welmevik.core.utils.manager.feature

import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType

enum class DeviceFeatureAccess(var accessType: ArrayList<FeatureAccessType>) :
    IFeatureAccess {
    AID_MODE(arrayListOf()),
    RESET_ALARM(arrayListOf()),
    MENU_SYSTEM(arrayListOf()),
    SCHEDULING(arrayListOf()),
    ZONES(arrayListOf()),
    BOOST(arrayListOf())
}
