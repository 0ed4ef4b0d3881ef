/*
 * Registers the device discovery bindings in a Kodein builder, mapping each type to a provider
 * object that builds it from the container. Manager and repository interfaces are bound without
 * tags, and view models are bound by their concrete class. Provider bindings create a new instance
 * on each retrieval, so view models, repositories and managers are not shared between requests.
 * The database provider is the one single instance that they all share.
 */
package com.welmevik.devicediscovery.utils

import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository
import com.welmevik.devicediscovery.wifiselection.repository.IWifiSelectionRepository
import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.eagerSingleton
import org.kodein.di.generic.provider

/**
 * Because it is a plain function of the builder, it can be handed to any API that takes a builder
 * block.
 */
internal object DeviceDiscoveryModuleDefinition : (Kodein.Builder) -> Unit {
    override fun invoke(kodeinBuilder: Kodein.Builder) {
        kodeinBuilder.run {
            // View models are tagged with their class name
            bind<DeviceDiscoveryViewModel>(tag = "DeviceDiscoveryViewModel") with provider { DeviceDiscoveryViewModelProvider(this) }

            // Eager: built once when the container is created rather than on first request, and
            // every repository that asks for the database provider receives this same instance.
            bind<IDeviceDatabaseProvider>() with eagerSingleton { DeviceDatabaseProviderFactory(this) }
            bind<IDeviceScanningManager>() with provider { DeviceScanningManagerProvider(this) }
            bind<IDeviceWifiManager>() with provider { DeviceWifiManagerProvider(this) }
            // Inside each provider block, this is the binding context that the provider objects
            // take as their argument.
            bind<DeviceScanningViewModel>(tag = "DeviceScanningViewModel") with provider { DeviceScanningViewModelProvider(this) }
            bind<IDeviceScanningRepository>() with provider { DeviceScanningRepositoryProvider(this) }
            bind<WifiSelectionViewModel>(tag = "WifiSelectionViewModel") with provider { WifiSelectionViewModelProvider(this) }
            bind<IWifiSelectionRepository>() with provider { WifiSelectionRepositoryProvider(this) }
            bind<DevicePairingViewModel>(tag = "DevicePairingViewModel") with provider { DevicePairingViewModelProvider(this) }
            bind<IDevicePairingRepository>() with provider { DevicePairingRepositoryProvider(this) }
            bind<WifiConfigurationViewModel>(tag = "WifiConfigurationViewModel") with provider { WifiConfigurationViewModelProvider(this) }
            bind<IWifiConfigurationRepository>() with provider { WifiConfigurationRepositoryProvider(this) }
            // A tag must match at retrieval, so asking for a view model without its tag finds no
            // binding.
            bind<ConnectionInfoViewModel>(tag = "ConnectionInfoViewModel") with provider { ConnectionInfoViewModelProvider(this) }
        }
    }
}
