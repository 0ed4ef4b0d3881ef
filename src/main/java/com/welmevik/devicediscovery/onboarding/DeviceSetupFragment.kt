/*
 * Shows the first add-device screen and passes its three buttons on to the router. onCreateView
 * inflates the layout, makes this fragment the binding's listener and sets the shared toolbar
 * title; each click then calls one router method. The router and user manager come from the
 * nearest Kodein container. The title goes through a DeviceDiscoveryViewModel scoped to the
 * activity, so every step writes to the same title holder.
 */
package com.welmevik.devicediscovery.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicediscovery.databinding.FragmentDeviceSetupBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * First step of adding a device: find devices on the local network, or scan the QR code of the
 * device; help opens the FAQ of the user's brand.
 */
class DeviceSetupFragment : Fragment(), KodeinAware, IDeviceSetupListener {

    override val kodein by closestKodein()

    private val router: IDeviceDiscoveryRouter by instance()
    private val userManager: IUserManager by instance()

    /**
     * Scoped to requireActivity(), which fails before the fragment is attached; lazy delays that
     * lookup until onCreateView first uses it.
     */
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())
            .get(DeviceDiscoveryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDeviceSetupBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_device_setup, container, false)
        binding.listener = this
        binding.lifecycleOwner = viewLifecycleOwner
        // Set each time the view is created, so returning to this step puts its title back.
        deviceDiscoveryViewModel.toolbarTitle.value = getString(R.string.device_setup_title)
        return binding.root
    }

    override fun onFindDevicesClick() {
        router.navigateDeviceSetupToDeviceScanning()
    }

    override fun onScanQRCodeClick() {
        router.navigateDeviceSetupToDeviceInfoScanning()
    }

    override fun onHelpClick() {
        // A null brand becomes an empty string before it reaches the router.
        router.navigateToFAQ(userManager.getSystemBrand().orEmpty())
    }
}
