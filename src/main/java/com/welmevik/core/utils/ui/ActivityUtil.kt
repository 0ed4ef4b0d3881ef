/*
 * Holds extension helpers that hide the soft keyboard and look up a string in the language stored
 * in preferences. Others apply the stored theme mode to AppCompat night mode, show non-cancelable
 * alert dialogs that run a callback on button press, and show a short toast. The locale lookup
 * builds a separate configuration context, and the theme helper changes the app-wide default night
 * mode.
 */
package com.welmevik.core.utils.ui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.theme.ThemeModes
import java.util.Locale

/**
 * [FragmentActivity] extension method
 * Hides keyboard
 */
fun FragmentActivity.hideKeyboard() {
    val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Passes the root view's window token with flags 0, so the keyboard is hidden whichever view
    // has focus.
    inputMethodManager.hideSoftInputFromWindow(
        window.decorView.rootView.windowToken,
        0
    )
}

@Suppress("Deprecation")
fun Context.getStringFromSelectedLocale(stringId: Int): String {
    val prefs = PreferenceManager.getDefaultSharedPreferences(this)
    // The stored "language_preferences" value takes priority. Without it, the device language is
    // used only when it matches a Language code, and otherwise English is used.
    val isLanguagePresent = Language.values().any { it.code == Locale.getDefault().language }
    val selectedLanguage = if (isLanguagePresent) Locale.getDefault().language else Language.ENGLISH.code
    val languageCode = prefs.getString("language_preferences", selectedLanguage)!!
    // The configuration is copied so that only the locale changes. A fresh localized context is
    // created on each call, and the receiver's own resources keep their locale.
    val conf = Configuration(resources.configuration)
    conf.setLocale(Locale(languageCode))
    val localizedContext = createConfigurationContext(conf)
    return localizedContext.resources.getString(stringId)
}

/** The same, in the form most callers use: the context passed as the last argument. */
fun getStringFromSelectedLocale(stringId: Int, context: Context): String =
    context.getStringFromSelectedLocale(stringId)

fun Activity.setThemeMode(userManager: IUserManager) {
    // If there is no stored mode or the value matches no ThemeModes value, the current night mode
    // is left unchanged.
    userManager.getUserThemeMode()?.also {
        when (it) {
            ThemeModes.LIGHT.value -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            ThemeModes.DARK.value -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            ThemeModes.AUTOMATIC.value -> {
                // AUTOMATIC reads the system-wide night bit once and fixes YES or NO. A later
                // system change is not followed until this runs again.
                val nightModeFlags: Int = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    // fallback to the default value
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }
}

/**
 * Because the dialog is non-cancelable, only OK dismisses it, and clickCommand then runs. The
 * default callback does nothing.
 */
fun Context.showAlert(alertTitle : String, alertMessage : String, clickCommand:()->Unit = {}){
    AlertDialog.Builder(this).apply {
        setTitle(alertTitle)
        setMessage(alertMessage)
        setCancelable(false)
        setPositiveButton(R.string.ok) { _, _ ->
            clickCommand()
        }
    }.create().show()
}
/**
 * Non-cancelable, so the dialog closes only through one of the two buttons, each running its own
 * command. The negative command does nothing by default.
 */
fun Context.showDialog(title : String?, message : String?, positiveButtonText: String?,
                       negativeButtonText: String?, positiveButtonClickCommand:()->Unit,
                       negativeButtonClickCommand :()->Unit = {}) {
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)
        setCancelable(false)
        setPositiveButton(positiveButtonText) { _, _ ->
            positiveButtonClickCommand()
        }
        setNegativeButton(negativeButtonText) { _, _ ->
            negativeButtonClickCommand()
        }
    }.create().show()
}

/**
 * Uses the shared error title from resources and the given message, with OK running clickCommand.
 */
fun Context.showError(message : String?, clickCommand:()->Unit = {}){
    AlertDialog.Builder(this).apply {
        setTitle(R.string.common_error_title)
        setMessage(message)
        setCancelable(false)
        setPositiveButton(R.string.ok) { _, _ ->
            clickCommand.invoke()
        }
    }.create().show()
}

/**
 * Has no title, only the message and an OK button.
 */
fun Context.showInfo(message : String?, clickCommand:()->Unit = {}){
    AlertDialog.Builder(this).apply {
        setMessage(message)
        setCancelable(false)
        setPositiveButton(R.string.ok) { _, _ ->
            clickCommand.invoke()
        }
    }.create().show()
}

/**
 * Present alert with a predefined localization
 *
 * @param  errorPlaceholder Should not contain sensitive data
 */
fun Context.showSensitiveErrorPlaceholder(errorPlaceholder:String?, clickCommand:()->Unit = {}){
    AlertDialog.Builder(this).apply {
        setTitle(R.string.common_error_title)
        // The placeholder is passed as a format argument to a localized template, so callers
        // supply only the variable part.
        setMessage(getString(R.string.common_error_placeholder, errorPlaceholder))
        setCancelable(false)
        setPositiveButton(R.string.ok) { _, _ ->
            clickCommand.invoke()
        }
    }.create().show()
}

fun Fragment.showToast(message : String?) {
    // Uses the fragment's current context and a short duration.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
