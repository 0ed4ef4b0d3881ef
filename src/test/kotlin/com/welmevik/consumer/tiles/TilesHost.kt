package com.welmevik.consumer.tiles

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import androidx.fragment.app.Fragment
import cloud.CloudStandIn
import com.welmevik.consumer.representation.smartguide.utils.ISmartGuideRouter
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Records where the smart guide asked to go (MainActivity's router until it is in the build). */
class RecordingSmartGuideRouter : ISmartGuideRouter {
    val calls = ArrayList<String>()
    override fun navigateToSmartguide() { calls.add("smartguide") }
    override fun navigateToSelf(guideNumber: Int) { calls.add("guide $guideNumber") }
    override fun navigateFromSmartguideToTiles() { calls.add("tiles") }
}

/** A plain activity of the app's kind hosting one fragment, as MainActivity hosts the home tab. */
class TilesHostActivity : BaseActivity() {
    private val parentKodein by closestKodein()
    override val kodein = Kodein.lazy {
        extend(parentKodein)
        bind<ISmartGuideRouter>() with singleton { router }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(CONTAINER, fragment).commitNow()
    }

    companion object {
        const val CONTAINER = 0x0b0b0b
        val router = RecordingSmartGuideRouter()
    }
}

/** Signs Anna in on the stand-in and chooses her system, as sign-in and the main screen do. */
object TilesSession {
    const val USER_ID = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"
    const val SYSTEM_ID = "3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01"
    const val DEVICE_ID = "dev-home-1"

    val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    fun start(): CloudStandIn {
        val cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        kodein.instance<IUserManager>().updateUserId(USER_ID)
        val groupManager = kodein.instance<IGroupPrefManager>()
        // the manager posts the stored system on creation; the chosen one comes after it
        shadowOf(Looper.getMainLooper()).idle()
        groupManager.setCurrentDeviceId(DEVICE_ID)
        groupManager.updateCurrentGroupId(SYSTEM_ID, "Home", true)
        return cloud
    }

    fun stop(cloud: CloudStandIn) {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    fun host(fragment: Fragment): TilesHostActivity {
        val activity = Robolectric.buildActivity(TilesHostActivity::class.java).setup().get()
        activity.show(fragment)
        return activity
    }

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Lets the background work and the main thread run for a while. */
    fun settle() {
        val deadline = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > deadline }
    }

    /** The tiles' holder of the tile of that type, with the list laid out in full. */
    fun holderOf(fragment: TilesFragment, type: String): RecyclerView.ViewHolder {
        val list = fragment.binding.rvTiles
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(fragment.adapter.tileList.indexOfFirst { it.type == type })!!
    }

    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
