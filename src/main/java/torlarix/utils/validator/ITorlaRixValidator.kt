/*
 * Contract for deciding, from five checkbox and visibility flags, whether the shown agreements may
 * be accepted.
 */
package torlarix.utils.validator

interface ITorlaRixValidator {
    fun validateAgreements(
        isProfileTermsChecked: Boolean,
        isProfilePolicyChecked: Boolean,
        isProfileTermsAndPolicyVisible: Boolean,
        isPartnerTermsVisible: Boolean,
        isPartnerTermsChecked: Boolean
    ): Boolean
}
