/*
 * Declares the Kodein bindings of product registration. Every binding is a provider, so each
 * retrieval constructs a new object rather than reusing an earlier one. Repositories are bound by
 * interface without a tag, and view models by concrete class.
 */
package com.welmevik.productregistration.utils

import com.welmevik.productregistration.manual.repository.IManualRepository
import com.welmevik.productregistration.manual.repository.ManualRepository
import com.welmevik.productregistration.manual.viewmodel.ManualViewModel
import com.welmevik.productregistration.registerlist.repository.IRegisterListRepository
import com.welmevik.productregistration.registerlist.repository.RegisterListRepository
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModel
import com.welmevik.productregistration.registerproduct.repository.IRegisterProductRepository
import com.welmevik.productregistration.registerproduct.repository.RegisterProductRepository
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModel
import com.welmevik.productregistration.viewmodel.ProductRegistrationViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Product registration's repositories and view models (view models under their simple class name
 * as tag, as ViewModelFactory looks them up).
 */
val productRegistrationModule = Kodein.Module("productRegistrationModule") {
    bind<ProductRegistrationViewModel>(tag = "ProductRegistrationViewModel") with provider { ProductRegistrationViewModel() }
    // Each instance() call is resolved by the type of the parameter it fills, in constructor
    // order. Those types must be bound in this module or in one imported with it, or retrieval
    // fails.
    bind<IRegisterListRepository>() with provider { RegisterListRepository(instance(), instance()) }
    bind<RegisterListViewModel>(tag = "RegisterListViewModel") with provider {
        RegisterListViewModel(instance(), instance())
    }
    bind<IManualRepository>() with provider { ManualRepository(instance()) }
    bind<ManualViewModel>(tag = "ManualViewModel") with provider {
        ManualViewModel(instance(), instance(), instance(), instance())
    }
    bind<IRegisterProductRepository>() with provider { RegisterProductRepository(instance()) }
    bind<RegisterProductViewModel>(tag = "RegisterProductViewModel") with provider {
        // The six dependencies are resolved the same way, each time a RegisterProductViewModel is
        // requested rather than when the module loads.
        RegisterProductViewModel(instance(), instance(), instance(), instance(), instance(), instance())
    }
}
