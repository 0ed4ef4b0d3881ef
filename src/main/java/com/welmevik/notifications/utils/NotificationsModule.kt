/*
 * Registers the notifications feature with Kodein: two repositories bound to their interfaces and
 * two view models bound by tag. Every binding is a provider, so each lookup builds a new instance,
 * and each instance() argument is resolved by type from bindings in other modules.
 */
package com.welmevik.notifications.utils

import com.welmevik.notifications.notificationdetails.repository.INotificationDetailsRepository
import com.welmevik.notifications.notificationdetails.repository.NotificationDetailsRepository
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModel
import com.welmevik.notifications.repository.INotificationsRepository
import com.welmevik.notifications.repository.NotificationsRepository
import com.welmevik.notifications.viewmodel.NotificationsViewModel

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val notificationsModule = Kodein.Module("notificationsModule") {
    bind<INotificationsRepository>() with provider {
        NotificationsRepository(instance(), instance(), instance(), instance())
    }
    // View models are bound under their simple class name as tag
    bind<NotificationsViewModel>(tag = "NotificationsViewModel") with provider {
        NotificationsViewModel(instance(), instance(), instance(), instance())
    }
    bind<INotificationDetailsRepository>() with provider {
        NotificationDetailsRepository(
            instance(),
            instance(),
            instance()
        )
    }
    bind<NotificationDetailsViewModel>(tag = "NotificationDetailsViewModel") with provider {
        NotificationDetailsViewModel(instance(), instance(), instance(), instance())
    }
}
