package com.welmevik.devicemenusystem

import android.os.Looper
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import cloud.CloudStandIn
import com.google.gson.JsonParser
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.MainGraphDirections
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.SystemType
import com.welmevik.devicediscovery.DiscoveryScreens
import com.welmevik.devicemenusystem.databinding.FragmentDeviceMenuSystemBinding
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.devicemenusystem.view.holder.BooleanViewHolder
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.systemprofile.SystemProfileScreens
import device.DeviceStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The menu of a device in the device database, from the device itself; a changed
 * value is sent and reads back, and its setup-guide chain goes on with Next and closes with Finish.
 */
@RunWith(RobolectricTestRunner::class)
class LocalDeviceMenuTest {
    /**
     * Used as the device id in navigation, in the database row and in the final chain fetch.
     */
    private val serial = "06601000000001"
    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn
    /**
     * Set by signIn; stays null if the test fails before that, and stop then skips the activity
     * teardown.
     */
    private var main: ActivityController<MainActivity>? = null

    /**
     * Menus are keyed by id, "0" and "20", which are the menuId values the chain refers to; menu 0
     * holds a numeric row at 5 within 0 to 15 and a switch for parameter 48132, off.
     */
    private val menus = """{
      "0": {"id": 0, "name": {"text": "Start guide"}, "number": "1", "help": {"text": ""}, "menuType": "MENU_TYPE_LIST", "type": "uimenu",
        "rows": [
          {"type": "uinumerical", "visible": true, "enabled": true, "text": {"text": "Heating curve"}, "parameterId": 47007,
           "value": {"integerValue": 5, "isOk": true, "stringValue": "", "type": "", "variableId": 47007},
           "metadata": {"change": 1, "decimal": 0, "divisor": 1, "minValue": 0, "maxValue": 15, "shortUnit": "", "unit": ""}},
          {"type": "uiboolean", "visible": true, "enabled": true, "text": {"text": "Hot water"}, "parameterId": 48132,
           "value": {"integerValue": 0, "isOk": true, "stringValue": "", "type": "", "variableId": 48132}}]},
      "20": {"id": 20, "name": {"text": "Hot water"}, "number": "2", "help": {"text": ""}, "menuType": "MENU_TYPE_LIST", "type": "uimenu",
        "rows": [
          {"type": "uinumerical", "visible": true, "enabled": true, "text": {"text": "Start temperature"}, "parameterId": 40940,
           "value": {"integerValue": 45, "isOk": true, "stringValue": "", "type": "", "variableId": 40940},
           "metadata": {"change": 1, "decimal": 0, "divisor": 1, "minValue": 35, "maxValue": 60, "shortUnit": "", "unit": ""}}]}
    }"""

    // the hot water step shows once hot water is switched on
    private val chain = """{"id": 1, "type": "uimenuchain", "timeoutMinutes": 30, "name": {"text": "Start guide"},
      "chain": [{"menuId": 0, "type": "uimenu", "visible": true, "visibleId": 0, "visibleInvert": false},
                {"menuId": 20, "type": "uimenu", "visible": false, "visibleId": 48132, "visibleInvert": false}]}"""

    @Before
    fun start() {
        // The same device id that pairedDevice sends in its PairDeviceRequest.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
        // The device is registered with the cloud and serves the parsed menus and chain.
        device = DiscoveryScreens.startDevice(cloud, serial) {
            menus(JsonParser.parseString(menus).asJsonObject, JsonParser.parseString(chain).asJsonObject)
        }
    }

    @After
    fun stop() {
        // paused, the menus stop polling the device
        main?.pause()?.stop()?.destroy()
        // The device is stopped before the cloud it was registered with.
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    /**
     * Unlike DeviceMenuSession.waitFor, idle() here runs only tasks due now and does not advance
     * the looper's clock.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The device paired with this phone, as the add-device flow leaves it in the device database. */
    private fun pairedDevice() = runBlocking(Dispatchers.IO) {
        val local = SettingsScreens.kodein.instance<ILocalService>()
        local.url = "https://127.0.0.1:${device.port()}/"
        val pairing = local.beginPairing("1234-5678-9012-3456", serial, PairDeviceRequest("5e1f0a2b3c4d5e6f", "Phone"))
        device.pressButton()
        // The pairing result is read after the button press; the cast throws if the device
        // answered with anything but Success.
        val token = (pairing as NetworkRequestResult.Success).data.token
        SettingsScreens.kodein.instance<IDeviceDatabaseProvider>().deviceDao.insertDevice(
            DeviceEntity(serial, "welmevik", "Heat pump", "SAK", token, local.url!!, System.currentTimeMillis(), null, "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03")
        )
        // Returned for the final chain check, which needs the pairing token.
        token
    }

    /**
     * Records the controller so stop can tear the main activity down.
     */
    private fun signIn() = SystemProfileScreens.signIn().also { main = SystemProfileScreens.controller }

    private fun menu(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!
        .childFragmentManager.primaryNavigationFragment as DeviceMenuFragment

    /**
     * The binding is looked up from the fragment's root view; its Next button carries Next or
     * Finish.
     */
    private fun next(menu: DeviceMenuFragment) =
        DataBindingUtil.getBinding<FragmentDeviceMenuSystemBinding>(menu.requireView())!!.buttonNext

    @Test
    fun theDevicesMenuAndItsSetupChain() {
        // Pairing happens before sign-in, so the device row already exists when the main screen
        // starts.
        val token = pairedDevice()
        val main = signIn()
        Navigation.findNavController(main, R.id.mainContainer)
            .navigate(MainGraphDirections.actionGlobalDeviceMenuSystemGraph(serial, SystemType.LOCAL))
        // Runs the navigation's fragment transaction so the menu is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val first = menu(main)
        waitFor { DeviceMenuSession.rows(first).isNotEmpty() }
        // 5 is the starting value in menu 0. The label is Finish because the second step is hidden
        // while the switch it depends on, 48132, is off.
        assertEquals(5, DeviceMenuSession.rows(first).filterIsInstance<NumericalProps>().single().currentValue)
        assertEquals("Finish", next(first).text.toString())

        // switched on, hot water is sent to the device, reads back, and its step joins the chain
        val switch = (DeviceMenuSession.holder(first) { it is BooleanProps } as BooleanViewHolder).binding.switchButton
        // Marked pressed, as a finger would leave it, before the click.
        switch.isPressed = true
        switch.performClick()
        // Next appears only once the new value has been read back and the hot water step has
        // become visible in the chain.
        waitFor { next(first).text.toString() == "Next" }
        assertTrue(DeviceMenuSession.rows(first).filterIsInstance<BooleanProps>().single().checked)
        assertEquals("Next", next(first).text.toString())

        next(first).performClick()
        // Waits for a different fragment instance with loaded rows, not just any fragment change.
        waitFor { menu(main) != first && DeviceMenuSession.rows(menu(main)).isNotEmpty() }
        val second = menu(main)
        assertEquals("Start temperature", DeviceMenuSession.rows(second).filterIsInstance<NumericalProps>().single().text)
        // Finish, because menu 20 is the chain's last entry.
        assertEquals("Finish", next(second).text.toString())

        // Finish closes the chain on the device
        next(second).performClick()
        val local = SettingsScreens.kodein.instance<ILocalService>()
        var chainOpen = true
        // The lambda stores the fetch result, and its last expression, !chainOpen, is the
        // condition, so polling stops once the chain fetch is no longer a Success.
        waitFor { chainOpen = runBlocking(Dispatchers.IO) { local.fetchMenuChain(token, serial) } is NetworkRequestResult.Success; !chainOpen }
        assertTrue(!chainOpen)
    }
}
