/*
 * Loads agreement versions on an IO coroutine, writes them into the user manager, then signals
 * through LiveData held in the companion object, so all instances and observers share the same two
 * signals. Each fetch runs in GlobalScope, so it outlives any screen that started it. When the
 * result is not a Success, nothing is stored or signalled.
 */
package com.welmevik.core.utils.services.useragreements

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ManufacturerId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAgreementsService(
    private val networkService: INetworkService,
    private val userManager: IUserManager
) : IUserAgreementsService {

    companion object {

        /**
         * Receives Event(true) once the user's accepted agreement versions have been stored.
         */
        private val mAgreementChangeDetector = MutableLiveData<Event<Boolean>>()
        val agreementChangeDetector: MutableLiveData<Event<Boolean>>
            get() = mAgreementChangeDetector

        /**
         * Receives Event(true) once the newest published terms and policy versions have been
         * stored.
         */
        private val mLatestAgreementChangeDetector = MutableLiveData<Event<Boolean>>()
        val latestAgreementChangeDetector: MutableLiveData<Event<Boolean>>
            get() = mLatestAgreementChangeDetector
    }

    override fun fetchLatestAgreements() {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchLatestAgreement()
            // The user manager updates here run on the main thread, while the fetch below calls
            // the same manager from the IO thread.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    val data = result.data
                    userManager.updateLatestProfileTerms(data.termsOfService)
                    userManager.updateLatestProfilePolicy(data.privacyPolicy)
                    userManager.updateLatestServicePartnerTerms(data.proTermsOfService)
                    mLatestAgreementChangeDetector.postValue(Event(true))
                }
            }
        }
    }

    override fun fetchUserAgreements(userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchUserAgreementsAsync(userId)
            if (result is NetworkRequestResult.Success) {
                val data = result.data
                data.forEach {
                    // Only the entry for the profile manufacturer is applied; the signal below is
                    // posted even when no entry matches.
                    if (it.manufacturerId == ManufacturerId.PROFILE_MANUFACTURER_ID) {
                        userManager.updateProfilePolicy(it.acceptedPrivatePolicyVersion.toInt())
                        userManager.updateProfileTerms(it.acceptedTermsOfUseVersion.toInt())
                    }
                }
                mAgreementChangeDetector.postValue(Event(true))
            }
        }
    }
}
