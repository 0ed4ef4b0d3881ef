/*
 * Checks a feature against an access type, then runs onGranted or, when given, onDenied.
 */
package com.welmevik.core.utils.manager.feature.demouser

import com.welmevik.core.utils.manager.feature.IFeatureAccess

interface IAccessChecker {
    fun checkFeaturePermission(
        featureToAccess: IFeatureAccess,
        featurePermission: FeatureAccessType,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    )
}
