/*
 * Exposes mutable LiveData that observers watch for service partner info props and loader
 * visibility.
 */
package com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoProps

interface IServicePartnerInfoViewModel {

    /**
     * The type admits null, so observers must handle a missing props value.
     */
    val servicePartnerInfoProps: MutableLiveData<ServicePartnerInfoProps?>

    val loaderVisibility: MutableLiveData<Boolean>
}
