package com.welmevik.consumer.representation.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.welmevik.devicemenusystem.viewmodel.DeviceMenuSystemViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

class DeviceMenuSystemViewModelCreator(
    private val activity: AppCompatActivity
) : () -> DeviceMenuSystemViewModel {
    override fun invoke(): DeviceMenuSystemViewModel {
        // The activity must implement KodeinAware, or this cast throws ClassCastException.
        val module = (activity as KodeinAware).direct
        val deviceMenuSystemViewModelFactory : ViewModelProvider.Factory = module.Instance(TT(DeviceMenuSystemViewModelFactoryTypeRef().superType)) as ViewModelProvider.Factory
        // The activity's ViewModelStore keeps one instance, so the factory only runs on first
        // request.
        return ViewModelProvider(activity, deviceMenuSystemViewModelFactory)[DeviceMenuSystemViewModel::class.java]
    }
}
