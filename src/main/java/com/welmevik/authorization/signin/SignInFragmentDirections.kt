/*
 * Typed navigation actions out of the sign-in screen. Each one pairs a fixed action id with a
 * Bundle built from its fields, and as data classes, instances with equal fields compare equal.
 */
package com.welmevik.authorization.signin

import android.os.Bundle

import androidx.navigation.NavDirections

import com.welmevik.authorization.R

class SignInFragmentDirections private constructor() {
    data class ActionSignInFragmentToVerifyEmailFragment(
        val username: String,
        val password: String,
        val userId: String,
        val token: String
    ) : NavDirections{
        /**
         * The no-argument form fills all four strings with a single space, not empty strings.
         */
        constructor() : this(" ", " ", " ", " " )
        override fun getActionId(): Int =
                (R.id.action_signInFragment_to_verifyEmailFragment)

        /**
         * Keys are plain literals, so the destination must read these exact names, and a new
         * Bundle is built on each call.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("username", this.username)
                result.putString("password", this.password)
                result.putString("userId", this.userId)
                result.putString("token", this.token)
                return result
            }
    }

    data class ActionSignInFragmentToAboutFragment(val isInLoginFlow: Boolean) : NavDirections {
        /**
         * With no argument given, isInLoginFlow defaults to true.
         */
        constructor() : this(true)

        override fun getActionId(): Int =
                (R.id.action_signInFragment_to_aboutFragment)

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("isInLoginFlow", this.isInLoginFlow)
                return result
            }
    }
}
