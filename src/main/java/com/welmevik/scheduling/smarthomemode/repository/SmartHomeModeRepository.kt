/*
 * Wraps the smart home mode network calls as LiveData for observers. Each call sets REQUEST_START
 * on the calling thread, runs the request in a coroutine, then on the main dispatcher sets an
 * outcome state followed by REQUEST_FINISH. Fetched modes go to a separate observable, while both
 * calls share one state stream.
 */
package com.welmevik.scheduling.smarthomemode.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.NetworkRequestResult.Error
import com.welmevik.network.NetworkRequestResult.Success
import com.welmevik.network.NetworkRequestResult.SuccessWithoutBody
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.SmartHomeMode
import com.welmevik.network.model.response.SmartHomeModeResponse
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState.REQUEST_FINISH
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState.REQUEST_START
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState.RESPONSE_FAILURE
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState.RESPONSE_FAILURE_CANNOT_FETCH_MODE
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState.RESPONSE_SUCCESS

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartHomeModeRepository(private val networkService: INetworkService) : ISmartHomeModeRepository {

    private val mRepositoryState = MutableLiveData<SmartHomeModeRepositoryState>()
    override val repositoryState
        get() = mRepositoryState

    private val mSystemModeObservable = MutableLiveData<SmartHomeMode>()
    override val systemModeObservable
        get() = mSystemModeObservable

    override fun fetchSystemMode(systemId: String) {
        // Uses setValue, so callers must be on the main thread; later updates switch to
        // Dispatchers.Main for the same reason.
        mRepositoryState.value = REQUEST_START

        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                val result = networkService.getSystemMode(systemId)
                if (result is Success) {
                    // Throws ClassCastException if a Success carries any other body type.
                    val response = result.data as SmartHomeModeResponse
                    mSystemModeObservable.value = response.smartHomeMode
                } else if (result is Error) {
                    mRepositoryState.value = RESPONSE_FAILURE_CANNOT_FETCH_MODE
                }
                // Always emitted last; a SuccessWithoutBody here sets neither a mode nor a
                // failure, only this state.
                mRepositoryState.value = REQUEST_FINISH
            }
        }
    }

    override fun updateAwayFromHomeMode(groupId: String, mode: SmartHomeMode) {
        mRepositoryState.value = REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and sends only the mode's value, keyed by group id rather
            // than system id.
            val result = networkService.updateSystemMode(groupId, mode.value)
            withContext(Dispatchers.Main) {
                // Success with or without a body both count as success; any other result type goes
                // straight to REQUEST_FINISH.
                when (result) {
                    is SuccessWithoutBody, is Success -> {
                        mRepositoryState.value = RESPONSE_SUCCESS
                    }

                    is Error -> {
                        mRepositoryState.value = RESPONSE_FAILURE
                    }
                    else -> {}
                }
                mRepositoryState.value = REQUEST_FINISH
            }
        }
    }
}
