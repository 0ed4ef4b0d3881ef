/*
 * Writes the chosen country and region into the activity-scoped SignUpViewModel, while a
 * fragment-scoped SelectCountryViewModel loads the country list and holds the current country's
 * regions. Observers set in onCreate turn view model events into navigation or error messages, and
 * they refill the country spinner whenever the list arrives. onCreateView binds the layout, wires
 * both spinner listeners and then starts the fetch. Each spinner keeps a placeholder at position
 * 0, so position p stands for list index p - 1.
 */
package com.welmevik.authorization.signup.view

import address.selectcountry.props.CountryProps
import address.selectcountry.viewmodel.SelectCountryViewModel
import address.selectcountry.viewmodel.SelectCountryViewModelEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentSignUpSecondBinding
import com.welmevik.authorization.signup.viewmodel.SignUpViewModel
import com.welmevik.authorization.signup.viewmodel.SignUpViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Second sign-up step: name and address, the country and its regions picked from the cloud's
 * list. Finish creates the user (SignUpViewModel.onFinishClick); the new user then confirms the
 * e-mail with the link the cloud sends and signs in.
 */
class SignUpSecondFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    lateinit var binding: FragmentSignUpSecondBinding

    /** Scoped to the activity: the first step's e-mail, password and boxes are kept there. */
    val mViewModel: SignUpViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(SignUpViewModel::class.java)
    }
    val countryViewModel: SelectCountryViewModel by lazy {
        // Scoped to this fragment, so the fetched countries and current regions live and die with
        // this screen, unlike mViewModel.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SelectCountryViewModel::class.java)
    }
    private val router: IAuthorizationRouter by instance()

    /**
     * contentIfNotHandled gives null for an event already taken, which lands in the else branch
     * and is ignored.
     */
    private val actionObserver = Observer<Event<SignUpViewModelEvent>> { event ->
        when (event.contentIfNotHandled) {
            SignUpViewModelEvent.ACTION_FINISH_REGISTRATION -> router.navigateSignInToStartUp()
            SignUpViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> context?.showError(getString(R.string.common_error))
            SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE -> context?.showError(getString(R.string.check_internet_connection))
            else -> {}
        }
    }

    /** Row 0 is the "please select" placeholder, so country i shows at position i + 1. */
    private val countryListObserver = Observer<List<CountryProps>?> { countries ->
        val names = mutableListOf(getString(R.string.please_select))
        countries.orEmpty().forEach { names.add(it.countryName) }
        binding.countrySpinner.adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner_form, names)
            .apply { setDropDownViewResource(R.layout.item_spinner_dropdown) }
        // Restores the saved country: with countries [A, B, C] and B saved, indexOf is 1 and the
        // spinner shows position 2. A null or unknown country gives -1 + 1 = 0, the placeholder.
        // false skips the selection animation.
        binding.countrySpinner.setSelection(countries.orEmpty().indexOf(mViewModel.country.value) + 1, false)
    }

    private val countryActionObserver = Observer<Event<SelectCountryViewModelEvent>> {
        when (it.contentIfNotHandled ?: return@Observer) {
            SelectCountryViewModelEvent.SHOW_COUNTRY_LIST_ERROR -> context?.showError(getString(R.string.common_error))
            SelectCountryViewModelEvent.SHOW_DISCONNECTED_MESSAGE -> context?.showError(getString(R.string.check_internet_connection))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Owned by the fragment, these observers fire only once it is started, which comes after
        // onCreateView has assigned binding.
        mViewModel.actionObservable.observe(this, actionObserver)
        countryViewModel.countries.observe(this, countryListObserver)
        countryViewModel.actionMediator.observe(this, countryActionObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_second, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.addressViewModel = mViewModel
        binding.navigateBackButton.setOnClickListener { router.navigateUp() }

        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder keeps no country; another country drops the region picked before.
                val country = if (position == 0) null else countryViewModel.countries.value!![position - 1]
                // The spinner reports a selection again whenever its adapter is replaced;
                // comparing first keeps a refilled list from wiping the region already chosen for
                // the same country.
                if (country != mViewModel.country.value) {
                    mViewModel.country.value = country ?: mViewModel.countryUtil.resetCountryProps()
                    mViewModel.region.value = ""
                }
                countryViewModel.regions.value = country?.regions
                val regions = mutableListOf(getString(R.string.please_select))
                country?.regions?.forEach { regions.add(it.regionName) }
                binding.regionSpinner.adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner_form, regions)
                    .apply { setDropDownViewResource(R.layout.item_spinner_dropdown) }
                // Restores the region by name: with items [placeholder, North, South] and South
                // saved, the selection is 2. An empty or unknown region gives -1, raised to 0.
                binding.regionSpinner.setSelection(regions.indexOf(mViewModel.region.value ?: "").coerceAtLeast(0), false)
            }
        }
        binding.regionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reads from countryViewModel.regions, set above to the list the region adapter
                // was built from, so position - 1 indexes the same entry.
                mViewModel.region.value =
                    if (position == 0) "" else countryViewModel.regions.value!![position - 1].regionName
            }
        }

        // Fetched once the spinners exist, since the list observer fills the country spinner.
        countryViewModel.fetchCountryList()
        return binding.root
    }
}
