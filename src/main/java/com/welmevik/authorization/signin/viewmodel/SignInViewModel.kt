/*
 * Drives the sign-in screen: the form fields and error labels are exposed as LiveData, and clicks
 * plus repository results become SignInViewModelEvent values on actionObservable. Login passes a
 * fixed gate order (network, then app version, then field validation) and calls
 * repository.performAuthorization only when all pass. Repository status is mapped in the init
 * block, and the mediator forwards it only while it has an active observer. Loader visibility and
 * the two old-user observables are the repository's own LiveData objects, handed out as they are.
 */
package com.welmevik.authorization.signin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.request.ValidateCredentialsRequest

class SignInViewModel(
    private val repository: ISignInRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService,
    private val appVersionService: IAppVersionService
) : ViewModel(), ISignInViewModel {

    /**
     * The getters return these MutableLiveData objects, so the view writes to them directly, and
     * onLoginClick reads whatever values they hold.
     */
    private val name = MutableLiveData<String>()
    private val password = MutableLiveData<String>()
    private val usernameErrorLabel = MutableLiveData<String>()
    private val passwordErrorLabel = MutableLiveData<String>()
    /**
     * Taken straight from repository.processRunning, so the loader shows whatever the repository
     * reports.
     */
    private val loaderVisibility: LiveData<Boolean> = repository.processRunning

    val oldUserIdObservable: LiveData<Event<ValidateCredentialsRequest>> = repository.userIdObservable
    val oldUserMigrationObservable: LiveData<Event<Long>> = repository.userMigrationObservable
    val actionObservable = MediatorLiveData<Event<SignInViewModelEvent>>()

    init {
        val statusObservable = repository.statusObservable
        // Only SUCCESS, ERROR and UNKNOWN_EMAIL produce an event; any other state falls into the
        // empty else branch and leaves actionObservable untouched.
        actionObservable.addSource(statusObservable) { event ->
            when (event) {
                RecoveryRepositoryState.SUCCESS -> {
                    actionObservable.value = Event(SignInViewModelEvent.ACTION_SUCCESS)
                }
                RecoveryRepositoryState.ERROR -> {
                    actionObservable.value = Event(SignInViewModelEvent.ACTION_FAILED)
                }
                RecoveryRepositoryState.UNKNOWN_EMAIL -> {
                    actionObservable.value = Event(SignInViewModelEvent.ACTION_UNKNOWN_EMAIL)
                }
                else -> {}
            }
        }
    }

    override fun getLoaderVisibility()
            : LiveData<Boolean> {
        return loaderVisibility
    }

    override fun getName(): MutableLiveData<String> {
        return name
    }

    override fun getPassword(): MutableLiveData<String> {
        return password
    }

    override fun getPasswordErrorLabel(): MutableLiveData<String> {
        return passwordErrorLabel
    }

    override fun getUsernameErrorLabel(): MutableLiveData<String> {
        return usernameErrorLabel
    }

    override fun onForgotPasswordClick() {
        actionObservable.value = Event(SignInViewModelEvent.ACTION_FORGOT_PASSWORD)
    }

    override fun onLoginClick() {
        // Offline returns before validation, so the error labels keep their previous text.
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value = Event(SignInViewModelEvent.ACTION_SHOW_CONNECTION_MESSAGE)
            return
        }

        // Either check being true is enough to block login with the deprecation message.
        if (appVersionService.isAppVersionDeprecated() || appVersionService.checkFeatureFlag()) {
            actionObservable.value = Event(SignInViewModelEvent.ACTION_SHOW_APP_DEPRECATED_MESSAGE)
            return
        }

        // Both validators run and both labels are set before the check below, so email and
        // password errors appear together; the email is trimmed here and again when sent, while
        // the password is used exactly as typed.
        val (emailErrorMessage, isEmailValid) = validator.validateEmail(name.value?.trim())
        val (passwordErrorMessage, isPasswordValid) = validator.validateMandatoryField(password.value)
        usernameErrorLabel.value = emailErrorMessage
        passwordErrorLabel.value = passwordErrorMessage

        if (!isEmailValid || !isPasswordValid) return

        // Reached only when both validators reported valid; the outcome arrives later through
        // statusObservable, not as a return value.
        repository.performAuthorization(name.value!!.trim(), password.value!!)
    }

    override fun onRegisterClick() {
        actionObservable.value = Event(SignInViewModelEvent.ACTION_REGISTER_CLICK)
    }
}
