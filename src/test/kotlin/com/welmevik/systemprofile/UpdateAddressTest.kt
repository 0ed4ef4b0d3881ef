package com.welmevik.systemprofile

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.systemprofile.list.address.repository.IUpdateAddressRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Issue 13, job 2: a system without an address gets one created on the cloud; read back, it is
 * then updated in place.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateAddressTest {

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

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun createsThenUpdatesTheAddress() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val sweden = Country("Sweden", "SE", "SE", "SWE", emptyList())

        fun save(city: String): IUpdateAddressRepository {
            val repository = kodein.instance<IUpdateAddressRepository>()
            val actions = mutableListOf<SystemProfileViewModelEvent>()
            repository.actionObservable.observeForever { actions.add(it) }
            repository.fetchAddress("sys-home")
            await { cloud.requestCount("/v2/groups/me") > 0 && repository.repositoryStates.value == com.welmevik.core.utils.NetworkState.SUCCESS }
            repository.updateAddress("sys-home", AddressRequest(null, city, "Storgatan 1", "", "22100", "", sweden))
            await { actions.isNotEmpty() }
            assertEquals(listOf(SystemProfileViewModelEvent.ACTION_SYSTEM_ADDRESS_UPDATED), actions)
            return repository
        }

        assertNull(save("Lund").addressObservable.value)
        val repository = save("Malmö")
        assertEquals("Lund", repository.addressObservable.value!!.city)
        assertEquals(1, cloud.requestCount("/v2/groups/sys-home/address"))
        assertEquals(1, cloud.requestCount("/v2/groups/sys-home/address/addr-sys-home-1"))

        val readBack = kodein.instance<IUpdateAddressRepository>()
        readBack.addressObservable.observeForever { }
        readBack.fetchAddress("sys-home")
        await { readBack.addressObservable.value != null }
        assertEquals("Malmö", readBack.addressObservable.value!!.city)
    }
}
