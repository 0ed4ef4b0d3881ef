package com.welmevik.consumer

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.consumer.representation.servicepartnerapproval.repository.IServicePartnerApprovalRepository
import com.welmevik.consumer.representation.servicepartnerapproval.repository.ServicePartnerApprovalRepositoryState
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.model.request.AcceptInvitationRequest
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
 * The invitation of a kept token is fetched from the stand-in and the answer (accept for
 * a chosen system, or decline) is sent to it.
 */
@RunWith(RobolectricTestRunner::class)
class ServicePartnerApprovalTest {

    private lateinit var cloud: CloudStandIn
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        // start() returns the URL, which is set before anything is resolved from the container or
        // authorized.
        System.setProperty("welmevik.cloud.url", cloud.start())
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("maja.holm@example.com", "Lake-House-77") }
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun acceptingForAChosenSystemIsSent() {
        val repository = kodein.instance<IServicePartnerApprovalRepository>()
        // The invitation must be fetched and reach SUCCESS before its fields are read.
        repository.fetchInvitation("inv-7d21")
        waitFor { repository.repositoryStates.value == ServicePartnerApprovalRepositoryState.SUCCESS }
        // The fetched invitation's servicePartnerId is reused in the accept request.
        val invitation = repository.invitation.value!!
        assertEquals("Nordic Heat Service", invitation.servicePartnerName)

        repository.acceptInvitation(
            "inv-7d21",
            AcceptInvitationRequest(invitation.servicePartnerId, "7f3c1e2a-0005-4c4e-9a55-2b1d3f4a5b65", listOf("3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03"))
        )
        waitFor { repository.repositoryStates.value == ServicePartnerApprovalRepositoryState.INVITATION_ACCEPTED }
        assertEquals(ServicePartnerApprovalRepositoryState.INVITATION_ACCEPTED, repository.repositoryStates.value)
        // Exactly one accept request reached the path built from the token.
        assertEquals(1, cloud.requestCount("/v2/invitations/inv-7d21/accept"))
    }

    @Test
    fun decliningIsSent() {
        val repository = kodein.instance<IServicePartnerApprovalRepository>()
        // Declining needs no earlier fetch; the token alone builds the path.
        repository.declineInvitation("inv-7d21")
        waitFor { repository.repositoryStates.value == ServicePartnerApprovalRepositoryState.INVITATION_DECLINED }
        assertEquals(ServicePartnerApprovalRepositoryState.INVITATION_DECLINED, repository.repositoryStates.value)
        assertEquals(1, cloud.requestCount("/v2/invitations/inv-7d21/decline"))
    }
}
