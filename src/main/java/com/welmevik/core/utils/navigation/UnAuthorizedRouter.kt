/*
 * Starts the sign-in activity as the root of a fresh task, first calling the external navigation
 * hook for the authorization flow.
 */
package com.welmevik.core.utils.navigation

import android.content.Intent
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.core.utils.permissions.BaseActivity

class UnAuthorizedRouter(
    private val externalActivityNavigation: IExternalActivityNavigation
) :
    IUnAuthorizedRouter {
    override fun navigateToAuthorizationActivity(context: BaseActivity) {
        externalActivityNavigation.getAuthorizationFlowActivity()
        // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so back
        // cannot return to screens opened before sign-in.
        val intent = Intent(context, AuthorizationActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }
}
