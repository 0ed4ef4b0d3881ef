/*
 * Holds five Boolean LiveData flags, all starting false, and one event stream, states. States
 * merges outcomes from the repository with the three click callbacks. Repository SUCCESS becomes
 * CONDITIONS_ACCEPTED and ERROR_LOADING becomes ON_AGREEMENT_FAIL. The click handlers write their
 * events straight into the same stream.
 */
package torlarix.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import torlarix.repository.ITorlaRixRepository
import torlarix.utils.validator.ITorlaRixValidator

class TorlaRixViewModel(
    val validator: ITorlaRixValidator,
    val repository: ITorlaRixRepository,
    val userManager: IUserManager
) : ViewModel(), ITorlaRixViewModel {

    override val isProfileTermsChecked = MutableLiveData<Boolean>().apply {
        value = false
    }

    override val isProfilePolicyChecked = MutableLiveData<Boolean>().apply {
        value = false
    }

    override val isPartnerTermsChecked = MutableLiveData<Boolean>().apply {
        value = false
    }

    override val profileTermsAndPolicyVisibility = MutableLiveData<Boolean>().apply {
        value = false
    }

    override val partnerTermsVisibility = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * MediatorLiveData forwards repository changes only while states has an active observer. Any
     * other NetworkState leaves the previous event in place.
     */
    val states = MediatorLiveData<TorlaRixViewModelEvent>().apply {
        addSource(repository.repositoryState) { state ->
            when (state) {
                NetworkState.SUCCESS -> {
                    this.value = TorlaRixViewModelEvent.CONDITIONS_ACCEPTED
                }
                NetworkState.ERROR_LOADING -> {
                    this.value = TorlaRixViewModelEvent.ON_AGREEMENT_FAIL
                }
                else -> Unit
            }
        }
    }

    /**
     * Assigning value must happen on the main thread. Because states keeps only its latest value,
     * a click overwrites a repository event that an observer has not yet received.
     */
    override fun onProfileTermsClick() {
        states.value = TorlaRixViewModelEvent.ON_PROFILE_TERMS_CLICK
    }

    override fun onProfilePolicyClick() {
        states.value = TorlaRixViewModelEvent.ON_PROFILE_POLICY_CLICK
    }

    override fun onPartnerTermsClick() {
        states.value = TorlaRixViewModelEvent.ON_PARTNER_TERMS_CLICK
    }
}
