package com.welmevik.systemprofile

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel.ServicePartnerInfoViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Issue 13, job 4: the contact details of the system's service partner; once the service partner
 * is disconnected, dashes.
 */
@RunWith(RobolectricTestRunner::class)
class ServicePartnerInfoTest {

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
    fun showsTheServicePartnerOrDashes() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }

        fun fetch(): List<String> {
            val viewModel = kodein.instance<ServicePartnerInfoViewModel>(tag = "ServicePartnerInfoViewModel")
            viewModel.actionMediator.observeForever { }
            viewModel.repository.fetchServicePartnerInfo("sys-home")
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.servicePartnerInfoProps.value == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val props = viewModel.servicePartnerInfoProps.value!!
            return listOf(props.name, props.email, props.contactNumber, props.address.city)
        }
        assertEquals(listOf("Nordvärme Service AB", "service@nordvarme.example.com", "+46 31 123 45 67", "Göteborg"), fetch())

        val security = kodein.instance<com.welmevik.systemprofile.list.security.repository.ISecurityRepository>()
        security.deleteServicePartner("4711", "sys-home")
        val deadline = System.currentTimeMillis() + 10_000
        while (security.repositoryStates.value != com.welmevik.core.utils.NetworkState.SUCCESS && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("\u2013", "\u2013", "\u2013", ""), fetch())
    }
}
