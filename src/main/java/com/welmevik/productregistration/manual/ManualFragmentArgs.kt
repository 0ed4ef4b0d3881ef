/*
 * Rebuilds the manual screen's arguments from a navigation Bundle. It reads an optional QR
 * response under the key "qrResponse" and uses null when the key is absent.
 */
package com.welmevik.productregistration.manual

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.productregistration.scanner.RegistrationQRCodeResponse
import java.io.Serializable

data class ManualFragmentArgs(
    val qrResponse: RegistrationQRCodeResponse? = null
) {
    companion object {
        fun fromBundle(bundle: Bundle): ManualFragmentArgs {
            // Sets the bundle's class loader before any read, so the class of the stored object
            // can be resolved when it is unpacked.
            bundle.classLoader = ManualFragmentArgs::class.java.classLoader
            val __qrResponse : RegistrationQRCodeResponse?
            if (bundle.containsKey("qrResponse")) {
                // Checks that the type can be kept in a Bundle at all; if not, reading fails with
                // UnsupportedOperationException instead of a bad cast.
                if (Parcelable::class.java.isAssignableFrom(RegistrationQRCodeResponse::class.java) || Serializable::class.java.isAssignableFrom(RegistrationQRCodeResponse::class.java)) {
                    __qrResponse = bundle.get("qrResponse") as RegistrationQRCodeResponse?
                } else {
                    throw UnsupportedOperationException(RegistrationQRCodeResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __qrResponse = null
            }
            return ManualFragmentArgs(__qrResponse)
        }
    }
}
