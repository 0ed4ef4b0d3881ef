package com.welmevik.authorization.signin.migration.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

/**
 * Migrates an old account; the result arrives as a network state.
 */
interface IMigrationRepository {
    val repositoryStateObservable: MutableLiveData<NetworkState>

    fun migrateUser(oldUserId: Long)
}
