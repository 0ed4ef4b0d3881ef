package com.welmevik.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.consumer.representation.main.repository.IMainActivityRepository
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.notifications.notificationdetails.NotificationDetailsFragment
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.notifications.view.NotificationsFragment
import com.welmevik.notifications.view.NotificationsFragmentDirections
import com.welmevik.notifications.view.NotificationsPageAdapter
import com.welmevik.systemprofile.SystemProfileScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pushnotifications.PushNotificationsMessagingService
import java.time.Duration

/** Records the details the lists asked to open (MainActivity's router until it is in the build). */
class RecordingNotificationsRouter : INotificationsRouter {
    val opened = ArrayList<NotificationItem>()
    override fun navigateToNotificationDetails(systemType: SystemType, selectedNotification: NotificationItem) {
        opened.add(selectedNotification)
    }
}

/** A plain activity of the app's kind hosting one fragment, as MainActivity hosts the alarm screens. */
class NotificationsHostActivity : BaseActivity() {
    private val parentKodein by closestKodein()
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        bind<INotificationsRouter>() with singleton { router }
        bind<IAccessChecker>() with singleton { this@NotificationsHostActivity }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 0x0b0b0c
        val router = RecordingNotificationsRouter()
    }
}

/** Signs a seeded user in on the stand-in and chooses a system, as sign-in and the main screen do. */
object NotificationsSession {
    val kodein get() = SettingsScreens.kodein

    fun start(email: String, password: String, userId: String, systemId: String, deviceId: String,
              features: Boolean = false): CloudStandIn {
        val cloud = SettingsScreens.startCloud()
        runBlocking { kodein.instance<IAuthorizationManager>().authorize(email, password) }
        kodein.instance<IUserManager>().updateUserId(userId)
        val groupManager = kodein.instance<IGroupPrefManager>()
        shadowOf(Looper.getMainLooper()).idle()
        groupManager.setCurrentDeviceId(deviceId)
        groupManager.updateCurrentGroupId(systemId, null, true)
        // the user's role and the device's features, as the main screen reads them
        val main = kodein.instance<IMainActivityRepository>()
        main.fetchGroupInfo(systemId)
        if (features) main.fetchAvailableFeatures(deviceId)
        settle()
        return cloud
    }

    fun maja() = start("maja.holm@example.com", "Lake-House-77", "7f3c1e2a-0005-4c4e-9a55-2b1d3f4a5b65", "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03", "dev-lake-1")

    fun anna() = start("anna.berg@example.com", "Heat-Pump-2024", "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61", "3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01", "dev-home-1", true)

    fun host(fragment: Fragment, args: Bundle): NotificationsHostActivity {
        val activity = Robolectric.buildActivity(NotificationsHostActivity::class.java).setup().get()
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().replace(NotificationsHostActivity.CONTAINER, fragment).commitNow()
        settle()
        return activity
    }

    /** Opens the inbox/archived tabs of the current device on a cloud system. */
    fun openTabs(deviceId: String): NotificationsFragment {
        val fragment = NotificationsFragment()
        host(fragment, Bundle().apply {
            putString("deviceId", deviceId)
            putSerializable("systemType", SystemType.CLOUD)
            putParcelable("notification", null)
        })
        return fragment
    }

    /** The list of the tab at that position, laid out in the given height. */
    fun list(fragment: NotificationsFragment, tab: Int, height: Int = 20000): RecyclerView {
        val list = fragment.childFragmentManager.fragments[tab].requireView()
            .findViewById<RecyclerView>(R.id.notificationsRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return list
    }

    fun adapter(list: RecyclerView) = list.adapter as NotificationsPageAdapter

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Runs an app call off the main thread, keeping the main looper going, and returns its result. */
    fun <T> call(block: suspend () -> T): T? {
        var result: T? = null
        var done = false
        GlobalScope.launch(Dispatchers.IO) {
            result = block()
            done = true
        }
        waitFor { done }
        return result
    }

    /** Signs in on the sign-in screen and starts the main screen it opens, once it shows the first system. */
    fun signInToMain(email: String = "maja.holm@example.com", password: String = "Lake-House-77"): MainActivity =
        SystemProfileScreens.signIn(email, password)

    fun destination(main: MainActivity) = Navigation.findNavController(main, R.id.mainContainer).currentDestination?.id

    /** The intent of the notification that the push message became. */
    fun notify(vararg data: Pair<String, String>): Intent {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        manager.cancelAll()
        val service = Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("cloud").apply { data.forEach { addData(it.first, it.second) } }.build())
        return shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
    }

    /** Opens the main screen with the notification's intent and taps the dialog's button. */
    fun openAndTap(intent: Intent, button: Int): MainActivity {
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tap = ShadowDialog.getLatestDialog().findViewById<View>(button)!!
        assertEquals(View.VISIBLE, tap.visibility)
        tap.performClick()
        return main
    }

    /** Lets the background work and the main thread run for a while. */
    /** An alarm of the device as the lists hand it to the details screen. */
    fun item(alarmId: String, deviceId: String, severity: Int) = NotificationItem(
        alarmId, alarmId, deviceId, "Alarm", "Heat pump", "", "", "", false, "", false, severity
    )

    /** The details screen of the alarm, with the arguments the inbox's action gives it. */
    fun openDetails(item: NotificationItem): NotificationDetailsFragment {
        val fragment = NotificationDetailsFragment()
        val args = NotificationsFragmentDirections
            .actionNotificationsFragmentToNotificationDetailsFragment(item, SystemType.CLOUD, false).arguments
        host(fragment, args)
        return fragment
    }

    /** The device's active alarms on the stand-in. */
    fun activeCount(deviceId: String) =
        (call { kodein.instance<INetworkService>().getActiveAlertsWithPaging(deviceId, 1, 10) } as NetworkRequestResult.Success).data.totalCount

    fun settle() {
        val deadline = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > deadline }
    }
}
