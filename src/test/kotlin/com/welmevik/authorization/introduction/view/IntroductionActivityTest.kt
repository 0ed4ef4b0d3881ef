/*
 * Steps through the three introduction pages and checks that the activity hands over to sign-in.
 * Each page's title must match its string before next is clicked. After the last page,
 * AuthorizationActivity starts and the introduction finishes. A second launch of
 * IntroductionActivity is expected to go straight to sign-in and finish as well.
 */
package com.welmevik.authorization.introduction.view

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.consumer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroductionActivityTest {

    @Test
    fun firstStartShowsTheIntroductionAndAfterItTheAppOpensAtSignIn() {
        val activity = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        val pager = activity.binding.introductionViewPager
        // The pager's first child is cast to RecyclerView to reach the laid-out page views by
        // position.
        val pages = pager.getChildAt(0) as RecyclerView
        val titles = listOf(R.string.intro_screen_title_1, R.string.intro_screen_title_2, R.string.intro_screen_title_3)

        titles.forEachIndexed { page, title ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(page, pager.currentItem)
            val pageView = pages.layoutManager!!.findViewByPosition(page)!!
            assertEquals(activity.getString(title), pageView.findViewById<TextView>(R.id.title)!!.text.toString())
            activity.binding.nextButton.performClick()
        }

        assertEquals(AuthorizationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // A fresh launch after the introduction was completed starts sign-in at once, without
        // showing any page.
        val nextStart = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(nextStart).nextStartedActivity.component!!.className)
        assertTrue(nextStart.isFinishing)
    }
}
