package com.welmevik.systemprofile.servicepartnerinfo.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welmevik.systemprofile.servicepartnerinfo.ServicePartnerInfoProps

interface IServicePartnerInfoViewModel {

    /**
     * May hold null: the repository's nullable value is copied through unchanged.
     */
    val servicePartnerInfoProps: MutableLiveData<ServicePartnerInfoProps?>

    val loaderVisibility: MutableLiveData<Boolean>
}
