/*
 * Scans a QR code with the camera and either joins a device's Wi-Fi network or goes straight to
 * device pairing with a serial number and token. Camera and fine location permissions are checked
 * on every resume through a shared permissions service. Only the granted callback starts the
 * camera, and it starts a location settings check once per fragment instance. Each scan stops the
 * preview and is then parsed. The result drives the shared Wi-Fi view model, navigates, or shows
 * an error whose dismissal resumes the preview. Connection outcomes come back as events from the
 * view model, observed from onCreate.
 */
package com.welmevik.devicediscovery.wificonfiguration.qrscanning

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.zxing.FormatException
import com.google.zxing.Result
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.qrcode.models.ConnectionInfoQRCodeModel
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.databinding.FragmentDeviceInfoScanningBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState
import com.welmevik.devicediscovery.utils.manager.wifi.IDeviceWifiManager
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.WifiConfigurationViewModel
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeviceInfoScanningFragment : Fragment(), KodeinAware, ZXingScannerView.ResultHandler,
    IPermissionsCallback, IDeviceInfoScanningListener {

    override val kodein by kodein()
    // View models are shared with the hosting activity
    private val wifiConfigurationViewModel: WifiConfigurationViewModel by lazy {
        // Resolved lazily on first use, which is in onCreate, so the fragment must already be
        // attached or activity!! throws. Scoping to the activity lets other fragments of the same
        // activity see this instance.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(WifiConfigurationViewModel::class.java)
    }
    private val devicePairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(DevicePairingViewModel::class.java)
    }
    private val permissionsGranter: IPermissionsGuarantee by instance()
    private val userManager: IUserManager by instance()
    private val qrCodeParser: IQRCodeParser by instance()
    private val router: IDeviceDiscoveryRouter by instance()
    private val deviceWifiManager: IDeviceWifiManager by instance()

    /**
     * Assigned in onCreateView, so any handler that reads it before the view exists would throw.
     */
    private lateinit var mScannerView: ZXingScannerView
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Besides holding the request, a non-null value marks that the settings check has already been
     * started, so it is never repeated for this instance.
     */
    private var locationRequest: LocationRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Paired with unsubscribeForPermissions in onDestroy, and keyed by the same request code
        // used in every checkPermissions call here.
        permissionsGranter.subscribeForPermissions(PERMISSIONS_REQUEST_CODE, this)
        // Observed with the fragment, not its view, as lifecycle owner, so the observation
        // survives view recreation and only delivers while the fragment is started.
        wifiConfigurationViewModel.deviceWifiConnectionStates.observe(
            this,
            deviceWifiConnectionStatesObserver
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDeviceInfoScanningBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_device_info_scanning,
            container,
            false
        )
        mScannerView = binding.scannerView
        binding.listener = this
        return binding.root
    }

    /**
     * Observes the [DeviceWifiConnectionState] of connecting to the
     * device Wi-Fi network while joining via QR code scanning
     */
    private val deviceWifiConnectionStatesObserver =
        Observer { event: Event<DeviceWifiConnectionState> ->
            val state = event.contentIfNotHandled ?: return@Observer
            // A null from contentIfNotHandled ends the observer for this event without any action.
            when (state) {
                DeviceWifiConnectionState.WIFI_CONNECTION_AFTER_QR_SCANNING -> {
                    // The flag is set before navigating with a null model. The connection-info
                    // path in parseResult passes a model instead and leaves this flag untouched.
                    devicePairingViewModel.isDirectPairing.value = true
                    router.navigateDeviceInfoScanningToDevicePairing(null)
                }
                DeviceWifiConnectionState.WIFI_CONNECTION_LOST,
                DeviceWifiConnectionState.WIFI_CONNECTION_UNAVAILABLE -> {
                    // handleResult stopped the preview, so dismissing the error resumes it with
                    // this fragment as the handler. Any other state falls to the empty branch and
                    // leaves the preview stopped.
                    requireContext().showError(getString(R.string.wifi_configuration_join_network_error)) {
                        mScannerView.resumeCameraPreview(this)
                    }
                }
                else -> {}
            }
        }

    override fun onResume() {
        super.onResume()
        // The outcome arrives through allPermissionsGranted, showPermissionsRationale or
        // launchPermissionsManually, so the camera only starts from there.
        permissionsGranter.checkPermissions(
            PERMISSIONS_REQUEST_CODE,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        )
        mScannerView.setResultHandler(this)
    }

    override fun onPause() {
        super.onPause()
        // Restarted only through allPermissionsGranted after the permission check on the next
        // resume.
        mScannerView.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsGranter.unsubscribeForPermissions(PERMISSIONS_REQUEST_CODE)
    }

    override fun onHelpClick() {
        context?.showAlert(getString(R.string.help_title), getString(R.string.device_info_scanning_help_text))
    }

    override fun onPositiveButtonClick() {
        // Pro apps go to Wi-Fi configuration, and all others go to manual entry.
        if (userManager.isProApp()) router.navigateDeviceInfoScanningToWifiConfiguration()
        else router.navigateDeviceInfoScanningToEnterManually()
    }

    override fun allPermissionsGranted() {
        mScannerView.startCamera()
        // Runs on the first grant only. Later grants, one per resume, just restart the camera.
        if (locationRequest == null) {
            // INTERVAL is 5000 ms. Granularity follows whichever location permission level is
            // granted, and the request waits for an accurate fix.
            locationRequest = LocationRequest.Builder(INTERVAL).apply {
                setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                setWaitForAccurateLocation(true)
            }.build()
            val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
                .build()
            // Checks whether the device's location settings satisfy the request. Success
            // subscribes for updates on the main looper, and locationCallback removes itself after
            // the first result, so at most one fix is taken.
            val task = LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(request)
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener {
                try {
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest!!,
                        locationCallback, Looper.getMainLooper()
                    )
                } catch (e: SecurityException) {
                    // Thrown if the permission was withdrawn between the grant and this call; the
                    // whole check is asked for again.
                    permissionsGranter.checkPermissions(
                        PERMISSIONS_REQUEST_CODE,
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                }
            }).addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { exception ->
                // For starting a resolution using PendingIntent
                if (exception is ResolvableApiException) {
                    try {
                        // Shows the system dialog for changing location settings. Its result goes
                        // to the activity with request code 105, not to this fragment. Because
                        // locationRequest is already set, a failed check is not retried on later
                        // grants.
                        exception.startResolutionForResult(requireActivity(), 105)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            })
        }
    }

    override fun showPermissionsRationale() {
        // Accepting the rationale re-runs the same two-permission check.
        context?.showAlert(
            getString(R.string.permission_access_title),
            getString(R.string.camera_permission_rationale_text),
            clickCommand = {
                permissionsGranter.checkPermissions(
                    PERMISSIONS_REQUEST_CODE,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
        )
    }

    override fun launchPermissionsManually() {
        // Used when the permissions cannot be requested again. The dialog offers the app's system
        // settings page or finishes the hosting activity.
        context?.showDialog(
            getString(R.string.permission_access_title),
            getString(R.string.camera_permission_rationale_manually_text),
            getString(R.string.location_permission_go_to_settings),
            getString(R.string.product_registration_quit),
            positiveButtonClickCommand = {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity?.packageName, null)
                startActivity(intent)
            },
            negativeButtonClickCommand = {
                activity?.finish()
            }
        )
    }

    override fun handleResult(result: Result?) {
        // Stopped first so no further results arrive while parsing and dialogs run. Every branch
        // below either moves on or resumes the preview, except a pending Wi-Fi connect, which
        // waits for the observer.
        mScannerView.stopCameraPreview()
        try {
            parseResult(result?.text)
        } catch (error: FormatException) {
            // A FormatException from parsing is treated like any other unreadable code.
            reScan()
        }
    }

    /**
     * Parse scanned qr code result.
     */
    private fun parseResult(parsedResult: String?) {
        if (parsedResult.isNullOrEmpty()) {
            reScan()
        } else {
            // The current network SSID is stored for every non-empty scan, including scans that
            // end in reScan.
            wifiConfigurationViewModel.ssid.value = deviceWifiManager.getNetworkSSID()
            val qrCodeModel = qrCodeParser.parseQRCode(parsedResult)
            if (qrCodeModel is WifiConfigurationQRCodeModel) {
                // The outcome returns through deviceWifiConnectionStatesObserver, which navigates
                // or resumes the preview.
                wifiConfigurationViewModel.connectNetwork(qrCodeModel)
            } else if (qrCodeModel is ConnectionInfoQRCodeModel) {
                // Pro apps reject connection-info codes. All others navigate with the code's
                // serial number and token.
                if (userManager.isProApp()) {
                    reScan()
                } else {
                    val connectionInfoModel =
                        ConnectionInfoModel(qrCodeModel.serialNumber, qrCodeModel.token)
                    router.navigateDeviceInfoScanningToDevicePairing(connectionInfoModel)
                }
            } else {
                reScan()
            }
        }
    }

    /**
     * Handle invalid qr code and inform user about error.
     */
    private fun reScan() {
        // If the fragment has no context, no dialog is shown and the preview stays stopped.
        context?.showError(getString(R.string.device_info_scanning_invalid_qr_code_error)) {
            mScannerView.resumeCameraPreview(this)
        }
    }

    companion object {
        /**
         * Shared by the subscription and every permission check, so all results reach this
         * fragment's callbacks.
         */
        private const val PERMISSIONS_REQUEST_CODE = 1297
        private const val INTERVAL = 5000L
    }

    /**
     * Define the LocationCallback
     */
    private val locationCallback = object : LocationCallback() {
        // Removes itself on the first result, so updates act only as a one-shot location request.
        override fun onLocationResult(locationResult: LocationResult) {
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers the case where no location result arrived before the view was destroyed. Removal
        // is keyed by the same callback object.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
}
