/*
 * Turns a fragment argument bundle into typed values, requiring all three keys and rejecting a
 * null string for either text field by throwing IllegalArgumentException.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle

data class MigrationFragmentArgs(
        val oldUserId: Long,
        val username: String,
        val userPassword: String
) {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MigrationFragmentArgs {
            // Sets the bundle's class loader to this class's before any value is read.
            bundle.setClassLoader(MigrationFragmentArgs::class.java.classLoader)
            val __oldUserId : Long
            if (bundle.containsKey("oldUserId")) {
                // containsKey is checked first because getLong returns 0 for an absent key, which
                // would otherwise pass silently.
                __oldUserId = bundle.getLong("oldUserId")
            } else {
                throw IllegalArgumentException("Required argument \"oldUserId\" is missing and does not have an android:defaultValue")
            }
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                // A key can be present with a null value, so presence alone does not satisfy the
                // non-null property.
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val __userPassword : String?
            if (bundle.containsKey("userPassword")) {
                __userPassword = bundle.getString("userPassword")
                if (__userPassword == null) {
                    throw IllegalArgumentException("Argument \"userPassword\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userPassword\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three checks pass, so both strings are smart-cast to non-null
            // here.
            return MigrationFragmentArgs(__oldUserId, __username, __userPassword)
        }
    }
}
