/*
 * Registers the Kodein bindings for country selection: a new repository and a new view model on
 * each request, each built from injected dependencies, and one country util that every injection
 * shares.
 */
package address.selectcountry.utils

import address.selectcountry.repository.ISelectCountryRepository
import address.selectcountry.repository.SelectCountryRepository
import address.selectcountry.viewmodel.SelectCountryViewModel
import org.kodein.di.*
import org.kodein.di.android.x.*
import org.kodein.di.generic.*

val selectCountryModule = Kodein.Module("SelectCountryModule") {
    bind<ISelectCountryRepository>() with provider {
        SelectCountryRepository(instance())
    }
    bindViewModel<SelectCountryViewModel>("SelectCountryViewModel") with provider {
        SelectCountryViewModel(
                instance(),
                instance(),
                instance()
        )
    }
    // A singleton, so every view model gets the same util instance for converting countries.
    bind<ICountryUtil>() with singleton { CountryUtil() }
}
