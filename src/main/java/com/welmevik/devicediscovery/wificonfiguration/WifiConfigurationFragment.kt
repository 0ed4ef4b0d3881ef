/*
 * Lets the user pick or type the Wi-Fi network a device should join, and sends them on to device
 * pairing or to Wi-Fi settings. It shares three view models with its host activity. onCreate
 * attaches observers that turn view-model events into dialogs, errors and navigation. onCreateView
 * copies pairing state into the Wi-Fi view model and pre-fills the form from navigation arguments.
 * A delayed connectivity check runs in a coroutine held in connectivityCheckJob, and onDestroyView
 * cancels it.
 */
package com.welmevik.devicediscovery.wificonfiguration

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.hideKeyboard
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicediscovery.databinding.FragmentWifiConfigurationBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WiFiConfigurationViewModelEvent
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.network.model.common.local.SecurityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WifiConfigurationFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    /**
     * Scoped to the host activity, so every fragment of that activity reads and writes the same
     * instance. Being lazy, activity!! is only evaluated on first use, and it throws if the
     * fragment is not attached by then.
     */
    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(DevicePairingViewModel::class.java)
    }

    val mViewModel: WifiConfigurationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            WifiConfigurationViewModel::class.java
        )
    }
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            DeviceDiscoveryViewModel::class.java
        )
    }
    private val router: IDeviceDiscoveryRouter by instance()
    private val connectionService: IConnectionService by instance()
    /**
     * Filled from the navigation arguments in onCreateView, and null when the fragment has no
     * arguments.
     */
    var ssid: String? = ""
    var encryptionType: String? = ""
    /**
     * Held so a new connectivity check can cancel the previous one, and so onDestroyView can stop
     * a check that is still waiting.
     */
    private var connectivityCheckJob: Job? = null

    /**
     * A null from contentIfNotHandled ends handling with no action, so an event that was already
     * taken is not shown or routed again.
     */
    private val actionObserver = Observer<Event<WiFiConfigurationViewModelEvent>> {
        val action = it.contentIfNotHandled ?: return@Observer
        when (action) {
            WiFiConfigurationViewModelEvent.ACTION_HIDE_KEYBOARD -> activity?.hideKeyboard()

            WiFiConfigurationViewModelEvent.SHOW_NETWORK_UPDATE_ERROR -> {
                requireContext().showError(
                    getString(R.string.wifi_configuration_update_network_error)
                )
            }

            // The loader is hidden before the dialog opens. Because the dialog cannot be
            // cancelled, the user must choose a button: confirming calls
            // connectNetworkManually(true), and the other button only closes the dialog.
            WiFiConfigurationViewModelEvent.SHOW_5GHZ_NETWORK_ERROR -> {
                mViewModel.loaderVisibility.value = false
                val alertDialogBuilder = AlertDialog.Builder(requireContext())
                alertDialogBuilder.setMessage(getString(R.string.wifi_configuration_5GHZ_network_error))
                alertDialogBuilder.setCancelable(false)
                val confirmNetwork = getString(R.string.wifi_configuration_confirm_network)
                alertDialogBuilder.setPositiveButton(confirmNetwork) { _, _ ->
                    mViewModel.connectNetworkManually(true)
                }
                val useAnotherNetwork = getString(R.string.wifi_configuration_use_another_network)
                // The dialog dismisses itself; nothing else to do here.
                alertDialogBuilder.setNegativeButton(useAnotherNetwork) { _, _ ->
                }
                val alert = alertDialogBuilder.create()
                alert.show()
                // getButton is only usable after show(). Both buttons are given the same
                // LayoutParams object, so both span the full width, are centred and get 10-pixel
                // margins.
                alert.apply {
                    val positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE)
                    val negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                    val layoutParams = positiveButton.layoutParams as LinearLayout.LayoutParams
                    layoutParams.gravity = Gravity.CENTER
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.setMargins(10, 10, 10, 10)
                    positiveButton.layoutParams = layoutParams
                    negativeButton.layoutParams = layoutParams
                }
            }

            // A repeated event cancels the earlier job, so only one check runs at a time. The job
            // waits 10000 ms (10 s), hides the loader, and then routes to pairing if a network is
            // available or to Wi-Fi settings if not. GlobalScope is not tied to the fragment's
            // lifecycle, which is why onDestroyView cancels the job.
            WiFiConfigurationViewModelEvent.CHECK_NETWORK_CONNECTIVITY -> {
                connectivityCheckJob?.cancel()
                connectivityCheckJob = GlobalScope.launch(Dispatchers.Main) {
                    devicePairingViewModel.isDirectPairing.value = false
                    devicePairingViewModel.isReconfigurationPairing.value =
                        deviceDiscoveryViewModel.isWifiReconfiguration.value!!
                    delay(10000)
                    mViewModel.loaderVisibility.value = false
                    if (connectionService.isNetworkAvailable()) {
                        router.navigateWifiConfigurationToDevicePairing()
                    } else {
                        router.navigateWifiConfigurationToWifiSettings()
                    }
                }
            }

            else -> Unit
        }
    }

    private val deviceWifiConnectionStatesObserver = Observer<Event<DeviceWifiConnectionState>> {
        val action = it.contentIfNotHandled ?: return@Observer
        when (action) {
            DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_MANUAL_ENTRY -> {
                // Direct pairing is the opposite of the offline-token flag. For example,
                // isOfflineToken true gives isDirectPairing false. The !! throws if the flag is
                // unset.
                devicePairingViewModel.isDirectPairing.value = !devicePairingViewModel.isOfflineToken.value!!
                router.navigateWifiConfigurationToDevicePairing()
                mViewModel.hideLoader()
            }
            DeviceWifiConnectionState.WIFI_CONNECTION_LOST, DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE -> {
                requireContext().showError(
                    getString(R.string.wifi_configuration_join_network_error)
                )
            }
            else -> Unit
        }
    }

    /**
     * Position 2 is the spinner choice the open-network branch selects, and it hides the
     * passphrase field. Any other position, for example 0, shows the field, and a null position
     * also shows it.
     */
    private val securitySelectedPositionObserver = Observer<Int> {
        mViewModel.passphraseVisibility.value = it?.let {
            it != 2
        } ?: run {
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as their lifecycle owner, so they stay attached while the
        // view is destroyed and recreated.
        mViewModel.actionMediator.observe(this, actionObserver)
        mViewModel.securitySelectedPosition.observe(this, securitySelectedPositionObserver)
        mViewModel.deviceWifiConnectionStates.observe(this, deviceWifiConnectionStatesObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentWifiConfigurationBinding>(
            inflater, R.layout.fragment_wifi_configuration, container, false
        ).apply {
            // Using the view's lifecycle stops bound LiveData updates once the view is destroyed.
            lifecycleOwner = this@WifiConfigurationFragment.viewLifecycleOwner
            viewModel = this@WifiConfigurationFragment.mViewModel
        }

        mViewModel.apply {
            // These lines copy the shared pairing state into the Wi-Fi view model. Each !! throws
            // if the source LiveData has no value.
            isVerifyPairing = devicePairingViewModel.isVerifyPairing.value!!
            isOfflineToken = devicePairingViewModel.isOfflineToken.value!!
            pairedDevice = devicePairingViewModel.device.value
            isReconfigurationPairing = deviceDiscoveryViewModel.isWifiReconfiguration.value!!
            val isWifiConnected = deviceDiscoveryViewModel.isWifiConnected.value!!
            // The typed SSID and passphrase are kept only when Wi-Fi is connected, the user is not
            // entering a network manually and this is not a reconfiguration. In every other case
            // the form and its error labels are reset.
            if (isWifiConnected && !mViewModel.isEnterManually.value!! && !deviceDiscoveryViewModel.isWifiReconfiguration.value!!) {
                //Already Connected
            } else {
                //Fresh Configuration
                mViewModel.ssid.value = ""
                mViewModel.passphrase.value = ""
                mViewModel.mSsidErrorLabel.value = null
                mViewModel.mPassphraseErrorLabel.value = null
            }
        }
        ssid = arguments?.let { WifiConfigurationFragmentArgs.fromBundle(it) }?.ssid
        encryptionType =
            arguments?.let { WifiConfigurationFragmentArgs.fromBundle(it) }?.encryptionType
        arguments?.let { WifiConfigurationFragmentArgs.fromBundle(it) }
        // For an open network, the SSID field and security spinner are locked and the spinner is
        // set to position 2. The configuration is saved at once, with the current passphrase or ""
        // and false, with no further input from the user.
        if (encryptionType == SecurityType.OPEN.value) {
            mViewModel.ssid.value = ssid
            binding.editTextSSID.isEnabled = false
            binding.spinnerNetwork.isEnabled = false
            binding.spinnerNetworkIcon.visibility = View.GONE
            fun saveWifiConfigurationAndPairNetwork() {
                mViewModel.securitySelectedPosition.value = 2
                mViewModel.ssid.value = ssid
                // The save goes straight to the repository, together with the paired device and
                // the verify-pairing flag copied above.
                mViewModel.repository.updateWifiConfiguration(
                    WifiConfigurationQRCodeModel(
                        ssid!!,
                        encryptionType!!,
                        mViewModel.passphrase.value ?: "",
                        false,
                        mViewModel.isVerifyPairing
                    ),
                    mViewModel.pairedDevice
                )
            }
            saveWifiConfigurationAndPairNetwork()
        } else if (encryptionType == SecurityType.PSK.value) {
            mViewModel.securitySelectedPosition.value = 0 //Passfrase
            mViewModel.ssid.value = ssid
            binding.editTextSSID.isEnabled = false
            binding.spinnerNetwork.isEnabled = false
            binding.spinnerNetworkIcon.visibility = View.GONE
        } else {
            // With no arguments or any other encryption type, the SSID starts blank so the user
            // can type it.
            mViewModel.ssid.value = ""
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The loader is hidden here only if the check was still running. Once cancelled, the job
        // never reaches its own hide step, and clearing the field drops the reference to the
        // finished or cancelled job.
        connectivityCheckJob?.let {
            if (it.isActive) {
                it.cancel()
                mViewModel.loaderVisibility.value = false
            }
        }
        connectivityCheckJob = null
        super.onDestroyView()
    }
}
