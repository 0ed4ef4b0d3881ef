/*
 * Shows the registration form, fills the country spinner and reacts to the view model's one-shot
 * events. onCreateView binds one RegisterProductViewModel as both the form model and the address
 * model, and gives it the manual form's RegistrationData. Countries load through a second view
 * model, and each spinner selection is written into the form's country. Events either navigate,
 * show an error, or open the warranty page. When offline, the request is first appended to a JSON
 * list in default shared preferences and the screen then returns to the list.
 */
package com.welmevik.productregistration.registerproduct

import address.selectcountry.viewmodel.SelectCountryViewModel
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
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.productregistration.databinding.FragmentRegisterProductBinding
import com.welmevik.productregistration.manual.props.RegistrationData
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModel
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModelEvent
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import webview.utils.navigation.IWebViewRouter

/**
 * The registration screen: the site's name and address and the warranty choices for the product
 * the manual form describes (argument "registrationData"); it sends the registration and returns
 * to the list.
 */
class RegisterProductFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    private val router: IProductRegistrationRouter by instance()
    private val webViewRouter: IWebViewRouter by instance()

    /**
     * Both view models are scoped to this fragment, built by the injected factory, and created
     * lazily on first use in onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(RegisterProductViewModel::class.java)
    }
    val countryViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SelectCountryViewModel::class.java)
    }
    lateinit var binding: FragmentRegisterProductBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_product, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setAddressViewModel(viewModel)
        // A missing registrationData key yields null, and onConnectSystem then returns without
        // sending anything.
        viewModel.registrationData = requireArguments().getParcelable<RegistrationData>("registrationData")

        // The adapter is rebuilt on every emission; a null list gives a spinner with only the
        // placeholder.
        countryViewModel.countries.observe(viewLifecycleOwner, Observer { countries ->
            // The placeholder takes position 0, so position n is countries[n - 1]
            val names = listOf(getString(R.string.please_select)) + countries.orEmpty().map { it.countryName }
            binding.countrySpinner.adapter = ArrayAdapter(requireContext(), R.layout.item_spinner_form, names).apply {
                setDropDownViewResource(R.layout.item_spinner_dropdown)
            }
        })
        // Position 0, the placeholder, maps to index -1, which getOrNull turns into null and so
        // clears the country; position 3 maps to countries[2]. A selection made before the list
        // has loaded also gives null.
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.country.value = countryViewModel.countries.value?.getOrNull(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Requested only after the observer and listener are in place, so the first list to arrive
        // fills the spinner.
        countryViewModel.fetchCountryList()
        viewModel.actionObservable.observe(viewLifecycleOwner, Observer { processEvent(it) })
        return binding.root
    }

    private fun processEvent(event: Event<RegisterProductViewModelEvent>) {
        // When contentIfNotHandled yields null, the elvis return drops the event without acting on
        // it.
        when (event.contentIfNotHandled ?: return) {
            RegisterProductViewModelEvent.ACTION_PRODUCT_REGISTERED -> router.navigateFromCreateSystemToRegisterList()
            RegisterProductViewModelEvent.ACTION_SAVE_PENDING_REGISTRATION -> {
                savePendingRegistration()
                router.navigateFromCreateSystemToRegisterList()
            }
            RegisterProductViewModelEvent.SHOW_PRODUCT_ALREADY_REGISTERED ->
                requireContext().showError(getString(R.string.product_registration_warn_serial_number_exists))
            RegisterProductViewModelEvent.SHOW_ERROR_MESSAGE ->
                requireContext().showError(getString(R.string.common_error))
            RegisterProductViewModelEvent.OPEN_WARRANTY -> webViewRouter.navigateToWarranty()
        }
    }

    /**
     * Adds the registration to the pending ones, which the list sends again on its next resume.
     */
    private fun savePendingRegistration() {
        // Reads, appends and writes back. The stored JSON list is parsed with a TypeToken so Gson
        // keeps the element type, the request is added, and the whole list is saved under the same
        // key.
        val gson = Gson()
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val type = object : TypeToken<ArrayList<ProductRegistrationResponse>>() {}.type
        val pending: ArrayList<ProductRegistrationResponse> =
            preferences.getString("pending_registration_key", null)?.let { gson.fromJson(it, type) } ?: ArrayList()
        // The request becomes a response object through a JSON round trip, so only fields whose
        // JSON names match carry over. A null registrationRequest serialises as JSON null and adds
        // a null entry.
        pending.add(gson.fromJson(gson.toJson(viewModel.registrationRequest), ProductRegistrationResponse::class.java))
        preferences.edit().putString("pending_registration_key", gson.toJson(pending)).apply()
    }
}
