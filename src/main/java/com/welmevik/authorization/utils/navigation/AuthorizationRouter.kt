/*
 * Turns each screen request into one call on the injected NavController, keeping no state between
 * calls. Some routes use Safe Args direction classes, which check argument names and types at
 * compile time. Others pass raw action ids and hand-built bundles, which are checked only at run
 * time. navigateToMainActivity alone leaves the graph, starting an activity by class name.
 */
package com.welmevik.authorization.utils.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.welmevik.authorization.AuthorizationGraphDirections
import com.welmevik.authorization.R
import com.welmevik.authorization.signin.SignInFragmentDirections
import com.welmevik.authorization.signin.migration.MigrationFragmentDirections

/**
 * Navigates through the actions of authorization_graph with the nav controller of
 * AuthorizationActivity's nav host.
 */
class AuthorizationRouter(private val navController: NavController) : IAuthorizationRouter {

    override fun navigateUp() {
        navController.navigateUp()
    }

    override fun navigateToFaq() {
        navController.navigate(AuthorizationGraphDirections.ActionGlobalFaqGraph(isInLoginFlow = true))
    }

    override fun navigateToAbout() {
        navController.navigate(SignInFragmentDirections.ActionSignInFragmentToAboutFragment())
    }

    override fun navigateToRecovery() {
        navController.navigate(R.id.action_signInFragment_to_recoveryFragment)
    }

    override fun navigateToSignUp() {
        navController.navigate(R.id.action_signInFragment_to_signUpFirstFragment)
    }

    override fun navigateToSignUpSecondStep() {
        // Actions belong to their source destination: this one resolves only while
        // signUpFirstFragment is current, and NavController throws otherwise.
        navController.navigate(R.id.action_signUpFirstFragment_to_signUpSecondFragment)
    }

    override fun navigateToMigration(oldUserId: Long, username: String, userPassword: String) {
        // Keys as MigrationFragmentArgs.fromBundle reads them.
        navController.navigate(
            R.id.action_signInFragment_to_migrationFragment,
            bundleOf("oldUserId" to oldUserId, "username" to username, "userPassword" to userPassword)
        )
    }

    override fun navigateToVerifyEmail(username: String, password: String, userId: String) {
        // The last argument is given as " ", the value VerifyEmailFragment treats as not given.
        navController.navigate(
            SignInFragmentDirections.ActionSignInFragmentToVerifyEmailFragment(username, password, userId, " ")
        )
    }

    override fun navigateMigrationToEmailVerification(username: String, password: String, userId: String) {
        // Leaves the remaining argument at its graph default.
        navController.navigate(
            MigrationFragmentDirections.ActionMigrationFragmentToVerifyEmailFragment(username, password, userId)
        )
    }

    override fun navigateSignInToStartUp() {
        // Back to the sign-in screen, the start destination of the graph.
        navController.popBackStack(R.id.signInFragment, false)
    }

    override fun navigateToMainActivity(context: Context, mainFlowActivity: Unit, bundle: Bundle) {
        // The main flow activity of the consumer app, started by name (the authorization package
        // does not depend on the consumer package).
        val intent = Intent().setClassName(context, MAIN_ACTIVITY).putExtras(bundle)
        context.startActivity(intent)
    }

    private companion object {
        /**
         * Resolved only at run time: renaming or moving that activity makes startActivity throw
         * ActivityNotFoundException instead of failing the build.
         */
        const val MAIN_ACTIVITY = "com.welmevik.consumer.representation.main.MainActivity"
    }
}
