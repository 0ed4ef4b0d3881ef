package com.welmevik.systemprofile

import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.systemprofile.SystemProfileScreens.dialogTexts
import com.welmevik.systemprofile.SystemProfileScreens.open
import com.welmevik.systemprofile.SystemProfileScreens.texts
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import com.welmevik.systemprofile.databinding.FragmentSecurityBinding
import com.welmevik.systemprofile.databinding.ItemConnectedUserBinding
import com.welmevik.systemprofile.databinding.ItemSecurityInvitationBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * The connected users with their levels (one's own row read-only, the service
 * partner among them); inviting an unknown e-mail (404), a user (connected), the same user again
 * (409); changing the user's level; swiping the service partner and the user away, not one's own row
 * nor the invitation form (they come back in place).
 */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun invitesChangesAndDisconnectsUsers() {
        val main = SystemProfileScreens.signIn()
        val list = DataBindingUtil.getBinding<FragmentSecurityBinding>(open(main, R.string.system_profile_security).requireView())!!.recyclerView
        fun rows(): List<View> {
            list.measure(0, 0); list.layout(0, 0, 1000, 3000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        fun row(text: String) = DataBindingUtil.getBinding<ItemConnectedUserBinding>(rows().first { text in texts(it) })!!
        waitFor { rows().size == 3 }
        // each answer to the invitation form reads the list again
        var loads = 0
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { loads++ }
        })
        assertEquals(View.GONE, row("maja.holm@example.com").spinnerLeftReadingLayout.visibility)
        assertEquals(main.getString(R.string.security_level_admin), row("maja.holm@example.com").textViewRole.text)
        assertEquals(main.getString(R.string.service_partner), row("Nordvärme Service AB").textViewRole.text)

        fun invite(email: String): List<String> {
            val form = DataBindingUtil.getBinding<ItemSecurityInvitationBinding>(rows()[0])!!
            form.textLayoutEmail.editText!!.setText(email)
            form.securityLevel.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_viewer))
            form.materialButton.performClick()
            var shown = emptyList<String>()
            waitFor { shown = dialogTexts(); shown.isNotEmpty() }
            return shown
        }
        assertTrue(main.getString(R.string.user_not_found_for) + " Lake house" in invite("nobody@example.com"))
        assertTrue(main.getString(R.string.user_connected_to) + " Lake house" in invite("olle.lund@example.com"))
        assertTrue(main.getString(R.string.user_already_connected_to) + " Lake house" in invite("olle.lund@example.com"))
        waitFor { loads == 3 && rows().size == 4 }

        // the level of the new user is changed on its row's list
        val olle = row("olle.lund@example.com")
        assertEquals(View.VISIBLE, olle.spinnerLeftReadingLayout.visibility)
        val now = SystemClock.uptimeMillis()
        olle.spinnerRole.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        olle.spinnerRole.setSelection(1)
        rows() // laid out, the spinner tells its listener
        val olleId = "7f3c1e2a-0002-4c4e-9a55-2b1d3f4a5b62"
        waitFor { cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/users/$olleId/security-level/manager") == 1 }
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/users/$olleId/security-level/manager"))

        // swiped away: the service partner, then the user (whose message reloads the list)
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get((0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()) as ItemTouchHelper.Callback
        swipe.onSwiped(list.getChildViewHolder(row("Nordvärme Service AB").root), ItemTouchHelper.LEFT)
        waitFor { cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/service-partners/4711") == 1 }
        swipe.onSwiped(list.getChildViewHolder(row("olle.lund@example.com").root), ItemTouchHelper.LEFT)
        var shown = emptyList<String>()
        waitFor { shown = dialogTexts(); shown.isNotEmpty() }
        assertTrue(main.getString(R.string.user_disconnected_from) + " Lake house" in shown)
        waitFor { rows().size == 2 }
        assertEquals(listOf("maja.holm@example.com"), rows().drop(1).map { row -> texts(row).single { "@" in it } })
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/users/$olleId"))

        // one's own row and the invitation form stay: swiped off, they disconnect nobody and come back
        // (the row's place is marked again when the list, whose rows were removed here, is read back)
        waitFor { list.adapter!!.getItemViewType(1) == -1 }
        for (position in listOf(1, 0)) {
            val y = rows()[position].run { top + height / 2f }
            val down = SystemClock.uptimeMillis()
            for ((i, x) in (900 downTo 100 step 50).withIndex()) {
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10L * i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x.toFloat(), y, 0))
                list.draw(Canvas()) // the row follows the finger
            }
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 100f, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(listOf(0f, 0f), rows().map { it.translationX })
        }
        assertEquals(2, list.adapter!!.itemCount)
    }
}
