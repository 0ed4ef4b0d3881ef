/*
 * Checks the signed-out help screen. It starts AuthorizationActivity, clicks the one view whose
 * text is the help title, and reads the help list through SystemProfileScreens' text and click
 * helpers. The list first holds two questions; clicking one replaces them with that question and
 * its answer. The test then waits until the answer's image view has a drawable and checks its
 * width.
 */
package com.welmevik.faq

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.consumer.R
import com.welmevik.systemprofile.SystemProfileScreens.click
import com.welmevik.systemprofile.SystemProfileScreens.texts
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed out, Help lists the brand's questions for the consumer app; a question opens its answer, its image included. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    @Test
    fun listsQuestionsAndAnAnswer() {
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        // findViewsWithText collects the views showing the help title; single throws unless
        // exactly one matches.
        ArrayList<View>().also { auth.window.decorView.findViewsWithText(it, auth.getString(R.string.help_title), View.FIND_VIEWS_WITH_TEXT) }
            .single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each call finds the current list again and lays it out before its texts are
        // read.
        val list = { auth.findViewById<RecyclerView>(R.id.recyclerViewHelpApps)!!.apply { measure(0, 0); layout(0, 0, 1000, 3000) } }
        val question = "Why is my heat pump offline?"
        waitFor { texts(list()).isNotEmpty() }
        assertEquals(listOf(question, "How do I add a system?"), texts(list()))

        click(list(), question)
        // More than one entry marks the switch from the question list to the question with its
        // answer.
        waitFor { texts(list()).size > 1 }
        assertEquals(listOf(question, "Check that the heat pump is connected to your network."), texts(list()))
        // the answer's image section shows the image at its URL
        val image = { list().findViewById<ImageView>(R.id.ivReferenceGuide)!! }
        // The image view is found again on each poll, within the freshly laid-out list.
        waitFor { image().drawable != null }
        assertEquals(8, image().drawable?.intrinsicWidth)
    }
}
