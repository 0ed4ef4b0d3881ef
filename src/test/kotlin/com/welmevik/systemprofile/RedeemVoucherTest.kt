/*
 * Checks the voucher form in three rounds. An empty code must show the field error and send
 * nothing. An unknown code must bring up a dialog that says it is invalid. A valid code must
 * return to the system profile with a success toast. After that the app's access manager must hold
 * a history subscription whose expiry is twelve months from today, formatted by the app's own date
 * utility.
 */
package com.welmevik.systemprofile

import android.os.Looper
import androidx.databinding.DataBindingUtil
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.systemprofile.SystemProfileScreens.destination
import com.welmevik.systemprofile.SystemProfileScreens.dialogTexts
import com.welmevik.systemprofile.SystemProfileScreens.open
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import com.welmevik.systemprofile.databinding.FragmentRedeemVoucherBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * An empty code is refused, an invalid one (400) is said to be so, a valid one
 * adds the subscription on the cloud, whose new expiry date the app then holds.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemVoucherTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun redeemsAVoucher() {
        val main = SystemProfileScreens.signIn()
        // Reads the data-binding of the opened screen's root view; the !! throws if that view was
        // not inflated through data binding.
        val form = DataBindingUtil.getBinding<FragmentRedeemVoucherBinding>(open(main, R.string.system_profile_redeem_voucher).requireView())!!
        form.buttonRedeemVoucher.performClick()
        // Runs the posted main-thread work so that the validation error is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.validation_empty_field), form.textLayoutVoucherCode.error?.toString())
        // No request was made, so the empty code is refused before any call to the cloud.
        assertEquals(0, cloud.requestCount("/v2/subscriptions/vouchers"))

        form.textLayoutVoucherCode.editText!!.setText("COLD-0000-NONE")
        form.buttonRedeemVoucher.performClick()
        var shown = emptyList<String>()
        // dialogTexts closes the dialog it reads, so the next round does not find this one still
        // showing.
        waitFor { shown = dialogTexts(); shown.isNotEmpty() }
        assertTrue(main.getString(R.string.invalid_voucher) in shown)

        form.textLayoutVoucherCode.editText!!.setText("WARM-2025-HIST")
        form.buttonRedeemVoucher.performClick()
        // A successful redemption takes the user back to the system profile screen.
        waitFor { destination(main) == R.id.systemProfileFragment }
        assertEquals(R.id.systemProfileFragment, destination(main))
        assertEquals(main.getString(R.string.voucher_redeem_successfully), ShadowToast.getTextOfLatestToast())

        // the system's subscriptions are read anew, with the voucher's year
        val validUntil = LocalDate.now().plusMonths(12).atStartOfDay().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        // The expected value goes through the app's own formatter, so the comparison does not
        // depend on the display format. The raw value is midnight of the same day one year ahead,
        // written as the date followed by T00:00:00.
        val expiry = SettingsScreens.kodein.instance<IDateUtil>().formatSubscriptionDateTime(validUntil)
        val access = SettingsScreens.kodein.instance<IAccessManager>()
        // The subscription is read again in the background, so the value changes some time after
        // the navigation.
        waitFor { access.historySubscriptionValidUntil.value == expiry }
        assertEquals(expiry, access.historySubscriptionValidUntil.value)
        assertEquals(true, access.isHistorySubscription.value)
    }
}
