/*
 * Wires this feature's view model, repository and validator into a Kodein container, with each
 * factory object below supplying the constructor call.
 */
package torlarix.utils

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import torlarix.repository.ITorlaRixRepository
import torlarix.utils.validator.ITorlaRixValidator
import torlarix.viewmodel.TorlaRixViewModel

val torlaRixModule: Kodein.Builder.() -> Unit = {
    // View models are bound under their simple class name as tag
    bind<TorlaRixViewModel>(tag = "TorlaRixViewModel") with provider(TorlaRixViewModelFactory)
    bind<ITorlaRixRepository>() with provider(TorlaRixRepositoryFactory)
    bind<ITorlaRixValidator>() with singleton(creator = TorlaRixValidatorFactory)
}
