/*
 * Checks the scanner round trip of a text row in the cloud menu opened through DeviceMenuSession.
 * A release touch at the right end of the text field should start an activity for result; the test
 * checks its target class, its helper extra and that the manifest resolves it. It then delivers a
 * result holding the scanned text and waits until the row shows that text and menu 0 has been
 * fetched again, checking that exactly one parameter write was made.
 */
package com.welmevik.devicemenusystem

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import cloud.CloudStandIn
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.view.ScanningActivity
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The scanner icon of a text row starts ScanningActivity (request 1298); the text
 * it returns goes into the row, is sent and reads back.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTextValueTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = DeviceMenuSession.start() }

    @After
    fun stop() = DeviceMenuSession.stop(cloud)

    @Test
    fun scannedTextGoesIntoTheTextRow() {
        val activity = DeviceMenuSession.open()
        val menu = DeviceMenuSession.menu(activity)
        DeviceMenuSession.waitFor { DeviceMenuSession.rows(menu).isNotEmpty() }
        val input = (DeviceMenuSession.holder(menu) { it is TextSettingsProps } as TextSettingsViewHolder).binding.inputViewEditText
        val now = SystemClock.uptimeMillis()
        // Only the release is sent, at x equal to the field's right edge and y of 1.
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, input.right.toFloat(), 1f, 0))
        // peek leaves the started intent in place; the getter on the next line takes it.
        DeviceMenuSession.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanningActivity::class.java.name, started.intent.component?.className)
        assertEquals("barcode", started.intent.getStringExtra("text_helper"))
        // declared in the manifest, so that a phone finds it
        assertEquals(ScanningActivity::class.java.name, activity.packageManager.resolveActivity(started.intent, 0)?.activityInfo?.name)

        // The result goes to the activity for the matching intent, and from there to the menu that
        // asked for it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("result_text", "5678"))
        // Both must hold: the row's hint is the scanned text, and menu 0 has been requested at
        // least twice, the first load plus a reload after the send.
        DeviceMenuSession.waitFor { DeviceMenuSession.rows(menu).filterIsInstance<TextSettingsProps>().singleOrNull()?.hint == "5678" &&
            cloud.requestCount("/v2/devices/dev-home-1/menu/0") >= 2 }
        // Exactly one write to the text parameter.
        assertEquals(1, cloud.requestCount("/v2/devices/dev-home-1/menu/0/parameters/48500"))
        assertEquals("5678", DeviceMenuSession.rows(menu).filterIsInstance<TextSettingsProps>().single().hint)
    }
}
