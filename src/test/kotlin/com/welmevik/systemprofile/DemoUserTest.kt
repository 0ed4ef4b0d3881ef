/*
 * Signs in the cloud's demo account and waits until IUserManager reports a demo account once the
 * app has been read again on returning. For each of four system profile options, the test opens
 * the screen, taps its action button, and expects a dialog showing message_feature_block. It then
 * goes back to the tiles screen before the next option. Afterwards it asserts that none of the
 * four matching cloud paths received a request. Last, it opens the week schedule from the same
 * activity, taps the first day, and expects the same message.
 */
package com.welmevik.systemprofile

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.scheduling.SchedulingScreens
import com.welmevik.scheduling.SchedulingScreens.weekPage
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter
import com.welmevik.systemprofile.SystemProfileScreens.dialogTexts
import com.welmevik.systemprofile.SystemProfileScreens.open
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import com.welmevik.systemprofile.databinding.FragmentDisconnectSystemBinding
import com.welmevik.systemprofile.databinding.FragmentRedeemVoucherBinding
import com.welmevik.systemprofile.databinding.FragmentSystemNameBinding
import com.welmevik.systemprofile.databinding.FragmentUpdateSystemAddressBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/**
 * The cloud's demo account is refused the system profile's edits with the demo message, and nothing is
 * sent; its week schedule, opened from the schedule sheet that its system's features offer, refuses an event the same way.
 */
@RunWith(RobolectricTestRunner::class)
class DemoUserTest {

    /**
     * Started by SystemProfileScreens and stopped through SettingsScreens.stopCloud.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun theDemoUserIsRefusedTheEdits() {
        val main = SystemProfileScreens.signIn("demo@example.com", "Demo-House-1")
        // the account is read again when the app comes back to the front
        SystemProfileScreens.comeBack()
        // The demo flag is read from the IUserManager in the Kodein container and may only become
        // true after the account is read again, so the test polls for it.
        waitFor { SettingsScreens.kodein.instance<IUserManager>().isDemoAccount() }
        // Each option's title resource maps to a lookup of its action button through the screen's
        // data binding. If the root view has no binding of that type, the !! fails.
        val edits = mapOf<Int, (View) -> View>(
            R.string.system_profile_name to { DataBindingUtil.getBinding<FragmentSystemNameBinding>(it)!!.updateButton },
            R.string.system_profile_address to { DataBindingUtil.getBinding<FragmentUpdateSystemAddressBinding>(it)!!.buttonUpdateAddress },
            R.string.system_profile_redeem_voucher to { DataBindingUtil.getBinding<FragmentRedeemVoucherBinding>(it)!!.buttonRedeemVoucher },
            R.string.disconnect_system to { DataBindingUtil.getBinding<FragmentDisconnectSystemBinding>(it)!!.disconnectButton }
        )
        // mapOf keeps insertion order, so the options are visited in the order listed.
        for ((option, button) in edits) {
            button(open(main, option).requireView()).performClick()
            val shown = dialogTexts()
            // The failure message names the option and the texts that were shown.
            assertTrue("$option: $shown", main.getString(R.string.message_feature_block) in shown)
            main.onBackPressed()
            main.onBackPressed()
            // Waiting for the tiles destination keeps the next option's open from starting on a
            // screen still closing.
            waitFor { SystemProfileScreens.destination(main) == R.id.tilesFragment }
        }
        // The sum of the four counts is zero only if no edit reached any of the paths.
        assertEquals(0, cloud.requestCount("/v2/groups/3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04") + cloud.requestCount("/v2/subscriptions/vouchers")
            + cloud.requestCount("/v2/groups/3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04/address") + cloud.requestCount("/v2/groups/3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04/users/7f3c1e2a-0009-4c4e-9a55-2b1d3f4a5b69"))

        // Reuses the signed-in activity, so the demo account also applies to the schedule screens.
        val page = SchedulingScreens.openFromSheet(1, main).weekPage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!
        // The page is tapped only after all seven day rows exist.
        waitFor { (list.adapter as WeekScheduleAdapter).scheduleList.size == 7 }
        SchedulingScreens.tapDay(page, 0)
        var shown = emptyList<String>()
        // shown is assigned inside the condition so the texts found on the last poll can be
        // checked afterwards.
        waitFor { shown = dialogTexts(); shown.isNotEmpty() }
        assertTrue(main.getString(R.string.message_feature_block) in shown)
    }
}
