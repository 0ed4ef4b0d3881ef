/*
 * Drives a form for editing the current group's system address, with country and region spinners.
 * onCreate clears the fields of the fragment-scoped UpdateAddressViewModel, subscribes to both
 * view models, and requests the stored address when the network is available. onCreateView binds
 * the layout, wires the spinners and asks the activity-shared SelectCountryViewModel for
 * countries. Countries fill the country spinner, and the value in mViewModel.country selects its
 * row, which in turn rebuilds the region spinner. The update button checks demo-user permission,
 * validates the fields and sends an AddressRequest, and the result comes back as events to
 * actionObserver.
 */
package com.welmevik.systemprofile.list.address

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import address.selectcountry.utils.ICountryUtil
import address.selectcountry.viewmodel.SelectCountryViewModel
import address.selectcountry.viewmodel.SelectCountryViewModelEvent

import android.content.Context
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

import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentUpdateSystemAddressBinding
import com.welmevik.systemprofile.list.address.viewmodel.UpdateAddressViewModel
import com.welmevik.systemprofile.navigation.ISystemProfileRouter

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Dependencies are resolved through Kodein from the closest Android context; the by instance()
 * properties are looked up on first access.
 */
class UpdateAddressFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    private lateinit var binding: FragmentUpdateSystemAddressBinding

    // Shared with the hosting activity so the country list is loaded once.
    private val countryViewModel: SelectCountryViewModel
            by lazy {
                // activity!! throws if this is first read while the fragment is detached; the
                // first read happens in onCreate, when an activity is attached.
                ViewModelProvider(
                    this.activity!!,
                    direct.instance<ViewModelProvider.Factory>()
                )[SelectCountryViewModel::class.java]
            }

    /**
     * onCreate overwrites every form field of this view model, so values it kept across a fragment
     * recreation are discarded.
     */
    private val mViewModel: UpdateAddressViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())[UpdateAddressViewModel::class.java]
    }

    /**
     * Events are read through contentIfNotHandled; any value that matches none of the branches,
     * null included, falls into else and is ignored.
     */
    private val actionObserver = Observer<Event<SystemProfileViewModelEvent>> { event ->
        when (event.contentIfNotHandled) {
            SystemProfileViewModelEvent.ACTION_SYSTEM_ADDRESS_UPDATED -> {
                // Refreshes the user once the address is saved, then confirms and leaves the
                // screen through the router.
                userService.updateUser()
                // context is null while the fragment is detached, in which case no message is
                // shown.
                context?.let {
                    it.showInfo(getString(R.string.app_settings_address_is_updated))
                }
                router.navigateUp()
            }

            SystemProfileViewModelEvent.SHOW_NO_CONNECTION -> {
                context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
            }

            SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE -> {
                context?.let {
                    it.showError(getString(R.string.common_error))
                }
            }

            else -> {
                //not required to do anything
            }
        }
    }
    private val demoAccessChecker: IAccessChecker by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val userService: IUserService by instance()
    private val countryUtil: ICountryUtil by instance()
    private val router: ISystemProfileRouter by instance()

    /**
     * Becomes true on the first touch of the country spinner and is never reset, which separates
     * the user's choices from the selections made by code while the fetched address is restored.
     */
    private var isCountryFocused = false

    /**
     * The placeholder is at index 0 and the countries follow in order, so spinner position p maps
     * to countries[p - 1]. For example, [France, Spain] gives [please select, France, Spain], and
     * position 2 is Spain. A null list leaves only the placeholder.
     */
    private val countryListObserver = Observer<List<CountryProps>?> { countries ->
        val list: MutableList<String?> = ArrayList()
        list.add(getString(R.string.please_select))
        countries?.forEach {
            list.add(it.countryName)
        }
        val dataAdapter = ArrayAdapter(activity as Context, R.layout.item_spinner_form, list)
        dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.countrySpinner.adapter = dataAdapter
    }

    private val countryActionObserver = Observer<Event<SelectCountryViewModelEvent>> { event ->
        when (event.contentIfNotHandled) {
            SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR -> {
                context?.let {
                    it.showError(getString(R.string.common_error))
                }
            }

            SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE -> {
                context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
            }

            else -> {
                //not required to do anything
            }
        }
    }

    /**
     * Runs only when the country list is already loaded. A country that is not in the list gives
     * indexOf -1, so position 0 is selected. If the list arrives later, the country listener's
     * position-0 branch selects the row instead.
     */
    private val countryObserver = Observer<CountryProps> { countryProps ->
        countryViewModel.countries.value?.let {
            // The first spinner entry is the "please select" placeholder.
            binding.countrySpinner.setSelection(it.indexOf(countryProps) + 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countryViewModel.countries.observe(this, countryListObserver)
        countryViewModel.actionMediator.observe(this, countryActionObserver)
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.country.observe(this, countryObserver)

        // Falls back to an empty group id when none is stored; content that is not a String throws
        // ClassCastException from the cast.
        val groupId = groupManager.groupId.value?.content as String? ?: ""

        // Every field and error label starts empty, and the country is set to the reset value, so
        // later code can use region.value!! without getting null.
        mViewModel.addressLineOne.value = ""
        mViewModel.addressLineOneErrorLabel.value = ""
        mViewModel.addressLineTwo.value = ""
        mViewModel.postalCode.value = ""
        mViewModel.postalCodeErrorLabel.value = ""
        mViewModel.city.value = ""
        mViewModel.cityErrorLabel.value = ""
        mViewModel.region.value = ""
        mViewModel.regionErrorLabel.value = ""
        mViewModel.country.value = mViewModel.countryUtil.resetCountryProps()

        // Without a network, no fetch is made and the screen is not retried; only the
        // no-connection message is queued for actionObserver.
        if (!mViewModel.connectionService.isNetworkAvailable()) {
            mViewModel.actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
        } else {
            mViewModel.repository.fetchAddress(groupId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_update_system_address,
            container,
            false
        )
        // Ties binding updates to the view lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        // The same view model backs both layout variables.
        binding.addressViewModel = mViewModel


        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a placeholder choice made after the user has touched the spinner clears the
                // country; a position 0 set by code goes to the else branch below.
                if (isCountryFocused && position == 0) {
                    mViewModel.country.value = countryUtil.resetCountryProps()
                }
                if (position != 0) {
                    // Maps the spinner position back to the country, shares its regions through
                    // countryViewModel.regions, and replaces the region spinner's adapter.
                    val country = countryViewModel.countries.value!![position - 1]
                    countryViewModel.regions.value = country.regions
                    mViewModel.country.value = country
                    val list: MutableList<String?> = ArrayList()
                    list.add(getString(R.string.please_select))
                    countryViewModel.regions.value!!.forEach {
                        list.add(it.regionName)
                    }
                    val dataAdapter = ArrayAdapter(activity as Context, R.layout.item_spinner_form, list)
                    dataAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                    binding.regionSpinner.adapter = dataAdapter
                    mViewModel.regionErrorLabel.value = ""
                    // Before any user touch, the stored region name is selected again. After a
                    // user choice the region is cleared, because the old name may not belong to
                    // the new country.
                    if (!isCountryFocused) {
                        setRegionSpinner(countryViewModel.regions.value!!, mViewModel.region.value!!)
                    } else {
                        mViewModel.region.value = ""
                    }
                } else {
                    // Selects the stored country's row again, for example when a fresh adapter
                    // lands on position 0. A reset country is not in the list, so indexOf gives -1
                    // and the placeholder stays selected.
                    mViewModel.country.value?.let {
                        val position1: Int = countryViewModel.countries.value!!.indexOf(it) + 1
                        binding.countrySpinner.setSelection(position1)
                    }
                    mViewModel.regionErrorLabel.value = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // Nothing to do.
            }
        }

        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        binding.countrySpinner.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isCountryFocused = true
            }

            return@setOnTouchListener false
        }

        binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 clears the region. Any other position stores that region's name, and
                // setRegionSpinner selects the same row again by that name.
                if (position != 0) {
                    val regions = countryViewModel.regions.value!!
                    val region = regions[position - 1]
                    mViewModel.region.value = region.regionName
                    setRegionSpinner(regions, region.regionName)
                } else {
                    mViewModel.region.value = ""
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // Nothing to do.
            }
        }

        binding.buttonUpdateAddress.setOnClickListener {
            // With no group id, the error message is passed straight to actionObserver and nothing
            // is validated or sent.
            groupManager.groupId.value?.content?.let { groupId ->
                demoAccessChecker.checkFeaturePermission(
                    DemoUserFeatureAccess.SYSTEM_PROFILE,
                    FeatureAccessType.ACCESS_FULL,
                    {
                        // Each validateMandatoryField result is a pair of an error message (or
                        // null) and a validity flag; null messages become empty labels.
                        val addressLineOne =
                            mViewModel.validator.validateMandatoryField(mViewModel.addressLineOne.value)
                        val postalCode =
                            mViewModel.validator.validateMandatoryField(mViewModel.postalCode.value)
                        val city = mViewModel.validator.validateMandatoryField(mViewModel.city.value)
                        val country =
                            mViewModel.validator.validateMandatoryField(mViewModel.country.value?.countryName)
                        val region =
                            mViewModel.validator.validateMandatoryField(mViewModel.region.value)
                        mViewModel.addressLineOneErrorLabel.value = addressLineOne.first ?: ""
                        mViewModel.cityErrorLabel.value = city.first ?: ""
                        mViewModel.countryErrorLabel.value = country.first ?: ""
                        mViewModel.postalCodeErrorLabel.value = postalCode.first ?: ""
                        val isFormValid: Boolean
                        // Region is only required when the selected country has regions. For a
                        // country with an empty region list, four fields decide validity and the
                        // region label is left unchanged.
                        if (mViewModel.country.value?.regions.isNullOrEmpty()) {
                            isFormValid = addressLineOne.second
                                    && city.second
                                    && country.second
                                    && postalCode.second
                        } else {
                            mViewModel.regionErrorLabel.value = region.first ?: ""
                            isFormValid = addressLineOne.second
                                    && city.second
                                    && region.second
                                    && country.second
                                    && postalCode.second
                        }

                        if (isFormValid) {
                            // The network is checked again at submit time; when it is missing, the
                            // request is dropped and the user sees the no-connection message.
                            if (!mViewModel.connectionService.isNetworkAvailable()) {
                                mViewModel.actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
                            } else {
                                // The request carries a null id; an empty lineTwo or region is
                                // sent as "", and the other fields and the country model are
                                // force-unwrapped.
                                mViewModel.repository.updateAddress(
                                    groupId,
                                    AddressRequest(
                                        id = null,
                                        city = mViewModel.city.value!!,
                                        lineOne = mViewModel.addressLineOne.value!!,
                                        lineTwo = mViewModel.addressLineTwo.value ?: "",
                                        postalCode = mViewModel.postalCode.value!!,
                                        region = mViewModel.region.value ?: "",
                                        country = mViewModel.countryUtil.createCountryModel(mViewModel.country.value)!!
                                    )
                                )
                            }
                        }

                    },
                    null)
            } ?: actionObserver.onChanged(Event(SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE))
        }

        // The country list is requested on every view creation; its result reaches
        // countryListObserver.
        countryViewModel.fetchCountryList()

        return binding.root
    }

    // Selects the region with the given name; position 0 is the "please select" placeholder.
    private fun setRegionSpinner(regions: List<RegionProps>, regionName: String?) {
        // firstOrNull gives null when no region has that name, indexOf(null) then gives -1, and
        // the result is the placeholder at 0. For example, [North, South] with "South" gives 1 + 1
        // = 2. The name match is case-sensitive.
        val position = regions.indexOf(regions.firstOrNull { it.regionName.equals(regionName) }) + 1
        binding.regionSpinner.setSelection(position)
    }

}
