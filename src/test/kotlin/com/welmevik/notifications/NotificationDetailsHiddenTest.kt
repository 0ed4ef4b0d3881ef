/*
 * Opens the details screen for alarm 183 on dev-lake-1 with severity 2. Right away it checks that
 * the aid-mode switch and the reset button are both GONE.
 */
package com.welmevik.notifications

import android.view.View
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Details rule: an alarm of severity 2 shows neither the aid-mode switch nor the reset button. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsHiddenTest {
    private lateinit var cloud: CloudStandIn

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun hiddenForAnAlarmOfSeverityTwo() {
        cloud = NotificationsSession.maja()
        // openDetails returns only after host() has let the main thread run for about a second.
        // The last argument of item() is the severity.
        val view = NotificationsSession.openDetails(NotificationsSession.item("183", "dev-lake-1", 2)).requireView()
        assertEquals(View.GONE, view.findViewById<View>(com.welmevik.consumer.R.id.aidModeSwitch)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.welmevik.consumer.R.id.resetButton)!!.visibility)
    }
}
