/*
 * Opens the details screen for alarm 220 on dev-home-1 with severity 1 and then takes away edit
 * rights. It taps reset and expects the view model to emit ACTION_NO_ACCESS while the device keeps
 * its one active alarm in the cloud.
 */
package com.welmevik.notifications

import android.view.View
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModelEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** Details rule: without edit rights the reset is not sent, and the user is told so. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsNoEditTest {
    private lateinit var cloud: CloudStandIn

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun withoutEditRightsTheResetIsNotSent() {
        cloud = NotificationsSession.anna()
        val fragment = NotificationsSession.openDetails(NotificationsSession.item("220", "dev-home-1", 1))
        // Edit rights are taken away only after the screen is open, so the check that runs is the
        // one made when reset is tapped.
        NotificationsSession.kodein.instance<IAccessManager>().setCanEditProducts(false)
        val events = ArrayList<NotificationDetailsViewModelEvent>()
        // observeForever needs no lifecycle owner. contentIfNotHandled gives each event once, so
        // every event is recorded a single time.
        fragment.viewModel.actionObservable.observeForever { it.contentIfNotHandled?.let(events::add) }

        fragment.requireView().findViewById<View>(com.welmevik.consumer.R.id.resetButton)!!.performClick()
        NotificationsSession.settle()
        assertTrue(NotificationDetailsViewModelEvent.ACTION_NO_ACCESS in events)
        // activeCount reads the first page of active alerts off the main thread and returns
        // totalCount. A count of 1 means no reset reached the cloud.
        assertEquals(1, NotificationsSession.activeCount("dev-home-1"))
    }
}
