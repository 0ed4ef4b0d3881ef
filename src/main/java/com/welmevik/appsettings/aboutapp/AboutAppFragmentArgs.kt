/*
 * Carries the login-flow flag, which defaults to false like the fragment's fallback.
 */
package com.welmevik.appsettings.aboutapp

data class AboutAppFragmentArgs(val isInLoginFlow: Boolean = false)
