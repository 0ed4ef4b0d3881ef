package com.welmevik.history

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.ParametersResponse

/**
 * The system's history parameters from the cloud, and the status of the request.
 */
interface IHistoryRepository {
    val parametersObservable: MutableLiveData<ParametersResponse>
    val statusObservable: MutableLiveData<Event<HistoryRepositoryStatus>>
    fun getParameters(groupId: String)
}
