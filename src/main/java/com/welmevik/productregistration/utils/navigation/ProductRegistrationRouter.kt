/*
 * Maps each router step to a navigate call on the given NavController. Three steps use raw action
 * ids. The step from the manual form to system creation uses the Safe Args direction class, which
 * carries RegistrationData as a typed argument. navigate throws when the current destination lacks
 * the action, so each method works only from its source screen.
 */
package com.welmevik.productregistration.utils.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.welmevik.consumer.R
import com.welmevik.productregistration.manual.ManualFragmentDirections
import com.welmevik.productregistration.manual.props.RegistrationData
import com.welmevik.productregistration.scanner.RegistrationQRCodeResponse

/**
 * Navigates through the actions of product_registration_graph with the activity's nav controller.
 */
class ProductRegistrationRouter(private val navController: NavController) : IProductRegistrationRouter {

    override fun navigateToScanner() {
        navController.navigate(R.id.action_productRegisterListFragment_to_registrationScannerFragment)
    }

    /**
     * A null qrResponse is still put in the bundle, as a null value under the key.
     */
    override fun navigateFromScannerToManual(qrResponse: RegistrationQRCodeResponse?) {
        // Key as ManualFragmentArgs reads it.
        navController.navigate(
            R.id.action_registrationScannerFragment_to_manualFragment,
            bundleOf("qrResponse" to qrResponse)
        )
    }

    override fun navigateFromManualToCreateSystem(registrationData: RegistrationData) {
        navController.navigate(
            ManualFragmentDirections.ActionProductRegistrationManualFragmentToProductCreateSystemFragment(registrationData)
        )
    }

    override fun navigateFromCreateSystemToRegisterList() {
        navController.navigate(R.id.action_productCreateSystemFragment_to_productRegisterListFragment)
    }
}
