/*
 * Fetches history chart parameters for a group and publishes the outcome through two LiveData
 * streams: the parameter payload and a sequence of request statuses. getParameters emits
 * REQUEST_START on the calling thread, runs the network call in GlobalScope, then switches to the
 * main dispatcher to publish results. Observers always see START, then SUCCESS or FAILURE, then
 * FINISH. HistoryViewModel consumes both streams.
 */
package com.welmevik.history

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ChartType
import com.welmevik.network.model.response.ParametersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HistoryRepository(
    private val networkService: INetworkService
) : IHistoryRepository {


    private val mParametersObservable: MutableLiveData<ParametersResponse> = MutableLiveData()
    override val parametersObservable: MutableLiveData<ParametersResponse>
        get() = mParametersObservable

    private val mStatusObservable = MutableLiveData<Event<HistoryRepositoryStatus>>()
    override val statusObservable: MutableLiveData<Event<HistoryRepositoryStatus>>
        get() = mStatusObservable

    override fun getParameters(groupId: String) {
        // LiveData.value may only be set on the main thread, so getParameters must be called from
        // it.
        mStatusObservable.value = Event(HistoryRepositoryStatus.REQUEST_START)
        GlobalScope.launch {
            val request =
                async { networkService.fetchParameters(groupId, ChartType.HISTORY.value) }
            // Results are published from Dispatchers.Main because the setters below use value,
            // which delivers to observers synchronously; both status values set in a row therefore
            // reach observers in order.
            launch(Dispatchers.Main) {
                val event = when (val response = request.await()) {
                    is NetworkRequestResult.Unauthorized,
                    is NetworkRequestResult.Error -> {
                        Event(HistoryRepositoryStatus.REQUEST_FAILURE)
                    }
                    is NetworkRequestResult.Success -> {
                        // The payload is published before the success status, so status observers
                        // can rely on the data already being set.
                        mParametersObservable.value = response.data
                        Event(HistoryRepositoryStatus.REQUEST_SUCCESS)
                    }
                    is NetworkRequestResult.SuccessWithoutBody -> {
                        // A body-less success reports success but leaves the previously published
                        // parameters untouched.
                        Event(HistoryRepositoryStatus.REQUEST_SUCCESS)
                    }
                }
                mStatusObservable.value = event
                mStatusObservable.value = Event(HistoryRepositoryStatus.REQUEST_FINISH)
            }
        }
    }
}
