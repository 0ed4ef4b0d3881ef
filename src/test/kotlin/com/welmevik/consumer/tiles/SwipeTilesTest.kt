package com.welmevik.consumer.tiles

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import cloud.CloudStandIn
import com.welmevik.consumer.representation.tiles.tile.utils.TilesSwipeCallback
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import com.welmevik.consumer.representation.tiles.tileconfiguration.view.TileConfigurationDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Swiping left deletes a tile and Undo brings it back; swiping right opens its configuration
 * with its readings, which keeps those picked; a dragged tile keeps its new place.
 */
// the settings tests' spinner shadow, so that the shared sandbox keeps one shadow of the spinners
@RunWith(RobolectricTestRunner::class)
class SwipeTilesTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = TilesSession.start() }

    @After
    fun stop() = TilesSession.stop(cloud)

    /** Swipes the hot water tile right; its configuration dialog once its readings are listed. */
    private fun configure(fragment: TilesFragment, swipe: TilesSwipeCallback): TileConfigurationDialog {
        swipe.onSwiped(TilesSession.holderOf(fragment, "hotWater"), ItemTouchHelper.RIGHT)
        TilesSession.waitFor { fragment.childFragmentManager.findFragmentByTag("TileConfigurationDialog")?.isAdded == true }
        val configure = fragment.childFragmentManager.findFragmentByTag("TileConfigurationDialog") as TileConfigurationDialog
        TilesSession.waitFor { configure.binding.spinnerRightReading.adapter?.count == 3 }
        return configure
    }

    private fun readings(configure: TileConfigurationDialog) =
        listOf(configure.binding.spinnerLeftReading.selectedItemPosition, configure.binding.spinnerRightReading.selectedItemPosition)

    @Test
    fun deleteUndoConfigureAndReorder() {
        val fragment = TilesFragment()
        val activity = TilesSession.host(fragment)
        TilesSession.waitFor { fragment.adapter.tileList.any { it.leftOptionProps?.reading == "21.5" } }
        val swipe = TilesSwipeCallback(fragment.adapter, activity)

        swipe.onSwiped(TilesSession.holderOf(fragment, "indoorClimate"), ItemTouchHelper.LEFT)
        assertEquals(listOf("Smart guide", "Weather", "Hot water"), fragment.adapter.tileList.map { it.title })
        TilesSession.settle()
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        TilesSession.waitFor { fragment.adapter.tileList.size == 4 }
        assertEquals(listOf("Smart guide", "Indoor climate", "Weather", "Hot water"), fragment.adapter.tileList.map { it.title })

        // drag the weather tile above the indoor climate tile
        val list = fragment.binding.rvTiles
        val weather = TilesSession.holderOf(fragment, "weather")
        swipe.onMove(list, weather, TilesSession.holderOf(fragment, "indoorClimate"))
        swipe.clearView(list, weather)
        assertEquals(listOf("Smart guide", "Weather", "Indoor climate", "Hot water"), fragment.adapter.tileList.map { it.title })
        TilesSession.settle()

        // its readings preselected (position 0 is "None"); others picked are kept, and preselected the next time
        var configure = configure(fragment, swipe)
        assertEquals("Hot water", configure.binding.tileNameEditText.editText!!.text.toString())
        assertEquals(listOf(1, 2), readings(configure))
        configure.binding.spinnerLeftReading.setSelection(2)
        configure.binding.spinnerRightReading.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        configure.binding.appCompatButton2.performClick()
        TilesSession.waitFor { fragment.adapter.tileList.find { it.type == "hotWater" }?.rightOptionProps == null }
        // the reconfigured tile's reading gets its value
        TilesSession.waitFor { fragment.adapter.tileList.find { it.type == "hotWater" }?.leftOptionProps?.reading != null }
        assertEquals("1", fragment.adapter.tileList.single { it.type == "hotWater" }.leftOptionProps?.reading)
        configure = configure(fragment, swipe)
        assertEquals(listOf(2, 0), readings(configure))
        configure.binding.appCompatButton2.performClick()
        TilesSession.waitFor { !configure.isAdded }
        val hotWater = fragment.adapter.tileList.single { it.type == "hotWater" }
        assertEquals(listOf("Hot water demand", null), listOf(hotWater.leftOptionProps?.label, hotWater.rightOptionProps?.label))

        val again = TilesFragment()
        TilesSession.host(again)
        // read back from the database in the kept order
        TilesSession.waitFor { again.adapter.tileList.map { it.title } == listOf("Smart guide", "Weather", "Indoor climate", "Hot water") }
        assertEquals(listOf("Smart guide", "Weather", "Indoor climate", "Hot water"), again.adapter.tileList.map { it.title })
    }
}
