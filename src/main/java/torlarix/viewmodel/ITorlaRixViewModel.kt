package torlarix.viewmodel

import androidx.lifecycle.MutableLiveData

/** What fragment_review_agreements binds to: the three boxes, the two row groups and the links. */
interface ITorlaRixViewModel {
    val isProfileTermsChecked: MutableLiveData<Boolean>
    val isProfilePolicyChecked: MutableLiveData<Boolean>
    val isPartnerTermsChecked: MutableLiveData<Boolean>
    val profileTermsAndPolicyVisibility: MutableLiveData<Boolean>
    val partnerTermsVisibility: MutableLiveData<Boolean>
    fun onProfileTermsClick()
    fun onProfilePolicyClick()
    fun onPartnerTermsClick()
}
