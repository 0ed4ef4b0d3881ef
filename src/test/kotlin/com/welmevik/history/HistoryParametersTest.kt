package com.welmevik.history

import android.net.ConnectivityManager
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.history.HistoryScreens.openHistory
import com.welmevik.history.props.HistoryHeaderProps
import com.welmevik.history.props.HistoryProps
import com.welmevik.systemprofile.SystemProfileScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The system's parameters by category from the stand-in; a switched
 * parameter is kept (a new screen shows it on); show-charts offline is refused.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryParametersTest {

    /**
     * Set anew in startCloud before each test and handed to SettingsScreens.stopCloud after it.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    @Test
    fun parametersByCategoryAndTheChoiceIsKept() {
        var fragment = openHistory()
        var items = (fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter as HistoryAdapter).items
        // Headers and parameters share one adapter list, so each row is mapped to its category or
        // parameter name to compare the whole order at once.
        assertEquals(
            listOf("Temperatures", "Outdoor temperature", "Supply line", "Hot water", "Hot water top", "Power", "Electrical addition power"),
            items.map { if (it is HistoryHeaderProps) it.category else (it as HistoryProps).parameterName }
        )
        // Before any switch is on, the show-charts visibility is false.
        assertEquals(false, fragment.viewModel().getShowChartVisibility().value)

        // switch on "Supply line": kept in the preferences, and the show-charts button appears
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!
        // Position 2 is Supply line: position 0 is the Temperatures header and position 1 is
        // Outdoor temperature.
        val holder = list.findViewHolderForAdapterPosition(2) as HistoryAdapter.ParameterViewHolder
        holder.binding.optionSwitch.performClick()
        assertEquals(true, fragment.viewModel().getShowChartVisibility().value)
        // Supply line's row carries id 40008, as the restored check below confirms, so the saved
        // preference must contain that id.
        assertTrue(
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("chart_preference_key", "")!!.contains("40008")
        )

        // a new screen (History left and opened again) shows the choice
        val main = fragment.requireActivity() as MainActivity
        // Back leaves History. Passing the same main to openHistory reopens it without a second
        // sign-in.
        main.onBackPressed()
        fragment = openHistory(main)
        items = (fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!.adapter as HistoryAdapter).items
        // Exactly one row comes back activated, and it is the switched one.
        assertEquals(listOf("40008"), items.filterIsInstance<HistoryProps>().filter { it.isActivated }.map { it.parameterId })
        assertEquals(true, fragment.viewModel().getShowChartVisibility().value)
    }

    @Test
    fun showChartsOfflineIsRefused() {
        val fragment = openHistory()
        // The Robolectric shadow lets the test replace the active network's capabilities with an
        // empty set.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // a network without internet
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        fragment.requireView().findViewById<android.view.View>(R.id.showChartButton)!!.performClick()
        // The main looper is idled so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // If no dialog was shown, the chain yields null and the comparison fails.
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.check_internet_connection),
            ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
        )
    }

    /**
     * Gets HistoryViewModel through the Kodein-provided factory. ViewModelProvider on this
     * fragment returns any model already stored for that class, so the screen's own state is read.
     */
    private fun HistoryFragment.viewModel() =
        androidx.lifecycle.ViewModelProvider(this, (RuntimeEnvironment.getApplication() as KodeinAware).direct.instance())[HistoryViewModel::class.java]
}
