package com.welmevik.consumer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.representation.createsystem.view.CreateSystemActivity
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.menu.view.MenuFragment
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.productregistration.ProductRegistrationActivity
import com.welmevik.systemprofile.SystemProfileScreens
import featureflags.view.FeatureFlagsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Paths

/** The main screen as sign-in opens it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private var cloud: CloudStandIn? = null

    @Before
    fun start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
    }

    @After
    fun stop() {
        cloud?.let { SettingsScreens.stopCloud(it) }
    }

    /**
     * The same polling as in the other tests, with a 15 s deadline to allow for a full sign-in.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Signs in on the sign-in screen and starts what it opens, once its home or add-system screen shows. */
    private fun signIn(email: String = "maja.holm@example.com", password: String = "Lake-House-77"): MainActivity {
        // Only the first call starts a cloud, so a test that started its own (for example with
        // altered data) keeps it.
        if (cloud == null) cloud = SettingsScreens.startCloud()
        return SystemProfileScreens.signIn(email, password)
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun destination(main: Activity) = Navigation.findNavController(main, R.id.mainContainer).currentDestination?.id

    /**
     * Walks depth-first and collects the text of every TextView, hidden ones included; other leaf
     * views add nothing. A row whose layout holds the TextViews "Town flat" and "Online" yields
     * both texts, in that order.
     */
    private fun rowTexts(row: android.view.View): List<String> =
        if (row is TextView) listOf(row.text.toString())
        else if (row is android.view.ViewGroup) (0 until row.childCount).flatMap { rowTexts(row.getChildAt(it)) }
        else emptyList()

    @Test
    fun signInShowsTheFirstSystemAndTheListSwitchesToAnother() {
        val main = signIn()
        // A user with systems lands on the tiles destination, with the first system named in the
        // toolbar.
        assertEquals(R.id.tilesFragment, destination(main))
        assertEquals("Lake house", main.binding.currentSystem.text.toString())

        main.binding.expandButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.binding.systemRecyclerView
        // A RecyclerView creates its child rows only during layout, so without measure and layout
        // childCount would be 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // single fails if no row, or more than one row, names the system.
        val town = rows.single { "Town flat" in rowTexts(it) }
        assertTrue(rows.any { "Lake house" in rowTexts(it) })
        town.performClick()
        waitFor { main.binding.currentSystem.text == "Town flat" }
        // The switch is checked through the group id that IGroupPrefManager now holds.
        assertEquals("3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04", SettingsScreens.kodein.instance<IGroupPrefManager>().groupId.value?.content)
    }

    @Test
    fun theAlarmBannerShowsTheActiveAlertAndClosesWhenDismissedAndPullToRefreshReloads() {
        val main = signIn()
        // The banner appears only once the alert has arrived, so it is awaited before being
        // asserted.
        waitFor { main.binding.layoutNotificationBanner.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, main.binding.layoutNotificationBanner.visibility)
        main.binding.imageButtonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.GONE, main.binding.layoutNotificationBanner.visibility)

        // pull to refresh on the home tab loads the systems again
        val before = cloud!!.requestCount("/v2/groups/me")
        // The first child fragment of the main container's fragment is taken as the home tab, and
        // its root view is cast to SwipeRefreshLayout. The cast throws if the layout changes.
        val pull = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager.fragments[0]
            .requireView() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        // The private mListener is read by reflection and called directly, which runs the refresh
        // without simulating a drag gesture.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(pull) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        // Only requests after the baseline taken above count, so the loads made during sign-in do
        // not satisfy the wait.
        waitFor { cloud!!.requestCount("/v2/groups/me") > before }
        assertTrue(cloud!!.requestCount("/v2/groups/me") > before)
    }

    @Test
    fun aUserWithoutSystemSeesAddSystem() {
        // a device paired on this phone earlier, of a system the user no longer has, is deleted
        val dao = SettingsScreens.kodein.instance<IDeviceDatabaseProvider>().deviceDao
        // Queries the DAO on Dispatchers.IO; the row counts as stored while getDevice returns
        // non-null.
        fun stored() = runBlocking(Dispatchers.IO) { dao.getDevice("06600111222333", 0L) != null }
        runBlocking(Dispatchers.IO) {
            // The row is inserted before sign-in so that the cleanup run after sign-in finds it.
            dao.insertDevice(DeviceEntity("06600111222333", "welmevik", "Heat pump", "heatpump", null, "https://127.0.0.1:8888/", System.currentTimeMillis(), null, "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03"))
        }
        val main = signIn("nils.ek@example.com", "No-System-42")
        assertEquals(R.id.addSystemFragment, destination(main))
        // The deletion ends after navigation has settled, so the test polls until the row is gone.
        waitFor { !stored() }
        assertEquals(false, stored())
    }

    @Test
    fun theMenuSheetListsItsEntriesAndOpensTheirScreens() {
        val main = signIn()
        fun openSheet(): RecyclerView {
            var sheet: MenuFragment? = null
            // a tap while the graph is being set (systems arriving) is dropped, as the activity ignores it
            waitFor {
                // Selecting R.id.schedule is repeated on every poll until a MenuFragment's dialog
                // is showing.
                main.binding.bottomNavigationView.selectedItemId = R.id.schedule
                shadowOf(Looper.getMainLooper()).idle()
                sheet = main.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()
                sheet?.dialog?.isShowing == true
            }
            // The list lives in the sheet's dialog window, not in a fragment view, so it is looked
            // up through the dialog.
            val list = sheet!!.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
            list.measure(0, 0); list.layout(0, 0, 1000, 3000)
            return list
        }
        fun open(title: String) {
            val list = openSheet()
            // Takes the first row whose texts contain the title; first throws if no row matches.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in rowTexts(it) }
            // The click goes to menuCellLayout inside the row rather than to the row itself.
            row.findViewById<android.view.View>(R.id.menuCellLayout)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The titles come from a single opening of the sheet, before any entry has been used.
        val titles = openSheet().let { list -> (0 until list.childCount).flatMap { rowTexts(list.getChildAt(it)) } }
        val app = RuntimeEnvironment.getApplication()
        for (id in listOf(R.string.notifications, R.string.profile, R.string.settings, R.string.help_title)) {
            // The message lists every title found, so a failure shows what the sheet held.
            assertTrue(app.getString(id) + " in " + titles, app.getString(id) in titles)
        }
        open(app.getString(R.string.profile))
        assertEquals(R.id.systemProfileFragment, destination(main))
        // The sheet is opened anew for each entry. Settings starts AppSettingsActivity instead of
        // changing the destination.
        open(app.getString(R.string.settings))
        assertEquals(
            "com.welmevik.appsettings.view.AppSettingsActivity",
            shadowOf(main).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun aUserInGermanyIsOfferedTheProductRegistration() {
        // This sign-in bypasses the signIn helper, so the cloud must be started here.
        cloud = SettingsScreens.startCloud()
        val main = SystemProfileScreens.signIn("jonas.weber@example.com", "Waerme-Pumpe-8")
        // the account (with its country) is read again when the app comes back to the front
        SystemProfileScreens.comeBack()
        // A country code of 0 means the account has not been read again yet, so the menu is opened
        // only after that.
        waitFor { SettingsScreens.kodein.instance<IUserManager>().getUserCountryCode() != 0 }
        SystemProfileScreens.openMenu(main, R.string.product_registration)
        assertEquals(ProductRegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeviceFromDiscoveryOpensCreateSystem() {
        val main = signIn()
        val device = DeviceProps(
            "dev-new", "Heat pump", "", "", false, "", DeviceType.values().first(), "", "", null, null, null
        )
        // This call starts DeviceDiscoveryActivity for a result, which the shadow records.
        main.onAddSystemClicked()
        val discovery = shadowOf(main).nextStartedActivityForResult
        assertEquals(DeviceDiscoveryActivity::class.java.name, discovery.intent.component!!.className)
        // The discovery result is delivered by hand. The test then calls onResume and only
        // afterwards expects CreateSystemActivity to have been started for a result.
        shadowOf(main).receiveResult(discovery.intent, Activity.RESULT_OK, Intent().putExtra("device", device))
        main.onResume()
        val create = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateSystemActivity::class.java.name, create.intent.component!!.className)
        assertEquals(1997, create.requestCode)
    }

    @Test
    fun aClickedInvitationOpensTheApproval() {
        cloud = SettingsScreens.startCloud()
        val approvals = SettingsScreens.kodein.instance<IServicePartnerApprovalManager>()
        // The token and the clicked flag are set before sign-in, so the main screen finds a
        // pending invitation when it opens.
        approvals.setInvitationToken("inv-7d21")
        approvals.isInvitationLinkClicked().value = true
        val main = signIn()
        waitFor { destination(main) == R.id.servicePartnerApprovalFragment }
        assertEquals(R.id.servicePartnerApprovalFragment, destination(main))
        main.findViewById<Button>(R.id.declineButton)!!.performClick()
        // Declining the invitation returns the user to the tiles.
        waitFor { destination(main) == R.id.tilesFragment }

        // a later invitation, pushed after the first was declined, opens with its own token
        val push = Intent(main, MainActivity::class.java)
            .setAction(pushnotifications.PushNotificationsAction.ACTION_SERVICE_PARTNER_APPROVAL.value)
            .putExtra(pushnotifications.PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, true)
            .putExtra("token", "inv-3c58")
            .putExtra("messageText", "Fjord Heating invites you")
        // A second MainActivity is built from the push intent; its action and extra keys come from
        // PushNotificationsAction.
        val pushed = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The View button in the newest dialog is what opens the approval for the pushed
        // invitation.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.viewButton)!!.performClick()
        waitFor { pushed.findViewById<TextView>(R.id.messageTextView)?.text?.contains("Fjord Heating") == true }
        assertEquals(R.id.servicePartnerApprovalFragment, destination(pushed))
        // The kept token has been replaced by the pushed one.
        assertEquals("inv-3c58", approvals.getInvitationToken())
    }

    @Test
    fun tenTapsOnTheLogoOpenTheFeatureFlagsThatSwitchTheEnvironment() {
        val main = signIn()
        val logo = main.binding.toolBarLogo
        // Ten down-and-up pairs at time 0 make ten taps for the logo's touch handling.
        repeat(10) {
            logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // single requires exactly one FeatureFlagsFragment among the activity's fragments.
        val flags = main.supportFragmentManager.fragments.filterIsInstance<FeatureFlagsFragment>().single()
        val settings = SettingsScreens.kodein.instance<INetworkSettingsProvider>()
        val before = settings.getEnvironmentIndex()
        val list = flags.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!!!
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // the second row is the environment's picker
        val picker = list.getChildAt(1).findViewById<NumberPicker>(R.id.numberPicker)!!
        // Steps to the next environment and wraps at the end: with a range of 0..2, index 1 goes
        // to 2 and index 2 goes back to 0.
        val next = if (before == picker.maxValue) picker.minValue else before + 1
        // setValue does not notify the change listener, so the private setValueInternal is called
        // with notify set to true, as a user scroll would do.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, next, true)
        assertNotEquals(before, settings.getEnvironmentIndex())
    }

    @Test
    fun aPushNotificationOpensItsDialogWhoseButtonSwitchesTheSystem() {
        cloud = SettingsScreens.startCloud()
        val main = signIn()
        // The push names a group by id; after the dialog's button is used, that group should
        // become the selected one.
        val push = Intent(main, MainActivity::class.java)
            .setAction(pushnotifications.PushNotificationsAction.ACTION_VIEW_SYSTEM.value)
            .putExtra(pushnotifications.PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, true)
            .putExtra("groupId", "3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04")
            .putExtra("messageText", "The indoor module is back online")
        val pushed = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(rowTexts(dialog.window!!.decorView).contains("The indoor module is back online"))
        // Collects every visible Button depth-first, and the first one found is clicked.
        val buttons = ArrayList<Button>()
        fun collect(v: android.view.View) {
            if (v is Button && v.visibility == android.view.View.VISIBLE) buttons.add(v)
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        buttons.first().performClick()
        waitFor { SettingsScreens.kodein.instance<IGroupPrefManager>().groupId.value?.content == "3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04" }
        assertEquals("3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04", SettingsScreens.kodein.instance<IGroupPrefManager>().groupId.value?.content)
        // the toolbar names the system shown
        assertEquals("Town flat", pushed.binding.currentSystem.text.toString())
    }

    @Test
    fun aMinimumVersionAboveTheAppsForcesTheUpgrade() {
        // The path is resolved from the working directory. If the exact minVersion text is
        // missing, replace leaves the data unchanged and the upgrade dialog never appears.
        val data = Files.readString(Paths.get("stubs", "cloud", "cloud-data.json"))
            .replace("\"minVersion\": \"1.0.0\"", "\"minVersion\": \"99.0.0\"")
        // The altered data is written to a temp file that the CloudStandIn constructor reads.
        val file = Files.createTempFile("cloud-data", ".json").also { Files.writeString(it, data) }
        cloud = SettingsScreens.startCloud(CloudStandIn(file))
        signIn()
        val message = RuntimeEnvironment.getApplication().getString(R.string.app_deprecated_error)
        // The upgrade shows as a dialog whose message matches the app_deprecated_error string.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == message }
        assertEquals(message, ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text)
    }
}
