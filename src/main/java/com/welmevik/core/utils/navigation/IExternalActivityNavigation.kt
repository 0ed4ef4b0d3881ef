/*
 * Declares the two navigation hooks for the main and sign-in flows.
 */
package com.welmevik.core.utils.navigation

interface IExternalActivityNavigation {
    fun getMainFlowActivity()
    fun getAuthorizationFlowActivity()
}
