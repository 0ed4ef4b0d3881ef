/*
 * Walks the smart guide through TilesSession with a recording router on TilesHostActivity. Its
 * call list is cleared before each test so it holds only that test's navigation. A tap on the
 * smart guide tile must route to "smartguide". Each SmartguideFragment is then hosted directly
 * with a guideNumber argument, and its answers are laid out and tapped. The router call that
 * follows each tap is checked, and the question is read from the fragment's SmartguideViewModel
 * through the container's factory.
 */
package com.welmevik.consumer.tiles

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.smartguide.view.SmartguideFragment
import com.welmevik.consumer.representation.smartguide.viewmodel.SmartguideViewModel
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/**
 * The smart guide tile starts the guide, which answers the device's questions one page after
 * another and returns to the tiles.
 */
@RunWith(RobolectricTestRunner::class)
class SmartguideTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        // Cleared before the session starts, so calls left from an earlier test cannot match.
        TilesHostActivity.router.calls.clear()
        cloud = TilesSession.start()
    }

    @After
    fun stop() = TilesSession.stop(cloud)

    /**
     * The page shown is chosen only by the guideNumber argument.
     */
    private fun page(guideNumber: Int): SmartguideFragment = SmartguideFragment().apply {
        arguments = Bundle().apply { putInt("guideNumber", guideNumber) }
    }

    /**
     * Measure and layout create the answer rows, so findViewHolderForAdapterPosition finds them.
     */
    private fun answers(fragment: SmartguideFragment): RecyclerView {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvSmartguideAnswers)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    /**
     * The view model is looked up with the fragment as its owner. The result is null while no
     * question has been posted.
     */
    private fun question(fragment: SmartguideFragment): String? =
        ViewModelProvider(fragment, TilesSession.kodein.instance<ViewModelProvider.Factory>())[SmartguideViewModel::class.java]
            .questionText.value

    @Test
    fun questionsOneAfterAnotherThenBackToTheTiles() {
        val tiles = TilesFragment()
        TilesSession.host(tiles)
        TilesSession.waitFor { tiles.adapter.tileList.size == 4 }
        // The child at index 1 inside smartguide_details is the control that starts the guide.
        TilesSession.holderOf(tiles, "smartGuide").itemView
            .findViewById<ViewGroup>(R.id.smartguide_details)!!.getChildAt(1).performClick()
        // Exactly one routing call, to "smartguide", is recorded for the tap.
        assertEquals(listOf("smartguide"), TilesHostActivity.router.calls)

        val first = page(0)
        TilesSession.host(first)
        TilesSession.waitFor { answers(first).adapter!!.itemCount == 2 }
        assertEquals("Do you have underfloor heating?", question(first))
        answers(first).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btnSmartguideAnswer)!!.performClick()
        // The first answer on page 0 routes to "guide 2", which is why the next page hosted is
        // number 2.
        assertEquals("guide 2", TilesHostActivity.router.calls.last())

        val second = page(2)
        TilesSession.host(second)
        TilesSession.waitFor { answers(second).adapter!!.itemCount == 2 }
        assertEquals("How warm do you want the house?", question(second))
        answers(second).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btnSmartguideAnswer)!!.performClick()
        // The second answer on page 2 ends the guide and routes back to "tiles".
        assertEquals("tiles", TilesHostActivity.router.calls.last())
    }
}
