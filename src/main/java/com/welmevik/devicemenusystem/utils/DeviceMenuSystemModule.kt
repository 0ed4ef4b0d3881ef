/*
 * Kodein bindings for the device menu. Singletons are built once per container and then shared:
 * the haystack manager, both converters and the system repository. Providers build a fresh
 * instance on every lookup: DeviceMenuRepository, both picker managers and both view models. Each
 * constructor argument is resolved by type through instance(), so every type these constructors
 * take must be bound here or in another module of the same container.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.devicemenusystem.repository.DeviceMenuRepository
import com.welmevik.devicemenusystem.repository.DeviceMenuSystemRepository
import com.welmevik.devicemenusystem.repository.IDeviceMenuRepository
import com.welmevik.devicemenusystem.repository.IDeviceMenuSystemRepository
import com.welmevik.devicemenusystem.utils.converter.IMenuConverter
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.utils.converter.MenuConverter
import com.welmevik.devicemenusystem.utils.converter.MenuUnitConverter
import com.welmevik.devicemenusystem.utils.picker.number.INumberPickerManager
import com.welmevik.devicemenusystem.utils.picker.number.NumberPickerManager
import com.welmevik.devicemenusystem.utils.picker.option.IOptionPickerManager
import com.welmevik.devicemenusystem.utils.picker.option.OptionPickerManager
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.haystackparser.utils.HaystackManager
import com.welmevik.haystackparser.utils.IHaystackManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The device menu: its view models (under their simple class names), repositories, converters
 * and the pickers of its rows. The pickers keep the state of one row each, so every holder gets
 * its own.
 */
val deviceMenuSystemModule = Kodein.Module(name = "deviceMenuSystemModule") {
    bind<IHaystackManager>() with singleton { HaystackManager() }
    // MenuConverter and MenuUnitConverter are shared by every lookup, so they must not keep
    // per-screen state.
    bind<IMenuConverter>() with singleton { MenuConverter(instance()) }
    // The IUserManager that MenuUnitConverter takes is not bound in this module.
    bind<IMenuUnitConverter>() with singleton { MenuUnitConverter(instance()) }
    // Seven arguments resolved by type. Because this is a provider, two lookups return two
    // repositories that share no instance state.
    bind<IDeviceMenuRepository>() with provider {
        DeviceMenuRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    // Shared, so each DeviceMenuRepository built by the provider above uses the same system
    // repository whenever it asks for one.
    bind<IDeviceMenuSystemRepository>() with singleton { DeviceMenuSystemRepository(instance(), instance()) }
    // A new NumberPickerManager for each lookup.
    bind<INumberPickerManager>() with provider {
        NumberPickerManager(instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<IOptionPickerManager>() with provider {
        OptionPickerManager(instance(), instance(), instance(), instance(), instance())
    }
    // Tagged bindings: a lookup must pass tag "DeviceMenuViewModel" or "DeviceMenuSystemViewModel"
    // to find them. Each lookup builds a new view model.
    bind<DeviceMenuViewModel>(tag = "DeviceMenuViewModel") with provider {
        DeviceMenuViewModel(instance(), instance(), instance(), instance())
    }
    bind<DeviceMenuSystemViewModel>(tag = "DeviceMenuSystemViewModel") with provider {
        DeviceMenuSystemViewModel(instance(), instance())
    }
}
