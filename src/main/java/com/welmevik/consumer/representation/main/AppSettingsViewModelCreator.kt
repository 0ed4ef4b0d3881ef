package com.welmevik.consumer.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.welmevik.appsettings.viewmodel.AppSettingsViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

class AppSettingsViewModelCreator(
    private val activity: AppCompatActivity
) : () -> AppSettingsViewModel {
    override fun invoke(): AppSettingsViewModel {
        // Throws ClassCastException unless the activity implements KodeinAware.
        val module = (activity as KodeinAware).direct
        val appSettingsViewModelFactory : ViewModelProvider.Factory = module.Instance(TT(AppSettingsViewModelFactoryTypeRef().superType)) as ViewModelProvider.Factory
        // Reuses the activity's stored ViewModel if present; the factory only builds the first
        // one.
        return ViewModelProvider(activity, appSettingsViewModelFactory)[AppSettingsViewModel::class.java]
    }
}
