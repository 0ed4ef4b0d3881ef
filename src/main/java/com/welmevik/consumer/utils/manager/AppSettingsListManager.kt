/*
 * Builds the three rows of the app settings list, each pairing a label in the selected locale with
 * a router navigation callback. The rows are returned in a fresh list on every call, so labels
 * follow the current locale each time the list is requested.
 */
package com.welmevik.consumer.utils.manager

import android.content.Context

import com.google.firebase.messaging.FcmExecutors
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.utils.ISettingsListManager
import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.consumer.R

class AppSettingsListManager(private val context: Context, private val router: ISettingsRouter) :
    ISettingsListManager {

    override fun getSettingOptions(): ArrayList<Any> {
        // Row order here is display order. The About label appends the app's name, taken from
        // labelRes when it is nonzero and from nonLocalizedLabel otherwise.
        return arrayListOf(
            ActionSettingProps(
                FcmExecutors.getStringFromSelectedLocale(context, R.string.app_settings_appearance),
                action = {
                    router.navigateToAppearance()
                }),
            ActionSettingProps(
                FcmExecutors.getStringFromSelectedLocale(context, R.string.app_settings_account),
                action = {
                    router.navigateToAccountSettings()
                }),
            ActionSettingProps(
                FcmExecutors.getStringFromSelectedLocale(context, R.string.app_settings_about) + " ${context.applicationInfo.run { if (labelRes != 0) context.getString(labelRes) else nonLocalizedLabel.toString() }}",
                action = {
                    router.navigateToAbout()

                }),
        )
    }
}
