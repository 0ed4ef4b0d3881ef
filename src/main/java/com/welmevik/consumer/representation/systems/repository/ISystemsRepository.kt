/*
 * Contract for a repository that exposes a list of systems, a one-shot viewed-system event and a
 * load state as LiveData, which the two fetch calls fill.
 */
package com.welmevik.consumer.representation.systems.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity
import com.welmevik.consumer.representation.systems.SystemProps
import com.welmevik.core.utils.ui.Event

interface ISystemsRepository {
    val systems: MutableLiveData<List<SystemProps>>
    val viewedSystem: MutableLiveData<Event<ViewedSystemEntity>>
    val networkState: MutableLiveData<SystemsRepositoryState>
    fun fetchSystems(isFetchNeeded: Boolean)
    fun fetchViewedSystem(userProfileId: String, systemId: String?)
}
