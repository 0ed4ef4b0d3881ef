package com.welmevik.scheduling

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.android.material.switchmaterial.SwitchMaterial
import com.welmevik.consumer.R
import com.welmevik.scheduling.schedulemode.view.ScheduleModeFragment
import com.welmevik.scheduling.smarthomemode.view.SmartHomeModeFragment
import com.welmevik.systemprofile.SystemProfileScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 1 and 7 of scheduling: the schedule sheet, which the bottom navigation offers after sign-in,
 * shows the stand-in's override mode and switching it on with a mode is sent; the smart-home sheet's
 * away switch reads and sets the system mode.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleSheetTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    private fun show(sheet: DialogFragment) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, condition())
    }

    @Test
    fun overrideModeIsShownAndSwitchedOnTheStandIn() {
        // the features the main screen asks for the signed-in user's system offer scheduling: its item opens the sheet
        val sheet = SchedulingScreens.openSheet(SystemProfileScreens.signIn("anna.berg@example.com", "Heat-Pump-2024"))
        val menu = sheet.requireView().findViewById<RecyclerView>(R.id.scheduleModeMenu)!!
        // override row, week, vacation, modes; the modes arrive after the rows
        waitFor {
            menu.adapter?.itemCount == 4 && menu.findViewById<TextView>(R.id.awayTextView) != null &&
                menu.findViewById<android.widget.NumberPicker>(R.id.modePicker)!!.displayedValues != null
        }
        val away = { menu.findViewById<TextView>(R.id.awayTextView)!! }
        val switch = { menu.findViewById<SwitchMaterial>(R.id.overrideSwitch)!! }
        assertEquals("-", away().text.toString())
        assertEquals(false, switch().isChecked)

        // switch on, then pick the mode: the first mode is sent as the override mode
        switch().performClick()
        away().performClick()
        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/override") >= 1 }
        waitFor { away().text.toString() == "Home" && switch().isChecked }

        // a new sheet reads the override back from the stand-in
        val again = ScheduleModeFragment()
        show(again)
        val menu2 = again.requireView().findViewById<RecyclerView>(R.id.scheduleModeMenu)!!
        waitFor { menu2.findViewById<TextView>(R.id.awayTextView)?.text?.toString() == "Home" }
    }

    @Test
    fun awaySwitchSetsTheSystemMode() {
        val sheet = SmartHomeModeFragment()
        show(sheet)
        val menu = sheet.requireView().findViewById<RecyclerView>(R.id.occupancyMenu)!!
        val switch = { menu.findViewById<SwitchMaterial>(R.id.awayFromHomeSwitch) }
        waitFor { switch() != null && cloud.requestCount("/v2/groups/3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01/smart-home-mode") == 1 }
        assertEquals(false, switch()!!.isChecked)

        switch()!!.performClick()
        // set, then read back
        waitFor { cloud.requestCount("/v2/groups/3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01/smart-home-mode") == 3 }
        waitFor { switch()!!.isChecked }

        val again = SmartHomeModeFragment()
        show(again)
        val menu2 = again.requireView().findViewById<RecyclerView>(R.id.occupancyMenu)!!
        waitFor { menu2.findViewById<SwitchMaterial>(R.id.awayFromHomeSwitch)?.isChecked == true }
    }
}
