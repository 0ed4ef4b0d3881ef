/*
 * Hosts a TilesFragment through TilesSession, opens its select-tile dialog, picks the third choice
 * and then works the tile-configuration dialog that opens. The test first waits for the four tiles
 * the session's data yields. It then checks that clearing the prefilled name keeps the dialog open
 * with the empty-field error. Finally it saves a named tile with readings picked in both spinners.
 * Dialogs are found by tag in the fragment's child manager, and each step waits on adapter counts
 * because their contents arrive only after later looper idles.
 */
package com.welmevik.consumer.tiles

import android.os.Looper
import android.widget.TextView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.tiles.selecttile.view.SelectTileDialog
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import com.welmevik.consumer.representation.tiles.tileconfiguration.view.TileConfigurationDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A tile is added through the select-tile dialog and configured (name, left and right readings
 * picked in the spinners) in the tile-configuration dialog, which refuses an empty name.
 */
// the settings tests' spinner shadow, so that the shared sandbox keeps one shadow of the spinners
@RunWith(RobolectricTestRunner::class)
class AddTileTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = TilesSession.start() }

    @After
    fun stop() = TilesSession.stop(cloud)

    @Test
    fun anAddedTileIsNamedAndListed() {
        val fragment = TilesFragment()
        val activity = TilesSession.host(fragment)
        // Four tiles show that the starting list has loaded before one is added.
        TilesSession.waitFor { fragment.adapter.tileList.size == 4 }
        fragment.showSelectTile()
        TilesSession.waitFor { fragment.childFragmentManager.findFragmentByTag("SelectTileDialog") != null }
        val select = fragment.childFragmentManager.findFragmentByTag("SelectTileDialog") as SelectTileDialog
        val choices = select.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSelectTilesList)!!
        TilesSession.waitFor { choices.adapter!!.itemCount == 4 }
        choices.measure(0, 0)
        // Layout creates the choice rows, so the view holder at position 2 exists.
        choices.layout(0, 0, 1000, 2000)
        (choices.findViewHolderForAdapterPosition(2)!!.itemView as android.view.ViewGroup).getChildAt(0).performClick()
        TilesSession.waitFor { fragment.childFragmentManager.findFragmentByTag("TileConfigurationDialog") != null }
        val configure = fragment.childFragmentManager.findFragmentByTag("TileConfigurationDialog") as TileConfigurationDialog
        // Three entries in the right spinner show that the reading options have loaded.
        TilesSession.waitFor { configure.binding.spinnerRightReading.adapter?.count == 3 }
        assertEquals("Hot water", configure.binding.tileNameEditText.editText!!.text.toString())

        configure.binding.tileNameEditText.editText!!.setText("")
        configure.binding.appCompatButton2.performClick()
        // settle lets the save attempt finish before the dialog's state is read.
        TilesSession.settle()
        // The dialog is still added, which shows that the save was refused.
        assertTrue(configure.isAdded)
        assertEquals(activity.getString(R.string.validation_empty_field), configure.binding.tileNameEditText.error)

        configure.binding.tileNameEditText.editText!!.setText("Tank")
        // the readings picked in the spinners (position 0 is "None")
        configure.binding.spinnerLeftReading.setSelection(2)
        configure.binding.spinnerRightReading.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        configure.binding.appCompatButton2.performClick()
        // A fifth tile shows that the save went through.
        TilesSession.waitFor { fragment.adapter.tileList.size == 5 }
        // its readings' values follow, as the tiles' do when Home opens
        TilesSession.waitFor { fragment.adapter.tileList.last().rightOptionProps?.reading != null }
        val added = fragment.adapter.tileList.last()
        assertEquals("Tank", added.title)
        assertEquals(listOf("Hot water demand", "Hot water top"), listOf(added.leftOptionProps?.label, added.rightOptionProps?.label))
        // Readings are compared as the strings the tile holds.
        assertEquals(listOf("1", "48.2"), listOf(added.leftOptionProps?.reading, added.rightOptionProps?.reading))
        // After a successful save the dialog is no longer added.
        assertTrue(!configure.isAdded)
    }
}
