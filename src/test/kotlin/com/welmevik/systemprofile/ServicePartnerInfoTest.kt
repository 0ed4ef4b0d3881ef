/*
 * Opens the service partner screen for two systems. For the first system it waits until the
 * partner's name shows and then checks that the e-mail and phone texts are also on screen. It then
 * goes back to the tiles screen, switches to the system named Town flat from the expanded list,
 * and opens the same screen again. There it expects exactly four en dashes, one for each missing
 * detail.
 */
package com.welmevik.systemprofile

import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.systemprofile.SystemProfileScreens.open
import com.welmevik.systemprofile.SystemProfileScreens.texts
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact details of the system's service partner; a system without one shows dashes. */
@RunWith(RobolectricTestRunner::class)
class ServicePartnerInfoTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun showsTheServicePartnerOrDashes() {
        val main = SystemProfileScreens.signIn()
        // Kept as a var because the same screen is opened again for the second system.
        var screen = open(main, R.string.about_service_partner).requireView()
        waitFor { "Nordvärme Service AB" in texts(screen) }
        assertTrue(texts(screen).containsAll(listOf("Nordvärme Service AB", "service@nordvarme.example.com", "+46 31 123 45 67")))

        // the other system has no service partner
        main.onBackPressed()
        // Two back presses leave the info screen and then the system profile; the wait below
        // confirms that the tiles screen is reached.
        main.onBackPressed()
        waitFor { SystemProfileScreens.destination(main) == R.id.tilesFragment }
        main.binding.expandButton.performClick()
        // Selecting the row switches the current system, which the next wait confirms through the
        // title.
        SystemProfileScreens.click(main.binding.systemRecyclerView, "Town flat")
        waitFor { main.binding.currentSystem.text == "Town flat" }
        screen = open(main, R.string.about_service_partner).requireView()
        // The wait ends once the first dash appears, before the count below is checked.
        waitFor { "\u2013" in texts(screen) }
        // name, e-mail, phone number and address
        assertEquals(4, texts(screen).count { it == "\u2013" })
    }
}
