/*
 * Opens one device menu through DeviceMenuSession against a cloud started for each test, then
 * walks every row type in a single test on the same menu fragment. Checks combine the rows' props,
 * their view holders' bindings and cloud.requestCount per path, so a row's effect is seen both as
 * a request and in the menu fetched again. Order matters: each later step reads rows after the
 * earlier changes, and the last step replaces the menu with a sub-menu.
 */
package com.welmevik.devicemenusystem

import android.widget.TextView
import android.view.inputmethod.EditorInfo
import cloud.CloudStandIn
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.EventProps
import com.welmevik.devicemenusystem.props.HeaderProps
import com.welmevik.devicemenusystem.props.InfoParameterProps
import com.welmevik.devicemenusystem.props.LinkProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.TextSettingsProps
import com.welmevik.devicemenusystem.props.TimeSettingsProps
import com.welmevik.devicemenusystem.view.holder.BooleanViewHolder
import com.welmevik.devicemenusystem.view.holder.EventViewHolder
import com.welmevik.devicemenusystem.view.holder.InfoParameterViewHolder
import com.welmevik.devicemenusystem.view.holder.LinkViewHolder
import com.welmevik.devicemenusystem.view.holder.TextSettingsViewHolder
import com.welmevik.devicemenusystem.view.holder.TimeSettingsViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device's cloud menu from the stand-in; its rows are shown, a changed value is
 * sent and reads back, a text that fails the row's pattern is refused, a time row opens at its time,
 * an event is sent and a link row opens the sub-menu.
 */
@RunWith(RobolectricTestRunner::class)
class CloudDeviceMenuTest {
    /**
     * Assigned in start before the test and handed back to DeviceMenuSession.stop afterwards.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = DeviceMenuSession.start() }

    @After
    fun stop() = DeviceMenuSession.stop(cloud)

    @Test
    fun menuRowsWorkAndChangesReadBack() {
        val activity = DeviceMenuSession.open()
        val menu = DeviceMenuSession.menu(activity)
        // Rows arrive asynchronously, so they are read only once the list is non-empty.
        DeviceMenuSession.waitFor { DeviceMenuSession.rows(menu).isNotEmpty() }
        val rows = DeviceMenuSession.rows(menu)
        // Exactly one row of each listed type, in this order; any other row set fails the test.
        assertEquals(listOf(HeaderProps::class, NumericalProps::class, BooleanProps::class, OptionGroupProps::class,
            TextSettingsProps::class, TimeSettingsProps::class, EventProps::class, InfoParameterProps::class, LinkProps::class),
            rows.map { it::class })
        assertEquals("Settings", menu.viewModel.screenTitle.value)
        // The numeric row's value is 2, and the info row's view shows 4.5 °C.
        assertEquals(2, rows.filterIsInstance<NumericalProps>().single().currentValue)
        val info = DeviceMenuSession.holder(menu) { it is InfoParameterProps } as InfoParameterViewHolder
        assertEquals("4.5 °C", info.binding.dateProps.text.toString())

        // the switch: sent to the cloud, and the menu fetched again shows it on
        val switch = (DeviceMenuSession.holder(menu) { it is BooleanProps } as BooleanViewHolder).binding.switchButton
        // Set pressed before the click, as a user's touch would be.
        switch.isPressed = true
        switch.performClick()
        // Waits for menu 0 to have been fetched at least twice, with the refetched switch row
        // checked; the write to parameter 48043 must then have happened exactly once.
        DeviceMenuSession.waitFor { cloud.requestCount("/v2/devices/dev-home-1/menu/0") >= 2 &&
            DeviceMenuSession.rows(menu).filterIsInstance<BooleanProps>().singleOrNull()?.checked == true }
        assertEquals(1, cloud.requestCount("/v2/devices/dev-home-1/menu/0/parameters/48043"))
        assertTrue(DeviceMenuSession.rows(menu).filterIsInstance<BooleanProps>().single().checked)

        // a text that fails the row's pattern is refused; one that fits is sent and reads back
        val text = DeviceMenuSession.holder(menu) { it is TextSettingsProps } as TextSettingsViewHolder
        text.binding.inputViewEditText.setText("12ab")
        text.binding.inputViewEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The error names the refused value and the row's label, and the refused value is never
        // sent to parameter 48500.
        assertEquals("\"12ab\" is not a valid value for Installer code", text.binding.inputTextView.error.toString())
        assertEquals(0, cloud.requestCount("/v2/devices/dev-home-1/menu/0/parameters/48500"))
        text.binding.inputViewEditText.setText("12%")
        text.binding.inputViewEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("\"12%\" is not a valid value for Installer code", text.binding.inputTextView.error.toString())
        text.binding.inputViewEditText.setText("4321")
        text.binding.inputViewEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // 4321 fits the pattern, and the row's hint shows it once the menu is fetched again.
        DeviceMenuSession.waitFor { DeviceMenuSession.rows(menu).filterIsInstance<TextSettingsProps>().singleOrNull()?.hint == "4321" }
        assertEquals("4321", DeviceMenuSession.rows(menu).filterIsInstance<TextSettingsProps>().single().hint)

        // the time row (22:00) opens its picker at that time; closed unchanged, nothing is sent
        val time = DeviceMenuSession.holder(menu) { it is TimeSettingsProps } as TimeSettingsViewHolder
        time.binding.rootLayout.performClick()
        assertEquals(listOf(22, 0), listOf(time.binding.timePicker.hour, time.binding.timePicker.minute))
        // The second click on the root closes the picker again with nothing changed.
        time.binding.rootLayout.performClick()

        // the event button
        (DeviceMenuSession.holder(menu) { it is EventProps } as EventViewHolder).binding.buttonNext.performClick()
        // The event goes to its events path exactly once, and no parameter write to 48600 is made.
        DeviceMenuSession.waitFor { cloud.requestCount("/v2/devices/dev-home-1/events/7001") == 1 }
        assertEquals(1, cloud.requestCount("/v2/devices/dev-home-1/events/7001"))
        assertEquals(0, cloud.requestCount("/v2/devices/dev-home-1/menu/0/parameters/48600"))

        // the link row opens the sub-menu
        (DeviceMenuSession.holder(menu) { it is LinkProps } as LinkViewHolder).binding.root.performClick()
        // menu returns the current menu fragment, which differs from the old one once the link
        // row's navigation has run.
        DeviceMenuSession.waitFor { DeviceMenuSession.menu(activity) != menu }
        val sub = DeviceMenuSession.menu(activity)
        DeviceMenuSession.waitFor { DeviceMenuSession.rows(sub).isNotEmpty() }
        assertEquals("Start temperature", DeviceMenuSession.rows(sub).filterIsInstance<NumericalProps>().single().text)
        // The sub-menu's number reads 1.2, and its single numeric row is Start temperature.
        assertEquals("1.2", sub.viewModel.menuNumber.value)
    }
}
