package com.welmevik.consumer.representation.systems.addsystem

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentAddSystemBinding
import com.welmevik.consumer.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Shown instead of the tiles to a user without a system: add one through device discovery (its
 * result, request 1677, is taken by MainActivity) or fetch the systems again.
 */
class AddSystemFragment : Fragment(), KodeinAware, IAddSystemListener {
    override val kodein by kodein()

    /** The view model of MainActivity, which all its fragments share. */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())
            .get(MainActivityViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAddSystemBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_add_system, container, false)
        binding.setListener(this)
        return binding.root
    }

    override fun onClickAddSystem() {
        val intent = Intent(requireContext(), DeviceDiscoveryActivity::class.java)
        requireActivity().startActivityForResult(intent, 1677)
    }

    override fun refreshSystems() {
        mainViewModel.systemsRepository.fetchSystems(true)
    }
}
