package com.welmevik.devicediscovery.utils

import android.content.Context

import androidx.room.Room

import com.welmevik.devicepersistence.DeviceDatabaseProvider

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Takes NoArgSimpleBindingKodein because it is bound as an eagerSingleton rather than a provider.
 */
internal object DeviceDatabaseProviderFactory : (NoArgSimpleBindingKodein<*>) -> DeviceDatabaseProvider {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): DeviceDatabaseProvider {
        // Renaming "DeviceDatabase" makes Room open a new empty file, so stored devices would no
        // longer be read.
        return Room.databaseBuilder(
            kodein.instance<Context>(),
            DeviceDatabaseProvider::class.java,
            "DeviceDatabase",
        ).apply {
            // No migration is written, so any change of version, up or down, recreates the database
            fallbackToDestructiveMigration()
        }.build()
    }
}
