/*
 * Drives a firmware update for one device, or for one of its slaves, and shows its progress. On
 * view creation it uses the app kind and the feature flags to choose between two starts: poll the
 * update status at once, or first look for the device on the local network with a scan that
 * repeats every 15 seconds. The scan results then decide whether an update is sent directly or as
 * a request. A Timer polls the repository every 10 seconds, and each status that reaches
 * statusObserver goes through handleUpdate, which picks a view state and stores it in
 * currentState, then through handleStates, which sets text, loader, animation, dialog and button.
 * The flags isUpdateRequired, isUpdating, wasInDownLoadingState and updateFailedCounter carry
 * state from poll to poll, and polling stops on failure, on finish or when the fragment is
 * destroyed.
 */
package com.welmevik.featuredevicefirmware

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieDrawable
import com.welmevik.consumer.R
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.formatting.getStringFromByteArray
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.featuredevicefirmware.databinding.FragmentCloudFirmwareUpdateBinding
import com.welmevik.featuredevicefirmware.viewmodel.CloudFirmwareUpdateViewModel
import com.welmevik.network.model.response.FirmwareStatusResponse
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import java.util.Timer
import java.util.TimerTask
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.direct

class CloudFirmwareUpdateFragment : Fragment(),
    IButtonListener, KodeinAware {
    override val kodein: Kodein by kodein()
    private lateinit var binding: FragmentCloudFirmwareUpdateBinding
    /**
     * Main-thread handler that runs the repeating device scan in runnable; both are set in
     * onCreateView and used by stopHandlerForDeviceScanning.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    private lateinit var args: CloudFirmwareUpdateFragmentArgs
    private val groupManager : IGroupPrefManager by instance()
    private val featureManager : IFeatureManager by instance()
    private val userManager : IUserManager by instance()
    private val multicastLockManager : IMulticastLockManager by instance()
    /**
     * True when the status reports a pending firmware version that is non-empty and differs from
     * the current one; when false, handleUpdate ends the flow with UPDATE_FINISHED.
     */
    private var isUpdateRequired = false
    /**
     * Mirrors fwUpdateInProgress of the device or of its matching slave.
     */
    private var isUpdating = false
    /**
     * Set by the scanner observer: true when the device was not found locally but requesting an
     * update is allowed, so onPositiveClick sends a request instead of a direct update.
     */
    private var isRequestUpdateRequired = false
    /**
     * Zero selects the top-level device in a status response; any other value selects the matching
     * entry in its slaves list.
     */
    private var slaveDeviceId: Int = 0
    private lateinit var serialNumber: String
    private var firmwareUpdateViewStates: FirmwareUpdateViewStates? = null
    private val viewModel: CloudFirmwareUpdateViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(CloudFirmwareUpdateViewModel::class.java)
    }
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Counts FAILED statuses in handleUpdate; non-failed statuses reset it, so only consecutive
     * failures add up.
     */
    private var updateFailedCounter = 0
    /**
     * Built in onCreate, shown for CONFIRM_PENDING without force update, and hidden by
     * handleStates for every other state.
     */
    private lateinit var alert : AlertDialog
    /**
     * previousState holds the state from before the latest status, and currentState holds the view
     * state handleUpdate chose for it; both start empty.
     */
    private var previousState = ""
    private var currentState = ""
    private var deviceType = ""
    /**
     * Set once the update is seen started, downloading or flashing; while an update is still
     * required, any later status other than DOWNLOADING or FLASHING is shown as REBOOTING.
     */
    private var wasInDownLoadingState = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment's own lifecycle, so they stay registered when the view
        // is recreated; the scanner observer in onCreateView uses the view lifecycle instead.
        viewModel.firmwareStatusObservable.observe(this, statusObserver)
        viewModel.firmwareStateObservable.observe(this, stateObservable)
        viewModel.networkState.observe(this, actionObserver)
        firmwareUpdateViewStates = FirmwareUpdateViewStates()
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.firmware_update_request_alert)
        builder.setCancelable(false)
        // The dialog cannot be cancelled by touch or back, and its single button leaves the
        // screen.
        builder.setPositiveButton(R.string.cancel
        ) { _, _ ->
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        alert = builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_cloud_firmware_update, container, false)
        // The navigation arguments supply the name, version, serial number, slave id, device type
        // and local address used below.
        args = CloudFirmwareUpdateFragmentArgs.fromBundle(requireArguments())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        binding.viewModel = viewModel
        binding.systemName.text = args.systemName
        binding.version.text = getString(R.string.device_list_version) + " " + args.version
        serialNumber = args.serialNumber
        slaveDeviceId = args.slaveDeviceId
        deviceType = args.deviceType
        binding.viewState = firmwareUpdateViewStates
        viewModel.deviceScannerState.observe(viewLifecycleOwner, deviceScannerStateObserver)
        handler = Handler(Looper.getMainLooper())
        // Each run scans for the group's device, removes any pending copy of itself and posts
        // itself again, so one scan is queued every 15 seconds until stopHandlerForDeviceScanning
        // removes it.
        runnable = Runnable {
            viewModel.scanForDevice(groupManager.groupId.value?.content ?: "")
            stopHandlerForDeviceScanning()
            handler.postDelayed(runnable, 15000)
        }
        handler.postDelayed(runnable, 15000)
        // Released in onDestroy.
        multicastLockManager.acquireLock()
        // Pro apps poll only when force update is available. Other apps with force update first
        // look for the device: at its local address when local IP is enabled and one was passed,
        // otherwise by a scan. With only request update they poll at once, and any other case
        // shows a no-access message.
        if(userManager.isProApp()){
            if(featureManager.availableFeature.value?.forceUpdate == true){
                startTimerToFetchStates()
                viewModel.isEnabled.value = true
            } else {
                context?.showInfo(requireContext().getString(R.string.common_no_access_message))
            }
        }else {
            if(featureManager.availableFeature.value?.forceUpdate == true){
                if (featureManager.isLocalIpEnabled){
                    if (args.localIp.isNotEmpty()) {
                        viewModel.repository.checkForDeviceLocally(
                            args.port,
                            args.localIp,
                            groupManager.deviceId.value ?: ""
                        )
                    } else {
                        viewModel.scanForDevice(groupManager.groupId.value?.content ?: "")
                    }
                }else{
                    viewModel.scanForDevice(groupManager.groupId.value?.content ?: "")
                }
            }else if(featureManager.availableFeature.value?.requestUpdate == true){
                startTimerToFetchStates()
                viewModel.isEnabled.value = true
            }
            else {
                context?.showInfo(requireContext().getString(R.string.common_no_access_message))
            }
        }

        // This button is visible only for CONFIRM_PENDING with force update, and it starts a
        // direct update without the checks made in onPositiveClick.
        binding.forceUpdateButton.setOnClickListener {
            groupManager.deviceId.value?.let { it1 ->
                viewModel.updateCloudFirmware(it1,slaveDeviceId)
            }
        }
        return binding.root
    }

    /**
     * firmware states observable
     */
    private val stateObservable: Observer<String> = Observer { nextState ->
        firmwareUpdateViewStates?.setState(nextState)
        // Any state posted to the view model, including the STAND_BY posted when the failure error
        // is dismissed, is shown and then handled like a polled state.
        handleStates(nextState)
    }

    /**
     * status observable for firmware
     */
    private val statusObserver: Observer<FirmwareStatusResponse> = Observer { firmwareStatusResponse ->
        if (slaveDeviceId != 0) {
            // If no slave matches, both flags keep their values from the previous status.
            firmwareStatusResponse.slaves.firstOrNull { it.slaveDeviceId == slaveDeviceId }?.let {
                isUpdateRequired = it.currentFwVersion != it.pendingFwVersion && it.pendingFwVersion.isNotEmpty()
                isUpdating = it.fwUpdateInProgress
            }
        } else {
            isUpdateRequired =
                firmwareStatusResponse.pendingFwVersion != firmwareStatusResponse.currentFwVersion && firmwareStatusResponse.pendingFwVersion.isNotEmpty()
            isUpdating = firmwareStatusResponse.fwUpdateInProgress
        }
        previousState = currentState
        // Sub-status "0" with an update in progress is shown as INITIAL, with the loader, whatever
        // fwUpdateStatus says.
        if (firmwareStatusResponse.fwUpdateSubStatus == "0" && firmwareStatusResponse.fwUpdateInProgress){
            currentState = FirmwareUpdateStates.INITIAL.value
            handleUpdate(FirmwareUpdateStates.INITIAL.value)
        } else if(slaveDeviceId != 0){
            firmwareStatusResponse.slaves.firstOrNull { it.slaveDeviceId == slaveDeviceId }?.let {
                handleUpdate(it.fwUpdateStatus)
            }
        } else {
            handleUpdate(firmwareStatusResponse.fwUpdateStatus)
        }
        // handleUpdate has stored its chosen view state in currentState, so the screen follows
        // that state rather than the raw status string.
        handleStates(currentState)
    }

    private val actionObserver = Observer<NetworkState> {
        when(it) {
            // Only a load error also hides the loader; a missing network is just reported.
            NetworkState.ERROR_LOADING -> {
                viewModel.setLoaderVisibility(false)
                this.context?.showError(getString(R.string.common_error))
            }
            NetworkState.NO_NETWORK -> {
                this.context?.showError(getString(R.string.check_internet_connection))
            }
            else -> {}
        }
    }

    /**
     * The parameter shadows the currentState field, which is written through this.currentState.
     * There are three cases: an update is pending but not running, an update is running, or no
     * update is needed.
     */
    private fun handleUpdate(currentState: String) {
        // In this branch the screen ends in either INITIAL or STAND_BY, because any status other
        // than INITIAL reaches the else below, which resets the counter and sets STAND_BY.
        if (isUpdateRequired && !isUpdating) {
            if (currentState == FirmwareUpdateStates.FAILED.value) {
                updateFailedCounter++
                if (updateFailedCounter == 1) {
                    // A failure that follows a real state (not the empty start and not STAND_BY)
                    // stops polling and reports the error; a failure seen first, for example when
                    // the screen opens, only shows STAND_BY.
                    if(previousState != "" && previousState != FirmwareUpdateStates.STAND_BY.value) {
                        updateFailedCounter = 0
                        stopTimerTask()
                        this.context?.showError(requireContext().getString(R.string.error_problem_updating))
                        viewModel.setLoaderVisibility(false)
                        wasInDownLoadingState = false
                    }
                    firmwareUpdateViewStates?.setState(FirmwareUpdateStates.STAND_BY.value)
                    this.currentState = FirmwareUpdateStates.STAND_BY.value
                }
                if (updateFailedCounter > 5) {
                    updateFailedCounter = 0
                    stopTimerTask()
                    this.context?.showError(requireContext().getString(R.string.error_problem_updating))
                    viewModel.setLoaderVisibility(false)
                    firmwareUpdateViewStates?.setState(FirmwareUpdateStates.STAND_BY.value)
                    this.currentState = FirmwareUpdateStates.STAND_BY.value
                    wasInDownLoadingState = false
                }
            }
            if(currentState == FirmwareUpdateStates.INITIAL.value){
                firmwareUpdateViewStates?.setState(FirmwareUpdateStates.INITIAL.value)
                this.currentState = FirmwareUpdateStates.INITIAL.value
            }else {
                updateFailedCounter = 0
                firmwareUpdateViewStates?.setState(FirmwareUpdateStates.STAND_BY.value)
                this.currentState = FirmwareUpdateStates.STAND_BY.value
            }
        } else if (isUpdateRequired) {
            if (currentState == FirmwareUpdateStates.FAILED.value) {
                updateFailedCounter++
                if (updateFailedCounter > 5) {
                    updateFailedCounter = 0
                    firmwareUpdateViewStates?.setState(currentState)
                    this.currentState = currentState
                }
            } else if(  wasInDownLoadingState &&
                currentState != FirmwareUpdateStates.DOWNLOADING.value &&
                currentState != FirmwareUpdateStates.FLASHING.value){
                // Once downloading was seen, any status other than DOWNLOADING or FLASHING is read
                // as the device restarting.
                updateFailedCounter = 0
                firmwareUpdateViewStates?.setState(FirmwareUpdateStates.REBOOTING.value)
                this.currentState = FirmwareUpdateStates.REBOOTING.value
            } else {
                updateFailedCounter = 0
                firmwareUpdateViewStates?.setState(currentState)
                this.currentState = currentState
            }
        } else {
            // With no pending version the update is done, so the finished view is handled here
            // directly.
            firmwareUpdateViewStates?.setState(FirmwareUpdateStates.UPDATE_FINISHED.value)
            this.currentState = FirmwareUpdateStates.UPDATE_FINISHED.value
            handleStates(FirmwareUpdateStates.UPDATE_FINISHED.value)
        }
    }

    /**
     * Applies a state to the widgets; every state except CONFIRM_PENDING first hides the animation
     * and the confirmation dialog.
     */
    private fun handleStates(state: String) {
        var nextState = state
        if(nextState != FirmwareUpdateStates.CONFIRM_PENDING.value) {
            hideAnimation()
            alert.hide()
        }
        // Applies the REBOOTING rule of handleUpdate to states that were posted straight to the
        // view model.
        if(wasInDownLoadingState && nextState != FirmwareUpdateStates.DOWNLOADING.value && nextState != FirmwareUpdateStates.FLASHING.value && isUpdateRequired){
            hideAnimation()
            nextState = FirmwareUpdateStates.REBOOTING.value
        }
        if (nextState == FirmwareUpdateStates.FAILED.value) {
            // Dismissing the error posts STAND_BY, which comes back through stateObservable and
            // resets the screen.
            this.context?.showError(requireContext().getString(R.string.error_problem_updating)){
                viewModel.firmwareStateObservable.value = FirmwareUpdateStates.STAND_BY.value
            }
            stopTimerTask()
            hideAnimation()
            viewModel.setLoaderVisibility(false)
            binding.forceUpdateButton.visibility = View.GONE
        }  else if(nextState == FirmwareUpdateStates.STATUS_FAILED.value){
            binding.status.text = requireContext().getString(R.string.error_firmware_status)
            stopTimerTask()
            hideAnimation()
            binding.forceUpdateButton.visibility = View.GONE
        } else if (nextState == FirmwareUpdateStates.STAND_BY.value) {
            hideAnimation()
            viewModel.setLoaderVisibility(false)
            binding.title.text = requireContext().getString(R.string.update_firmware)
            binding.status.text = requireContext().getString(R.string.update_warning)
            binding.forceUpdateButton.visibility = View.GONE
        } else if(nextState == FirmwareUpdateStates.INITIAL.value) {
            viewModel.setLoaderVisibility(true)
            binding.title.text = requireContext().getString(R.string.update_firmware)
            binding.status.text = requireContext().getString(R.string.update_warning)
            binding.forceUpdateButton.visibility = View.GONE
        } else if (nextState == FirmwareUpdateStates.FLASHING.value || nextState == FirmwareUpdateStates.STARTED.value || nextState == FirmwareUpdateStates.DOWNLOADING.value) {
            hideAnimation()
            wasInDownLoadingState = true
            viewModel.setLoaderVisibility(false)
            binding.title.text = requireContext().getString(R.string.updating_firmware)
            stopHandlerForDeviceScanning()
            binding.forceUpdateButton.visibility = View.GONE
        } else if (nextState == FirmwareUpdateStates.REBOOTING.value) {
            hideAnimation()
            binding.txvStatus.text = requireContext().getString(R.string.restarting_the_device)
            viewModel.setLoaderVisibility(true)
            stopHandlerForDeviceScanning()
            binding.forceUpdateButton.visibility = View.GONE
        } else if (nextState == FirmwareUpdateStates.UPDATE_FINISHED.value || nextState == FirmwareUpdateStates.SUCCESS.value) {
            hideAnimation()
            binding.txvStatus.text = requireContext().getString(R.string.done)
            binding.buttonLayout.positiveButton.text = requireContext().getString(R.string.done)
            viewModel.setLoaderVisibility(false)
            binding.forceUpdateButton.visibility = View.GONE
            stopTimerTask()
        } else if (nextState == FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value) {
            hideAnimation()
            binding.status.text = requireContext().getString(R.string.firmware_update_not_on_same_network_warning)
        } else if (nextState == FirmwareUpdateStates.CONFIRM_PENDING.value) {
            if (featureManager.availableFeature.value?.forceUpdate == true){
                startTimerToFetchStates()
                viewModel.isEnabled.value = true
                stopHandlerForDeviceScanning()
                binding.forceUpdateButton.visibility = View.VISIBLE
            } else {
                checkDeviceTypeAndShowAnimation(deviceType)
                alert.show()
            }
        }
    }

    /**
     * to show update started animation
     */
    private fun showAnimation(path: String) {
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.setAnimation(path)
        binding.animationView.playAnimation()
        binding.animationView.repeatCount = LottieDrawable.INFINITE
    }

    /**
     * to hide update started animation
     */
    private fun hideAnimation() {
        binding.animationView.visibility = View.GONE
    }

    /**
     * to checkDeviceType and show animation for devices
     */
    private fun checkDeviceTypeAndShowAnimation(type: String){
        // Unknown and unmatched types share the generic animation.
        if (type == DeviceType.NIBE_N.value) {
            showAnimation("anim_nibe_n_device_finger.json")
        } else if (type == DeviceType.SAK.value) {
            showAnimation("anim_sak_device_pen.json")
        } else if (type == DeviceType.ENERTECH.value) {
            showAnimation("anim_sak_device_pen.json")
        } else if (type == DeviceType.NIBE_CMO.value) {
            showAnimation("anim_nibe_cmo_device_finger.json")
        } else if (type == DeviceType.HOIAX.value) {
            showAnimation("anim_hoiax_device_finger.json")
        }else if (type == DeviceType.CONTURA.value) {
            showAnimation("anim_contura_device_finger.json")
        } else if (type == DeviceType.UNKNOWN.value) {
            showAnimation("anim_finger.json")
        } else {
            showAnimation("anim_finger.json")
        }
    }

    /**
     * positive button clicked
     */
    override fun onPositiveClick() {
        // Acts only while an update is pending and not yet downloading; otherwise the button just
        // navigates back.
        if(isUpdateRequired && !wasInDownLoadingState){
            // Pro apps need force update; other apps accept either request update or force update.
            val isEnabled =
                if (userManager.isProApp()){
                    (featureManager.availableFeature.value?.forceUpdate ?: false)
                }else{
                    (featureManager.availableFeature.value?.requestUpdate ?: false) || (featureManager.availableFeature.value?.forceUpdate ?: false)
                }
            if (isEnabled){
                groupManager.deviceId.value?.let { id ->
                    updateFailedCounter = 0
                    if (userManager.isProApp()){
                        viewModel.setLoaderVisibility(true)
                        viewModel.updateCloudFirmware(id, slaveDeviceId)
                    }else{
                        // When the device was not found locally, an update request goes through
                        // the repository instead of a direct update, and the dialog is shown
                        // unless force update is available.
                        if (isRequestUpdateRequired){
                            checkDeviceTypeAndShowAnimation(deviceType)
                            if (viewModel.connectionService.isNetworkAvailable()) {
                                viewModel.repository.requestUpdateCloudFirmware(id, slaveDeviceId)
                            } else {
                                viewModel.mNetworkState.postValue(NetworkState.NO_NETWORK)
                            }
                            if (featureManager.availableFeature.value?.forceUpdate != true){
                                alert.show()
                            }
                        }else{
                            viewModel.setLoaderVisibility(true)
                            viewModel.updateCloudFirmware(id, slaveDeviceId)
                        }
                    }
                }
                // Polling starts only if it is not already running, since stopTimerTask clears
                // timerTask.
                if(timerTask == null) {
                    startTimerToFetchStates()
                }
            }else{
                context?.showInfo(requireContext().getString(R.string.common_no_access_message))
            }
        }else{
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * cancel button clicked
     */
    override fun onCancelClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onNotificationSystemItemSelected(
        groupId: String,
        isSelected: Boolean,
        notifyByEmail: Boolean,
        notifyByPush: Boolean
    ) {
        //not used here
    }

    /**
     * to fetch states after every 10 seconds
     */
    private fun startTimerToFetchStates() {
        // cancel a running poll so repeated starts don't stack tasks
        stopTimerTask()
        // The task runs on the Timer's own thread, hence postValue for the network state, which
        // LiveData allows off the main thread.
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                groupManager.deviceId.value?.let { deviceId ->
                    if (viewModel.connectionService.isNetworkAvailable()) {
                        viewModel.repository.fetchUpdateState(deviceId, slaveDeviceId)
                    } else {
                        viewModel.mNetworkState.postValue(NetworkState.NO_NETWORK)
                    }
                }
            }
        }
        // The first fetch runs at once and then every 10 seconds; a new Timer is created because a
        // cancelled Timer cannot be scheduled again.
        timer = Timer().also { it.scheduleAtFixedRate(task, 0, 10000) }
        timerTask = task
    }

    /**
     * to stop fetching states
     */
    private fun stopTimerTask() {
        timerTask?.cancel()
        timer?.cancel()
        // Nulling both lets onPositiveClick see that polling is off.
        timer = null
        timerTask = null
    }

    /**
     * stops the periodic device scan
     */
    private fun stopHandlerForDeviceScanning() {
        handler.removeCallbacks(runnable)
    }

    /**
     * Scan results decide whether updates go directly, when the device is reachable locally, or as
     * requests.
     */
    private val deviceScannerStateObserver= Observer<DeviceScanningManagerState> {
        when(it){
            // Only the view state changes here; unlike the other not-on-network paths,
            // handleStates is not run.
            DeviceScanningManagerState.ERROR -> {
                viewModel.setLoaderVisibility(false)
                firmwareUpdateViewStates?.setState(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
            }
            DeviceScanningManagerState.DEVICE_FOUND_OVER_LOCAL_IP, DeviceScanningManagerState.FINISH -> {
                if (it == DeviceScanningManagerState.FINISH){
                    // The device counts as local when a discovered service's serialNumber
                    // attribute, decoded from bytes, equals the serial number argument; since the
                    // scan repeats, each result restarts polling.
                    if (viewModel.serviceList.value?.any {deviceService ->
                            getStringFromByteArray(
                                deviceService.attributes["serialNumber"]) == serialNumber
                        } == true){
                        isRequestUpdateRequired = false
                        viewModel.isEnabled.value = true
                        startTimerToFetchStates()
                    }else if(featureManager.availableFeature.value?.requestUpdate == true){
                        isRequestUpdateRequired = true
                        viewModel.isEnabled.value = true
                        startTimerToFetchStates()
                    }else{
                        firmwareUpdateViewStates?.setState(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                        handleStates(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                    }
                }else{
                    // A device found over its local IP takes the direct update path.
                    isRequestUpdateRequired = false
                    viewModel.isEnabled.value = true
                    startTimerToFetchStates()
                }
            }
            DeviceScanningManagerState.NO_DEVICES -> {
                // When no devices are found, request update keeps the action enabled; without it
                // the action is disabled.
                if(featureManager.availableFeature.value?.requestUpdate == true){
                    isRequestUpdateRequired = true
                    viewModel.isEnabled.value = true
                    startTimerToFetchStates()
                }else{
                    firmwareUpdateViewStates?.setState(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                    handleStates(FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value)
                    viewModel.isEnabled.value = false
                }
            }
            else ->{}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the scan stops with the view; polling and the multicast lock last until onDestroy.
        stopHandlerForDeviceScanning()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimerTask()
        // Pairs with the acquire in onCreateView.
        multicastLockManager.releaseLock()
    }
}
