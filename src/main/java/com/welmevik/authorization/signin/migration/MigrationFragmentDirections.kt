/*
 * Describes the navigation action from the migration screen to the email verification screen,
 * packing username, password, user id and token as string arguments.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welmevik.authorization.R

class MigrationFragmentDirections private constructor() {
    /**
     * An argument left unset defaults to a single space rather than null or empty, so all four
     * keys are always present in the Bundle.
     */
    public data class ActionMigrationFragmentToVerifyEmailFragment(
        public val username: String = " ",
        public val password: String = " ",
        public val userId: String = " ",
        public val token: String = " "
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_migrationFragment_to_verifyEmailFragment

        /**
         * Each value goes in under a key spelled exactly like its property, so whoever reads this
         * Bundle must use those same key names.
         */
        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("username", this.username)
                result.putString("password", this.password)
                result.putString("userId", this.userId)
                result.putString("token", this.token)
                return result
            }
    }
}
