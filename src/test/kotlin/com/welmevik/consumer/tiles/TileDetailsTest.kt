/*
 * Hosts the tiles fragment with the session from TilesSession and drives the rows of an expanded
 * tile. The first test presses the heat offset's plus button while it changes, one at a time, the
 * group's online flag, the edit rights and the subscription. It checks the refusal dialog after
 * each change, and checks that no write reaches the device's points path until all three allow it.
 * Then it refreshes and reads the new offset back. The same test fires the scanner icon of a text
 * row, returns a result, and expects it in the field and sent once. The second test picks a
 * dropdown entry without edit rights and expects the stored entry back.
 */
package com.welmevik.consumer.tiles

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemTileDetailsDropdownlistBinding
import com.welmevik.consumer.databinding.ItemTileDetailsTextboxBinding
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import com.welmevik.consumer.representation.tiles.tile.viewmodel.TilesViewModel
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.devicemenusystem.view.ScanningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An opened tile shows its settings; a change reaches the stand-in and reads back, and an
 * offline device, a user without edit rights or a system without the subscription get their message;
 * a text setting's scanner icon fills its field with the scanned text.
 */
@RunWith(RobolectricTestRunner::class)
class TileDetailsTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = TilesSession.start() }

    @After
    fun stop() = TilesSession.stop(cloud)

    @Test
    fun aChangedSettingIsSentAndReadBack() {
        val fragment = TilesFragment()
        val activity = TilesSession.host(fragment)
        TilesSession.waitFor { fragment.adapter.tileList.any { it.rightOptionProps?.reading == "0" } }
        fragment.onTileClick(fragment.adapter.tileList.first { it.type == "indoorClimate" })
        TilesSession.waitFor { fragment.adapter.tileList.any { it.isExpanded } }
        val details = TilesSession.holderOf(fragment, "indoorClimate").itemView
            .findViewById<LinearLayout>(R.id.lyt_tile_details)!!
        // the room temperature, the heat offset (plus/minus), the room setpoint (slider) and the chart
        assertEquals(4, details.childCount)
        val plus = details.findViewById<View>(R.id.button_add)!!

        val groupManager = TilesSession.kodein.instance<IGroupPrefManager>()
        val access = TilesSession.kodein.instance<IAccessManager>()
        // With false as the last argument the press is refused as offline. With true, as start()
        // sets it, the press moves on to the rights check. The order of these steps decides which
        // message each press gets.
        groupManager.updateCurrentGroupId(TilesSession.SYSTEM_ID, "Home", false)
        plus.performClick()
        assertEquals(activity.getString(R.string.device_offline), TilesSession.dialogMessage())
        groupManager.updateCurrentGroupId(TilesSession.SYSTEM_ID, "Home", true)
        plus.performClick()
        assertEquals(activity.getString(R.string.no_access_to_change), TilesSession.dialogMessage())
        // With edit rights granted, the only refusal left is the missing subscription.
        access.setCanEditProducts(true)
        plus.performClick()
        assertEquals(activity.getString(R.string.subscription_required), TilesSession.dialogMessage())
        // None of the three refused presses sent a write.
        assertEquals(0, cloud.requestCount("/v2/systems/dev-home-1/devices/47011/points"))

        // The subscription clears the last refusal. settle() lets that change reach the tile
        // before the press.
        access.setSettingsSubscription("", true)
        TilesSession.settle()
        plus.performClick()
        TilesSession.waitFor { cloud.requestCount("/v2/systems/dev-home-1/devices/47011/points") == 1 }
        // the tile reads the new offset back from the cloud
        ViewModelProvider(fragment, TilesSession.kodein.instance<ViewModelProvider.Factory>())[TilesViewModel::class.java].refresh()
        // One press of plus takes the offset from 0 to 1.0.
        TilesSession.waitFor {
            fragment.adapter.tileList.first { it.type == "indoorClimate" }.rightOptionProps?.reading == "1.0"
        }
        assertEquals("1.0", fragment.adapter.tileList.first { it.type == "indoorClimate" }.rightOptionProps?.reading)

        // the scanner icon of a text setting (hot water's serial number), tapped without the field having
        // focus: the scanned text goes into the field and is sent as a typed text is
        fragment.onTileClick(fragment.adapter.tileList.first { it.type == "hotWater" })
        TilesSession.waitFor { fragment.adapter.tileList.first { it.type == "hotWater" }.isExpanded }
        val rows = TilesSession.holderOf(fragment, "hotWater").itemView.findViewById<LinearLayout>(R.id.lyt_tile_details)!!
        // Takes the first row whose binding is a text-box binding. firstNotNullOf throws if no row
        // has one.
        val field = (0 until rows.childCount).firstNotNullOf {
            DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? ItemTileDetailsTextboxBinding
        }.inputView
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP at the field's right edge, with the field not focused, stands in for a
        // tap on the end icon.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.right.toFloat(), 1f, 0))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanningActivity::class.java.name, started.intent.component?.className)
        assertEquals("barcode", started.intent.getStringExtra("text_helper"))
        // Delivers an OK result carrying result_text back to the activity, which has to route it
        // to this field.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result_text", "87654321"))
        assertEquals("87654321", field.text.toString())
        // The scanned text has to produce exactly one write to that device's points path, as typed
        // text does.
        TilesSession.waitFor { cloud.requestCount("/v2/systems/dev-home-1/devices/48520/points") == 1 }
        assertEquals(1, cloud.requestCount("/v2/systems/dev-home-1/devices/48520/points"))
    }

    @Test
    fun aRefusedDropdownChoiceShowsTheStoredEntryAgain() {
        val fragment = TilesFragment()
        val activity = TilesSession.host(fragment)
        TilesSession.waitFor { fragment.adapter.tileList.any { it.rightOptionProps?.reading == "0" } }
        fragment.onTileClick(fragment.adapter.tileList.first { it.type == "hotWater" })
        TilesSession.waitFor { fragment.adapter.tileList.first { it.type == "hotWater" }.isExpanded }
        val rows = TilesSession.holderOf(fragment, "hotWater").itemView.findViewById<LinearLayout>(R.id.lyt_tile_details)!!
        // Finds the first row whose binding is a dropdown binding.
        val spinner = (0 until rows.childCount).firstNotNullOf {
            DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? ItemTileDetailsDropdownlistBinding
        }.spinnerReading
        // Lets the stored value be applied to the spinner before it is read.
        TilesSession.settle()
        assertEquals("Off", spinner.selectedItem)

        // Anna has no edit rights: the message shows and the stored entry is shown again
        spinner.setSelection(2)
        // The selection listener runs on the main looper. Settling lets it refuse the change, show
        // the dialog and reset the spinner.
        TilesSession.settle()
        assertEquals(activity.getString(R.string.no_access_to_change), TilesSession.dialogMessage())
        assertEquals("Off", spinner.selectedItem)
        // The refused choice must not send a write.
        assertEquals(0, cloud.requestCount("/v2/systems/dev-home-1/devices/47050/points"))
    }
}
