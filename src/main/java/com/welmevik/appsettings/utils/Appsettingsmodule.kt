/*
 * Kodein dependency module for the app settings screens, covering their view models, repositories
 * and list managers. Every binding uses provider, so each retrieval runs its lambda again and
 * builds a fresh object instead of sharing one. The calls to instance() inside each lambda are
 * resolved only when that object is requested, which is why the order of the bind statements does
 * not matter.
 */
package com.welmevik.appsettings.utils

import android.app.Application
import com.welmevik.appsettings.aboutapp.utils.AboutAppListManager
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListManager
import com.welmevik.appsettings.appearance.utils.manager.appearance.AppearanceManager
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.appearance.utils.manager.settingslist.ISettingsListManager
import com.welmevik.appsettings.appearance.utils.manager.settingslist.SettingsListManager
import com.welmevik.appsettings.profilesettings.notifications.repository.INotificationSystemRepository
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemsRepository
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.profilesettings.repository.IProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.repository.AppSettingsRepository
import com.welmevik.appsettings.repository.IAppSettingsRepository
import com.welmevik.appsettings.view.AppSettingsActivity
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Dependencies such as networkService, groupManager, userDataManager and connectionService have no
 * binding here, so the container that imports this module must supply them from elsewhere.
 */
val appSettingsModule = Kodein.Module("appSettingsModule") {
    // View models are bound with their class name as tag
    bind<AppSettingsViewModel>(tag = "AppSettingsViewModel") with provider {
        // Each instance() is matched by the declared type of its constructor parameter, so a
        // missing or duplicate binding for that type fails only when this view model is requested.
        AppSettingsViewModel(networkSettings = instance(), repository = instance())
    }

    // Because this is a provider, every consumer gets its own repository, and no state is shared
    // through this binding.
    bind<IAppSettingsRepository>() with provider { AppSettingsRepository(networkService = instance(), groupManager = instance(), userDataManager = instance()) }

    bind<IProfileSettingsRepository>() with provider { ProfileSettingsRepository(networkService = instance()) }

    bind<ProfileSettingsViewModel>(tag = "ProfileSettingsViewModel") with provider {
        ProfileSettingsViewModel(
            connectionService = instance(),
            repository = instance(),
            userManager = instance(),
            validator = instance(),
            countryUtil = instance()
        )
    }

    bind<INotificationSystemRepository>() with provider { NotificationSystemsRepository(networkService = instance(), userManager = instance()) }

    bind<NotificationSystemsViewModel>(tag = "NotificationSystemsViewModel") with provider {
        NotificationSystemsViewModel(
            repository = instance(),
            connectionService = instance()
        )
    }

    // The explicit type argument makes Kodein look up the Application binding rather than infer
    // the type from the parameter.
    bind<IAboutAppListManager>() with provider { AboutAppListManager(context = instance<Application>(), userManager = instance(), router = instance(), appVersionService = instance()) }

    // Has no dependencies, so resolving it cannot fail for lack of other bindings.
    bind<IAppearanceManager>() with provider { AppearanceManager() }

    // Resolving this requires an AppSettingsActivity and an IAppSettingsRouter to be bound in the
    // container at retrieval time.
    bind<ISettingsListManager>() with provider { SettingsListManager(context = instance<AppSettingsActivity>(), router = instance<IAppSettingsRouter>()) }

}
