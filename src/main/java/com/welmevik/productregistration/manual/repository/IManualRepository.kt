package com.welmevik.productregistration.manual.repository

import androidx.lifecycle.MutableLiveData

interface IManualRepository {
    fun fetchPartnerServices(installerPartnerId:String)
    fun fetchSerialNumberRegistration(productRegister: String)
    /**
     * The result is untyped, so callers must cast its value.
     */
    fun getPartnerServiceObservable( ): MutableLiveData<*>
    fun getRepositoryStates(): MutableLiveData<*>
}
