package com.welmevik.systemprofile

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.systemprofile.SystemProfileScreens.destination
import com.welmevik.systemprofile.SystemProfileScreens.open
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import com.welmevik.systemprofile.databinding.FragmentUpdateSystemAddressBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The system has no address; one is created from the form (country and region
 * from their lists, the mandatory fields refused while empty), read back (the country and region
 * chosen in their lists) and then updated. The app doesn't crash on the way (an exception that
 * nothing catches ends the app on a phone).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateAddressTest {

    private lateinit var cloud: CloudStandIn
    private val crashes = CopyOnWriteArrayList<Throwable>()

    @Before
    fun start() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // Germany lists a region here, which the form then asks for
        val data = Files.readString(Paths.get("stubs", "cloud", "cloud-data.json")).replace(
            "\"DEU\", \"regions\": []", "\"DEU\", \"regions\": [{\"name\": \"Bayern\", \"code\": \"BY\"}]"
        )
        cloud = SystemProfileScreens.startCloud(CloudStandIn(Files.createTempFile("cloud-data", ".json").also { Files.writeString(it, data) }))
    }

    @After
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        SettingsScreens.stopCloud(cloud)
    }

    @Test
    fun createsThenUpdatesTheAddress() {
        val main = SystemProfileScreens.signIn()
        var form = DataBindingUtil.getBinding<FragmentUpdateSystemAddressBinding>(open(main, R.string.system_profile_address).requireView())!!
        waitFor { form.countrySpinner.adapter?.count == 3 }
        // the loader is gone once the address is read: the form can be used
        waitFor { form.buttonUpdateAddress.isEnabled }
        assertTrue(form.buttonUpdateAddress.isEnabled)
        fun save() {
            form.buttonUpdateAddress.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        save()
        val required = main.getString(R.string.validation_empty_field)
        assertEquals(listOf(required, required, required, required), listOf(
            form.addressLineOneEditText.error, form.postalCodeEditText.error, form.cityEditText.error, form.countryErrorTextView.text
        ).map { it?.toString() })

        form.addressLineOneEditText.editText!!.setText("Seeweg 3")
        form.postalCodeEditText.editText!!.setText("82319")
        form.cityEditText.editText!!.setText("Starnberg")
        form.countrySpinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        save()
        assertEquals(View.VISIBLE, form.regionErrorTextView.visibility)
        assertEquals(0, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/address"))
        form.regionSpinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        save()
        waitFor { destination(main) == R.id.systemProfileFragment }
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/address"))

        main.onBackPressed()
        form = DataBindingUtil.getBinding(open(main, R.string.system_profile_address).requireView())!!
        waitFor { form.cityEditText.editText!!.text.toString() == "Starnberg" }
        assertEquals(listOf("Seeweg 3", "82319", "Starnberg"), listOf(form.addressLineOneEditText, form.postalCodeEditText, form.cityEditText).map { it.editText!!.text.toString() })
        // the stored country and region are chosen in their lists
        waitFor { form.regionSpinner.selectedItemPosition == 1 }
        assertEquals(listOf(2, 1), listOf(form.countrySpinner.selectedItemPosition, form.regionSpinner.selectedItemPosition))
        form.cityEditText.editText!!.setText("Tutzing")
        save()
        waitFor { destination(main) == R.id.systemProfileFragment }
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/address/addr-3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03-1"))
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
