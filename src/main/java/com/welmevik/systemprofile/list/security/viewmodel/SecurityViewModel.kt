package com.welmevik.systemprofile.list.security.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_HIDE_KEYBOARD
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_USER_NOT_FOUND
import com.welmevik.systemprofile.SystemProfileViewModelEvent.SHOW_NO_CONNECTION
import com.welmevik.systemprofile.list.security.repository.ISecurityRepository

/**
 * @property repository is object of ISecurityRepository for call service APIs
 * @property connectionService is object of IConnectionService used to check internet connectivity
 * @property validator is object of IValidator used to validate input fields
 */
class SecurityViewModel(
    private val repository: ISecurityRepository,
    private val connectionService: IConnectionService,
    private val validator: IValidator
) : ViewModel(), ISecurityViewModel {

    override val email: MutableLiveData<String> = MutableLiveData()
    override val emailErrorLabel: MutableLiveData<String> = MutableLiveData("")
    override val securityErrorLabel: MutableLiveData<String> = MutableLiveData("")

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility = mLoaderVisibility

    private val mRefreshVisibility = MutableLiveData<Boolean>()
    override val refreshVisibility = mRefreshVisibility

    /**
     * Taken once at construction; fetchConnectedUsers fills this same LiveData.
     */
    override val connectedUserList = repository.connectedUsers
    override val securityLevel = MutableLiveData<String>()
    /**
     * Empty until getConnectedUsers runs, yet every repository call below sends it as the group.
     */
    private var groupId = ""
    /**
     * Merges repository actions and network states into one-shot Events, so a rotated view does
     * not replay them.
     */
    val actionObservable = MediatorLiveData<Event<SystemProfileViewModelEvent>>()

    init {
        // Any repository action stops both spinners. postValue defers those updates, so they land
        // after the Event below is sent.
        actionObservable.addSource(repository.actionObservable) {
            mRefreshVisibility.postValue(false)
            mLoaderVisibility.postValue(false)
            // Only a successful connect clears the form, so failed input stays for correction.
            if (it == SystemProfileViewModelEvent.ACTION_USER_CONNECTED) {
                email.value = ""
                emailErrorLabel.value = ""
                securityErrorLabel.value = ""
                securityLevel.value = ""
            }
            actionObservable.value = Event(it)
        }

        actionObservable.addSource(repository.repositoryStates) {
            when (it) {
                NetworkState.LOADING -> {
                    // The keyboard is hidden before the loader covers the screen.
                    actionObservable.value = Event(ACTION_HIDE_KEYBOARD)
                    mLoaderVisibility.value = true
                }
                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    mRefreshVisibility.value = false
                }
                NetworkState.CANCELED -> {
                    // A canceled request is reported to the view as user not found.
                    actionObservable.value = Event(ACTION_USER_NOT_FOUND)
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

    /**This method is used to connect a user by email with the selected security level
     */
    override fun connectUser() {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SHOW_NO_CONNECTION)
            return
        }
        // Both fields are validated before either result is checked, so both error labels update
        // in one pass.
        val emailValidation = validator.validateEmail(email.value)
        val securityLevelValidation = validator.validateMandatoryField(securityLevel.value)
        emailErrorLabel.value = emailValidation.first
        securityErrorLabel.value = securityLevelValidation.first
        if (emailValidation.second && securityLevelValidation.second) {
            mLoaderVisibility.value = true
            // The level is lowercased before sending, e.g. "Admin" goes out as "admin".
            repository.connectUser(email.value!!, securityLevel.value!!.lowercase(), groupId)
        }
    }

    /**This method is used to remove connected user device from user security level list
     *
     * @param userId is key to remove user
     */
    override fun disconnectConnectedUser(userId: String) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SHOW_NO_CONNECTION)
            return
        }
        mLoaderVisibility.value = true
        repository.deleteConnectedUser(userId, groupId)
    }

    /**This method is used to remove a service partner from user security level list
     *
     * @param servicePartnerId is key to remove ServicePartner
     */
    override fun disconnectServicePartner(servicePartnerId: String) {
        if (!connectionService.isNetworkAvailable()) {
            // The loader is cleared here as well when offline.
            mLoaderVisibility.value = false
            actionObservable.value = Event(SHOW_NO_CONNECTION)
            return
        }
        mLoaderVisibility.value = true
        repository.deleteServicePartner(servicePartnerId, groupId)
    }

    /**This method is used to fetch list of connected user and servicePartner in web service
     *
     * @param groupId     Is key Identify Selected Group
     * @param isFromPull  Flag set for show Pull To refresh
     */
    fun getConnectedUsers(groupId: String, isFromPull: Boolean) {
        // Stored before the connectivity check, so later actions target this group even if this
        // fetch never runs.
        this.groupId = groupId
        // Exactly one indicator shows: the pull spinner for a pull, the full loader otherwise.
        mRefreshVisibility.value = isFromPull
        mLoaderVisibility.value = !isFromPull
        if (!connectionService.isNetworkAvailable()) {
            mRefreshVisibility.value = false
            mLoaderVisibility.value = false
            actionObservable.value = Event(SHOW_NO_CONNECTION)
            return
        }
        repository.fetchConnectedUsers(groupId)
    }

    /**This method is used to update Security Level of Connected User list in web service
     *
     * @param userId         Is key Identify User
     * @param securityLevel  New security level of User
     */
    override fun updateSecurityLevel(userId: String, securityLevel: String?) {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SHOW_NO_CONNECTION)
            return
        }
        repository.updateSecurityLevel(userId, securityLevel, groupId)
    }
}
