/*
 * Registers Kodein bindings for the firmware feature: the repository interface and a tagged view
 * model, both as providers.
 */
package com.welmevik.featuredevicefirmware

import com.welmevik.featuredevicefirmware.viewmodel.CloudFirmwareUpdateViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val firmwareUpdateModule = Kodein.Module {
    // A provider builds a new repository on every request. Its three dependencies are resolved by
    // type from other modules in the container.
    bind<ICloudFirmwareUpdateRepository>() with provider {
        CloudFirmwareUpdateRepository(instance(), instance(), instance())
    }

    // View model
    bind<CloudFirmwareUpdateViewModel>("CloudFirmwareUpdateViewModel") with provider {
        // Lookups must use the same string tag as this binding, or the view model will not be
        // found.
        CloudFirmwareUpdateViewModel(instance(), instance())
    }
}
