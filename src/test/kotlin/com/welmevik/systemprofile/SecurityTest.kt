package com.welmevik.systemprofile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_USER_ALREADY_EXIST
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_USER_CONNECTED
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_USER_DISCONNECTED
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_USER_NOT_FOUND
import com.welmevik.systemprofile.list.security.viewmodel.SecurityViewModel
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Issue 13, job 3: the connected users with their levels (the service partner among them);
 * inviting an unknown e-mail (404), a user (connected), the same user again (409); changing the
 * level and disconnecting the user are saved on the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
        // online
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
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
    fun invitesChangesAndDisconnectsUsers() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val viewModel = kodein.instance<SecurityViewModel>(tag = "SecurityViewModel")
        val events = mutableListOf<SystemProfileViewModelEvent>()
        viewModel.actionObservable.observeForever { it.contentIfNotHandled?.let(events::add) }
        viewModel.connectedUserList.observeForever { }
        fun roles() = viewModel.connectedUserList.value!!.associate { it.email to it.role }

        viewModel.getConnectedUsers("sys-home", isFromPull = false)
        await { viewModel.connectedUserList.value != null }
        assertEquals(
            mapOf("anna.berg@example.com" to "admin", "service@nordvarme.example.com" to "servicePartner"),
            roles()
        )

        fun invite(email: String): SystemProfileViewModelEvent {
            events.clear()
            viewModel.email.value = email
            viewModel.securityLevel.value = "MANAGER"
            viewModel.connectUser()
            await { events.any { it != SystemProfileViewModelEvent.ACTION_HIDE_KEYBOARD } }
            return events.last()
        }
        assertEquals(ACTION_USER_NOT_FOUND, invite("nobody@example.com"))
        assertEquals(ACTION_USER_CONNECTED, invite("olle.lund@example.com"))
        assertEquals(ACTION_USER_ALREADY_EXIST, invite("olle.lund@example.com"))

        val olle = "7f3c1e2a-0002-4c4e-9a55-2b1d3f4a5b62"
        viewModel.updateSecurityLevel(olle, "viewer")
        await { cloud.requestCount("/v2/groups/sys-home/users/$olle/security-level/viewer") == 1 }
        viewModel.getConnectedUsers("sys-home", isFromPull = false)
        await { roles()["olle.lund@example.com"] == "viewer" }
        assertEquals("viewer", roles()["olle.lund@example.com"])

        events.clear()
        viewModel.disconnectConnectedUser(olle)
        await { ACTION_USER_DISCONNECTED in events }
        viewModel.getConnectedUsers("sys-home", isFromPull = false)
        await { "olle.lund@example.com" !in roles() }
        assertEquals(setOf("anna.berg@example.com", "service@nordvarme.example.com"), roles().keys)
    }
}
