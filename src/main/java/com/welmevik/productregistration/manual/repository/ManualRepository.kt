/*
 * Runs two network lookups and reports their results through LiveData: partner services for an
 * installer name hint, and whether a serial number can be registered. Each call launches a
 * GlobalScope coroutine on the IO dispatcher and waits for the network service's result. It then
 * moves to the main dispatcher to set values, because LiveData setValue must run on the main
 * thread. Both lookups write into one shared repositoryStates stream and end each request with
 * REQUEST_FINISH, while partner lists go to partnerServiceObservable.
 */
package com.welmevik.productregistration.manual.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ServicePartnerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualRepository(private val networkService: INetworkService) : IManualRepository {

    private val mRepositoryStates = MutableLiveData<ManualRepositoryState>()
    /**
     * Returns the backing MutableLiveData itself, so callers can also write to it.
     */
    override val repositoryStates: MutableLiveData<ManualRepositoryState>
        get() = mRepositoryStates

    private val mPartnerServiceObservable = MutableLiveData<List<ServicePartnerResponse>>()
    override val partnerServiceObservable: MutableLiveData<List<ServicePartnerResponse>>
        get() = mPartnerServiceObservable


    /**
     * Request a list of partner services according to installer name hint
     */
    override fun fetchPartnerServices(installerNameHint: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // The brand is sent as the enum constant's name, i.e. "NIBE".
            val responsePartnerService = networkService.fetchNibeServicePartnersAsync(
                installerNameHint,
                AppThemes.NIBE.name
            )

            launch(Dispatchers.Main) {
                when (responsePartnerService) {
                    is NetworkRequestResult.Success -> {
                        // The state is set before the list, so a state observer runs while
                        // partnerServiceObservable still holds the previous list.
                        mRepositoryStates.value = (ManualRepositoryState.RESPONSE_SUCCESS)
                        mPartnerServiceObservable.value = (responsePartnerService.data)
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = (ManualRepositoryState.RESPONSE_FAILURE)
                    }
                    else -> {}
                }

                // Set after every outcome, including results that are neither Success nor Error,
                // so observers can stop loading even when no result state was published.
                mRepositoryStates.value = (ManualRepositoryState.REQUEST_FINISH)
            }
        }
    }

    /**
     * Check whether the device with the given serial number can be registered
     */
    override fun fetchSerialNumberRegistration(serialNumber: String) {
        // Set synchronously before launching, so this method must be called on the main thread;
        // partner lookups emit no start state.
        mRepositoryStates.value = (ManualRepositoryState.REQUEST_START)

        GlobalScope.launch(Dispatchers.IO) {
            val responseSerialNumber = networkService.fetchSerialNumberRegistration(serialNumber)
            withContext(Dispatchers.Main) {

                when (responseSerialNumber) {
                    is NetworkRequestResult.Success -> {
                        // On success this path gives one of the two device states instead of
                        // RESPONSE_SUCCESS.
                        mRepositoryStates.value =
                            if (responseSerialNumber.data.canBeRegistered) {
                                ManualRepositoryState.DEVICE_CAN_BE_REGISTERED
                            } else {
                                ManualRepositoryState.DEVICE_CANNOT_BE_REGISTERED
                            }
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = (ManualRepositoryState.RESPONSE_FAILURE)
                    }
                    else -> {}
                }

                mRepositoryStates.value = (ManualRepositoryState.REQUEST_FINISH)
            }
        }
    }
}
