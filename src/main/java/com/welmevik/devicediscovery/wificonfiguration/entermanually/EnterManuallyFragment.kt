/*
 * Shows the manual-entry screen and turns its two buttons into router calls. onCreateView inflates
 * the layout, sets this fragment as the binding's listener and writes the screen's title into the
 * activity-scoped DeviceDiscoveryViewModel. Each click then calls a single router method.
 */
package com.welmevik.devicediscovery.wificonfiguration.entermanually

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.databinding.FragmentEnterManuallyBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Entering a device's details by hand: its Wi-Fi, or its serial number and connection string.
 */
class EnterManuallyFragment : Fragment(), KodeinAware, IEnterManuallyListener {

    override val kodein by closestKodein()

    private val router: IDeviceDiscoveryRouter by instance()

    /**
     * Lazy and activity-scoped: it is created on first use in onCreateView, after attach, and
     * shared with the other steps.
     */
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(DeviceDiscoveryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentEnterManuallyBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_enter_manually, container, false)
        binding.listener = this
        // Tying the binding to the view's lifecycle stops LiveData the layout reads from updating
        // a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        deviceDiscoveryViewModel.toolbarTitle.value = getString(R.string.device_setup_enter_details_manually)
        return binding.root
    }

    override fun onEnterWifiDetailsClick() {
        router.navigateEnterManuallyToWiFiConfiguration()
    }

    override fun onEnterConnectionDetailsClick() {
        router.navigateEnterManuallyToConnectionInfo()
    }
}
