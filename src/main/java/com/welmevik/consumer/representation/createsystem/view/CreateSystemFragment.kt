/*
 * Runs the create-system form. CreateSystemViewModel is bound both as the form's view model and as
 * the address view model, the discovered device is read from the activity's intent, and a
 * SelectCountryViewModel fills the country spinner. The spinner's choice is copied into the form's
 * country, and CreateSystemEventObserver handles actionObservable's events for as long as the view
 * exists.
 */
package com.welmevik.consumer.representation.createsystem.view

import address.selectcountry.viewmodel.SelectCountryViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentCreateSystemBinding
import com.welmevik.consumer.representation.createsystem.viewmodel.CreateSystemViewModel
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.featuredevicefirmware.CountryListObserver
import com.welmevik.featuredevicefirmware.CreateSystemEventObserver
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The form of a new system: its name and address; "connect" sends it with the discovered device
 * (the activity's "device" extra) and the activity ends with RESULT_OK once it is connected.
 */
class CreateSystemFragment : Fragment(), KodeinAware {
    /**
     * kodein() finds the closest container, which is CreateSystemActivity's extension of the App
     * container.
     */
    override val kodein by kodein()

    /**
     * Both view models come from the same factory and are kept by this fragment's ViewModelStore,
     * so they survive rotation. Each is created on first use in onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(CreateSystemViewModel::class.java)
    }
    lateinit var binding: FragmentCreateSystemBinding

    private val countryViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SelectCountryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_create_system, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setAddressViewModel(viewModel)
        // getParcelableExtra returns null when the extra is missing, and device is then null.
        viewModel.device.value = requireActivity().intent.getParcelableExtra<DeviceProps>("device")

        countryViewModel.countries.observe(viewLifecycleOwner, Observer { CountryListObserver(this).onChanged(it ?: emptyList()) })
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Selecting position 3 sets countries[2]. Position 0, or a list that has not loaded
            // yet, gives null through getOrNull.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position 0 is CountryListObserver's "please select" row
                viewModel.country.value = countryViewModel.countries.value?.getOrNull(position - 1)
            }

            // The current country is left as it was.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The list is fetched after the observer is registered, so the first result fills the
        // spinner.
        countryViewModel.fetchCountryList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered on viewLifecycleOwner, so it is removed with the view and
        // added again when the view is recreated.
        viewModel.actionObservable.observe(viewLifecycleOwner, CreateSystemEventObserver(this))
    }
}
