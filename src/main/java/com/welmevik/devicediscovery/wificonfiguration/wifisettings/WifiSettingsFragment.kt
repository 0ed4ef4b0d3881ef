/*
 * Inflates the Wi-Fi settings step through data binding, handing the layout this fragment as its
 * click listener and an activity-scoped pairing view model. The router, the user manager and the
 * view model factory all come from the closest Kodein container, so the fragment must be attached
 * before any of them is read.
 */
package com.welmevik.devicediscovery.wificonfiguration.wifisettings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicediscovery.databinding.FragmentWifiSettingsBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Asks the user to join the device's Wi-Fi in the phone's settings, then goes on to pairing; help
 * (shown as the pairing view model says) opens the FAQ of the user's brand.
 */
class WifiSettingsFragment : Fragment(), KodeinAware, IWifiSettingsListener {

    override val kodein by closestKodein()

    private val router: IDeviceDiscoveryRouter by instance()
    private val userManager: IUserManager by instance()

    /**
     * Scoped to requireActivity(), so other fragments of the same activity that ask this store get
     * the same view model. Being lazy, it is first built in onCreateView, when the fragment is
     * already attached.
     */
    private val pairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(DevicePairingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentWifiSettingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_settings, container, false)
        // The view lifecycle, not the fragment's, stops LiveData updates to the layout once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        binding.viewModel = pairingViewModel
        return binding.root
    }

    override fun onShowSettingsClick() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    override fun onContinueClick() {
        router.navigateWifiSettingsToDevicePairing()
    }

    override fun onHelpClick() {
        // A user with no stored brand reaches the FAQ with an empty string rather than null.
        router.navigateToFAQ(userManager.getSystemBrand().orEmpty())
    }
}
