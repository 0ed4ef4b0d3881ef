/*
 * Opens the edit-mode screen in SchedulingScreens' host and swipes modes away through its
 * EditModeAdapter. The dialogs this raises show when a delete is refused and when it is saved. The
 * AddModeFragment cases check which names the add screen accepts. openModes sets the activity and
 * ScheduleModeViewModel fields that the tests and helpers read, and it first waits for the three
 * modes and the one weekly schedule. Most clicks are followed by idle(), so dialogs and navigation
 * on the main looper have happened before anything is read.
 */
package com.welmevik.scheduling

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.consumer.R
import com.welmevik.scheduling.SchedulingScreens.idle
import com.welmevik.scheduling.SchedulingScreens.kodein
import com.welmevik.scheduling.SchedulingScreens.waitFor
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeAdapter
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragment
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The modes list of the stand-in; deleting a mode is refused while a weekly
 * event uses it or at the minimum count, else saved; a new mode's name must be non-empty and unique.
 */
@RunWith(RobolectricTestRunner::class)
class ModesTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    /**
     * Set by openModes; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: SchedulingScreens.HostActivity
    private lateinit var modes: ScheduleModeViewModel

    private fun openModes(): EditModeFragment {
        activity = SchedulingScreens.open(R.id.editModeFragment)
        // Both view models come from a provider on the activity with the app's factory, so later
        // lookups on the same activity return the same instances.
        modes = ViewModelProvider(activity, kodein.instance<ViewModelProvider.Factory>())[ScheduleModeViewModel::class.java]
        val weekly = ViewModelProvider(activity, kodein.instance<ViewModelProvider.Factory>())[WeeklyScheduleViewModel::class.java]
        // Polls for up to ten seconds, then asserts; the swipe cases rely on exactly these three
        // modes and one weekly schedule.
        waitFor { modes.modeSelectionItemList.value?.size == 3 && weekly.weeklySchedules.value?.size == 1 }
        // current is the nav host's primary fragment; the cast fails if another screen is shown.
        return activity.current as EditModeFragment
    }

    /**
     * Null when no dialog has been shown or the latest one has no message view.
     */
    private fun message() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * The cast fails if the latest dialog is not an AlertDialog; idle() lets the click's effects
     * run before the caller reads anything.
     */
    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun aModeIsDeletedUnlessAnEventUsesItOrTheMinimumIsReached() {
        val list = openModes().requireView().findViewById<RecyclerView>(R.id.scheduleModeMenu)!!
        val adapter = list.adapter as EditModeAdapter
        // Rows are Home, Away and Night at positions 0, 1 and 2, as the names checked below bear
        // out.
        assertEquals(3, adapter.itemCount)

        // Home: the Monday event uses it
        adapter.swipeLeft(0)
        // Lets the dialog raised by the swipe appear before its message is read.
        idle()
        assertEquals(string(R.string.already_mode_uses_message), message())
        press(DialogInterface.BUTTON_POSITIVE)
        // Confirming the refusal keeps all three rows.
        assertEquals(3, adapter.itemCount)

        // Away: no event uses it, deleted and saved
        adapter.swipeLeft(1)
        idle()
        assertEquals(string(R.string.mode_delete_message), message())
        press(DialogInterface.BUTTON_POSITIVE)
        // read from the stand-in again until the save arrived there (the screens' own reads count as well)
        waitFor {
            // Each try asks the view model to fetch dev-home-1's modes again, so the loop ends
            // only once the cloud's list no longer has Away.
            modes.fetchAvailableModes("dev-home-1", false)
            modes.modeSelectionItemList.value?.map { it.name } == listOf("Home", "Night")
        }

        // two modes left, the minimum: Night is not deleted
        adapter.swipeLeft(adapter.itemCount - 1)
        // With two rows left, itemCount - 1 is 1, the Night row.
        idle()
        assertEquals(string(R.string.minimum_number_mode_delete_message), message())
    }

    @Test
    fun aNewModeNeedsANameNoOtherModeHas() {
        // The add button leads to AddModeFragment once the main looper is idled.
        openModes().requireView().findViewById<TextView>(R.id.addButton)!!.performClick()
        idle()
        val add = activity.current as AddModeFragment
        val label = add.requireView().findViewById<TextInputLayout>(R.id.label)!!

        // With the name empty, the positive button sets the label's error and the screen stays.
        add.requireView().findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        assertEquals(string(R.string.validation_empty_field), label.error?.toString())

        // Night is one of the three existing modes, so this name is refused.
        add.binding.modeNameEditText.setText("Night")
        add.requireView().findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        assertEquals(string(R.string.error_mode_exists), label.error?.toString())

        // A name that no mode has passes, and the screen moves on to the mode's configuration.
        add.binding.modeNameEditText.setText("Guests")
        add.requireView().findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        idle()
        assertTrue(activity.current is EditModeConfigurationFragment)
    }
}
