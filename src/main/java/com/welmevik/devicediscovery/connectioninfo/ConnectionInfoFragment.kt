/*
 * Shows the form for entering connection info by hand. It binds the screen's own view model to the
 * layout and sets the activity-wide discovery toolbar title. When the view model emits a valid
 * serial number and connection string, it navigates to pairing. The router comes from the nearest
 * Kodein, which the hosting DeviceDiscoveryActivity extends with its router binding.
 */
package com.welmevik.devicediscovery.connectioninfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.connectioninfo.viewmodel.ConnectionInfoViewModel
import com.welmevik.devicediscovery.databinding.FragmentConnectionInfoBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The device's serial number and connection string entered by hand; valid ones go to pairing.
 */
class ConnectionInfoFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    private val router: IDeviceDiscoveryRouter by instance()

    /**
     * Scoped to this fragment, so the form's values live as long as the fragment, not the
     * activity.
     */
    private val viewModel: ConnectionInfoViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(ConnectionInfoViewModel::class.java)
    }
    /**
     * Scoped to the activity, so this is the same DeviceDiscoveryViewModel the activity binds.
     * Writing its toolbarTitle changes the title the activity shows.
     */
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(DeviceDiscoveryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentConnectionInfoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_connection_info, container, false)
        // The view's lifecycle rather than the fragment's, so bindings and observers stop when the
        // view is destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        deviceDiscoveryViewModel.toolbarTitle.value = getString(R.string.device_setup_enter_details_manually)
        // getContentIfNotHandled lets each event navigate once. When a recreated view re-observes
        // the last value, it does not navigate to pairing again.
        viewModel.connectionInfo.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { router.navigateConnectionInfoToDevicePairing(it) }
        })
        return binding.root
    }
}
