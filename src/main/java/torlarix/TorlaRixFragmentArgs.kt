/*
 * Carries the two navigation arguments of TorlaRixFragment and rebuilds them from a Bundle.
 */
package torlarix

import android.os.Bundle

data class TorlaRixFragmentArgs(
    val servicePartnerId: String = "",
    val isServicePartnerTermsVisible: Boolean = false
) {
    /**
     * The flag adds 31 when true and 0 when false, so false with the same id gives just the id's
     * hash.
     */
    override fun hashCode(): Int =
        (if (isServicePartnerTermsVisible) 1 else 0) * 31 + servicePartnerId.hashCode()

    override fun toString(): String =
        "TorlaRixFragmentArgs(isServicePartnerTermsVisible=" + isServicePartnerTermsVisible +
            ", servicePartnerId=" + servicePartnerId + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TorlaRixFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = TorlaRixFragmentArgs::class.java.classLoader
            val __isServicePartnerTermsVisible: Boolean
            if (bundle.containsKey("isServicePartnerTermsVisible")) {
                __isServicePartnerTermsVisible =
                    bundle.getBoolean("isServicePartnerTermsVisible")
            } else {
                __isServicePartnerTermsVisible = false
            }
            val __servicePartnerId: String
            if (bundle.containsKey("servicePartnerId")) {
                // If the key is present but holds null, this throws rather than falling back to
                // the default.
                __servicePartnerId = bundle.getString("servicePartnerId") ?: throw IllegalArgumentException(
                    "Argument \"servicePartnerId\" is marked as non-null but was passed a null value."
                )
            } else {
                __servicePartnerId = ""
            }
            return TorlaRixFragmentArgs(
                __servicePartnerId, __isServicePartnerTermsVisible
            )
        }
    }
}
