package com.welmevik.history

import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.history.props.HistoryHeaderProps
import com.welmevik.history.props.HistoryProps
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 1 of the history: the system's parameters by category from the stand-in; a switched
 * parameter is kept (a new screen shows it on); show-charts offline is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryParametersTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SettingsScreens.startCloud()
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val groupManager = kodein.instance<IGroupPrefManager>()
        // the manager posts the kept group id when it is made: let that pass first
        shadowOf(Looper.getMainLooper()).idle()
        groupManager.updateCurrentGroupId("3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01", "Home", true)
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    private fun openHistory(): HistoryFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return fragment
    }

    @Test
    fun parametersByCategoryAndTheChoiceIsKept() {
        var fragment = openHistory()
        var items = (fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter as HistoryAdapter).items
        assertEquals(
            listOf("Temperatures", "Outdoor temperature", "Supply line", "Hot water", "Hot water top", "Power", "Electrical addition power"),
            items.map { if (it is HistoryHeaderProps) it.category else (it as HistoryProps).parameterName }
        )
        assertEquals(false, fragment.viewModel().getShowChartVisibility().value)

        // switch on "Supply line": kept in the preferences, and the show-charts button appears
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!
        val holder = list.findViewHolderForAdapterPosition(2) as HistoryAdapter.ParameterViewHolder
        holder.binding.optionSwitch.performClick()
        assertEquals(true, fragment.viewModel().getShowChartVisibility().value)
        assertTrue(
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("chart_preference_key", "")!!.contains("40008")
        )

        // a new screen (as after a restart) shows the choice
        fragment = openHistory()
        items = (fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter as HistoryAdapter).items
        assertEquals(listOf("40008"), items.filterIsInstance<HistoryProps>().filter { it.isActivated }.map { it.parameterId })
        assertEquals(true, fragment.viewModel().getShowChartVisibility().value)
    }

    @Test
    fun showChartsOfflineIsRefused() {
        val fragment = openHistory()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // a network without internet
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        fragment.requireView().findViewById<android.view.View>(R.id.showChartButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.check_internet_connection),
            ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
        )
    }

    private fun HistoryFragment.viewModel() =
        androidx.lifecycle.ViewModelProvider(this, (RuntimeEnvironment.getApplication() as KodeinAware).direct.instance())[HistoryViewModel::class.java]
}
