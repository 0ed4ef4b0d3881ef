/*
 * Runs a device pairing screen. It reads connection info from the fragment arguments, picks one
 * pairing path from flags held in DevicePairingViewModel and DeviceDiscoveryViewModel, and starts
 * that path through the view model's repository. Progress comes back as DevicePairingState values
 * on devicePairingState, which the fragment observes from onCreate. It turns each state into text,
 * Lottie animations, retry and help visibility, router navigation or an activity result. Both view
 * models are scoped to the host activity, so flags this fragment sets (isOfflineToken,
 * isVerifyPairing) are still there for the next run of processArguments. A multicast lock is
 * acquired in onCreateView and released in onDestroy.
 */
package com.welmevik.devicediscovery.pairing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.devicediscovery.databinding.FragmentDevicePairingBinding
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DevicePairingFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    /**
     * Scoped to the host activity, so this view model's state is shared with the activity's other
     * screens; activity!! throws if first used before the fragment is attached.
     */
    private val mViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(DevicePairingViewModel::class.java)
    }

    private val mDeviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(DeviceDiscoveryViewModel::class.java)
    }

    /**
     * Resolved lazily from the Kodein container on first use.
     */
    private val router: IDeviceDiscoveryRouter by instance()
    private val multicastLockManager: IMulticastLockManager by instance()
    private val groupManager: IGroupPrefManager by instance()

    private lateinit var binding: FragmentDevicePairingBinding
    /**
     * Set only by the default branch of processArguments; when it stays null, later states fall
     * back to mViewModel.device.
     */
    private var mDevice: DeviceProps? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the activity-scoped state before observing stops the new observer from
        // replaying a state left by an earlier pairing run; the null it gets instead matches no
        // branch.
        mViewModel.devicePairingState.value = null
        // The fragment itself is the lifecycle owner, so states are delivered from here until
        // onDestroy.
        mViewModel.devicePairingState.observe(this, devicePairingStateObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_device_pairing,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        // The lock stays held for the whole pairing attempt until onDestroy releases it.
        multicastLockManager.acquireLock()

        processArguments(arguments)

        binding.retryButton.setOnClickListener {
            // Retry reruns the same argument handling with whatever flags the view model holds
            // now, so after UPDATE_DEVICE_NETWORK has set isOfflineToken it takes the
            // offline-token path.
            processArguments(arguments)
        }

        binding.helpButton.setOnClickListener {
            // let runs on the possibly null manufacturer, so both null and "" fall back to the
            // theme name.
            val deviceType = mViewModel.device.value?.manufacturer.let {
                if (it.isNullOrEmpty()) AppThemes.WELMEVIK.themeName else it
            }
            router.navigateToFAQ(deviceType)
        }

        mViewModel.retryVisibility.value = false

        return binding.root
    }

    override fun onDestroy() {
        multicastLockManager.releaseLock()
        mViewModel.devicePairingState.value = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides retry and help, validates any connection string, then starts exactly one path. The
     * first true flag wins, in this order: offline token, direct, reconfiguration, Wi-Fi
     * reconfiguration, verify; otherwise it pairs the stored device. Every flag is read with !!,
     * so each LiveData must already hold a value.
     */
    @Suppress("LongMethod")
    private fun processArguments(arguments: Bundle?) {
        mViewModel.retryVisibility.value = false
        mViewModel.helpVisibility.value = false

        // With null arguments, validation is skipped; when it runs, it runs before any flag below
        // is read.
        val connectionString = arguments?.let { DevicePairingFragmentArgs.fromBundle(it).connectionInfo }

        connectionString?.also {
            mViewModel.repository.validateConnectionString(it)
        }

        when {
            mViewModel.isOfflineToken.value!!
            -> mViewModel.repository.validateOfflineToken()
            mViewModel.isDirectPairing.value!!
            -> {
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                // isDirectPairing is true in this branch, so the scan is always started as direct.
                mViewModel.repository.scanDevices(mViewModel.isDirectPairing.value!!)
            }
            mViewModel.isReconfigurationPairing.value!!
            -> {
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 17f)
                showAnimation(ANIMATION_FILE_NAME_LOADING)
                // This path shows the loading state and then finishes the activity without
                // starting any repository work.
                activity?.finish()
            }
            mDeviceDiscoveryViewModel.isWifiReconfiguration.value!!
            -> {
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                val serialNumber = groupManager.deviceSerialNumber.value
                // With no stored serial number nothing is started and the screen stays on the
                // connecting text; deviceId is passed as the previous IP and must not be null.
                if (serialNumber != null) {
                    val previousIp = groupManager.deviceId.value!!
                    mViewModel.repository.fetchLocalIp(serialNumber, previousIp)
                }
            }
            mViewModel.isVerifyPairing.value!!
            -> {
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 17f)
                showAnimation(ANIMATION_FILE_NAME_LOADING)
                // Direct pairing is checked earlier, so the flag passed here is false.
                mViewModel.repository.scanDevices(mViewModel.isDirectPairing.value!!)
            }
            else -> {
                // Stored so WAITING_BUTTON_PRESS and SUCCESS can refer to the same device; if the
                // view model has no device, nothing is started.
                mDevice = mViewModel.device.value
                mDevice?.also {
                    mViewModel.repository.pairDevice(it)
                }
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when onCreate registers it.
     */
    private val devicePairingStateObserver = Observer<DevicePairingState?> { onDevicePairingStateChanged(it) }

    /**
     * Maps each repository state to UI changes or navigation; null and any unlisted state change
     * nothing.
     */
    private fun onDevicePairingStateChanged(state: DevicePairingState?) {
        when (state) {
            DevicePairingState.DEVICE_OFFLINE -> {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_device_offline_error), 23f)
            }
            DevicePairingState.PAIRING -> {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing), 23f)
            }
            DevicePairingState.PAIRING_SLOW -> {
                addTextSizeAndText(getString(R.string.device_pairing_pairing_slow), 17f)
                // During a slow pairing, direct pairing drops the animation while other paths keep
                // the loading house running.
                if (mViewModel.isDirectPairing.value!!) {
                    hideAnimation()
                } else {
                    showAnimation(ANIMATION_FILE_NAME_LOADING)
                }
            }
            DevicePairingState.ERROR -> {
                mViewModel.retryVisibility.value = true
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_pairing_error), 23f)
                handleHelpButton()
            }
            DevicePairingState.ERROR_5GHZ_NETWORK -> {
                mViewModel.retryVisibility.value = true
                hideAnimation()
                addTextSizeAndText(getString(R.string.wifi_configuration_5GHZ_joining_error), 23f)
                handleHelpButton()
            }
            // NO_DEVICES relabels retry as continue, uses 17sp text and always shows help.
            // NO_DEVICES_ON_LOCAL_IP keeps the retry label, uses 23sp and leaves help to
            // handleHelpButton.
            DevicePairingState.NO_DEVICES, DevicePairingState.NO_DEVICES_ON_LOCAL_IP -> {
                mViewModel.retryVisibility.value = true
                if (state == DevicePairingState.NO_DEVICES) {
                    binding.retryButton.text = getString(R.string.authorization_continue_text)
                }
                hideAnimation()
                addTextSizeAndText(
                    getString(
                        if (state == DevicePairingState.NO_DEVICES) {
                            R.string.wifi_configuration_5GHZ_verifying_error
                        } else {
                            R.string.device_scanning_help_text
                        }
                    ),
                    if (state == DevicePairingState.NO_DEVICES) 17f else 23f
                )
                if (state == DevicePairingState.NO_DEVICES) {
                    mViewModel.helpVisibility.value = true
                } else {
                    handleHelpButton()
                }
            }
            DevicePairingState.WAITING_BUTTON_PRESS -> {
                addTextSizeAndText(getString(R.string.device_pairing_confirm_pairing), 17f)
                // The device chosen by this fragment takes precedence over the view model's. SAK
                // and ENERTECH share the pen animation, and any other type leaves the animation as
                // it was.
                val deviceType = mDevice?.deviceType ?: mViewModel.device.value?.deviceType
                when (deviceType) {
                    DeviceType.NIBE_N -> showAnimation(ANIMATION_FILE_NAME_NIBE_N_DEVICE)
                    DeviceType.NIBE_CMO -> showAnimation(ANIMATION_FILE_NAME_NIBE_CMO_DEVICE)
                    DeviceType.HOIAX -> showAnimation(ANIMATION_FILE_NAME_HOIAX_DEVICE)
                    DeviceType.CONTURA -> showAnimation(ANIMATION_FILE_NAME_CONTURA_DEVICE)
                    DeviceType.SAK -> showAnimation("anim_sak_device_pen.json")
                    DeviceType.ENERTECH -> showAnimation("anim_sak_device_pen.json")
                    DeviceType.UNKNOWN -> showAnimation(ANIMATION_FILE_NAME_GENERAL_DEVICE)
                    else -> {}
                }
            }
            DevicePairingState.VERIFYING_TOKEN, DevicePairingState.VERIFYING_OFFLINE_TOKEN -> {
                addTextSizeAndText(getString(R.string.device_pairing_verifying_token), 17f)
                showAnimation(ANIMATION_FILE_NAME_LOADING)
            }
            DevicePairingState.UPDATE_DEVICE_NETWORK -> {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                // Setting the flag makes the next processArguments run, on retry or when the view
                // is recreated, take the offline-token branch first.
                mViewModel.isOfflineToken.value = true
                router.navigateDevicePairingToWifiConfiguration()
            }
            DevicePairingState.WIFI_RECONFIGURATION -> {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                router.navigateDevicePairingToWifiConfiguration()
            }
            DevicePairingState.SHOW_WIFI_SELECTION_LIST -> {
                hideAnimation()
                // Once set, the verify branch is taken on the next run unless an earlier flag in
                // processArguments is also true.
                mViewModel.isVerifyPairing.value = true
                router.navigateDevicePairingToWifiSelection()
            }
            DevicePairingState.WIFI_ACCESS_POINT -> {
                hideAnimation()
                addTextSizeAndText(getString(R.string.device_pairing_connecting), 23f)
                mViewModel.isVerifyPairing.value = true
                router.navigateDevicePairingToWifiConfiguration()
            }
            DevicePairingState.SUCCESS -> {
                // With mDevice null or without a connection string, the view model's device is
                // returned. For example, in every non-default path mDevice is null, isNullOrEmpty
                // is true and mViewModel.device.value is sent.
                val connectedDevice = if (mDevice?.connectionString.isNullOrEmpty()) mViewModel.device.value else mDevice
                val intent = Intent().apply {
                    putExtra("device", connectedDevice)
                }
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            DevicePairingState.DEVICE_DIFFERENT_ENVIRONMENT -> {
                // The abort action navigates back to device setup, and the dismiss action lets the
                // repository continue pairing despite the differing environment.
                activity?.showDialog(
                    null,
                    getString(R.string.app_env_differs_from_device_env),
                    getString(R.string.abort),
                    getString(R.string.alert_action_dismiss),
                    { router.navigateToDeviceSetup() },
                    { mViewModel.repository.continuePairing() })
            }
            else -> {}
        }
    }

    /**
     * Loads the named Lottie asset into the view and plays it on an endless loop.
     */
    private fun showAnimation(animationFileName: String) {
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.setAnimation(animationFileName)
        binding.animationView.playAnimation()
        binding.animationView.repeatCount = LottieDrawable.INFINITE
    }

    private fun hideAnimation() {
        binding.animationView.visibility = View.GONE
    }

    /**
     * Shows help for every manufacturer except the JPI value; with no device in the view model,
     * help visibility is left unchanged.
     */
    private fun handleHelpButton() {
        mViewModel.device.value?.let {
            mViewModel.helpVisibility.value = it.manufacturer != DeviceType.JPI.value
        }
    }

    /**
     * textSize here is in sp, so 23f and 17f select the large and small status text.
     */
    private fun addTextSizeAndText(text: String?, size: Float) {
        binding.pairStateTextView.textSize = size
        binding.pairStateTextView.text = text
    }

    /**
     * Lottie asset file names for the per-device button-press animations and the loading
     * animation.
     */
    companion object {
        private const val ANIMATION_FILE_NAME_NIBE_N_DEVICE = "anim_nibe_n_device_finger.json"
        private const val ANIMATION_FILE_NAME_HOIAX_DEVICE = "anim_hoiax_device_finger.json"
        private const val ANIMATION_FILE_NAME_CONTURA_DEVICE = "anim_contura_device_finger.json"
        private const val ANIMATION_FILE_NAME_NIBE_CMO_DEVICE = "anim_nibe_cmo_device_finger.json"
        private const val ANIMATION_FILE_NAME_GENERAL_DEVICE = "anim_finger.json"
        private const val ANIMATION_FILE_NAME_LOADING = "anim_house_loading.json"
    }
}
