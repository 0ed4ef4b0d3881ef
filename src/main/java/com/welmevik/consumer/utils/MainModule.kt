package com.welmevik.consumer.utils

import com.welmevik.consumer.representation.createsystem.repository.CreateSystemRepository
import com.welmevik.consumer.representation.createsystem.repository.ICreateSystemRepository
import com.welmevik.consumer.representation.main.repository.IMainActivityRepository
import com.welmevik.consumer.representation.main.repository.MainActivityRepository
import com.welmevik.consumer.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.consumer.representation.servicepartnerapproval.repository.IServicePartnerApprovalRepository
import com.welmevik.consumer.representation.servicepartnerapproval.repository.ServicePartnerApprovalRepository
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * The main screen's repositories and view models (view models under their class's simple name,
 * as ViewModelFactory looks them up).
 */
val mainModule = Kodein.Module("MainModule") {
    bind<IMainActivityRepository>() with singleton {
        MainActivityRepository(instance(), instance(), instance(), instance())
    }
    bind<MainActivityViewModel>(tag = "MainActivityViewModel") with provider {
        MainActivityViewModel(instance(), instance(), instance(), instance(), instance())
    }
    bind<IServicePartnerApprovalRepository>() with singleton { ServicePartnerApprovalRepository(instance()) }
    bind<ServicePartnerApprovalViewModel>(tag = "ServicePartnerApprovalViewModel") with provider {
        ServicePartnerApprovalViewModel(instance(), instance(), instance(), instance())
    }
    bind<ICreateSystemRepository>() with provider { CreateSystemRepository(instance()) }
}
