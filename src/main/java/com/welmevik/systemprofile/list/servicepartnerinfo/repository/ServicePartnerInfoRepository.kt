/*
 * Requesting service partner info makes the security repository reload its connected users. The
 * init block watches that list through a MediatorLiveData source and picks the first user whose
 * lowercased role equals the service partner access value. It then loads that partner's details on
 * the IO dispatcher and switches back to Main to publish ServicePartnerInfoProps. networkState
 * moves from LOADING to SUCCESS, NOT_FOUND or ERROR_LOADING. Because LiveData delivers to a
 * mediator's sources only while it has active observers, nothing is published until
 * servicePartnerInfoProps is observed.
 */
package com.welmevik.systemprofile.list.servicepartnerinfo.repository

import address.selectcountry.utils.ICountryUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.devicediscovery.props.AddressProps
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.systemprofile.list.security.repository.ISecurityRepository
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoProps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository for service partner information screen
 * @property networkService used for network requests
 */
class ServicePartnerInfoRepository(
   private val networkService: INetworkService,
   private val securityRepository: ISecurityRepository,
   private val countryUtil: ICountryUtil
) : IServicePartnerInfoRepository {
   override val servicePartnerInfoProps: MediatorLiveData<ServicePartnerInfoProps> =
      MediatorLiveData()

   /**
    * mutable live data to hold the network state
    */
   private val mNetworkState = MutableLiveData<NetworkState>()

   /**
    * To observe the network state
    * @return networkState
    */
   override val networkState: MutableLiveData<NetworkState> get() = mNetworkState

   init {
      val connectedUserListLiveData: MutableLiveData<ArrayList<ConnectedUser>> =
         securityRepository.connectedUsers

      // Runs on every new connected-user list, so each fetchServicePartnerInfo call that updates
      // the list starts a fresh lookup and detail request.
      servicePartnerInfoProps.addSource(connectedUserListLiveData) {
         val servicePartnerDetails = it.firstOrNull { connectedUser ->
            connectedUser.role.lowercase() == AccessType.SERVICE_PARTNER.value
         }

         // A user with a null id takes the placeholder branch just as a missing partner does. The
         // let block returns the launched Job, which is never null, so the fallback cannot also
         // run.
         servicePartnerDetails?.id?.toInt()?.let { servicePartnerId ->
            mNetworkState.value = NetworkState.LOADING
            GlobalScope.launch(Dispatchers.IO) {
               fetchServicePartnerDetails(servicePartnerId = servicePartnerId)
            }
         } ?: kotlin.run {
            // Placeholder props use the dash for the visible fields and empty strings for the
            // rest, with the country built from null.
            val sanitizedAddress = AddressProps(lineOne = EN_DASH, lineTwo = "", postalCode = "", city = "", region = "", country = countryUtil.createCountryProps(null))

            servicePartnerInfoProps.value = ServicePartnerInfoProps(
               name = EN_DASH, email = EN_DASH, address = sanitizedAddress,
               navigationAddress = "", contactNumber = EN_DASH
            )

            mNetworkState.value = NetworkState.ERROR_LOADING
         }
      }
   }


   /**
    * To fetch the service partner info details
    * @param deviceGroupId device group ID
    */
   override fun fetchServicePartnerInfo(deviceGroupId: String) {
      // Only the list reload happens here; the detail request follows from the observer set up in
      // init.
      securityRepository.fetchConnectedUsers(deviceGroupId)
   }

   /**
    * To fetch service partner details available in My Uplink
    * @param servicePartnerId service partner id
    */
   private suspend fun fetchServicePartnerDetails(servicePartnerId: Int) {
      val result = networkService.getServicePartnerDetail(servicePartnerId)
      // LiveData values are set directly, which must happen on the main thread, so the IO result
      // is handled inside a Main context.
      withContext(Dispatchers.Main) {
         when (result) {
            is NetworkRequestResult.Success<ServicePartnerDetail> -> {
               // Null address parts become empty strings so the props never hold nulls.
               val sanitizedAddress = AddressProps(
                  lineOne = result.data.address.lineOne ?: "",
                  lineTwo = result.data.address.lineTwo ?: "", postalCode = result.data.address.postalCode ?: "",
                  city = result.data.address.city ?: "", region = result.data.address.region ?: "",
                  country = countryUtil.createCountryProps(result.data.address.country)
               )

               // Builds a comma-joined address for navigation; lineTwo and region add their own
               // trailing comma only when non-empty. Example: lineOne "Main St 1", empty lineTwo,
               // city "Oslo", empty region, country name "Norway", postal code "0150" gives "Main
               // St 1,Oslo,Norway,0150".
               val address: String = result.data.address?.let {
                  val localLineTwo = if (it.lineTwo.isNullOrEmpty()) "" else "${it.lineTwo},"
                  val localRegion = if (it.region.isNullOrEmpty()) "" else "${it.region},"
                  val localPostalCode =
                     if (it.postalCode.isNullOrEmpty()) "" else it.postalCode
                  "${sanitizedAddress.lineOne},$localLineTwo${sanitizedAddress.city},$localRegion${it.country.name},$localPostalCode"
               } ?: ""

               servicePartnerInfoProps.value = ServicePartnerInfoProps(
                  name = result.data.name, email = result.data.contactEmail, address = sanitizedAddress,
                  navigationAddress = address, contactNumber = result.data.contactPhone
               )
               // State is set after the props, so observers of the SUCCESS state already find the
               // new data in place.
               mNetworkState.value = NetworkState.SUCCESS
            }

            is NetworkRequestResult.Error -> {
               //Check for 404 failure
               mNetworkState.value =  if (result.errorCode == 404) NetworkState.NOT_FOUND else NetworkState.ERROR_LOADING
            }

            else -> mNetworkState.value = NetworkState.ERROR_LOADING
         }
      }
   }

   private companion object {
      /**
       * Placeholder shown when no service partner is available
       */
      const val EN_DASH = "\u2013"
   }
}
