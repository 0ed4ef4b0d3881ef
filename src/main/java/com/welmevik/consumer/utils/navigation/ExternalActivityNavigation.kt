/*
 * Implements IExternalActivityNavigation with two methods that return immediately without doing
 * anything, so calls through it have no effect.
 */
package com.welmevik.consumer.utils.navigation

import com.welmevik.core.utils.navigation.IExternalActivityNavigation

/**
 * Implementation of [IExternalActivityNavigation]
 */
class ExternalActivityNavigation : IExternalActivityNavigation {
    override fun getAuthorizationFlowActivity() {
    }

    override fun getMainFlowActivity() {
    }
}
