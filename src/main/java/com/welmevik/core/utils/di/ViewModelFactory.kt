package com.welmevik.core.utils.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.generic.instanceOrNull

class ViewModelFactory(private val injector: DKodein) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelNamed: String? = modelClass.simpleName
        // Uses a ViewModel bound under the class simple name (as its own class, as most modules
        // bind them, or as ViewModel) if there is one, else calls the no-argument constructor by
        // reflection.
        return (injector.InstanceOrNull(TT(modelClass), viewModelNamed)
            ?: injector.instanceOrNull<ViewModel>(viewModelNamed) ?: modelClass.newInstance()) as T
    }
}
