/*
 * Registers six repository and view model pairs for the system profile screens. Every binding is a
 * provider, so each lookup builds a new object. Each instance() argument is resolved from the
 * container by the constructor parameter's type at that moment. A repository bound here is reached
 * through its interface, while a view model is reached through its concrete class plus the tag.
 */
package com.welmevik.systemprofile.utils

import com.welmevik.systemprofile.list.address.repository.IUpdateAddressRepository
import com.welmevik.systemprofile.list.disconnectsystem.repository.DisconnectSystemRepository
import com.welmevik.systemprofile.list.disconnectsystem.repository.IDisconnectSystemRepository
import com.welmevik.systemprofile.list.disconnectsystem.viewmodel.DisconnectSystemViewModel
import com.welmevik.systemprofile.list.address.repository.UpdateAddressRepository
import com.welmevik.systemprofile.list.address.viewmodel.UpdateAddressViewModel
import com.welmevik.systemprofile.list.security.repository.ISecurityRepository
import com.welmevik.systemprofile.list.security.repository.SecurityRepository
import com.welmevik.systemprofile.list.security.viewmodel.SecurityViewModel
import com.welmevik.systemprofile.list.name.repository.ISystemNameRepository
import com.welmevik.systemprofile.list.name.repository.SystemNameRepository
import com.welmevik.systemprofile.list.name.viewmodel.SystemNameViewModel
import com.welmevik.systemprofile.list.redeemvoucher.repository.IRedeemVoucherRepository
import com.welmevik.systemprofile.list.redeemvoucher.repository.RedeemVoucherRepository
import com.welmevik.systemprofile.list.redeemvoucher.viewmodel.RedeemVoucherViewModel
import com.welmevik.systemprofile.list.servicepartnerinfo.repository.IServicePartnerInfoRepository
import com.welmevik.systemprofile.list.servicepartnerinfo.repository.ServicePartnerInfoRepository
import com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel.ServicePartnerInfoViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The system profile's repositories and view models (view models under their simple class name as
 * tag, as ViewModelFactory looks them up).
 */
val systemProfileModule = Kodein.Module("systemProfileModule") {
    // Two lookups of ISystemNameRepository yield two separate SystemNameRepository objects; none
    // is cached.
    bind<ISystemNameRepository>() with provider { SystemNameRepository(instance()) }
    // Example: SystemNameViewModel::class.java.simpleName is "SystemNameViewModel", the tag here.
    // Renaming the class without changing its tag leaves the lookup unmatched.
    bind<SystemNameViewModel>(tag = "SystemNameViewModel") with provider {
        // Three dependencies are resolved in constructor order. A type with no binding fails when
        // the view model is requested, not when the module loads.
        SystemNameViewModel(instance(), instance(), instance())
    }
    bind<IRedeemVoucherRepository>() with provider { RedeemVoucherRepository(instance()) }
    bind<RedeemVoucherViewModel>(tag = "RedeemVoucherViewModel") with provider {
        RedeemVoucherViewModel(instance(), instance(), instance())
    }
    bind<ISecurityRepository>() with provider { SecurityRepository(instance()) }
    bind<SecurityViewModel>(tag = "SecurityViewModel") with provider {
        SecurityViewModel(instance(), instance(), instance())
    }
    // This repository takes three dependencies, unlike the one-argument repositories above.
    bind<IServicePartnerInfoRepository>() with provider { ServicePartnerInfoRepository(instance(), instance(), instance()) }
    bind<ServicePartnerInfoViewModel>(tag = "ServicePartnerInfoViewModel") with provider {
        ServicePartnerInfoViewModel(instance(), instance())
    }
    bind<IUpdateAddressRepository>() with provider { UpdateAddressRepository(instance()) }
    bind<UpdateAddressViewModel>(tag = "UpdateAddressViewModel") with provider {
        UpdateAddressViewModel(instance(), instance(), instance(), instance())
    }
    // Takes two dependencies, and like the others it is rebuilt on every lookup.
    bind<IDisconnectSystemRepository>() with provider { DisconnectSystemRepository(instance(), instance()) }
    bind<DisconnectSystemViewModel>(tag = "DisconnectSystemViewModel") with provider {
        DisconnectSystemViewModel(instance(), instance())
    }
}
