/*
 * Base activity that applies the saved language and a fixed font scale before the activity starts,
 * sends the user to sign-in when user data is cleared, gates features for demo accounts, and runs
 * runtime permission requests. Collaborators come from Kodein as delegated properties. A
 * permission flow registers a callback with subscribeForPermissions and then calls
 * checkPermissions. The system's reply in onRequestPermissionsResult records a status in the
 * holder kept for that request code, and the next checkPermissions call acts on it. onResume
 * recreates the activity when the saved language has changed, which runs attachBaseContext again.
 */
package com.welmevik.core.utils.permissions

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.IFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IUnAuthorizedRouter
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.setThemeMode
import com.welmevik.core.utils.ui.showAlert
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.generic.instance
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), KodeinAware, IPermissionsGuarantee,
    IAccessChecker {
    /**
     * Each of these is resolved from Kodein lazily, the first time the property is read.
     */
    val themeManager: IAppThemeManager by instance()
    val mGroupManager: IGroupPrefManager by instance()
    private val userDataManager: IUserDataManager by instance()
    private val unAuthorizedRouter: IUnAuthorizedRouter by instance()
    private val userManager: IUserManager by instance()
    private val localeManager: ILocaleManager by instance()
    /**
     * Assigned at the start of onCreate and read in onResume, so it must not be read before
     * onCreate runs.
     */
    lateinit var preferences: SharedPreferences
    /**
     * Language code recorded on the first resume of this instance; it is null until then, so the
     * first onResume only records it.
     */
    private var mCurrentLang: String? = null

    /* Permissions validation */
    private val permissionCallbacks = HashMap<Int, PermissionGuaranteeStatusHolder>()
    /**
     * Runs before onCreate, so the language is read straight from the default shared preferences
     * of newBase rather than from preferences, which is not yet assigned. The chosen locale
     * becomes the process-wide default and goes into the configuration used to build the new base
     * context.
     */
    override fun attachBaseContext(newBase: Context) {
    val contextWrapper = LanguageContextWrapper(newBase)
    val locale = PreferenceManager.getDefaultSharedPreferences(newBase).getString(
        "language_preferences", getDeviceLocale()
    )!!

    val configuration = newBase.resources.configuration
    val newLocale = Locale(locale)
    Locale.setDefault(newLocale)

    // Only API 24 writes the locale field directly; every other level goes through setLocale.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
        configuration?.locale = newLocale
    } else {
        configuration.setLocale(newLocale)
    }
    // Pins the font scale to 1 so text ignores the system font-size setting.
    configuration.fontScale = 1F
    val baseConfiguration = newBase.createConfigurationContext(configuration)
    super.attachBaseContext(LanguageContextWrapper(baseConfiguration))


}

    /**
     * Returns the device's default language code when some Language entry has that code, else the
     * English code; for example, a device language that matches no entry yields
     * Language.ENGLISH.code.
     */
    private fun getDeviceLocale(): String {
        return enumValues<Language>().find { language -> language.code == Locale.getDefault().language }
            ?.let { language -> Locale.getDefault().language }
            ?: Language.ENGLISH.code
    }

    var hasUnsavedSchedule = false

    /** The fragment shown in the given navigation host of the activity. */
    fun getCurrentFragment(activity: FragmentActivity, navHostId: Int): Fragment =
        activity.supportFragmentManager.findFragmentById(navHostId)!!.childFragmentManager.fragments[0]

    /**
     * Instances are resolved without binding them to a specific context object.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * Preferences are assigned and the locale is updated before super.onCreate, so both are in
     * place when it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        localeManager.updateBaseContextLocale(this)
        super.onCreate(savedInstanceState)
        setThemeMode(userManager)
        // Once the user data is cleared, the user has to sign in again
        // The event stays in the LiveData; taking it once keeps the sign-in screen, itself a
        // BaseActivity, from starting itself again on every later observe.
        userDataManager.getUserDataClearedAction().observe(this) {
            if ((it as Event<*>).getContentIfNotHandled() != null) {
                unAuthorizedRouter.navigateToAuthorizationActivity(this)
            }
        }
    }

    /**
     * Device features are decided by their own access types for every user. Any other feature is
     * granted outright unless the account is a demo account. For a demo account the feature must
     * be a DemoUserFeatureAccess, since the cast throws ClassCastException otherwise. A missing
     * permission then calls onDenied or, when none is given, shows a blocked-feature alert.
     */
    override fun checkFeaturePermission(
        featureToAccess: IFeatureAccess,
        featurePermission: FeatureAccessType,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)?
    ) {
        if (featureToAccess is DeviceFeatureAccess) {
            if (featureToAccess.accessType.contains(featurePermission)) {
                onGranted.invoke()
            } else if (onDenied != null) {
                onDenied.invoke()
            }
        } else if (userManager.isDemoAccount()) {
            val demoUserFeatureAccess = featureToAccess as DemoUserFeatureAccess
            if (demoUserFeatureAccess.accessType.contains(featurePermission)) {
                onGranted.invoke()
            } else {
                if (onDenied == null) {
                    showAlert(
                        getString(R.string.alert),
                        getString(R.string.message_feature_block)
                    )
                } else {
                    onDenied.invoke()
                }
            }
        } else {
            onGranted.invoke()
        }
    }

    /**
     * Requires an earlier subscribeForPermissions for requestCode and a non-empty permission list;
     * either violation throws IllegalStateException. It acts on the status left by the last
     * onRequestPermissionsResult for that code.
     */
    override fun checkPermissions(requestCode: Int, permissions: Array<out String>) {

        if (!permissionCallbacks.containsKey(requestCode)) {
            throw IllegalStateException("Permission callback not registered $requestCode")
        }
        if (permissions.isEmpty()) {
            throw IllegalStateException("Requested permissions list is empty $requestCode")
        }

        val permissionData = permissionCallbacks.get(requestCode) as PermissionGuaranteeStatusHolder
        when (permissionData.status) {
            // Granted stays set, so every later call for this code reports success without asking
            // the system again.
            PermissionGuaranteeStatusHolder.PERMISSIONS_GRANTED -> {
                permissionData.callback.allPermissionsGranted()
            }
            // Each denial is reported once and then reset to DEFAULT, so the next call asks the
            // system again.
            PermissionGuaranteeStatusHolder.PERMISSIONS_DENIED -> {
                permissionData.callback.showPermissionsRationale()
                permissionData.status = PermissionGuaranteeStatusHolder.DEFAULT
            }
            PermissionGuaranteeStatusHolder.PERMISSIONS_DENIED_NEVER_ASK_AGAIN -> {
                permissionData.callback.launchPermissionsManually()
                permissionData.status = PermissionGuaranteeStatusHolder.DEFAULT
            }
            else -> {
                // Only permissions not yet granted are requested; for example, with camera granted
                // and location not, the dialog asks for location alone, and when none are missing
                // the callback fires with no dialog.
                val notGrantedPermissions = ArrayList<String>()
                permissions.forEach {
                    if (ContextCompat.checkSelfPermission(
                            this as Context,
                            it
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        notGrantedPermissions.add(it)
                    }
                }

                if (notGrantedPermissions.isEmpty()) {
                    permissionData.callback.allPermissionsGranted()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        notGrantedPermissions.toTypedArray(),
                        requestCode
                    )
                }
            }
        }
    }

    /**
     * Recreates the activity when the saved language differs from the one recorded on first
     * resume, so attachBaseContext applies the new locale. The new instance starts with
     * mCurrentLang null and records the language again.
     */
    override fun onResume() {
        super.onResume()
        val locale = preferences.getString("language_preferences", getDeviceLocale())!!
        if (mCurrentLang.isNullOrEmpty()) {
            mCurrentLang = locale
        } else {
            if (mCurrentLang.equals(locale).not()) {
                recreate()
            }
        }
    }

    /**
     * The first denied result decides the status: DENIED when the system says a rationale should
     * be shown, otherwise NEVER_ASK_AGAIN, and the method returns at once. The callback hears of
     * the denial only on the next checkPermissions call. For example, results [granted, denied]
     * with a rationale allowed set DENIED and stop.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A reply for a code that is not registered, including one unsubscribed while the dialog
        // was open, throws IllegalStateException.
        if (!permissionCallbacks.containsKey(requestCode)) {
            throw IllegalStateException("No callbacks registered with code $requestCode")
        }
        grantResults.forEachIndexed { index, result ->
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permissions[index]
                    )
                ) {
                    (permissionCallbacks.get(requestCode) as PermissionGuaranteeStatusHolder).status =
                        PermissionGuaranteeStatusHolder.PERMISSIONS_DENIED
                } else {
                    (permissionCallbacks.get(requestCode) as PermissionGuaranteeStatusHolder).status =
                        PermissionGuaranteeStatusHolder.PERMISSIONS_DENIED_NEVER_ASK_AGAIN
                }
                return
            }
        }
        // Reached only when every requested permission was granted
        if (grantResults.isNotEmpty()) {
            (permissionCallbacks.get(requestCode) as PermissionGuaranteeStatusHolder).status =
                PermissionGuaranteeStatusHolder.PERMISSIONS_GRANTED
            // Re-entering with status GRANTED delivers allPermissionsGranted; an empty result
            // array, which Android returns when a request is cancelled, leaves the status
            // unchanged.
            checkPermissions(requestCode, permissions)
        }
    }


    /**
     * A second subscribe for the same code is ignored, keeping the first callback and its status.
     */
    override fun subscribeForPermissions(requestCode: Int, callback: IPermissionsCallback) {
        if (!permissionCallbacks.containsKey(requestCode)) {
            permissionCallbacks[requestCode] = PermissionGuaranteeStatusHolder(callback)
        }
    }

    /**
     * Removing the holder also drops its status, so a later subscribe starts again from DEFAULT.
     */
    override fun unsubscribeForPermissions(requestCode: Int) {
        if (permissionCallbacks.containsKey(requestCode)) {
            permissionCallbacks.remove(requestCode)
        }
    }

    /**
     * Pairs a callback with the outcome of its last permission request; status holds one of the
     * codes below and starts at DEFAULT.
     */
    private class PermissionGuaranteeStatusHolder(val callback: IPermissionsCallback) {
        companion object {
            const val PERMISSIONS_GRANTED = 1
            const val PERMISSIONS_DENIED = 2
            const val PERMISSIONS_DENIED_NEVER_ASK_AGAIN = 3
            const val DEFAULT = 0
        }

        var status: Int = DEFAULT
    }

}
