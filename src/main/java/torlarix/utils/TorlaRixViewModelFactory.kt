/*
 * Builds TorlaRixViewModel for its tagged provider binding, resolving the validator, repository
 * and user manager from the container.
 */
package torlarix.utils

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import torlarix.viewmodel.TorlaRixViewModel

object TorlaRixViewModelFactory: (NoArgBindingKodein<Any?>) -> TorlaRixViewModel {
    override fun invoke(dkodein: NoArgBindingKodein<Any?>): TorlaRixViewModel {
        // Each instance() call infers the type to look up from the constructor parameter it fills.
        return TorlaRixViewModel(
            validator = dkodein.instance(),
            repository = dkodein.instance(),
            userManager = dkodein.instance()
        )
    }
}
