package com.welmevik.consumer.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.welmevik.consumer.representation.main.viewmodel.MainActivityViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

/**
 * Resolves the ViewModel factory from Kodein and obtains the ViewModel
 * from the activity's ViewModelProvider.
 */

class MainViewModelCreator(
    private val activity: AppCompatActivity
) : () -> MainActivityViewModel {
    override fun invoke(): MainActivityViewModel {
        // The activity must implement KodeinAware, or this cast throws ClassCastException.
        val module = (activity as KodeinAware).direct
        val mainViewModelFactory : ViewModelProvider.Factory = module.Instance(TT(MainViewModelFactoryTypeRef().superType)) as ViewModelProvider.Factory
        // An instance already stored for this activity is returned, so the factory only runs on
        // first request.
        return ViewModelProvider(activity, mainViewModelFactory)[MainActivityViewModel::class.java]
    }
}
