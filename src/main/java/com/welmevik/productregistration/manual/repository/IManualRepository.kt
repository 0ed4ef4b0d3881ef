/*
 * Sets the contract for the manual screen's data source. The fetch calls return nothing, and their
 * results arrive through the two LiveData fields: partner lists and repository states.
 */
package com.welmevik.productregistration.manual.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.ServicePartnerResponse

interface IManualRepository {
    fun fetchPartnerServices(installerPartnerId:String)
    fun fetchSerialNumberRegistration(productRegister: String)
    val partnerServiceObservable: MutableLiveData<List<ServicePartnerResponse>>
    val repositoryStates: MutableLiveData<ManualRepositoryState>
}
