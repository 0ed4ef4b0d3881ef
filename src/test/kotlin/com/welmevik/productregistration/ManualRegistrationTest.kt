/*
 * Drives ProductRegistrationActivity through its nav host: the register list, the scanner, the
 * manual form, the registration screen, and back to the list. Before each test a cloud is started
 * and the user signed in, and the cloud is stopped after. The tests cover installer suggestions,
 * the form being sent, QR codes filling the form, QRCodeParser's format, and the limits on the
 * installation date.
 */
package com.welmevik.productregistration

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.welmevik.consumer.R
import com.welmevik.core.utils.qrcode.QRCodeParser
import com.welmevik.core.utils.qrcode.models.ProductRegistrationQRCodeModel
import com.welmevik.productregistration.RegistrationScreens.await
import com.welmevik.productregistration.RegistrationScreens.shown
import com.welmevik.productregistration.manual.ManualFragment
import com.welmevik.productregistration.registerlist.ProductRegisterListFragment
import com.welmevik.productregistration.registerproduct.RegisterProductFragment
import com.welmevik.productregistration.scanner.RegistrationScannerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The manual form (installer suggestions from the stand-in's service partners,
 * installation date rules, a product's QR code) and the registration screen that sends it.
 */
@RunWith(RobolectricTestRunner::class)
class ManualRegistrationTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = RegistrationScreens.startCloud()
        RegistrationScreens.signIn()
    }

    @After
    fun stop() = RegistrationScreens.stopCloud(cloud)

    /**
     * idle() runs only work already queued on the main looper. Answers from the cloud arrive on
     * other threads, so the tests use await for those.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** From the list's register button to the scanner step. */
    private fun openScanner(): ProductRegistrationActivity {
        val activity = RegistrationScreens.open().get()
        val list = activity.findViewById<RecyclerView>(R.id.registerListRecyclerView)!!
        // The register button is tapped only once the list shows its four rows, so the later check
        // for five rows proves that one was added.
        await { shown(activity) is ProductRegisterListFragment && list.adapter!!.itemCount == 4 }
        // measure(0, 0) means UNSPECIFIED for both sizes. Together with layout() this gives the
        // RecyclerView real bounds before its button is used.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        activity.findViewById<View>(R.id.registerProductButton)!!.performClick()
        idle()
        assertTrue(shown(activity) is RegistrationScannerFragment)
        return activity
    }

    private fun text(activity: ProductRegistrationActivity, id: Int, value: String) {
        // The idle after setText lets text listeners push the value into the form's view model
        // before the next field is filled.
        activity.findViewById<EditText>(id)!!.setText(value)
        idle()
    }

    @Test
    fun manualFormIsSentByTheRegistrationScreen() {
        val activity = openScanner()
        activity.findViewById<View>(R.id.registerManuallyButton)!!.performClick()
        idle()
        val manual = shown(activity) as ManualFragment

        text(activity, R.id.serialNumberInputEditText, "06520055555")
        text(activity, R.id.operatingTimeInputEditText, "120")
        val installer = activity.findViewById<AppCompatAutoCompleteTextView>(R.id.installerNameAutoCompleteTextView)!!
        // A two-letter prefix starts the installer suggestions. Await polls until exactly one
        // match has come back.
        installer.setText("No")
        await { installer.adapter.count == 1 }
        assertEquals("Nordvärme Service AB", installer.adapter.getItem(0))
        // The full suggested name is typed in, as if the suggestion had been chosen.
        installer.setText("Nordvärme Service AB")
        text(activity, R.id.phoneNumberInputEditText, "0701234567")
        // The name field is not filled by the test; it matches the user name that signIn stored.
        assertEquals("Anna Berg", manual.mViewModel.name.value)

        activity.findViewById<View>(R.id.nextButton)!!.performClick()
        await { shown(activity) is RegisterProductFragment }

        text(activity, R.id.systemEditTextInput, "Cabin")
        text(activity, R.id.addressLineOneInput, "Sjövägen 1")
        text(activity, R.id.postalCodeInput, "76190")
        text(activity, R.id.cityInput, "Norrtälje")
        val country = activity.findViewById<Spinner>(R.id.countrySpinner)!!
        // The country list fills in later, so this waits for more than one entry so that position
        // 1 can be selected.
        await { (country.adapter?.count ?: 0) > 1 }
        country.setSelection(1)
        // The radio button is checked directly rather than clicked, and idle lets the change reach
        // the form before connect is tapped.
        activity.findViewById<RadioButton>(R.id.radioButton)!!.isChecked = true
        idle()
        activity.findViewById<View>(R.id.connectButton)!!.performClick()

        await { shown(activity) is ProductRegisterListFragment }
        // Exactly one request reached the registrations endpoint, so the form was sent once.
        assertEquals(1, cloud.requestCount("/v2/registrations"))
        val list = activity.findViewById<RecyclerView>(R.id.registerListRecyclerView)!!
        // The list grows from four rows to five with the new registration.
        await { list.adapter!!.itemCount == 5 }
    }

    @Test
    fun productQrCodeFillsTheForm() {
        val activity = openScanner()
        val scanner = shown(activity) as RegistrationScannerFragment
        // The scanner's result text has four fields separated by ';': serial number, operating
        // time, product name and version. handleResult moves straight on to the manual form.
        scanner.handleResult(Result("06520066666;5;Heat pump 6 kW;1.2", null, null, BarcodeFormat.QR_CODE))
        idle()
        val manual = shown(activity) as ManualFragment
        assertEquals("06520066666", manual.mViewModel.serialNumber.value)
        assertEquals("5", manual.mViewModel.operatingTime.value)
        assertEquals("Heat pump 6 kW", manual.mViewModel.productName.value)
        // The serial number also shows in the edit text, so values flow from the view model out to
        // the view.
        assertEquals("06520066666", activity.findViewById<EditText>(R.id.serialNumberInputEditText)!!.text.toString())
    }

    @Test
    fun productQrCodeIsTheSerialOperatingTimeNameAndVersion() {
        val parser = QRCodeParser()
        // A code of four fields maps field by field onto ProductRegistrationQRCodeModel.
        assertEquals(
            ProductRegistrationQRCodeModel("06520066666", "5", "Heat pump", "1.2"),
            parser.parseQRCode("06520066666;5;Heat pump;1.2")
        )
        // the operating time field is one digit; anything else is no product code
        assertNull(parser.parseQRCode("06520066666;15;Heat pump;1.2"))
        // With only three fields the code is not parsed either, and the result is null.
        assertNull(parser.parseQRCode("06520066666;5;Heat pump"))
    }

    @Test
    fun installationDateLiesInThePastWithinFiveYears() {
        val activity = openScanner()
        activity.findViewById<View>(R.id.registerManuallyButton)!!.performClick()
        idle()
        val manual = shown(activity) as ManualFragment
        text(activity, R.id.operatingTimeInputEditText, "120")
        // The date held before any pick is kept, so that each rejected pick can be shown to leave
        // it unchanged.
        val today = manual.mViewModel.installationDate.value

        // Each pick opens the dialog from the field, sets the calendar date without animation, and
        // taps select. A dialog that is still showing means the date was rejected, and it is
        // dismissed so the next pick starts with a fresh dialog.
        fun pickDate(apply: Calendar.() -> Unit): Boolean {
            activity.findViewById<View>(R.id.installationDateInputEditText)!!.performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            val picker = dialog.findViewById<DatePicker>(R.id.named_date_picker)!!
            picker.calendarView.setDate(Calendar.getInstance().apply(apply).timeInMillis, false, true)
            dialog.findViewById<View>(R.id.select_date)!!.performClick()
            idle()
            val accepted = !dialog.isShowing
            if (!accepted) dialog.dismiss()
            return accepted
        }

        // tomorrow: in the future
        assertEquals(false, pickDate { add(Calendar.DAY_OF_YEAR, 1) })
        // A rejected date leaves installationDate as it was.
        assertEquals(today, manual.mViewModel.installationDate.value)
        // six years ago: more than five years back
        assertEquals(false, pickDate { add(Calendar.YEAR, -6) })
        assertEquals(today, manual.mViewModel.installationDate.value)
        // two years ago
        assertEquals(true, pickDate { add(Calendar.YEAR, -2) })
        val twoYearsAgo = Calendar.getInstance().apply { add(Calendar.YEAR, -2) }
        // "%tF" formats the date as year-month-day, so the stored raw date must begin with the
        // date two years back.
        assertTrue(manual.mViewModel.rawInstallationDate.startsWith("%tF".format(twoYearsAgo)))
    }
}
