package com.welmevik.systemprofile

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.systemprofile.list.name.viewmodel.SystemNameViewModel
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

/** Issue 13, job 1: a new system name is saved on the cloud; an empty one is refused. */
@RunWith(RobolectricTestRunner::class)
class SystemNameTest {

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
    fun renamesTheSystem() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val viewModel = kodein.instance<SystemNameViewModel>(tag = "SystemNameViewModel")
        val events = mutableListOf<SystemProfileViewModelEvent>()
        viewModel.actionObservable.observeForever { it.contentIfNotHandled?.let(events::add) }

        assertFalse(viewModel.validator.validateMandatoryField("").second)

        viewModel.repository.updateSystemName("sys-home", "Villa Berg")
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(SystemProfileViewModelEvent.ACTION_SYSTEM_NAME_UPDATED), events)
        val groups = runBlocking { kodein.instance<INetworkService>().fetchSystemsConsumerAsync() }
        assertEquals("Villa Berg", (groups as NetworkRequestResult.Success).data.systems.single().name)
    }
}
