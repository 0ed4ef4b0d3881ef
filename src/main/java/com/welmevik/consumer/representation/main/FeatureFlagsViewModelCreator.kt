package com.welmevik.consumer.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import featureflags.viewmodel.FeatureFlagsViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

class FeatureFlagsViewModelCreator(
    private val activity: AppCompatActivity
) : () -> FeatureFlagsViewModel {
    override fun invoke(): FeatureFlagsViewModel {
        // Throws ClassCastException unless the activity implements KodeinAware.
        val module = (activity as KodeinAware).direct
        val featureFlagsViewModelFactory : ViewModelProvider.Factory = module.Instance(TT(FeatureFlagsViewModelFactoryTypeRef().superType)) as ViewModelProvider.Factory
        // Reuses the activity's stored ViewModel if present; the factory only builds the first
        // one.
        return ViewModelProvider(activity, featureFlagsViewModelFactory)[FeatureFlagsViewModel::class.java]
    }
}
