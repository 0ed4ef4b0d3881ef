package com.welmevik.devicemenusystem

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.devicemenusystem.alerts.DeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.network.api.IAuthorizationManager
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import kotlinx.coroutines.runBlocking
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A plain activity of the app's kind hosting the device menu graph, with what MainActivity binds for it. */
class DeviceMenuHostActivity : BaseActivity(), AppCenterAnalyticsActionHandler {
    /**
     * The container found by walking up the context chain; it is read only when the lazy container
     * below is first built.
     */
    private val parentKodein by closestKodein()
    override val kodein = Kodein.lazy {
        // The child container extends the application's; the copy mode decides which parent
        // bindings are re-created in this container rather than delegated to the parent.
        extend(parentKodein, copy = Copy.NonCached)
        // Both singletons hold this activity for as long as the container lives, so the menus
        // reach the host through these two interfaces.
        bind<IAccessChecker>() with singleton { this@DeviceMenuHostActivity }
        bind<AppCenterAnalyticsActionHandler>() with singleton { this@DeviceMenuHostActivity }
        // A provider, so each request gets a new alerts object tied to this activity.
        bind<IDeviceMenuSystemAlerts>() with provider { DeviceMenuSystemAlerts(this@DeviceMenuHostActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only view is a FrameLayout whose id is CONTAINER, so open can replace its content
        // and menu can find the host fragment by that id.
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    /**
     * Analytics events are dropped; the interface is implemented only so the binding above can
     * resolve.
     */
    override fun handleAppCenterEvent(event: String, properties: HashMap<String, String>) {}

    companion object {
        /**
         * Shared by setContentView, open and menu; all three must use this same id.
         */
        const val CONTAINER = 0x0b0b0c
    }
}

/** Signs Anna in, chooses her system (online) and opens a device's menu from the stand-in. */
object DeviceMenuSession {
    const val USER_ID = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"
    const val DEVICE_ID = "dev-home-1"

    /**
     * A getter, so each use looks up the application's container again; the cast fails if the
     * application is not KodeinAware.
     */
    val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    /**
     * The cloud must be up before the sign-in call reaches it; the user id and group are set
     * afterwards, on the signed-in session.
     */
    fun start(): CloudStandIn {
        val cloud = SettingsScreens.startCloud()
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        kodein.instance<IUserManager>().updateUserId(USER_ID)
        // Runs the work queued on the main looper by the user change before the group is chosen.
        shadowOf(Looper.getMainLooper()).idle()
        kodein.instance<IGroupPrefManager>().updateCurrentGroupId("3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01", "Home", true)
        // what the main screen learns from the system's access and subscriptions
        val access = kodein.instance<IAccessManager>()
        // The access flags are set last, after sign-in and group choice, so they are in place when
        // open is called.
        access.setCanEditProducts(true)
        access.setDeviceMenuSystemSubscription(true)
        access.setSettingsSubscription("", true)
        return cloud
    }

    /**
     * Null before open and after stop; open overwrites it, so an earlier activity is not torn down
     * by stop.
     */
    private var opened: org.robolectric.android.controller.ActivityController<DeviceMenuHostActivity>? = null

    /**
     * Tears down in reverse order: the activity first, then the cloud, then the cloud URL
     * property, so the next test starts without a running menu or an old address.
     */
    fun stop(cloud: CloudStandIn) {
        // paused, the menus stop their polling
        opened?.pause()?.stop()?.destroy()
        opened = null
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    /** Opens the device's cloud menu as the main screen's menu sheet does; returns the host. */
    fun open(): DeviceMenuHostActivity {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit at once.
        val controller = Robolectric.buildActivity(DeviceMenuHostActivity::class.java).setup()
        opened = controller
        val activity = controller.get()
        // The bundle becomes the start destination's arguments: this device id, with the cloud as
        // its system type.
        val host = NavHostFragment.create(
            R.navigation.device_menu_system_graph,
            bundleOf("device_id" to DEVICE_ID, "system_type" to SystemType.CLOUD)
        )
        // commitNow makes the host and its nav controller exist on return; making it the primary
        // navigation fragment is what menu relies on to reach the shown destination.
        activity.supportFragmentManager.beginTransaction().replace(DeviceMenuHostActivity.CONTAINER, host)
            .setPrimaryNavigationFragment(host).commitNow()
        return activity
    }

    /** The menu shown now. */
    fun menu(activity: DeviceMenuHostActivity): DeviceMenuFragment {
        // Throws if open has not committed a host into CONTAINER.
        val host = activity.supportFragmentManager.findFragmentById(DeviceMenuHostActivity.CONTAINER)!!
        // The nav host marks the shown destination as primary in its child manager; the cast fails
        // if that destination is not a DeviceMenuFragment.
        return host.childFragmentManager.primaryNavigationFragment as DeviceMenuFragment
    }

    /** The menu's rows as the list shows them. */
    fun rows(fragment: DeviceMenuFragment): List<Any> =
        (fragment.viewModel.rows.value as? List<*>)?.filterNotNull() ?: emptyList()

    /** The list's holder of the first row that matches, with the list laid out in full. */
    fun holder(fragment: DeviceMenuFragment, match: (Any) -> Boolean): RecyclerView.ViewHolder {
        // Measured to an exact 1080 by 20000 and laid out at that size, so every row is expected
        // to get a bound holder.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.deviceMenuSystemRecycler)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // first throws NoSuchElementException if no position holds a bound holder whose row
        // matches.
        val position = (0 until list.adapter!!.itemCount).first { p ->
            val holder = list.findViewHolderForAdapterPosition(p)
            // Adapter position p is matched against element p of the fragment's own rows list,
            // read by reflection.
            holder != null && rowAt(fragment, p)?.let(match) == true
        }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun rowAt(fragment: DeviceMenuFragment, position: Int): Any? {
        // Reads the fragment's private field named rows; getOrNull returns null past the end, so
        // the match is then false.
        val field = DeviceMenuFragment::class.java.getDeclaredField("rows").apply { isAccessible = true }
        return (field.get(fragment) as List<*>).getOrNull(position)
    }

    /**
     * Polls for up to 15 seconds. Each pass sleeps 20 ms, then advances the main looper's clock by
     * 20 ms and runs tasks that are due, so delayed posts such as polling fire. On timeout it
     * returns quietly and the caller's assertions fail.
     */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
