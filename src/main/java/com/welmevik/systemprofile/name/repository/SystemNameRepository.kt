/*
 * Renames a system through the network service and reports progress as LiveData states.
 * updateSystemName sets LOADING right away, calls changeSystemName on the IO dispatcher, and posts
 * SUCCESS or ERROR_LOADING when the call returns.
 */
package com.welmevik.systemprofile.name.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.IOState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SystemNameRepository(private val networkService: INetworkService): ISystemNameRepository {
    private val mRepositoryStates: MutableLiveData<IOState> = MutableLiveData()
    override fun updateSystemName(groupId: String, name: String) {
        // setValue must run on the main thread, so callers invoke this method from it. Observers
        // therefore see LOADING before the request starts.
        mRepositoryStates.value = IOState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result: NetworkRequestResult = networkService.changeSystemName(groupId, name)
            if (result is NetworkRequestResult.Success<*>) {
                mRepositoryStates.postValue(IOState.SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                mRepositoryStates.postValue(IOState.ERROR_LOADING)
            }
        }
    }

    override fun getRepositoryStates(): LiveData<IOState> {
        return mRepositoryStates
    }
}
