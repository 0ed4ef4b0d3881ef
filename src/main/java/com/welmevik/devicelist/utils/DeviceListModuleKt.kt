/*
 * Registers Kodein bindings for the device list, and both the repository and the tagged view model
 * use providers, so every lookup builds a new object whose constructor arguments are resolved by
 * type from other bindings.
 */
@file:JvmName("DeviceListModuleKt")

package com.welmevik.devicelist.utils

import com.welmevik.devicelist.repository.DeviceListRepository
import com.welmevik.devicelist.repository.IDeviceListRepository
import com.welmevik.devicelist.viewmodel.DeviceListViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val deviceListModule = Kodein.Module(name = "deviceListModule") {
    bind<IDeviceListRepository>() with provider { DeviceListRepository(instance()) }
    // View models are bound under their simple class name as tag
    bind<DeviceListViewModel>(tag = "DeviceListViewModel") with provider {
        DeviceListViewModel(
            instance(),
            instance()
        )
    }

}
