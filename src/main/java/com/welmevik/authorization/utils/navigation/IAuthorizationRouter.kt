/*
 * Lets authorization screens navigate through an injected router instead of holding the
 * NavController; AuthorizationRouter implements it.
 */
package com.welmevik.authorization.utils.navigation

import android.content.Context
import android.os.Bundle

/**
 * Navigation inside AuthorizationActivity (its graph) and out of it to the main flow.
 */
interface IAuthorizationRouter {
    fun navigateUp()
    fun navigateToFaq()
    fun navigateToAbout()
    fun navigateToRecovery()
    fun navigateToSignUp()
    fun navigateToSignUpSecondStep()
    /**
     * The implementation passes the old account id and the typed credentials on as the migration
     * screen's arguments.
     */
    fun navigateToMigration(oldUserId: Long, username: String, userPassword: String)
    fun navigateToVerifyEmail(username: String, password: String, userId: String)
    fun navigateMigrationToEmailVerification(username: String, password: String, userId: String)
    fun navigateSignInToStartUp()
    fun navigateToMainActivity(context: Context, mainFlowActivity: Unit, bundle: Bundle)
}
