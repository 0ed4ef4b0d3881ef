package com.welmevik.systemprofile.list.servicepartnerinfo.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoProps

/**
 * Interface for service partner information repository
 */
interface IServicePartnerInfoRepository {
   /**
    * Repository observable delegation
    */
   val servicePartnerInfoProps: MediatorLiveData<ServicePartnerInfoProps>

   /**
    * To observe the network state
    * @return networkState
    */
   val networkState: MutableLiveData<NetworkState>

   /**
    * To fetch the service partner info details
    * @param deviceGroupId device group ID
    */
   fun fetchServicePartnerInfo(deviceGroupId: String)
}
