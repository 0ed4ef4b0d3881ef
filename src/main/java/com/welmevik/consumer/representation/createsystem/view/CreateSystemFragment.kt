package com.welmevik.consumer.representation.createsystem.view

import address.selectcountry.viewmodel.SelectCountryViewModel
import android.app.Activity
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
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentCreateSystemBinding
import com.welmevik.consumer.representation.createsystem.viewmodel.CreateSystemViewModel
import com.welmevik.consumer.representation.createsystem.viewmodel.CreateSystemViewModelEvent
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicediscovery.props.DeviceProps
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The form of a new system: its name and address; "connect" sends it with the discovered device
 * (the activity's "device" extra) and the activity ends with RESULT_OK once it is connected.
 */
class CreateSystemFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    private val viewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(CreateSystemViewModel::class.java)
    }
    private val countryViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(SelectCountryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentCreateSystemBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_create_system, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setAddressViewModel(viewModel)
        viewModel.device.value = requireActivity().intent.getParcelableExtra<DeviceProps>("device")

        countryViewModel.countries.observe(viewLifecycleOwner, Observer { countries ->
            val list = countries ?: emptyList()
            binding.countrySpinner.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.countryName }
            )
            binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.country.value = list[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        })
        countryViewModel.fetchCountryList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actionObservable.observe(viewLifecycleOwner, Observer<Event<CreateSystemViewModelEvent>> { event ->
            when (event.getContentIfNotHandled()) {
                CreateSystemViewModelEvent.ACTION_TILES_VIEW -> {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
                CreateSystemViewModelEvent.SHOW_ERROR_MESSAGE ->
                    requireContext().showError(getString(R.string.common_error))
                CreateSystemViewModelEvent.ACTION_NO_CONNECTION ->
                    requireContext().showInfo(getString(R.string.check_internet_connection))
                else -> {}
            }
        })
    }
}
