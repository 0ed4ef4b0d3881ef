/*
 * Holds the profile settings form state as LiveData and turns repository updates into field
 * values, loader visibility and one-shot UI events. The init block registers three repository
 * LiveData sources on actionMediator. Address and user emissions fill the form fields, and
 * repository state changes toggle loaderVisibility and post an Event. MediatorLiveData only
 * listens to its sources while it has an active observer, so nothing here updates until the view
 * observes actionMediator. clearPassword is the only reset path for the password inputs.
 */
package com.welmevik.appsettings.profilesettings.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.appsettings.profilesettings.repository.IProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User

class ProfileSettingsViewModel(
    val connectionService: IConnectionService,
    val repository: IProfileSettingsRepository,
    val userManager: IUserManager,
    val validator: IValidator,
    val countryUtil: ICountryUtil
) : ViewModel(), IProfileSettingsViewModel, IAddressViewModel {

    /**
     * Set only inside the user source callback, so reading it before the first user emission
     * reaches an observed actionMediator throws UninitializedPropertyAccessException.
     */
    lateinit var userProfile: User

    override val loaderVisibility = MutableLiveData<Boolean>()

    override val newPassword = MutableLiveData<String>()

    override val newPasswordErrorLabel = MutableLiveData<String>()

    override val confirmNewPassword = MutableLiveData<String>()

    override val confirmNewPasswordErrorLabel = MutableLiveData<String>()

    override val fullName = MutableLiveData<String>()

    override val fullNameErrorLabel = MutableLiveData<String>()

    override val email = MutableLiveData<String>()

    override val emailErrorLabel = MutableLiveData<String>()

    override val password = MutableLiveData<String>()

    override val passwordErrorLabel = MutableLiveData<String>()

    /**
     * Taken straight from the repository rather than routed through actionMediator, so it updates
     * whether or not the mediator is observed.
     */
    val userPermissions: LiveData<ArrayList<Permissions>> = repository.userPermissions

    override val addressLineOne = MutableLiveData<String>()

    override val addressLineOneErrorLabel = MutableLiveData<String>()

    override val addressLineTwo = MutableLiveData<String>()

    override val postalCode = MutableLiveData<String>()

    override val postalCodeErrorLabel = MutableLiveData<String>()

    override val city = MutableLiveData<String>()

    override val cityErrorLabel = MutableLiveData<String>()

    override val region = MutableLiveData<String>()

    override val regionErrorLabel = MutableLiveData<String>()

    override val country = MutableLiveData<CountryProps>()

    override val countryErrorLabel = MutableLiveData<String>()

    /**
     * Acts both as the collector for the repository sources and as the stream of Event-wrapped
     * actions that the view observes.
     */
    val actionMediator = MediatorLiveData<Event<ProfileSettingsViewModelEvent>>()

    init {
        // Each address emission overwrites every address field, replacing whatever the form
        // currently shows.
        repository.addressObservable.also { addressLiveData ->
            actionMediator.addSource(addressLiveData) { address ->
                handleAddress(address)
            }
        }

        repository.userProfile.also { userLiveData ->
            actionMediator.addSource(userLiveData) { user ->
                userProfile = user

                // A null address leaves the address fields as they were, while name and email
                // below are still refreshed.
                user.address?.let {
                    handleAddress(it)
                }

                // Null name or email becomes an empty string, so bound inputs never receive null.
                fullName.value = user.fullName ?: ""
                email.value = user.email ?: ""
            }
        }

        repository.accountRepositoryState.also { liveData ->
            actionMediator.addSource(liveData) { state ->
                when (state) {

                    // LOADING is the only state that shows the loader; every other branch hides
                    // it, so any reply to a request ends the loading indicator.
                    ProfileSettingsRepositoryState.LOADING -> {
                        loaderVisibility.value = true
                    }

                    ProfileSettingsRepositoryState.USER_PROFILE_UPDATED -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.SHOW_USER_PROFILE_UPDATED
                        )
                    }

                    ProfileSettingsRepositoryState.CONFIRMATION_EMAIL_LINK_SENT -> {
                        loaderVisibility.value = false
                        // The user manager's stored email is replaced with the form value once the
                        // link is sent. This requires email to hold a value at this point, because
                        // the !! throws NullPointerException if it is null.
                        userManager.updateUserEmail(email.value!!)
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.SHOW_CONFIRMATION_EMAIL_LINK_SENT
                        )
                    }

                    ProfileSettingsRepositoryState.EMAIL_ALREADY_EXISTS -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.SHOW_EMAIL_ALREADY_EXISTS
                        )
                    }

                    ProfileSettingsRepositoryState.PASSWORD_UPDATED -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(ProfileSettingsViewModelEvent.PASSWORD_UPDATED)
                    }

                    ProfileSettingsRepositoryState.INVALID_PASSWORD -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.SHOW_INVALID_PASSWORD
                        )
                    }

                    // A successful password check does not delete the account; it only asks the
                    // view to show the delete confirmation dialog.
                    ProfileSettingsRepositoryState.VALID_PASSWORD -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.SHOW_CONFIRM_DELETE_DIALOG
                        )
                    }

                    ProfileSettingsRepositoryState.ACCOUNT_DELETED -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.ACCOUNT_DELETED
                        )
                    }

                    ProfileSettingsRepositoryState.ERROR -> {
                        loaderVisibility.value = false
                        actionMediator.value = Event(
                            ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR
                        )
                    }

                    else -> {
                        // Any state not listed above only hides the loader and emits no event.
                        loaderVisibility.value = false
                    }
                }
            }
        }
    }

    /**
     * Nullable text parts map to "", so a cleared field shows empty. The raw country value goes to
     * countryUtil to build the CountryProps used by the picker.
     */
    private fun handleAddress(address: Address) {
        addressLineOne.value = address.lineOne ?: ""
        addressLineTwo.value = address.lineTwo ?: ""
        postalCode.value = address.postalCode ?: ""
        country.value = countryUtil.createCountryProps(address.country)
        region.value = address.region ?: ""
        city.value = address.city ?: ""
    }

    /**
     * Empties all three password inputs and their error labels together, so the next password
     * entry starts without stale text or errors.
     */
    fun clearPassword() {
        password.value = ""
        passwordErrorLabel.value = ""
        newPassword.value = ""
        newPasswordErrorLabel.value = ""
        confirmNewPassword.value = ""
        confirmNewPasswordErrorLabel.value = ""
    }
}
