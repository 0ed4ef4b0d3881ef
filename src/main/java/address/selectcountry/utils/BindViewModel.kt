package address.selectcountry.utils

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind

/** Binds a view model under its tag, as ViewModelFactory looks view models up. */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(tag: Any? = null, overrides: Boolean? = null) =
    bind<T>(tag = tag, overrides = overrides)
