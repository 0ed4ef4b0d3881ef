/*
 * Seeds two pending registrations in the default shared preferences and opens the list while the
 * device reports no network capabilities. It checks that both are listed, then restores
 * connectivity. After one pause and resume, both have left the preferences and the pending list;
 * after another, the cloud's registered list holds both serial numbers.
 */
package com.welmevik.productregistration

import android.net.ConnectivityManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.productregistration.RegistrationScreens.await
import com.welmevik.productregistration.registerlist.ProductRegisterListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The list shows the registered products from the cloud and the pending ones,
 * which are sent again on resume (one new, one already registered: 400); both leave the pending
 * list.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterListTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = RegistrationScreens.startCloud()
        RegistrationScreens.signIn()
    }

    @After
    fun stop() = RegistrationScreens.stopCloud(cloud)

    /**
     * Each pending entry has the same fields apart from the serial number. The activity reads them
     * from a JSON array stored under "pending_registration_key".
     */
    private fun pending(serial: String) = """{"serialNumber":"$serial","operatingHours":10,
        "installationDate":"2024-05-02T10:00:00","registrationDate":"2025-01-10T10:00:00","warrantyEndDate":"",
        "customerName":"Anna Berg","userId":"${RegistrationScreens.USER_ID}","userAddressId":"addr-anna-1",
        "servicePartnerId":"4711","userEmail":"anna.berg@example.com","systemAddressId":"",
        "installerName":"Nordvärme Service AB","site":"Cabin","modelName":"Heat pump 8 kW","phone":"0701234567"}"""

    @Test
    fun showsRegisteredProductsAndSendsPendingOnResume() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // commit() writes synchronously, so the entries are in place before the activity is
        // opened.
        preferences.edit().putString("pending_registration_key", "[${pending("06520077777")},${pending("06520012345")}]").commit()

        // offline the pending registrations are listed and kept
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The original capabilities are saved here so they can be restored when the device goes
        // online again.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // Empty capabilities have no transport and no internet capability, which the app treats as
        // offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val controller = RegistrationScreens.open()
        val list = controller.get().findViewById<RecyclerView>(R.id.registerListRecyclerView)!!
        val adapter = list.adapter as ProductRegisterListAdapter
        assertEquals(listOf("06520077777", "06520012345"), adapter.pendingRegisterList.map { it.serialNumber })
        // The adapter shows five rows while only two are pending, so it holds other rows besides
        // the pending ones.
        assertEquals(5, adapter.itemCount)
        // A dialog may appear while offline; it is dismissed if present so it does not block later
        // steps.
        ShadowDialog.getLatestDialog()?.dismiss()

        // online again, the next resume sends them
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        controller.pause().resume()
        // Both entries must be gone, the whole preferences key as well as the adapter's pending
        // list, whether the cloud accepted them or not.
        await { !preferences.contains("pending_registration_key") && adapter.pendingRegisterList.isEmpty() }

        // A second resume reloads the registered list, which now holds exactly the two serial
        // numbers, with 06520012345 listed first.
        controller.pause().resume()
        await { adapter.registeredList.size == 2 }
        assertEquals(listOf("06520012345", "06520077777"), adapter.registeredList.map { it.serialNumber })
    }
}
