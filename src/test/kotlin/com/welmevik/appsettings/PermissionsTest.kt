/*
 * Robolectric test of the OAuth permissions screen. After the seeded sign-in it opens the
 * permissions fragment and waits until the adapter holds the cloud's two grants. It swipes the
 * first one left and checks that the adapter drops it at once. The cloud must then lose that
 * client's grant and keep exactly one.
 */
package com.welmevik.appsettings

import androidx.databinding.DataBindingUtil
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens.USER_ID
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.appsettings.SettingsScreens.kodein
import com.welmevik.appsettings.databinding.FragmentPermissionBinding
import com.welmevik.appsettings.profilesettings.permissions.PermissionAdapter
import com.welmevik.consumer.R
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** The permissions screen lists the cloud's OAuth grants; a left swipe revokes one there. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    private fun cloudGrants() =
        (runBlocking { kodein.instance<INetworkService>().getPermissions(USER_ID) } as NetworkRequestResult.Success).data

    @Test
    fun aSwipeRevokesTheGrant() {
        SettingsScreens.signIn()
        val (_, fragment) = SettingsScreens.open(
            R.id.action_appSettingFragment_to_nav_graph_account_settings,
            R.id.action_appSettingsFragment_to_permissionsFragment
        )
        val adapter = DataBindingUtil.getBinding<FragmentPermissionBinding>(fragment.requireView())!!.permissionRecyclerView.adapter as PermissionAdapter
        await { adapter.itemCount == 2 }
        // Remembered before the swipe, since the row leaves the adapter's list.
        val clientId = adapter.mList[0].clientId

        adapter.swipeLeft(0)

        // Checked without waiting: the adapter has already dropped the row, while the cloud's copy
        // is polled below.
        assertEquals(1, adapter.itemCount)
        await { cloudGrants().none { it.clientId == clientId } }
        assertEquals(1, cloudGrants().size)
    }
}
