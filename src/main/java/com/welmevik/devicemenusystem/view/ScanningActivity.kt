/*
 * Scans a barcode with the camera and returns its text to the calling activity as the
 * "result_text" extra with RESULT_OK. The "text_helper" extra chooses which barcode formats are
 * decoded. onCreate subscribes to the shared permissions service under UUID, each onResume asks it
 * for camera and fine location, and onDestroy unsubscribes. Once permissions are granted, the
 * camera starts and, only on the first grant, the location settings are checked and location
 * updates are requested; the callback removes itself on its first result.
 */
package com.welmevik.devicemenusystem.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.zxing.BarcodeFormat
import com.google.zxing.FormatException
import com.google.zxing.Result
import com.welmevik.consumer.R
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.devicemenusystem.databinding.ActivityDeviceMenuScanningBinding

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class ScanningActivity : BaseActivity(), ZXingScannerView.ResultHandler, IPermissionsCallback {

    /**
     * Extends the parent container without caching and binds this activity as a singleton, so
     * anything resolved in this scope gets this instance.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        bind<ScanningActivity>() with singleton { this@ScanningActivity }
    }

    private val parentKodein: Kodein by kodein()
    private val permissionsGranter: IPermissionsGuarantee by instance()
    /**
     * Assigned in onCreate from the binding; the lifecycle methods and handleResult rely on it
     * being set by then.
     */
    private lateinit var scannerView: ZXingScannerView

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Also serves as a once-only flag: allPermissionsGranted builds it only while it is
     * uninitialized, and onActivityResult checks it before requesting updates.
     */
    private lateinit var locationRequest: LocationRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDeviceMenuScanningBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_device_menu_scanning)
        binding.lifecycleOwner = this
        scannerView = binding.scannerView
        // "datamatrix" decodes only Data Matrix and "qr" only QR codes; a missing extra (null) or
        // any other value falls to the else list of linear formats plus PDF417.
        when (intent.getStringExtra("text_helper")) {
            "datamatrix" -> scannerView.setFormats(arrayListOf(BarcodeFormat.DATA_MATRIX))
            "qr" -> scannerView.setFormats(arrayListOf(BarcodeFormat.QR_CODE))
            else -> scannerView.setFormats(
                arrayListOf(
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.RSS_14,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF,
                    BarcodeFormat.CODABAR,
                    BarcodeFormat.PDF_417
                )
            )
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Must run before the checkPermissions call in onResume, which uses the same UUID.
        permissionsGranter.subscribeForPermissions(UUID, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionsGranter.unsubscribeForPermissions(UUID)
        // Runs whether or not updates were ever requested; the callback may also have removed
        // itself already.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so revoking a permission while paused is caught on return.
        permissionsGranter.checkPermissions(
            UUID,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        )
        // Re-attached on each resume so that scanning continues after the activity comes back to
        // the foreground.
        scannerView.setResultHandler(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 105 is the request code passed to startResolutionForResult below, so this branch runs
        // only after the user accepts the location settings dialog and the request has been built.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK && ::locationRequest.isInitialized) {
            requestLocationUpdates()
        }
    }

    private fun requestLocationUpdates() {
        try {
            fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper())
        } catch (ex: SecurityException) {
            permissionsGranter.checkPermissions(
                UUID,
                arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
    }

    override fun handleResult(result: Result?) {
        // Stops decoding further frames while this result is handled; reScan resumes the preview.
        scannerView.stopCameraPreview()
        try {
            // A null result or empty text counts as an invalid code: the user sees a toast and
            // scanning resumes.
            if (result == null || result.text.isNullOrEmpty()) {
                reScan()
            } else {
                val serialNumber = result.text
                val intent = Intent().apply { putExtra("result_text", serialNumber) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } catch (e: FormatException) {
            reScan()
        }
    }

    fun reScan() {
        Toast.makeText(this, getString(R.string.invalid_qr_code), Toast.LENGTH_SHORT).show()
        // The handler is set again before the preview resumes so that the next decoded frame
        // reaches handleResult.
        scannerView.setResultHandler(this)
        scannerView.resumeCameraPreview(this)
    }

    override fun allPermissionsGranted() {
        scannerView.startCamera()
        // allPermissionsGranted can fire on every resume, but this guard limits the settings check
        // and the dialog to one per activity instance.
        if (!::locationRequest.isInitialized) {
            // Both the constructor argument and setIntervalMillis set the interval to 5000 ms;
            // setWaitForAccurateLocation(true) lets the first update wait for an accurate fix.
            locationRequest = LocationRequest.Builder(5000)
                .setIntervalMillis(5000)
                .setGranularity(0)
                .setWaitForAccurateLocation(true)
                .build()

            val requests = ArrayList<LocationRequest>()
            requests.add(locationRequest)
            val settingsRequest = LocationSettingsRequest.Builder()
                .setAlwaysShow(false)
                .addAllLocationRequests(requests)
                .build()

            val client = LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(settingsRequest)

            // Both listeners run on the main thread, the same looper that requestLocationUpdates
            // uses.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener {
                // All location settings are satisfied. The client can initialize
                // location requests here.
                requestLocationUpdates()
            })

            // Failures that cannot be resolved are dropped, so no location updates are requested
            // in that case.
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { exception ->
                if (exception is ResolvableApiException){
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        exception.startResolutionForResult(this@ScanningActivity, 105)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            })
        }
    }

    /**
     * Tapping the alert repeats the same permission check, giving the user another prompt.
     */
    override fun showPermissionsRationale() {
        showAlert(
            alertTitle = getString(R.string.permission_access_title),
            alertMessage = getString(R.string.camera_permission_rationale_text),
            clickCommand = {
                permissionsGranter.checkPermissions(
                    UUID,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
        )
    }

    /**
     * The positive button opens this app's details page in system settings; the negative one
     * finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    override fun launchPermissionsManually() {
        showDialog(
            title = getString(R.string.permission_access_title),
            message = getString(R.string.camera_permission_rationale_manually_text),
            positiveButtonText = getString(R.string.location_permission_go_to_settings),
            negativeButtonText = getString(R.string.product_registration_quit),
            positiveButtonClickCommand = {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            },
            negativeButtonClickCommand = { finish() }
        )
    }

    /**
     * Removes itself on the first result, so at most one location result is delivered and its
     * value is never read here.
     */
    private val locationCallback = object : com.google.android.gms.location.LocationCallback() {
        override fun onLocationResult(locationResult: com.google.android.gms.location.LocationResult) {
            fusedLocationClient.removeLocationUpdates(this)
        }
    }

    companion object {
        /**
         * Identifies this activity's subscription and its checks in the permissions service.
         */
        private const val UUID = 1298
    }
}
