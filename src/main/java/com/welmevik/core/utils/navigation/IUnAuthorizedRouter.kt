/*
 * Contract for sending the user from any BaseActivity to the sign-in screen.
 */
package com.welmevik.core.utils.navigation

import com.welmevik.core.utils.permissions.BaseActivity

interface IUnAuthorizedRouter {
    fun navigateToAuthorizationActivity(context:BaseActivity)
}
