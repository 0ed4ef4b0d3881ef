/*
 * Builds the dependency container that the rest of the app resolves from. Kodein.lazy defers the
 * whole block until the container is first read; it then imports the feature modules and registers
 * the network, database, tile and shared-manager bindings. A singleton binding runs its lambda
 * once, on the first lookup, and each instance() inside a lambda fills a constructor argument by
 * its declared type, so the order of the bind lines does not decide which object is created first.
 * Activities extend this container, and fragments take their ViewModelProvider.Factory from it.
 * onCreate reads userManager, which builds the container if nothing has done so yet, and then
 * calls setAppType.
 */
package com.welmevik.consumer

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.representation.servicepartnerapproval.utils.ServicePartnerApprovalManager
import com.welmevik.consumer.utils.manager.AppThemeManager
import com.welmevik.consumer.utils.manager.UserDataManager
import com.welmevik.consumer.utils.navigation.ExternalActivityNavigation
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.di.ViewModelFactory
import com.welmevik.core.utils.file.FileUtil
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.formatting.ParameterValueFormatter
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.LocaleManager
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.feature.FeatureManager
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.group.GroupManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.logs.ILogsManager
import com.welmevik.core.utils.manager.logs.LogsManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.manager.multicastlock.MulticastLockManager
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.notification.NotificationPrefManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.manager.phone.PhoneManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.manager.user.UserManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.navigation.IUnAuthorizedRouter
import com.welmevik.core.utils.navigation.UnAuthorizedRouter
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.qrcode.QRCodeParser
import com.welmevik.core.utils.services.accessservice.AccessManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.appversion.AppVersionService
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.connection.ConnectionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.services.user.UserService
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.services.useragreements.UserAgreementsService
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.core.utils.timepicker.TimeUtil
import com.welmevik.core.utils.ui.validation.FormValidationUtil
import com.welmevik.core.utils.ui.validation.IFormValidationUtil
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.core.utils.ui.validation.Validator
import com.welmevik.network.api.IResourceOwnerGrant
import com.welmevik.network.impl.ResourceOwnerGrant
import com.welmevik.authorization.utils.authorizationModule
import com.welmevik.appsettings.utils.appSettingsModule
import address.selectcountry.utils.selectCountryModule
import com.welmevik.consumer.utils.mainModule
// scheduling/history
import com.welmevik.history.util.HistoryModuleBuilder
import com.welmevik.scheduling.ScheduleModuleBuilder
// notifications/systemprofile/faq
import com.welmevik.systemprofile.utils.systemProfileModule
import com.welmevik.faq.utils.faqModule
// product registration
import com.welmevik.productregistration.utils.productRegistrationModule
import com.welmevik.notifications.utils.notificationsModule
import torlarix.utils.torlaRixModule
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.impl.AuthorizationManager
import com.welmevik.network.impl.INetworkApiProvider
import com.welmevik.network.impl.NetworkApiProvider
import com.welmevik.network.impl.NetworkService
import com.welmevik.network.impl.NetworkSettingsProvider
import com.welmevik.network.networkSettings
import com.welmevik.core.utils.manager.error.IErrorManager
// device
import com.welmevik.devicelist.utils.deviceListModule
// device menu
import com.welmevik.devicemenusystem.utils.deviceMenuSystemModule
import com.welmevik.featuredevicefirmware.firmwareUpdateModule
import com.welmevik.devicediscovery.utils.DeviceDiscoveryModuleDefinition
import com.welmevik.network.api.ILocalService
import com.welmevik.network.impl.LocalService
import org.kodein.di.generic.eagerSingleton
import androidx.room.Room
import com.welmevik.consumer.representation.persistence.ConsumerDatabaseProvider
import com.welmevik.consumer.representation.persistence.IConsumerDatabaseProvider
import com.welmevik.consumer.representation.smartguide.repository.ISmartguideRepository
import com.welmevik.consumer.representation.smartguide.repository.SmartguideRepository
import com.welmevik.consumer.representation.smartguide.viewmodel.SmartguideViewModel
import com.welmevik.consumer.representation.tiles.selecttile.repository.ISelectTileRepository
import com.welmevik.consumer.representation.tiles.selecttile.repository.SelectTileRepository
import com.welmevik.consumer.representation.tiles.selecttile.viewmodel.SelectTileViewModel
import com.welmevik.consumer.representation.tiles.tile.repository.ITilesRepository
import com.welmevik.consumer.representation.tiles.tile.repository.TilesRepository
import com.welmevik.consumer.representation.tiles.tile.viewmodel.TilesViewModel
import com.welmevik.consumer.representation.tiles.tileconfiguration.repository.ITileConfigurationRepository
import com.welmevik.consumer.representation.tiles.tileconfiguration.repository.TileConfigurationRepository
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.ITileTypeIconManager
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.TileTypeIconManager
import com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.TileConfigurationViewModel
import featureflags.appanalytics.AppAnalyticsManager
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The application: the Kodein container that every Activity, Fragment and the push service reach
 * through kodein()/closestKodein().
 */
class App : Application(), KodeinAware {

    /**
     * Kodein throws when the container is built if a module is imported twice or a type is bound
     * twice without an override. For that reason, the modules named in the commented list further
     * down, which are already imported above, must not be imported again.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@App))

        // --- network ---
        bind<IResourceOwnerGrant>() with singleton { ResourceOwnerGrant(this@App) }
        // Each network singleton takes the Application rather than an Activity, so it can live
        // longer than any screen without holding on to one.
        bind<INetworkSettingsProvider>() with singleton { NetworkSettingsProvider(this@App) }
        bind<INetworkApiProvider>() with singleton {
            // networkSettings(this@App) is evaluated once, inside the singleton lambda, when the
            // API provider is first requested. The three instance() calls are resolved by the
            // types of NetworkApiProvider's parameters, so a new parameter needs a binding of its
            // type or the lookup fails at that moment.
            NetworkApiProvider(networkSettings(this@App), instance(), this@App, instance(), instance())
        }
        // AuthorizationManager's three dependencies are resolved only when something first asks
        // for IAuthorizationManager, so a missing binding shows up then, not at startup.
        bind<IAuthorizationManager>() with singleton { AuthorizationManager(instance(), instance(), instance()) }
        // NetworkService calls no member of its error manager, and the consumer app keeps no service partner id
        bind<INetworkService>() with singleton {
            // The anonymous IErrorManager is created inside the singleton lambda. There is
            // therefore one per NetworkService, and it cannot be reached through the container.
            NetworkService(instance(), instance(), instance(), object : IErrorManager {}, instance(), null)
        }
        // --- end network ---

        // --- authorization ---
        import(authorizationModule)
        // --- end authorization ---

        // App settings: the settings screens and the country lists of address forms
        import(appSettingsModule)
        import(selectCountryModule)
        // Review agreements: TorlaRixFragment's view model, repository and validator
        torlaRixModule()

        // Main screen: systems, service partner approval, create system
        import(mainModule)
        // --- device ---
        // device discovery: the device database, scanning, pairing, Wi-Fi and their view models
        DeviceDiscoveryModuleDefinition(this)
        import(deviceListModule)
        // device menu
        import(deviceMenuSystemModule)
        import(firmwareUpdateModule)
        // LocalService needs nothing from the container. Because it is a singleton, every
        // requester shares one instance.
        bind<ILocalService>() with singleton { LocalService() }
        // --- end device ---
        // scheduling/history: their repositories and view models
        ScheduleModuleBuilder(this)
        // The schedule and history builders are handed this builder itself rather than being
        // imported as modules, the same way DeviceDiscoveryModuleDefinition is above.
        HistoryModuleBuilder(this)
        // notifications/systemprofile/faq (issues 12, 13, 14)
        import(systemProfileModule)
        import(faqModule)
        // product registration
        import(productRegistrationModule)
        // Notifications: the inbox/archive lists and an alarm's details
        import(notificationsModule)

        // --- tiles: the home tab's tiles, their Room cache and the smart guide ---
        bind<IConsumerDatabaseProvider>() with singleton {
            // There is one Room database per process: the singleton builds it on first request
            // under the file name consumer_database. fallbackToDestructiveMigration makes Room
            // drop and recreate the tables when the schema version changes and no migration is
            // given, so the cached tile data is lost in that case instead of the database failing
            // to open.
            Room.databaseBuilder(this@App, ConsumerDatabaseProvider::class.java, "consumer_database")
                .fallbackToDestructiveMigration()
                .build()
        }
        // The tile repositories are singletons, so every screen sees the same cached state. Each
        // instance() is filled by its constructor parameter type, and this@App is passed directly
        // where a context is needed.
        bind<ITileTypeIconManager>() with singleton { TileTypeIconManager(instance(), instance()) }
        bind<ISelectTileRepository>() with singleton { SelectTileRepository(instance()) }
        bind<ITileConfigurationRepository>() with singleton {
            TileConfigurationRepository(instance(), instance(), instance(), instance(), this@App)
        }
        bind<ITilesRepository>() with singleton {
            TilesRepository(instance(), instance(), instance(), instance(), instance(), instance(), this@App)
        }
        // View models are bound as providers under a tag equal to their class name. Each lookup
        // builds a new instance, so keeping a view model alive is left to the ViewModelProvider
        // that holds it.
        bind<TilesViewModel>(tag = "TilesViewModel") with provider { TilesViewModel(instance(), instance(), instance()) }
        bind<SelectTileViewModel>(tag = "SelectTileViewModel") with provider { SelectTileViewModel(instance(), instance()) }
        bind<TileConfigurationViewModel>(tag = "TileConfigurationViewModel") with provider {
            TileConfigurationViewModel(instance(), instance())
        }
        // Unlike the other repositories, the smart guide repository is a provider. Each retrieval,
        // such as for a new SmartguideViewModel, builds a fresh repository, and no state is shared
        // between them.
        bind<ISmartguideRepository>() with provider { SmartguideRepository(instance()) }
        bind<SmartguideViewModel>(tag = "SmartguideViewModel") with provider { SmartguideViewModel(instance(), instance()) }
        // --- end tiles ---

        // Feature modules: each is joined here once its file is in the build.
        // Modules:
        // import(notificationsModule), import(deviceListModule), import(firmwareUpdateModule),

        bind<IUserManager>() with singleton { UserManager(this@App) }
        // The managers below take the Application context, so each singleton lives as long as the
        // process.
        bind<IGroupPrefManager>() with singleton { GroupManager(this@App) }
        bind<IFeatureManager>() with singleton { FeatureManager(this@App) }
        bind<INotificationPrefManager>() with singleton { NotificationPrefManager(this@App) }
        // LocaleManager gets its one dependency from this container by type, not from the context.
        bind<ILocaleManager>() with singleton { LocaleManager(instance()) }
        bind<IPhoneManager>() with singleton { PhoneManager(this@App) }
        bind<IAppAnalyticsManager>() with singleton { AppAnalyticsManager(this@App) }
        bind<ILogsManager>() with singleton { LogsManager() }
        bind<ITimeUtil>() with singleton { TimeUtil() }
        bind<IDateUtil>() with singleton { DateUtil() }
        bind<IAccessManager>() with singleton { AccessManager(instance()) }
        bind<IParameterValueFormatter>() with singleton { ParameterValueFormatter() }
        bind<IQRCodeParser>() with singleton { QRCodeParser() }
        bind<IValidator>() with singleton { Validator(this@App) }
        bind<IFormValidationUtil>() with singleton { FormValidationUtil(instance()) }
        bind<IMulticastLockManager>() with singleton { MulticastLockManager(this@App) }
        bind<IConnectionService>() with singleton { ConnectionService(this@App) }
        bind<IAppThemeManager>() with singleton { AppThemeManager(this@App) }
        bind<IExternalActivityNavigation>() with singleton { ExternalActivityNavigation() }
        bind<IUnAuthorizedRouter>() with singleton { UnAuthorizedRouter(instance()) }
        bind<IServicePartnerApprovalManager>() with singleton { ServicePartnerApprovalManager(this@App) }
        // UserDataManager takes five container dependencies after the context. They are resolved
        // by type when it is first requested.
        bind<IUserDataManager>() with singleton {
            UserDataManager(this@App, instance(), instance(), instance(), instance(), instance())
        }
        bind<IUserAgreementsService>() with singleton { UserAgreementsService(instance(), instance()) }
        bind<IUserService>() with singleton { UserService(this@App, instance(), instance(), instance()) }
        bind<IAppVersionService>() with singleton { AppVersionService(this@App, instance(), instance()) }
        bind<IFileUtil>() with singleton { FileUtil(this@App, instance(), instance(), instance()) }
        // A provider, so that an Activity's Kodein that extends this one (Copy.NonCached) gets a
        // factory that also sees the view models bound in the Activity.
        bind<ViewModelProvider.Factory>() with provider { ViewModelFactory(dkodein) }
    }

    /**
     * This is a delegated property: the lookup, and with it the build of the lazy container if
     * that has not yet run, happens on the first read in onCreate, not when App is constructed.
     */
    private val userManager: IUserManager by instance()

    override fun onCreate() {
        // super.onCreate() runs before the user manager is read, so the Application is fully set
        // up when the container's context-taking singletons are built.
        super.onCreate()
        // The shared code reads isProApp(), which is true until setAppType() runs: this is the
        // consumer app.
        userManager.setAppType()
    }
}
