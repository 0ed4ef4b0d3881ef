/*
 * Creates the validator with no dependencies; the singleton binding runs it at most once per
 * container.
 */
package torlarix.utils

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import torlarix.utils.validator.TorlaRixValidator

object TorlaRixValidatorFactory: (NoArgSimpleBindingKodein<Any?>) -> TorlaRixValidator {
    override fun invoke(unit: NoArgSimpleBindingKodein<Any?>): TorlaRixValidator {
        return TorlaRixValidator()
    }
}
