/*
 * Runs security-related network calls for a group off the main thread and publishes their outcomes
 * through LiveData. Each method launches a GlobalScope coroutine on the IO dispatcher, calls the
 * network service, then switches to the main dispatcher to set results. Request status goes to
 * repositoryStates as LOADING, SUCCESS or ERROR_LOADING. Fetched users go to connectedUsers, and
 * one-off outcomes go to actionObservable. Calls are not serialized, so when requests overlap,
 * whichever reply arrives last sets the shared state.
 */
package com.welmevik.systemprofile.list.security.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.NetworkState.ERROR_LOADING
import com.welmevik.core.utils.NetworkState.LOADING
import com.welmevik.core.utils.NetworkState.SUCCESS
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityRepository(private val networkService: INetworkService) : ISecurityRepository {

    private val mConnectedUsers: MutableLiveData<ArrayList<ConnectedUser>> = MutableLiveData()
    /**
     * Each public property is the same MutableLiveData instance as its private field, so a write
     * through either one reaches every observer.
     */
    override val connectedUsers: MutableLiveData<ArrayList<ConnectedUser>> = mConnectedUsers

    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState> = mRepositoryStates

    private val mActionObservable = MutableLiveData<SystemProfileViewModelEvent>()
    override val actionObservable: MutableLiveData<SystemProfileViewModelEvent> = mActionObservable

    override fun fetchConnectedUsers(groupId: String) {
        // Set synchronously on the caller's thread, and setValue only works on the main thread, so
        // the caller must be on the main thread.
        mRepositoryStates.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val getConnectedUserResult = networkService.getConnectedUsers(groupId)
            // LiveData.setValue throws when called off the main thread, so results are posted only
            // after switching back to Main.
            withContext(Dispatchers.Main) {
                // Only Success and Error are handled here; any other result type changes nothing,
                // so the state stays at LOADING.
                if (getConnectedUserResult is NetworkRequestResult.Success) {
                    // Replaces the whole list, so observers receive a new list rather than a
                    // change to the old one.
                    mConnectedUsers.value = getConnectedUserResult.data as ArrayList<ConnectedUser>
                    mRepositoryStates.value = SUCCESS
                } else if (getConnectedUserResult is NetworkRequestResult.Error) {
                    mRepositoryStates.value = ERROR_LOADING
                }
            }
        }
    }

    override fun connectUser(email: String, role: String, groupId: String) {
        mRepositoryStates.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The service takes its arguments in a different order from this method: groupId
            // first, then email and role.
            val connectUserResult = networkService.connectUser(groupId, email, role)
            withContext(Dispatchers.Main) {
                if (connectUserResult is NetworkRequestResult.Success) {
                    mActionObservable.value =
                        SystemProfileViewModelEvent.ACTION_USER_CONNECTED
                } else if (connectUserResult is NetworkRequestResult.Error) {
                    // Maps the HTTP status to an event, so 404 becomes ACTION_USER_NOT_FOUND, 409
                    // becomes ACTION_USER_ALREADY_EXIST and any other code, such as 500, becomes
                    // SHOW_ERROR_MESSAGE.
                    when (connectUserResult.errorCode) {
                        404 -> mActionObservable.value =
                            SystemProfileViewModelEvent.ACTION_USER_NOT_FOUND
                        409 -> mActionObservable.value =
                            SystemProfileViewModelEvent.ACTION_USER_ALREADY_EXIST
                        else -> mActionObservable.value =
                            SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE
                    }
                }
            }
        }
    }

    override fun updateSecurityLevel(userId: String, role: String?, groupId: String) {
        mRepositoryStates.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Callers must pass a non-null role, because the !! on it throws inside the coroutine
            // when role is null.
            val updateSecurityLevelResult =
                networkService.updateSecurityLevel(groupId, userId, role!!)
            withContext(Dispatchers.Main) {
                // A reply with no body also counts as success, since the update needs no data
                // back.
                if (updateSecurityLevelResult is NetworkRequestResult.Success || updateSecurityLevelResult is NetworkRequestResult.SuccessWithoutBody) {
                    mRepositoryStates.value = SUCCESS
                } else if (updateSecurityLevelResult is NetworkRequestResult.Error) {
                    mRepositoryStates.value = ERROR_LOADING

                }
            }
        }
    }

    override fun deleteConnectedUser(userId: String, groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Passes groupId before userId, the reverse of this method's parameter order.
            val disconnectUserResult = networkService.disconnectSystem(groupId, userId)
            withContext(Dispatchers.Main) {
                if (disconnectUserResult is NetworkRequestResult.Success || disconnectUserResult is NetworkRequestResult.SuccessWithoutBody) {
                    // Both the state and an action event are set, so observers of either LiveData
                    // learn of the disconnect.
                    mRepositoryStates.value = SUCCESS
                    mActionObservable.value = SystemProfileViewModelEvent.ACTION_USER_DISCONNECTED
                } else if (disconnectUserResult is NetworkRequestResult.Error) {
                    mRepositoryStates.value = ERROR_LOADING
                }
            }
        }
    }

    override fun deleteServicePartner(servicePartnerId: String, groupId: String) {
        mRepositoryStates.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val disconnectServicePartnerResult =
                networkService.disconnectServicePartner(groupId, servicePartnerId)
            withContext(Dispatchers.Main) {
                // As in the other delete, an empty-body reply counts as success.
                if (disconnectServicePartnerResult is NetworkRequestResult.Success || disconnectServicePartnerResult is NetworkRequestResult.SuccessWithoutBody) {
                    mRepositoryStates.value = SUCCESS
                } else if (disconnectServicePartnerResult is NetworkRequestResult.Error) {
                    mRepositoryStates.value = ERROR_LOADING
                }
            }
        }
    }
}
