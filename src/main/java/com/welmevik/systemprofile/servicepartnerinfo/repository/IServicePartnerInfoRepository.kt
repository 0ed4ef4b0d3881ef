/*
 * Contract for service partner info, where callers observe the loading state and the partner props
 * as LiveData and ask for a reload by group id.
 */
package com.welmevik.systemprofile.servicepartnerinfo.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.welmevik.core.utils.IOState
import com.welmevik.systemprofile.servicepartnerinfo.ServicePartnerInfoProps

interface IServicePartnerInfoRepository {
    val networkState: LiveData<IOState>
    val servicePartnerInfoProps: MediatorLiveData<ServicePartnerInfoProps>

    fun fetchServicePartnerInfo(groupId: String)
}
