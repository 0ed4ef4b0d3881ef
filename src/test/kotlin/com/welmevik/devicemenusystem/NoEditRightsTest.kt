/*
 * Checks that without edit rights a switch change in the cloud menu is refused. It uses
 * DeviceMenuSession, then turns edit rights off after start, which had turned them on. The test
 * clicks the switch, waits for a dialog, then checks the dialog's message, that the switch is
 * unchecked again, and that the cloud counted no request to the parameter's path.
 */
package com.welmevik.devicemenusystem

import android.widget.TextView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.view.holder.BooleanViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Without the right to edit the system's products, a changed switch is not sent;
 * the menu says so and the switch goes back.
 */
@RunWith(RobolectricTestRunner::class)
class NoEditRightsTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = DeviceMenuSession.start()
        // start sets edit rights on, so this line must come after it to take effect.
        DeviceMenuSession.kodein.instance<IAccessManager>().setCanEditProducts(false)
    }

    @After
    fun stop() = DeviceMenuSession.stop(cloud)

    @Test
    fun changeIsRefusedWithTheNoAccessMessage() {
        val activity = DeviceMenuSession.open()
        val menu = DeviceMenuSession.menu(activity)
        DeviceMenuSession.waitFor { DeviceMenuSession.rows(menu).isNotEmpty() }
        val switch = (DeviceMenuSession.holder(menu) { it is BooleanProps } as BooleanViewHolder).binding.switchButton
        switch.isPressed = true
        switch.performClick()
        // Waits for any dialog; the latest one shown is the one checked.
        DeviceMenuSession.waitFor { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_no_access_message), message)
        assertFalse(switch.isChecked)
        // Zero requests on this path shows the change was never sent, not just undone in the view.
        assertEquals(0, cloud.requestCount("/v2/devices/dev-home-1/menu/0/parameters/48043"))
    }
}
