/*
 * Renames the current system from its name screen. The field starts with the current name. Saving
 * an empty name must set an error on the surrounding input layout and send no request to the
 * group. Saving a new name must send one request, return to the system profile, and after one back
 * press show the new name as the main screen's title.
 */
package com.welmevik.systemprofile

import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.consumer.R
import com.welmevik.systemprofile.SystemProfileScreens.destination
import com.welmevik.systemprofile.SystemProfileScreens.fields
import com.welmevik.systemprofile.SystemProfileScreens.press
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import com.welmevik.systemprofile.list.name.SystemNameFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new system name is saved on the cloud and shows in the main screen; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class SystemNameTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = com.welmevik.appsettings.SettingsScreens.stopCloud(cloud)

    @Test
    fun renamesTheSystem() {
        val main = SystemProfileScreens.signIn()
        // The cast throws if the option does not open the name screen.
        val screen = SystemProfileScreens.open(main, R.string.system_profile_name) as SystemNameFragment
        // single() throws unless the screen has exactly one edit field.
        val name = fields(screen.requireView()).single()
        assertEquals("Lake house", name.text.toString())

        name.setText("")
        press(screen, R.id.updateButton)
        // The field sits two levels inside its TextInputLayout, and the error is looked up on that
        // layout.
        assertTrue((name.parent.parent as TextInputLayout).error?.isNotEmpty() == true)
        // Zero requests shows that the empty name is stopped before it reaches the cloud.
        assertEquals(0, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03"))

        name.setText("Lake cabin")
        press(screen, R.id.updateButton)
        waitFor { destination(main) == R.id.systemProfileFragment }
        assertEquals(R.id.systemProfileFragment, destination(main))
        // Exactly one group request, so the empty attempt above did not send one later.
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03"))
        main.onBackPressed()
        // The title changes once the renamed system is read back, so the test waits for it.
        waitFor { main.binding.currentSystem.text == "Lake cabin" }
        assertEquals("Lake cabin", main.binding.currentSystem.text.toString())
    }
}
