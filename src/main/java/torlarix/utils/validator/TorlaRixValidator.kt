package torlarix.utils.validator

/**
 * The newer agreements that the screen shows must all be ticked: both profile boxes when the
 * profile rows are shown, the partner box when the partner row is shown.
 */
class TorlaRixValidator : ITorlaRixValidator {
    override fun validateAgreements(
        isProfileTermsChecked: Boolean,
        isProfilePolicyChecked: Boolean,
        isProfileTermsAndPolicyVisible: Boolean,
        isPartnerTermsVisible: Boolean,
        isPartnerTermsChecked: Boolean
    ): Boolean {
        if (isProfileTermsAndPolicyVisible && !(isProfileTermsChecked && isProfilePolicyChecked)) {
            return false
        }
        return !isPartnerTermsVisible || isPartnerTermsChecked
    }
}
