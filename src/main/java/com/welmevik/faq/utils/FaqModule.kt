/*
 * Registers the help and customer support screens' repositories and view models in one Kodein
 * module. Every binding is a provider, so each lookup builds a new object. Each view model
 * therefore gets its own repository, and state held in a repository is not shared between screens.
 * The constructor arguments are resolved with instance() by their parameter types, so each type a
 * constructor takes must be bound somewhere in the container.
 */
package com.welmevik.faq.utils

import com.welmevik.faq.customersupport.repository.CustomerSupportRepository
import com.welmevik.faq.customersupport.repository.ICustomerSupportRepository
import com.welmevik.faq.customersupport.viewmodel.CustomerSupportViewModel
import com.welmevik.faq.repository.ApplicationHelpRepository
import com.welmevik.faq.repository.IApplicationHelpRepository
import com.welmevik.faq.viewmodel.ApplicationHelpViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * The help screens' repositories and view models (view models under their simple class name as
 * tag, as ViewModelFactory looks them up).
 */
val faqModule = Kodein.Module("faqModule") {
    // One argument resolved from the container by type.
    bind<IApplicationHelpRepository>() with provider { ApplicationHelpRepository(instance()) }
    // Two view model arguments, each resolved by type. If the class is renamed, the tag string
    // must change with it, because otherwise the lookup by simple name misses.
    bind<ApplicationHelpViewModel>(tag = "ApplicationHelpViewModel") with provider {
        ApplicationHelpViewModel(instance(), instance())
    }
    bind<ICustomerSupportRepository>() with provider { CustomerSupportRepository(instance()) }
    // Three constructor dependencies, resolved in parameter order by their types.
    bind<CustomerSupportViewModel>(tag = "CustomerSupportViewModel") with provider {
        CustomerSupportViewModel(instance(), instance(), instance())
    }
}
