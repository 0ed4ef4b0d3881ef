/*
 * Registers with Kodein how to build the view models, repositories and push-registration callback
 * of the sign-in, sign-up, migration, recovery and email-verification screens. Every binding uses
 * provider, so each lookup runs its block again and returns a new object rather than a shared one.
 * View models are looked up by type plus tag, while repositories and the callback are bound by
 * interface alone. Blocks run only at lookup, so a view model can be declared above the repository
 * it needs, and services this module doesn't bind must be bound in the container that imports it.
 */
package com.welmevik.authorization.utils

import com.welmevik.authorization.signin.migration.repository.IMigrationRepository
import com.welmevik.authorization.signin.migration.repository.MigrationRepository
import com.welmevik.authorization.signin.migration.viewmodel.MigrationViewModel
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.authorization.signin.repository.SignInRepository
import com.welmevik.authorization.signin.viewmodel.SignInViewModel
import com.welmevik.authorization.signup.repository.ISignUpRepository
import com.welmevik.authorization.signup.repository.SignUpRepository
import com.welmevik.authorization.signup.viewmodel.SignUpViewModel
import com.welmevik.authorization.recovery.repository.IRecoveryRepository
import com.welmevik.authorization.recovery.repository.RecoveryRepository
import com.welmevik.authorization.recovery.viewmodel.RecoveryViewModel
import com.welmevik.authorization.verifyemail.repository.IVerifyEmailRepository
import com.welmevik.authorization.verifyemail.repository.VerifyEmailRepository
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel
import com.welmevik.authorization.utils.pushnotification.PushNotificationRegisterService
import pushnotifications.IPushNotificationRegistrationCallback
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.validation.IValidator
import address.selectcountry.utils.ICountryUtil
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Kodein module with the repositories, services and view models of the authorization flow.
 * View models are bound under their class name as tag.
 */
val authorizationModule = Kodein.Module("authorizationModule") {
    // The tag must be passed at retrieval; a lookup of AuthorizationViewModel without this exact
    // string finds no binding and fails.
    bind<AuthorizationViewModel>(tag = "AuthorizationViewModel") with provider {
        AuthorizationViewModel(
            signInRepository = instance<ISignInRepository>()
        )
    }
    // Because this is a provider, AuthorizationViewModel and SignInViewModel each receive their
    // own SignInRepository and share no state through it.
    bind<ISignInRepository>() with provider {
        // The argument type is inferred from SignInRepository's constructor parameter; resolution
        // fails at lookup if nothing in the container is bound to that type.
        SignInRepository(instance())
    }
    bind<SignInViewModel>(tag = "SignInViewModel") with provider {
        SignInViewModel(
            instance<ISignInRepository>(),
            instance<IValidator>(),
            instance<IConnectionService>(),
            instance<IAppVersionService>()
        )
    }
    bind<ISignUpRepository>() with provider {
        // Each of the three positional instance() calls takes its type from the matching
        // constructor parameter, so reordering those parameters changes what gets injected.
        SignUpRepository(instance(), instance(), instance())
    }
    bind<SignUpViewModel>(tag = "SignUpViewModel") with provider {
        SignUpViewModel(
            repository = instance<ISignUpRepository>(),
            commonValidator = instance<IValidator>(),
            connectionService = instance<IConnectionService>(),
            userManager = instance<IUserManager>(),
            countryUtil = instance<ICountryUtil>()
        )
    }
    // Bound only under the callback interface; a lookup by PushNotificationRegisterService's own
    // class will not reach this binding.
    bind<IPushNotificationRegistrationCallback>() with provider {
        PushNotificationRegisterService(
            networkService = instance(),
            phoneManager = instance()
        )
    }
    // Untyped instance() calls get their types from the named constructor parameters, so the
    // repository is resolved by that parameter's declared type.
    bind<MigrationViewModel>(tag = "MigrationViewModel") with provider {
        MigrationViewModel(
            repository = instance(),
            signInRepository = instance(),
            connectionService = instance(),
            networkService = instance()
        )
    }
    bind<IMigrationRepository>() with provider {
        MigrationRepository(
            networkService = instance(),
            userManager = instance()
        )
    }
    // The parameter name network must match RecoveryRepository's constructor, since named
    // arguments are used.
    bind<IRecoveryRepository>() with provider {
        RecoveryRepository(network = instance())
    }

    bind<RecoveryViewModel>(tag = "RecoveryViewModel") with provider {
        RecoveryViewModel(
            repository = instance(),
            validator = instance(),
            connectionService = instance()
        )
    }

    bind<IVerifyEmailRepository>() with provider {
        VerifyEmailRepository(
            networkService = instance(),
            authManager = instance()
        )
    }

    // Like the other view models, a new VerifyEmailViewModel with a new repository is built on
    // every tagged lookup.
    bind<VerifyEmailViewModel>(tag = "VerifyEmailViewModel") with provider {
        VerifyEmailViewModel(
            repository = instance(),
            connectionService = instance()
        )
    }

}
