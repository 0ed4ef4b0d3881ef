/*
 * Runs a group's security operations against INetworkService and reports the outcomes through
 * LiveData: connecting a user by email, disconnecting users or service partners, fetching
 * connected users and changing a user's role. Every method except deleteConnectedUser first sets
 * LOADING on the caller's thread. Each then makes the request on the IO dispatcher and switches to
 * Main to map the result to an IOState. All operations write the same mRepositoryStates, so
 * overlapping calls overwrite one another and the last one to finish sets the final state. Callers
 * must be on the main thread, because LiveData's value setter throws on any other thread.
 */
package com.welmevik.systemprofile.security.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.IOState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.SystemProfileViewModelEvent

import java.net.HttpURLConnection
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityRepository (private val networkService: INetworkService) :
    ISecurityRepository{

    /**
     * Stays unset until fetchConnectedUsers first succeeds, and each later success replaces the
     * whole list.
     */
    private val mConnectedUsers = MutableLiveData<ArrayList<ConnectedUser>>()
    override fun getConnectedUsers(): LiveData<ArrayList<ConnectedUser>> = mConnectedUsers

    /**
     * Shared by every operation, so observers cannot tell which call a state belongs to.
     */
    private val mRepositoryStates = MutableLiveData<IOState>()
    override fun getRepositoryStates(): LiveData<IOState> = mRepositoryStates

    /**
     * Only connectUser posts to this, and only on success.
     */
    private val mActionObservable = MutableLiveData<SystemProfileViewModelEvent>()
    override fun getActionObservable(): LiveData<SystemProfileViewModelEvent> = mActionObservable


    override fun connectUser(email: String, role: String, groupId: String) {
        // Set synchronously before the coroutine starts, so observers see LOADING before any
        // result.
        mRepositoryStates.value = IOState.LOADING

        GlobalScope.launch(Dispatchers.IO){
            // The service takes groupId first, unlike this method's own parameter order.
            val result: NetworkRequestResult = networkService.connectUser(groupId, email, role)

            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStates.value = IOState.SUCCESS
                        // The state is set before the event, so state observers already see
                        // SUCCESS when ACTION_USER_FOUND arrives.
                        mActionObservable.value = SystemProfileViewModelEvent.ACTION_USER_FOUND
                    }

                    is NetworkRequestResult.Error -> {
                        when(result.errorCode){
                            // A 404 becomes CANCELED instead of an error; for example, errorCode
                            // 404 gives CANCELED and 500 gives ERROR_LOADING.
                            HttpURLConnection.HTTP_NOT_FOUND ->{
                                mRepositoryStates.value = IOState.CANCELED
                            } else -> {
                                mRepositoryStates.value = IOState.ERROR_LOADING
                            }

                        }
                    }
                }// when result
            } // Dispatchers.Main
        }// Global.launch
    }


    /**
     * Sets no LOADING state first, so the previous state stays visible until this call finishes.
     */
    override fun deleteConnectedUser(userId: String, groupId: String) {
        GlobalScope.launch(Dispatchers.IO){
            val result: NetworkRequestResult = networkService.disconnectSystem(groupId, userId)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStates.value = IOState.SUCCESS
                    }

                    // Matched by equality rather than type, and handled the same as Success.
                    NetworkRequestResult.SuccessWithoutBody -> {
                        mRepositoryStates.value = IOState.SUCCESS
                    }

                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = IOState.ERROR_LOADING
                    }
                }// when result
            } // Dispatchers.Main
        }// Global.launch
    }


    override fun deleteServicePartner(servicePartnerId: String, groupId: String) {
        mRepositoryStates.value = IOState.LOADING
        GlobalScope.launch(Dispatchers.IO){
            // The service takes groupId first, unlike this method's own parameter order.
            val result: NetworkRequestResult = networkService.disconnectServicePartner(groupId, servicePartnerId)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStates.value = IOState.SUCCESS
                    }

                    NetworkRequestResult.SuccessWithoutBody -> {
                        mRepositoryStates.value = IOState.SUCCESS
                    }

                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = IOState.ERROR_LOADING
                    }
                }// when result
            } // Dispatchers.Main
        }// Global.launch
    }


    override fun fetchConnectedUsers(groupId: String) {
        mRepositoryStates.value = IOState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            val result : NetworkRequestResult = networkService.getConnectedUsers(groupId)

            withContext(Dispatchers.Main) {
                // This when is a statement, so it need not cover every result; a
                // SuccessWithoutBody result changes neither LiveData and leaves the state at
                // LOADING.
                when (result) {
                    is NetworkRequestResult.Success -> {
                        // The list is assigned before SUCCESS, so a state observer that reads
                        // mConnectedUsers sees the new data. The cast is unchecked, so the element
                        // type is not verified.
                        mConnectedUsers.value = result.data as ArrayList<ConnectedUser>
                        mRepositoryStates.value = IOState.SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = IOState.ERROR_LOADING
                    }
                }
            }
        }
    }

    override fun updateSecurityLevel(userId: String, role: String, groupId: String) {
        mRepositoryStates.value = IOState.LOADING

        GlobalScope.launch(Dispatchers.IO){
            // Only SUCCESS or ERROR_LOADING results here; no HTTP code gets special handling as it
            // does in connectUser.
            val result: NetworkRequestResult = networkService.updateSecurityLevel(groupId, userId, role)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStates.value = IOState.SUCCESS
                    }

                    NetworkRequestResult.SuccessWithoutBody -> {
                        mRepositoryStates.value = IOState.SUCCESS
                    }

                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = IOState.ERROR_LOADING
                    }
                }// when result
            } // Dispatchers.Main
        }// Global.launch
    }
}
