/*
 * Backs a two-step sign-up form. onNextClick validates email, passphrase, confirmation and the two
 * consent boxes, then asks the repository whether the email is new. onFinishClick validates the
 * address fields and asks the repository to create the user. Each form field is held as LiveData,
 * most of them paired with an error label. Repository progress arrives as SignUpRepositoryState
 * values, which init turns into loader visibility, a follow-up email check, or
 * SignUpViewModelEvent values on actionObservable. Because MediatorLiveData only watches its
 * sources while it is itself observed, nothing after a click reaches the view unless
 * actionObservable has an active observer.
 */
package com.welmevik.authorization.signup.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil

import android.location.Address
import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.signup.CreateUserModel
import com.welmevik.authorization.signup.repository.ISignUpRepository
import com.welmevik.authorization.signup.repository.SignUpRepositoryState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator

class SignUpViewModel(
    private val repository: ISignUpRepository,
    private val commonValidator: IValidator,
    private val connectionService: IConnectionService,
    private val userManager: IUserManager,
    val countryUtil: ICountryUtil
) : ViewModel(), ISignUpViewModel, IAddressViewModel {

    override val email = MutableLiveData<String>()
    override val emailErrorLabel = MutableLiveData<String>()

    override val passphrase = MutableLiveData<String>()
    override val passphraseErrorLabel = MutableLiveData<String>()

    override val confirmationPassphrase = MutableLiveData<String>()
    override val confirmationPassphraseErrorLabel = MutableLiveData<String>()

    override val isPolicyChecked = MutableLiveData<Boolean>(false)
    override val isTermsChecked = MutableLiveData<Boolean>(false)

    override val name = MutableLiveData<String>()
    override val nameErrorLabel = MutableLiveData<String>()

    override val addressLineOne = MutableLiveData<String>()
    override val addressLineOneErrorLabel = MutableLiveData<String>()
    override val addressLineTwo = MutableLiveData<String>()

    override val tosWarningVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val privacyPolicyWarningVisibility = MutableLiveData<Boolean>()

    override val postalCode = MutableLiveData<String>()
    override val postalCodeErrorLabel = MutableLiveData<String>()

    override val city = MutableLiveData<String>()
    override val cityErrorLabel = MutableLiveData<String>()

    override val region = MutableLiveData<String>()
    override val regionErrorLabel = MutableLiveData<String>()

    override val country = MutableLiveData<CountryProps>()
    override val countryErrorLabel = MutableLiveData<String>()

    private val locationAddress = MutableLiveData<Address>()

    /**
     * Assigned once in init from the repository, so it shows whatever user id the repository
     * publishes.
     */
    var userId: LiveData<String>

    /**
     * Each listener copies the checkbox state into its LiveData, which onNextClick later reads.
     */
    override val onTermsCheckBoxChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        isTermsChecked.value = isChecked
    }

    override val onPolicyCheckBoxChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        isPolicyChecked.value = isChecked
    }

    /**
     * The loader is written only here and exposed read-only as loaderVisibility.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    private val mActionObservable = MediatorLiveData<Event<SignUpViewModelEvent>>()
    val actionObservable: MediatorLiveData<Event<SignUpViewModelEvent>> = mActionObservable

    init {
        userId = repository.userId
        // Every repository state is mapped to at most one effect. States with no branch fall to
        // the empty else and are ignored.
        actionObservable.addSource(repository.repositoryStates, { state ->
            when (state) {
                SignUpRepositoryState.REQUEST_START -> {
                    mLoaderVisibility.value = true
                }
                SignUpRepositoryState.RESPONSE_NO_SUCH_EMAIL_IN_OLD_DATABASE -> {
                    // Chains the second check on the same address. email must still be non-null
                    // here, as it was when onNextClick passed it to checkUserIsNew.
                    repository.checkEmailIsNotUsed(email.value!!)
                }
                SignUpRepositoryState.RESPONSE_EMAIL_IS_USED -> {
                    mActionObservable.value =
                        Event<SignUpViewModelEvent>(SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_USED)
                }
                // A unique email is the only path from the first form to the second.
                SignUpRepositoryState.RESPONSE_EMAIL_IS_UNIQUE -> {
                    mActionObservable.value =
                        Event<SignUpViewModelEvent>(SignUpViewModelEvent.ACTION_SECOND_FORM)
                }
                SignUpRepositoryState.RESPONSE_EMAIL_IS_NOT_UNIQUE -> {
                    mActionObservable.value = Event<SignUpViewModelEvent>(
                        SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_IN_OLD_DATABASE
                    )
                }
                SignUpRepositoryState.RESPONSE_FAILURE -> {
                    mActionObservable.value = Event<SignUpViewModelEvent>(
                        SignUpViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG
                    )
                }
                // REQUEST_START and REQUEST_FINISH bracket each request, so the loader shows only
                // while the repository is busy.
                SignUpRepositoryState.REQUEST_FINISH -> {
                    mLoaderVisibility.value = false
                }
                SignUpRepositoryState.RESPONSE_SUCCESS_CONFIRMATION_LINK_IS_SENT -> {
                    mActionObservable.value =
                        Event<SignUpViewModelEvent>(SignUpViewModelEvent.ACTION_FINISH_REGISTRATION)
                }
                else -> {
                }
            }
        })
    }

    override fun onNextClick() {
        // When offline, only the connection message is posted, and no labels or warnings change.
        if (!connectionService.isNetworkAvailable()) {
            mActionObservable.setValue(
                Event<SignUpViewModelEvent>(SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE)
            )
            return
        }
        // Both boxes start as false, so each warning is shown while its box is unchecked and
        // hidden once it is ticked.
        tosWarningVisibility.value = !isTermsChecked.value!!
        privacyPolicyWarningVisibility.value = !isPolicyChecked.value!!

        // Each validator returns a pair of error text and pass flag. A null error becomes an empty
        // label, so fields that pass lose their previous message.
        emailErrorLabel.value = commonValidator.validateEmail(email.value).first ?: ""
        passphraseErrorLabel.value = commonValidator.validatePassword(passphrase.value).first ?: ""
        confirmationPassphraseErrorLabel.value =
            commonValidator.validateConfirmationPassword(confirmationPassphrase.value, passphrase.value)
                .first ?: ""

        // The validators run a second time here to read their pass flags. The repository call
        // happens only when all three fields pass and both boxes are checked.
        if (commonValidator.validateEmail(email.value).second &&
            commonValidator.validatePassword(passphrase.value).second &&
            commonValidator.validateConfirmationPassword(confirmationPassphrase.value, passphrase.value).second
        ) {
            if (isTermsChecked.value!!) {
                if (isPolicyChecked.value!!) {
                    tosWarningVisibility.value = false
                    privacyPolicyWarningVisibility.value = false
                    repository.checkUserIsNew(email.value!!)
                }
            }
        }
    }

    override fun onFinishClick() {
        if (!connectionService.isNetworkAvailable()) {
            mActionObservable.setValue(
                Event<SignUpViewModelEvent>(SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE)
            )
            return
        }

        // All six fields are validated before any label is written, so every label updates in the
        // same pass.
        val nameValidation = commonValidator.validateMandatoryField(name.value)
        val cityValidation = commonValidator.validateMandatoryField(city.value)
        val addressLineOneValidation = commonValidator.validateMandatoryField(addressLineOne.value)
        val postalCodeValidation = commonValidator.validateMandatoryField(postalCode.value)
        val regionValidation = commonValidator.validateMandatoryField(region.value)
        val countryValidation = commonValidator.validateMandatoryField(country.value?.countryName)

        nameErrorLabel.value = nameValidation.first ?: ""
        cityErrorLabel.value = cityValidation.first ?: ""
        addressLineOneErrorLabel.value = addressLineOneValidation.first ?: ""
        postalCodeErrorLabel.value = postalCodeValidation.first ?: ""
        countryErrorLabel.value = countryValidation.first ?: ""

        // The region is only mandatory when the selected country has regions.
        val isValid = if (!country.value?.regions.isNullOrEmpty()) {
            // The region label is only refreshed when the country has regions. For example, a
            // country with an empty regions list and a blank region field still passes, and the
            // region label keeps whatever it showed before.
            regionErrorLabel.value = regionValidation.first ?: ""
            nameValidation.second && cityValidation.second && regionValidation.second &&
                countryValidation.second && addressLineOneValidation.second && postalCodeValidation.second
        } else {
            nameValidation.second && cityValidation.second && countryValidation.second &&
                addressLineOneValidation.second && postalCodeValidation.second
        }

        if (isValid) {
            // The latest terms and policy values from userManager are sent with the form data so
            // that they are stored with the new user.
            val latestProfileTerms = userManager.getLatestProfileTerms()
            val latestProfilePolicy = userManager.getLatestProfilePolicy()
            // Unset text fields are sent as empty strings. country is passed unchanged and must be
            // non-null.
            repository.createUser(
                CreateUserModel(
                    email.value ?: "",
                    passphrase.value ?: "",
                    name.value ?: "",
                    country.value!!,
                    region.value ?: "",
                    city.value ?: "",
                    addressLineOne.value ?: "",
                    addressLineTwo.value ?: "",
                    postalCode.value ?: "",
                    latestProfileTerms,
                    latestProfilePolicy
                )
            )
        }
    }

    /**
     * Opening the terms or the policy needs no network check. Each only posts an event for the
     * view.
     */
    override fun onTermsClick() {
        mActionObservable
            .setValue(Event<SignUpViewModelEvent>(SignUpViewModelEvent.ACTION_OPEN_TERMS))
    }

    override fun onPolicyClick() {
        mActionObservable
            .setValue(Event<SignUpViewModelEvent>(SignUpViewModelEvent.ACTION_OPEN_POLICY))
    }
}
