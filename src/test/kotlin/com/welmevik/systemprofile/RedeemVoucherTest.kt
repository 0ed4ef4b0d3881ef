package com.welmevik.systemprofile

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.systemprofile.list.redeemvoucher.viewmodel.RedeemVoucherViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Issue 13, job 5: a valid voucher is redeemed on the cloud (success event), the same code again
 * is refused as invalid (400), and an empty code is refused before any call.
 */
@RunWith(RobolectricTestRunner::class)
class RedeemVoucherTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    @Test
    fun redeemsAVoucherOnce() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val viewModel = kodein.instance<RedeemVoucherViewModel>(tag = "RedeemVoucherViewModel")
        val events = mutableListOf<SystemProfileViewModelEvent>()
        viewModel.actionObservable.observeForever { it.contentIfNotHandled?.let(events::add) }

        assertFalse(viewModel.validator.validateMandatoryField("").second)

        fun redeem(code: String): SystemProfileViewModelEvent {
            events.clear()
            viewModel.repository.redeemVoucher("sys-home", code)
            val deadline = System.currentTimeMillis() + 10_000
            while (events.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return events.single()
        }
        assertEquals(SystemProfileViewModelEvent.ACTION_VALID_VOUCHER_CODE, redeem("WARM-2025-HIST"))
        assertEquals(SystemProfileViewModelEvent.ACTION_INVALID_VOUCHER_CODE, redeem("WARM-2025-HIST"))
    }
}
