/*
 * Backs the security screen of the system profile: it holds the entered email, the selected
 * security level and the loader flags as LiveData, and turns user actions into repository calls
 * for the current group. Every action first checks network availability and, when offline, posts a
 * SHOW_NO_CONNECTION event and returns without calling the repository. getConnectedUsers stores
 * the group id that later connect, update and disconnect calls send, so it should run first.
 * Results come back through the repository's observables, which the init block merges into
 * actionObservable and the loader flags.
 */
package com.welmevik.systemprofile.security.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.IOState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.validator.IValidator
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.security.repository.ISecurityRepository
import java.util.Locale

class SecurityViewModel(
    private val repository: ISecurityRepository,
    private val connectionService: IConnectionService,
    private val validator: IValidator
) : ViewModel(),
    ISecurityViewModel {

    override val email: MutableLiveData<String> = MutableLiveData()
    override val emailErrorLabel: MutableLiveData<String> = MutableLiveData()

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: MutableLiveData<Boolean>
        get() = mLoaderVisibility

    private val mRefreshVisibility = MutableLiveData<Boolean>()
    override val refreshVisibility: LiveData<Boolean>
        get() = mRefreshVisibility

    /**
     * Read once from the repository at construction and never written here, so new results must
     * arrive through the repository's own LiveData.
     */
    override val connectedUserList: LiveData<ArrayList<ConnectedUser>> =
        repository.getConnectedUsers()
    override val securityLevel: MutableLiveData<String> = MutableLiveData()
    val actionObservable = MediatorLiveData<Event<SystemProfileViewModelEvent>>()
    /**
     * Empty until getConnectedUsers assigns it; connect, update and disconnect calls send whatever
     * value it holds.
     */
    var groupId: String = ""

    init {

        // Each value from this source is cast to SystemProfileViewModelEvent, so the repository
        // must only emit that type here.
        actionObservable.addSource(
            repository.getActionObservable()
        ) { state: Any ->
            actionObservable.value = Event(state as SystemProfileViewModelEvent)
        }

        // LOADING only shows the main loader and leaves the refresh flag unchanged; every other
        // state hides both loaders, which is what ends a refresh started by a fetch or delete.
        actionObservable.addSource(
            repository.getRepositoryStates()
        ) { state: Any ->
            when (state as IOState) {
                IOState.LOADING -> {
                    mLoaderVisibility.value = true
                }
                IOState.ERROR -> {
                    mLoaderVisibility.value = false
                    mRefreshVisibility.value = false
                }
                // Besides hiding both loaders, this case posts its own ACTION_USER_NOT_FOUND event
                // on actionObservable.
                IOState.USER_NOT_FOUND -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.ACTION_USER_NOT_FOUND)
                    mLoaderVisibility.value = false
                    mRefreshVisibility.value = false
                }
                else -> {
                    mLoaderVisibility.value = false
                    mRefreshVisibility.value = false
                }
            }
        }
    }

    /**
     * Connect user based on email
     */
    override fun connectUser() {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
            return
        }

        // The pair holds the error label and the validity flag; the label is assigned even when
        // the email is valid.
        val result = validator.validateEmail(email.value)
        emailErrorLabel.value = result.first
        if (result.second) {
            // Email and security level are force-unwrapped, so a level must be selected before
            // this runs; it is lowercased with the device locale, so "Admin" becomes "admin".
            repository.connectUser(
                email.value!!, securityLevel.value!!.lowercase(Locale.getDefault()), groupId
            )
        }
    }

    /**
     * Disconnect service partner from the current group
     * @param servicePartnerId of the currently set sp
     */
    override fun disconnectServicePartner(servicePartnerId: String) {
        if (!connectionService.isNetworkAvailable()) {
            mRefreshVisibility.value = false
            actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
            return
        }
        // Stays visible until the repository reports a state other than LOADING.
        mRefreshVisibility.value = true
        repository.deleteServicePartner(servicePartnerId, groupId)
    }

    /**
     * Disconnect connected user from the current group
     * @param userId of the user to be disconnected
     */
    override fun disconnectConnectedUser(userId: String) {
        if (!connectionService.isNetworkAvailable()) {
            mRefreshVisibility.value = false
            actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
            return
        }
        mRefreshVisibility.value = true
        repository.deleteConnectedUser(userId, groupId)
    }

    /**
     * Fetch connected users for the given group
     * @param isRefreshRequest to show the refresh loader on screen
     */
    fun getConnectedUsers(isRefreshRequest: Boolean, groupId: String) {
        this.groupId = groupId
        // Set before the network check, so an offline refresh request is reset to false right
        // away.
        mRefreshVisibility.value = isRefreshRequest
        if (!connectionService.isNetworkAvailable()) {
            mRefreshVisibility.value = false
            actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
            return
        }
        repository.fetchConnectedUsers(groupId)
    }

    /**
     * Update security level for a connected user
     * @param userId of the connected user
     * @param role is the updated selection
     */
    override fun updateSecurityLevel(userId: String, role: String) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
            return
        }
        repository.updateSecurityLevel(userId, role, groupId)
    }
}
