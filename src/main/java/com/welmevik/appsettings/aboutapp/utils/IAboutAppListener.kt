/*
 * Declares a single callback for showing a feature flags dialog.
 */
package com.welmevik.appsettings.aboutapp.utils

interface IAboutAppListener {
    fun showFeatureFlagsDialog()
}
