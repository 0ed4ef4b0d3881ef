package com.welmevik.systemprofile

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDao
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.systemprofile.list.disconnectsystem.viewmodel.DisconnectSystemViewModel
import kotlinx.coroutines.Dispatchers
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
 * Issue 13, job 6: the user disconnects from the system on the cloud, and the system's devices
 * leave the device database.
 */
@RunWith(RobolectricTestRunner::class)
class DisconnectSystemTest {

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

    private fun stored(dao: IDeviceDao) = runBlocking(Dispatchers.IO) { dao.getDevice("06600123456789", 0L) != null }

    @Test
    fun disconnectsTheSystem() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val dao = kodein.instance<IDeviceDatabaseProvider>().deviceDao
        runBlocking(Dispatchers.IO) { dao.insertDevice(DeviceEntity("06600123456789", "welmevik", "Heat pump", "heatpump", null, "https://127.0.0.1:8888/", 1L, null, "sys-home")) }
        assertEquals(true, stored(dao))

        val viewModel = kodein.instance<DisconnectSystemViewModel>(tag = "DisconnectSystemViewModel")
        val events = mutableListOf<SystemProfileViewModelEvent>()
        viewModel.actionObservable.observeForever { it.contentIfNotHandled?.let(events::add) }
        viewModel.repository.disconnectSystem("sys-home", "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61")
        val deadline = System.currentTimeMillis() + 10_000
        while ((events.isEmpty() || stored(dao)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(SystemProfileViewModelEvent.ACTION_SYSTEM_DISCONNECTED), events)
        assertEquals(false, stored(dao))
        val groups = runBlocking { kodein.instance<INetworkService>().fetchSystemsConsumerAsync() }
        assertEquals(emptyList<String>(), (groups as NetworkRequestResult.Success).data.systems.map { it.id })
    }
}
