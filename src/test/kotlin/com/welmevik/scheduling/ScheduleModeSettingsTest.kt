/*
 * Walks from the edit-mode list through AddModeFragment to Night's configuration, chooses settings
 * there, then sets their values on ScheduleModeSettingsFragment and saves. The tests drive views
 * directly. Lists are measured and laid out at 1080 by 5000 so that view holders exist, and the
 * main looper is idled after taps so that navigation has happened. The saved result is read back
 * by fetching modes again through the ScheduleModeViewModel that openNightConfiguration stores
 * with the activity.
 */
package com.welmevik.scheduling

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.scheduling.SchedulingScreens.idle
import com.welmevik.scheduling.SchedulingScreens.kodein
import com.welmevik.scheduling.SchedulingScreens.tapRow
import com.welmevik.scheduling.SchedulingScreens.waitFor
import com.welmevik.scheduling.schedulemode.modes.props.ModeSettingProps
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragment
import com.welmevik.scheduling.schedulemode.modes.view.ScheduleModeSettingsFragment
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A mode's settings: from the modes list through the mode's configuration (which settings
 * it uses, at least one) to its settings screen, values set within min and max, saved to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleModeSettingsTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    private lateinit var activity: SchedulingScreens.HostActivity
    private lateinit var modes: ScheduleModeViewModel

    /** The modes list, Night tapped and kept by its name: its configuration (Room temperature chosen). */
    private fun openNightConfiguration(): EditModeConfigurationFragment {
        activity = SchedulingScreens.open(R.id.editModeFragment)
        modes = ViewModelProvider(activity, kodein.instance<ViewModelProvider.Factory>())[ScheduleModeViewModel::class.java]
        // Waits only for the three modes, because SchedulingScreens.open already waited for the
        // mode configuration and the available modes.
        waitFor { modes.modeSelectionItemList.value?.size == 3 }
        // Row 2 is Night, the third mode; the tap opens AddModeFragment, whose positive button
        // keeps the name.
        tapRow(activity.current, R.id.scheduleModeMenu, 2)
        (activity.current as AddModeFragment).requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        idle()
        // The cast fails if the positive button did not move on to the configuration screen.
        return activity.current as EditModeConfigurationFragment
    }

    @Test
    fun aModesSettingsAreChosenSetWithinTheirLimitsAndSaved() {
        val configuration = openNightConfiguration()
        tapRow(configuration, R.id.modeConfigMenu, 2) // Hot water (on/off) chosen as well
        tapRow(configuration, R.id.modeConfigMenu, 3) // and Ventilation (plus/minus 0..4)
        // Confirming the chosen settings moves on to the settings screen once the main looper is
        // idled.
        configuration.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        idle()

        val settings = activity.current as ScheduleModeSettingsFragment
        val list = settings.requireView().findViewById<RecyclerView>(R.id.modeSettings)!!
        // Measured and laid out by hand so that findViewHolderForAdapterPosition finds bound rows;
        // without layout it returns null and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        // Room temperature, tapped open: 5..30 °C in steps of 0.5, the slider counts steps from the minimum
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.settingLayout)!!.performClick()
        // Advances the main looper's clock by one second, so work delayed after the tap runs
        // before the list is laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Laid out again after the row changed, so the holder read next shows the expanded row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        val temperature = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, temperature.findViewById<View>(R.id.modeDetails)!!.visibility)
        // Night's 18 °C: (18 - 5) / 0.5 = 26 steps
        assertEquals(26, temperature.findViewById<SeekBar>(R.id.settingSlider)!!.progress)
        // 28 steps give 5 + 28 × 0.5 = 19 °C, which the save below expects as 190 for setting 1.
        temperature.findViewById<SeekBar>(R.id.settingSlider)!!.progress = 28
        // Hot water: on (its default), switched off
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.detailsToggleButton)!!.performClick()
        // Ventilation: 2 (its default) up to the maximum 4; a third press is refused
        val ventilation = list.findViewHolderForAdapterPosition(3)!!.itemView
        // The three presses would take 2 to 3 to 4 to 5; the third is refused, so the value stays
        // at 4.
        repeat(3) { ventilation.findViewById<View>(R.id.detailsPlusButton)!!.performClick() }
        idle()
        // The text is compared exactly, trailing space included, both on the row's current value
        // and in its details.
        assertEquals("4 ", ventilation.findViewById<TextView>(R.id.currentValue)!!.text.toString())
        assertEquals("4 ", ventilation.findViewById<TextView>(R.id.detailsPlusMinusValue)!!.text.toString())

        settings.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        // Saving returns to the modes list.
        waitFor { activity.current is EditModeFragment }
        // One fetch is started here; the wait below keeps checking until its answer has arrived.
        modes.fetchAvailableModes("dev-home-1", false)
        waitFor {
            // Sorted by settingId so that the order in which the cloud returns the settings does
            // not matter: setting 1 is 190, setting 2 is 0 after hot water was switched off, and
            // setting 3 is 4.
            modes.modeSelectionItemList.value?.firstOrNull { it.name == "Night" }?.settings?.sortedBy { it.settingId } ==
                listOf(ModeSettingProps(1, 190), ModeSettingProps(2, 0), ModeSettingProps(3, 4))
        }
    }

    @Test
    fun aModeWithNoSettingChosenGoesNoFurther() {
        val configuration = openNightConfiguration()
        // Row 1 is Room temperature; tapping it unchooses it and leaves no setting chosen.
        tapRow(configuration, R.id.modeConfigMenu, 1) // Room temperature, Night's only setting, unchosen
        configuration.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        idle()
        // With no setting chosen, the positive button does not navigate away.
        assertTrue(activity.current is EditModeConfigurationFragment)
    }
}
