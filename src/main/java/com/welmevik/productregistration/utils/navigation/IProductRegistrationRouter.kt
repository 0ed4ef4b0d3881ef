/*
 * Declares the four navigation steps of the registration flow; a null qrResponse opens the manual
 * form with no scanned data.
 */
package com.welmevik.productregistration.utils.navigation

import com.welmevik.productregistration.manual.props.RegistrationData
import com.welmevik.productregistration.scanner.RegistrationQRCodeResponse

/**
 * Navigation inside product_registration_graph.
 */
interface IProductRegistrationRouter {
    fun navigateToScanner()
    fun navigateFromScannerToManual(qrResponse: RegistrationQRCodeResponse?)
    fun navigateFromManualToCreateSystem(registrationData: RegistrationData)
    fun navigateFromCreateSystemToRegisterList()
}
