package com.welmevik.systemprofile

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.menu.view.MenuFragment
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper: the app from its start against the cloud stand-in. Signs in on the sign-in screen,
 * starts the MainActivity it opens, opens the system profile from the menu sheet and one of its
 * options by its title.
 */
object SystemProfileScreens {

    fun startCloud(cloud: CloudStandIn = CloudStandIn()): CloudStandIn {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        return SettingsScreens.startCloud(cloud)
    }

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Signs in and starts the main screen the sign-in opens, once it shows the first system. */
    fun signIn(email: String = "maja.holm@example.com", password: String = "Lake-House-77"): MainActivity {
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        auth.findViewById<TextInputLayout>(R.id.usernameEditText)!!.editText!!.setText(email)
        auth.findViewById<TextInputLayout>(R.id.passwordEditText)!!.editText!!.setText(password)
        auth.findViewById<Button>(R.id.loginButton)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        waitFor { started = app.nextStartedActivity ?: shadowOf(auth).nextStartedActivity; started != null }
        return start(started!!)
    }

    /** The controller of the main screen started last. */
    var controller: ActivityController<MainActivity>? = null
        private set

    /**
     * Starts the main screen with the intent, once it shows a system (or, for a user without one, adding one) and has
     * read the user (its name stored), whose new language recreates it in the same step; returns the screen that stays.
     */
    fun start(intent: Intent): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor {
            val main = controller!!.get()
            !SettingsScreens.kodein.instance<IUserManager>().getUserName().isNullOrEmpty() &&
                (destination(main) == R.id.addSystemFragment || destination(main) == R.id.tilesFragment && main.binding.currentSystem.text.isNotEmpty())
        }
        return controller!!.get()
    }

    /** The app goes to the background and comes back: the main screen resumes. */
    fun comeBack() {
        controller!!.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun destination(main: MainActivity) = Navigation.findNavController(main, R.id.mainContainer).currentDestination?.id

    /** The fragment the main screen shows. */
    fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager.fragments.last()

    /** Opens the system profile from the menu sheet, then the option with the given title; returns the option's screen. */
    fun open(main: MainActivity, option: Int): Fragment {
        openFromMenu(main, R.string.profile, R.id.systemProfileFragment)
        click(shown(main).requireView() as RecyclerView, main.getString(option))
        return shown(main)
    }

    /** Opens the menu sheet from the bottom navigation and its row with the given title, until the main screen shows [screen]. */
    fun openFromMenu(main: MainActivity, title: Int, screen: Int) {
        openMenu(main, title)
        waitFor { destination(main) == screen }
    }

    /** Opens the menu sheet from the bottom navigation and taps its row of that title. */
    fun openMenu(main: MainActivity, title: Int) {
        var sheet: MenuFragment? = null
        // a tap while the graph is being set (systems arriving) is dropped, as the activity ignores it
        waitFor {
            main.binding.bottomNavigationView.selectedItemId = R.id.schedule
            shadowOf(Looper.getMainLooper()).idle()
            sheet = main.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()
            sheet?.dialog?.isShowing == true
        }
        click(sheet!!.dialog!!.findViewById(R.id.recycler_view)!!, main.getString(title), R.id.menuCellLayout)
    }

    /** Clicks the row of the list that shows the text (or the row's view of that id). */
    fun click(list: RecyclerView, text: String, id: Int = View.NO_ID) {
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        (if (id == View.NO_ID) row else row.findViewById(id)!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the screen's view of that id. */
    fun press(screen: Fragment, id: Int) {
        screen.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    /** The edit fields of a screen, in layout order. */
    fun fields(view: View): List<EditText> =
        if (view is EditText) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else emptyList()

    /** The texts of the dialog shown last (title, message, buttons), closed then; empty if none shows. */
    fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return texts(dialog.window!!.decorView).also { dialog.dismiss() }
    }
}
