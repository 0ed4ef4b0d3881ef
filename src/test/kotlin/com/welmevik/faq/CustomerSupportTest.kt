package com.welmevik.faq

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.core.utils.NetworkState
import com.welmevik.faq.customersupport.viewmodel.CustomerSupportViewModel
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.model.request.UserContactFormRequest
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

/** The user's systems for the picker, and a contact request sent to the cloud. */
@RunWith(RobolectricTestRunner::class)
class CustomerSupportTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stopCloud() {
        cloud.stop()
        // Cleared after stopping, so a later test does not reach a stopped cloud.
        System.clearProperty("welmevik.cloud.url")
    }

    /**
     * Polls for up to 10 seconds, running due main looper tasks every 20 ms; on timeout the
     * assertions that follow fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun sendsTheContactForm() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val viewModel = kodein.instance<CustomerSupportViewModel>(tag = "CustomerSupportViewModel")
        // Empty observers keep both LiveData values active; they are never removed, and the view
        // model lives only for this test.
        viewModel.systemsListObservable.observeForever { }
        viewModel.repositoryStates.observeForever { }

        viewModel.repository.fetchSystem()
        // On timeout the value stays null and the !! on the next line throws.
        await { viewModel.systemsListObservable.value != null }
        assertEquals(listOf("Home"), viewModel.systemsListObservable.value!!.map { it.name })

        viewModel.repository.sendContactToCloud(
            UserContactFormRequest("anna.berg@example.com", 36, "No heat", "Radiators are cold\n\nHome", "welmeVik (Android)", "")
        )
        await { viewModel.repositoryStates.value == NetworkState.SUCCESS }
        assertEquals(NetworkState.SUCCESS, viewModel.repositoryStates.value)
        // One request on this path shows the form was sent exactly once.
        assertEquals(1, cloud.requestCount("/v2/support/contact-form"))
    }
}
