/*
 * Lets the user view and edit their profile, address and email, and sends the changes to the
 * backend. Both view models are scoped to the hosting activity. onCreate registers observers and
 * loads the profile, and onCreateView wires the spinners and the update button, then asks for the
 * country list. Both spinners put a "please select" placeholder at position 0, so list index i
 * appears at spinner position i + 1. On update, the fields are validated, and only the profile,
 * address and email parts that differ from the stored profile are built and sent.
 */
package com.welmevik.appsettings.profilesettings.userprofile

import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import address.selectcountry.viewmodel.SelectCountryViewModel
import address.selectcountry.viewmodel.SelectCountryViewModelEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.FragmentUserProfileBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UserProfileRequest
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class UserProfileFragment : Fragment(), KodeinAware {

    /**
     * Resolves the Kodein container from the Android context, so every `by instance()` field below
     * is looked up through it on first use.
     */
    override val kodein: Kodein by kodein()
    private lateinit var binding: FragmentUserProfileBinding

    /**
     * Scoped to the activity rather than this fragment, so the same instance is shared with any
     * other screen of that activity that asks for it through the same factory.
     */
    private val mViewModel: ProfileSettingsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ProfileSettingsViewModel::class.java)
    }

    private val countryViewModel: SelectCountryViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(SelectCountryViewModel::class.java)
    }
    private val router: IAppSettingsRouter by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val userService: IUserService by instance()
    private val countryUtil: ICountryUtil by instance()


    /**
     * Becomes true on the first touch-down on the country spinner and is never set back to false
     * here. Until then, country selections are treated as programmatic restores, not user choices.
     */
    private var isCountryFocused = false

    /**
     * Every profile view model event is routed to onActionEvent.
     */
    private val actionObserver = Observer<Event<ProfileSettingsViewModelEvent>> { onActionEvent(it) }
    private val countryListObserver =
            Observer<List<CountryProps>?> {
                // Builds the spinner items from country names and inserts the placeholder at index
                // 0, which is why the country listeners subtract or add one.
                val countryList: MutableList<String?> = it!!.map { country -> country.countryName }.toMutableList()
                countryList.add(0, getString(R.string.please_select))

                val countryAdapter = ArrayAdapter(activity!!, R.layout.item_spinner_form, countryList)
                        .apply { setDropDownViewResource(R.layout.item_spinner_dropdown) }

                binding.countrySpinner.adapter = countryAdapter

                // Once countries arrive, also fetches regions for the country already held in the
                // profile view model.
                if (mViewModel.country.value != null) {
                    countryViewModel.fetchRegionList(mViewModel.country.value!!)
                }

            }

    /**
     * When contentIfNotHandled yields null, the observer returns without showing anything.
     */
    private val countryActionObserver = Observer<Event<SelectCountryViewModelEvent>> {
        when (it.contentIfNotHandled ?: return@Observer) {
            SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR -> {
                context?.showError(getString(R.string.common_error))
            }
            SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE -> {
                context?.showError(getString(R.string.check_internet_connection))
            }
        }
    }
    private val countryObserver = Observer<CountryProps?> { countryName ->

        val position = countryName?.countryName?.let {
            // Maps the country to its spinner position by name. For example, countries [A, B, C]
            // and country B give indexOf 1, plus 1, so position 2. A name not in the list gives -1
            // + 1 = 0, the placeholder. If the list is not loaded yet, position is null and
            // nothing is selected.
            countryViewModel.countries.value?.map { it.countryName }?.indexOf(countryName?.countryName)?.plus(1)
        }
        if (position != null) {
            binding.countrySpinner.setSelection(position)
        }
    }

    /**
     * Turns one-shot events into messages. The two success events refresh the stored user before
     * showing their dialog.
     */
    private fun onActionEvent(event: Event<ProfileSettingsViewModelEvent>) {
        when (event.contentIfNotHandled ?: return) {
            ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> context?.showError(getString(R.string.common_error))
            ProfileSettingsViewModelEvent.NO_NETWORK -> context?.showError(getString(R.string.check_internet_connection))
            ProfileSettingsViewModelEvent.SHOW_EMAIL_ALREADY_EXISTS -> context?.showError(getString(R.string.app_settings_email_already_exist_error))
            // Tapping the confirmation dialog navigates up out of this screen, as it also does
            // after a profile update.
            ProfileSettingsViewModelEvent.SHOW_CONFIRMATION_EMAIL_LINK_SENT -> {
                userService.updateUser()
                context?.showInfo(
                        getString(R.string.app_settings_email_change_confirmation_alert),
                        clickCommand = {
                            router.navigateUp()
                        })

            }
            ProfileSettingsViewModelEvent.SHOW_USER_PROFILE_UPDATED -> {
                userService.updateUser()
                context?.showInfo(getString(R.string.app_settings_profile_updated_info),
                        clickCommand = {
                            router.navigateUp()

                        })

            }
            // Made non-cancelable, so a back press or an outside tap does not dismiss it. It is
            // shown on the parent fragment manager.
            ProfileSettingsViewModelEvent.SHOW_PASSWORD_DIALOG -> {
                PasswordDialogFragment().apply {
                    isCancelable = false
                    show(this@UserProfileFragment.parentFragmentManager, null)
                }

            }
            else -> Unit
        }


    }


    /**
     * Observers are tied to the fragment lifecycle, so LiveData delivers values only once the
     * fragment is started. By then onCreateView has set the binding that the observers write to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryViewModel.countries.observe(this, countryListObserver)
        countryViewModel.actionMediator.observe(this, countryActionObserver)
        mViewModel.actionMediator.observe(this, actionObserver)
        mViewModel.country.observe(this, countryObserver)

        // When offline, the profile is not fetched. Instead NO_NETWORK is posted, and
        // actionObserver shows it as an error.
        if (mViewModel.connectionService.isNetworkAvailable().not()) {
            mViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
        } else {
            mViewModel.repository.fetchUserProfile()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentUserProfileBinding>(inflater,
                R.layout.fragment_user_profile, container,
                false).apply {
            // The view lifecycle owner lets the layout's data bindings observe the view model's
            // LiveData.
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            // The same profile view model serves both as the general view model and as the address
            // view model in the layout.
            addressViewModel = mViewModel
            countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // A user-picked placeholder resets the stored country. A programmatic move to
                    // position 0 leaves it as it is.
                    if (isCountryFocused) {
                        if (position == 0) {
                            mViewModel.country.value = countryUtil.resetCountryProps()
                        }

                    }
                    if (position != 0) {
                        // Spinner position minus one gives the country index. The chosen country's
                        // regions become the region list, which is rebuilt below with its own
                        // placeholder.
                        val props = countryViewModel.countries.value!![position - 1]
                        countryViewModel.regions.value = props.regions
                        mViewModel.country.value = props


                        val regionList: MutableList<String> = mutableListOf()
                        regionList.add(getString(R.string.please_select))

                        regionList.addAll(countryViewModel.regions.value!!.map { it.regionName })

                        binding.regionSpinner.adapter = ArrayAdapter(activity!!, R.layout.item_spinner_form, regionList).apply {
                            setDropDownViewResource(R.layout.item_spinner_dropdown)
                        }

                        // Any region error is cleared because the region list has just changed.
                        mViewModel.regionErrorLabel.value = ""

                        // Not touched yet, so this is a restore: the saved region is selected
                        // again. For example, regions [X, Y] with saved region "Y" give index 1 +
                        // 1 = 2. A region name that is not found gives indexOf(null) = -1, so the
                        // placeholder is selected.
                        if (isCountryFocused.not()) {

                            val regions = countryViewModel.regions.value!!
                            val selectedRegion = mViewModel.region.value!!
                            val region = regions.find {
                                it.regionName.equals(selectedRegion)
                            }

                            binding.regionSpinner.setSelection(
                                    regions.indexOf(region) + 1
                            )

                        } else
                            mViewModel.region.value = ""


                    } else {

                        // On the placeholder, re-selects the stored country if one is held. If it
                        // is not in the list, indexOf gives -1 and the selection stays at 0.
                        mViewModel.country.value?.let {
                            binding.countrySpinner.setSelection(
                                    countryViewModel.countries.value!!.indexOf(it) + 1
                            )
                        }


                        mViewModel.regionErrorLabel.value = ""

                    }
                }

            }
            // Returns false so the touch is not consumed and the spinner still opens its dropdown.
            countrySpinner.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN)
                    isCountryFocused = true
                false
            }
            regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}


                // Position 0 stores an empty region, which the mandatory-field check below rejects
                // when the country has regions.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position != 0) {
                        val regions = countryViewModel.regions.value!!
                        val props = regions[position - 1]
                        mViewModel.region.value = props.regionName
                        // find returns the first region with that name, so with duplicate names
                        // the selection lands on the first of them.
                        val region = regions.find {
                            it.regionName.equals(props.regionName)
                        }

                        binding.regionSpinner.setSelection(
                                regions.indexOf(region) + 1
                        )


                    } else {
                        mViewModel.region.value = ""

                    }

                }

            }
            buttonUpdateProfile.setOnClickListener {
                // The validation and sending run only inside the success callback of this
                // permission check for full app settings access. The last argument is passed as
                // null.
                demoAccessChecker.checkFeaturePermission(
                        DemoUserFeatureAccess.APP_SETTINGS,
                        FeatureAccessType.ACCESS_FULL,
                        {

                            // Each result is used as a pair: first is the error text or null, and
                            // second is whether the field passed.
                            val fullNameValidity = mViewModel.validator.validateMandatoryField(mViewModel.fullName.value)
                            val addressLineOneValidity = mViewModel.validator.validateMandatoryField(mViewModel.addressLineOne.value)
                            val cityValidity = mViewModel.validator.validateMandatoryField(mViewModel.city.value)
                            val regionValidity = mViewModel.validator.validateMandatoryField(mViewModel.region.value)
                            val countryValidity = mViewModel.validator.validateMandatoryField(mViewModel.country.value?.countryName)
                            val postalCodeValidity = mViewModel.validator.validateMandatoryField(mViewModel.postalCode.value)
                            val emailValidity = mViewModel.validator.validateEmail(mViewModel.email.value)


                            // Every label is rewritten on each press, and an empty string clears
                            // an earlier error.
                            mViewModel.fullNameErrorLabel.value = fullNameValidity.first ?: ""
                            mViewModel.addressLineOneErrorLabel.value = addressLineOneValidity.first ?: ""
                            mViewModel.cityErrorLabel.value = cityValidity.first ?: ""
                            mViewModel.countryErrorLabel.value = countryValidity.first ?: ""
                            mViewModel.postalCodeErrorLabel.value = postalCodeValidity.first ?: ""
                            mViewModel.emailErrorLabel.value = emailValidity.first ?: ""

                            // The region error is shown only when the chosen country has regions.
                            // Only then is region part of the combined check below.
                            if (mViewModel.country.value?.regions?.isNullOrEmpty() == false)
                                mViewModel.regionErrorLabel.value = regionValidity.first ?: ""




                            // All checks must pass. Region counts only when the country has
                            // regions, so a country with an empty region list passes with region
                            // "".
                            if (fullNameValidity.second &&
                                    (mViewModel.country.value?.regions.isNullOrEmpty() || regionValidity.second) &&
                                    addressLineOneValidity.second &&
                                    cityValidity.second &&
                                    countryValidity.second &&
                                    emailValidity.second &&
                                    postalCodeValidity.second
                            ) {
                                // Network is checked before any request is built, and offline
                                // presses only post NO_NETWORK.
                                if (mViewModel.connectionService.isNetworkAvailable().not()) {
                                    mViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                                } else {
                                    val addressRequest: AddressRequest?
                                    val updateEmailRequest: UpdateEmailRequest?

                                    if (mViewModel.userProfile.email!! != mViewModel.email.value!!) {
                                        // If the email changed and no password is held, the
                                        // password dialog is requested and the callback returns.
                                        // No request is sent on this press.
                                        if (mViewModel.password.value.isNullOrEmpty()) {
                                            mViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.SHOW_PASSWORD_DIALOG)
                                            return@checkFeaturePermission
                                        }
                                    }




                                    // Sent only when the full name changed. All other fields are
                                    // copied from the stored profile, with missing addressId and
                                    // unitSystem sent as "".
                                    val profileRequest = if (mViewModel.userProfile.fullName != mViewModel.fullName.value)
                                        UserProfileRequest(
                                                fullName = mViewModel.fullName.value,
                                                addressId = mViewModel.userProfile.addressId ?: "",
                                                tzId = mViewModel.userProfile.tzId,
                                                vatNumber = mViewModel.userProfile.vatNumber,
                                                acceptedAgreement = mViewModel.userProfile.acceptedAgreement,
                                                acceptedPrivacyPolicy = mViewModel.userProfile.acceptedPrivacyPolicy,
                                                preferredLanguage = mViewModel.userProfile.preferredLanguage,
                                                emailNotifications = mViewModel.userProfile.emailNotifications,
                                                pushNotifications = mViewModel.userProfile.pushNotifications
                                                ,
                                                unitSystem = mViewModel.userProfile.unitSystem ?: ""
                                        )
                                    else null


                                    // Built when any address field differs from the stored
                                    // address. Country is compared by name. For example, changing
                                    // only the city yields an address request, while
                                    // profileRequest and updateEmailRequest stay null.
                                    addressRequest = if (
                                            mViewModel.userProfile.address?.city != mViewModel.city.value ||
                                            mViewModel.userProfile.address?.lineOne != mViewModel.addressLineOne.value ||
                                            mViewModel.userProfile.address?.lineTwo != mViewModel.addressLineTwo.value ||
                                            mViewModel.userProfile.address?.postalCode != mViewModel.postalCode.value ||
                                            mViewModel.userProfile.address?.region != mViewModel.region.value ||
                                            mViewModel.userProfile.address?.country!!.name != mViewModel.country.value?.countryName

                                    ) {
                                        // A null second line or region is sent as "", and the
                                        // country model is made from the selected country.
                                        AddressRequest(
                                                id = mViewModel.userProfile.addressId,
                                                city = mViewModel.city.value,
                                                lineOne = mViewModel.addressLineOne.value,
                                                lineTwo = mViewModel.addressLineTwo.value ?: "",
                                                postalCode = mViewModel.postalCode.value,
                                                region = mViewModel.region.value ?: "",
                                                country = mViewModel.countryUtil.createCountryModel(mViewModel.country.value)!!
                                        )
                                    } else null


                                    // An email change carries the password held in the view model
                                    // together with the new address.
                                    updateEmailRequest = if (mViewModel.userProfile.email != mViewModel.email.value!!) {
                                        UpdateEmailRequest(
                                                password = mViewModel.password.value!!,
                                                newEmail = mViewModel.email.value!!
                                        )
                                    } else null



                                    // Any of the three requests may be null. A press with no
                                    // changes still calls the repository, with all three null.
                                    mViewModel.repository.updateUserProfile(
                                            userId = mViewModel.userManager.getUserId(),
                                            userProfileRequest = profileRequest,
                                            addressRequest = addressRequest,
                                            updateEmailRequest = updateEmailRequest)

                                    // Reached only after the update call is issued. It is skipped
                                    // on the offline path and on the password-dialog early return.
                                    mViewModel.clearPassword()
                                }
                            }
                        },
                        null)
            }
        }


        // Asked on every view creation. The result reaches countryListObserver, which fills the
        // country spinner and then triggers the region fetch.
        countryViewModel.fetchCountryList()

        return binding.root

    }

    /**
     * Only defers to the base class. The binding field keeps pointing at the last inflated view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
