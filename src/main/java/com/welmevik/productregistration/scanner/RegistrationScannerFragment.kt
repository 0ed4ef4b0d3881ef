/*
 * Runs the camera scanner only after camera permission is granted, and turns a scanned code into
 * navigation to the manual form. onResume subscribes this fragment under CAMERA_REQUEST_CODE and
 * then checks the permission. allPermissionsGranted is the callback for a granted request; it
 * attaches the result handler and starts the camera. handleResult parses the code's text and then
 * either forwards the product's fields through the router or keeps scanning. onPause undoes the
 * subscription and stops the camera, so every resume repeats the check.
 */
package com.welmevik.productregistration.scanner

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.zxing.Result
import com.welmevik.consumer.R
import com.welmevik.core.utils.permissions.IPermissionsCallback
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.qrcode.IQRCodeParser
import com.welmevik.core.utils.qrcode.models.ProductRegistrationQRCodeModel
import com.welmevik.core.utils.ui.showToast
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * The scanner step of product registration: a product's QR code fills the manual form; without
 * one the form opens empty.
 */
class RegistrationScannerFragment : Fragment(), KodeinAware, ZXingScannerView.ResultHandler, IPermissionsCallback {
    override val kodein by kodein()

    private val router: IProductRegistrationRouter by instance()
    private val qrCodeParser: IQRCodeParser by instance()
    private val permissionsGranter: IPermissionsGuarantee by instance()

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onPause or
     * allPermissionsGranted can use it.
     */
    private lateinit var scannerView: ZXingScannerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_registration_scanner, container, false)
        // The !! fails at once if the layout lacks this view.
        scannerView = view.findViewById<ZXingScannerView>(R.id.registrationScannerView)!!
        view.findViewById<View>(R.id.registerManuallyButton)!!.setOnClickListener {
            router.navigateFromScannerToManual(null)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Subscribing first means the check that follows already has a receiver under the same
        // request code.
        permissionsGranter.subscribeForPermissions(CAMERA_REQUEST_CODE, this)
        permissionsGranter.checkPermissions(CAMERA_REQUEST_CODE, arrayOf(Manifest.permission.CAMERA))
    }

    override fun onPause() {
        super.onPause()
        permissionsGranter.unsubscribeForPermissions(CAMERA_REQUEST_CODE)
        // Releases the camera while the fragment is not in front; allPermissionsGranted starts it
        // again after the next resume.
        scannerView.stopCamera()
    }

    override fun allPermissionsGranted() {
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    /**
     * Both callbacks are empty, so without the grant the camera stays off and only the manual
     * button leads on.
     */
    override fun showPermissionsRationale() {}

    override fun launchPermissionsManually() {}

    override fun handleResult(result: Result?) {
        // A null result or null text gives a null model, which takes the else branch like any
        // other non-product code.
        val model = result?.text?.let { qrCodeParser.parseQRCode(it) }
        if (model is ProductRegistrationQRCodeModel) {
            router.navigateFromScannerToManual(
                RegistrationQRCodeResponse(model.serialNumber, model.operatingTime, model.productName)
            )
        } else {
            // Not a product's code: keep scanning
            showToast(getString(R.string.product_registration_invalid_qr_code))
            // The scanner stops after delivering a result; this restarts decoding with this
            // fragment as the handler.
            scannerView.resumeCameraPreview(this)
        }
    }

    private companion object {
        /**
         * Must be the same value in the subscribe, check and unsubscribe calls.
         */
        const val CAMERA_REQUEST_CODE = 301
    }
}
