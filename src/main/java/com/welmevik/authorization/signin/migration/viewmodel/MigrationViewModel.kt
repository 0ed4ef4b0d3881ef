/*
 * Runs the account migration screen: migration is requested only after both the terms and the
 * policy boxes are ticked, and migration repository states become one-shot screen events while a
 * loader flag follows the request. Sign-in repository states are mapped the same way onto sign-in
 * events. signIn takes the credentials held in userIdObservable and passes them to the sign-in
 * repository. getUserId separately checks credentials over the network and returns the user id.
 */
package com.welmevik.authorization.signin.migration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.authorization.signin.migration.repository.IMigrationRepository
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.authorization.signin.viewmodel.SignInViewModelEvent
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MigrationViewModel(
    val repository: IMigrationRepository,
    private val signInRepository: ISignInRepository,
    val connectionService: IConnectionService,
    private val networkService: INetworkService
) : ViewModel(), IMigrationViewModel {
    override val isTermsChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    override val isPolicyChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    override val tosWarningVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    override val privacyPolicyWarningVisibility: MutableLiveData<Boolean> =
        MutableLiveData(false)
    /**
     * Written only by the repository-state mapping in init and exposed read-only as
     * loaderVisibility.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    val actionObservable = MediatorLiveData<Event<MigrationViewModelEvent>>()
    val signInObservable = MediatorLiveData<Event<SignInViewModelEvent>>()
    /**
     * The same LiveData the sign-in repository holds, so signIn sees whatever credentials that
     * repository last posted.
     */
    val userIdObservable: LiveData<Event<ValidateCredentialsRequest>> =
        signInRepository.userIdObservable

    init {
        val observableStateRepository = repository.repositoryStateObservable
        // Each end state (SUCCESS, STOP, ERROR_LOADING) emits one event and hides the loader,
        // while LOADING only shows it; STOP is reported as an already existing user. Any other
        // state changes nothing, so the loader keeps its last value.
        actionObservable.addSource(observableStateRepository) { state ->
            when (state) {
                NetworkState.SUCCESS -> {
                    actionObservable.value = Event(MigrationViewModelEvent.ACTION_SIGN_IN)
                    mLoaderVisibility.value = false
                }
                NetworkState.LOADING -> mLoaderVisibility.value = true
                NetworkState.STOP -> {
                    actionObservable.value =
                        Event(MigrationViewModelEvent.ACTION_USER_ALREADY_EXISTS)
                    mLoaderVisibility.value = false
                }
                NetworkState.ERROR_LOADING -> {
                    actionObservable.value =
                        Event(MigrationViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
                    mLoaderVisibility.value = false
                }
                else -> {}
            }
        }

        val observableStateSignIn = signInRepository.statusObservable
        // Recovery states from the sign-in repository become sign-in events; any state besides
        // these three emits nothing.
        signInObservable.addSource(observableStateSignIn) { signInViewModelEvent ->
            when (signInViewModelEvent) {
                RecoveryRepositoryState.SUCCESS -> {
                    signInObservable.value = Event(SignInViewModelEvent.ACTION_SUCCESS)
                }
                RecoveryRepositoryState.ERROR -> {
                    signInObservable.value = Event(SignInViewModelEvent.ACTION_FAILED)
                }
                RecoveryRepositoryState.UNKNOWN_EMAIL -> {
                    signInObservable.value = Event(SignInViewModelEvent.ACTION_UNKNOWN_EMAIL)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Signs in with the credentials that the sign-in check handed on with the user id; the result
     * comes through signInObservable.
     */
    fun signIn() {
        // Nothing is sent when no credentials have been posted or when contentIfNotHandled yields
        // null.
        userIdObservable.value?.contentIfNotHandled?.let {
            signInRepository.performAuthorization(it.email, it.password)
        }
    }

    override fun onPolicyClick() {
        actionObservable.value = Event(MigrationViewModelEvent.ACTION_OPEN_POLICY)
    }

    override fun onTermsClick() {
        actionObservable.value = Event(MigrationViewModelEvent.ACTION_OPEN_TERMS)
    }

    override fun onMigrateClicked() {
        // Each unticked box shows its own warning, so both can show at once; the !! depends on
        // both boxes starting as false.
        tosWarningVisibility.value = isTermsChecked.value!!.not()
        privacyPolicyWarningVisibility.value = isPolicyChecked.value!!.not()
        // For example, with terms ticked and the policy not, only the policy warning shows and no
        // migrate event is emitted.
        if (isTermsChecked.value!! && isPolicyChecked.value!!) {
            actionObservable.value = Event(MigrationViewModelEvent.ACTION_MIGRATE)
        }
    }

    // Resolves to an empty string when the credentials could not be validated
    suspend fun getUserId(userName: String, password: String): String {
        // The work runs inside viewModelScope, so it is cancelled along with the ViewModel, and
        // the network call itself runs on the IO dispatcher.
        val userId = viewModelScope.async {
            val credentialsRequest = ValidateCredentialsRequest(userName, password)
            val networkValidateResponse =
                async(Dispatchers.IO) {
                    networkService.validateUser(credentialsRequest)
                }
            val result = networkValidateResponse.await()
            // A Success result yields the user id from the response, and an Error result yields
            // the empty string that callers treat as failed validation.
            when (result) {
                is NetworkRequestResult.Success -> {
                    return@async result.data.userId
                }
                is NetworkRequestResult.Error -> {
                    return@async ""
                }
                else -> {}
            }
        }
        return userId.await() as String
    }
}
