package com.welmevik.consumer.tiles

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

/**
 * Job 5: swiping left deletes a tile and Undo brings it back; swiping right opens its configuration;
 * a dragged tile keeps its new place.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeTilesTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = TilesSession.start() }

    @After
    fun stop() = TilesSession.stop(cloud)

    @Test
    fun deleteUndoConfigureAndReorder() {
        val fragment = TilesFragment()
        val activity = TilesSession.host(fragment)
        TilesSession.waitFor { fragment.adapter.tileList.any { it.leftOptionProps?.reading == "21.5" } }
        val swipe = TilesSwipeCallback(fragment.adapter, activity)

        swipe.onSwiped(TilesSession.holderOf(fragment, "indoorClimate"), ItemTouchHelper.LEFT)
        assertEquals(listOf("Smart guide", "Hot water"), fragment.adapter.tileList.map { it.title })
        TilesSession.settle()
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        TilesSession.waitFor { fragment.adapter.tileList.size == 3 }
        assertEquals(listOf("Smart guide", "Indoor climate", "Hot water"), fragment.adapter.tileList.map { it.title })

        swipe.onSwiped(TilesSession.holderOf(fragment, "hotWater"), ItemTouchHelper.RIGHT)
        TilesSession.waitFor { fragment.childFragmentManager.findFragmentByTag("TileConfigurationDialog") != null }
        val configure = fragment.childFragmentManager.findFragmentByTag("TileConfigurationDialog") as TileConfigurationDialog
        assertEquals("Hot water", configure.binding.tileNameEditText.editText!!.text.toString())
        configure.dismiss()

        // drag the hot water tile above the indoor climate tile
        val list = fragment.binding.rvTiles
        val hotWater = TilesSession.holderOf(fragment, "hotWater")
        swipe.onMove(list, hotWater, TilesSession.holderOf(fragment, "indoorClimate"))
        swipe.clearView(list, hotWater)
        assertEquals(listOf("Smart guide", "Hot water", "Indoor climate"), fragment.adapter.tileList.map { it.title })
        TilesSession.settle()

        val again = TilesFragment()
        TilesSession.host(again)
        // read back from the database in the kept order
        TilesSession.waitFor { again.adapter.tileList.map { it.title } == listOf("Smart guide", "Hot water", "Indoor climate") }
        assertEquals(listOf("Smart guide", "Hot water", "Indoor climate"), again.adapter.tileList.map { it.title })
    }
}
