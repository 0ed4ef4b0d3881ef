/*
 * Redeems a voucher through the network service and reports its progress on one NetworkState
 * LiveData. Each call emits LOADING synchronously. A GlobalScope coroutine on the IO dispatcher
 * then posts SUCCESS, CANCELED or ERROR_LOADING, depending on the result.
 */
package com.welmevik.systemprofile.list.redeemvoucher.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.NetworkState.CANCELED
import com.welmevik.core.utils.NetworkState.ERROR_LOADING
import com.welmevik.core.utils.NetworkState.LOADING
import com.welmevik.core.utils.NetworkState.SUCCESS
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RedeemVoucherRepository(private val networkService: INetworkService) :
    IRedeemVoucherRepository {

    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState> = mRepositoryStates

    override fun redeemVoucher(
        groupId: String,
        voucherCode: String
    ) {
        // setValue needs the main thread, so redeemVoucher must be called from there; the
        // coroutine branches use postValue.
        mRepositoryStates.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            when (val result = networkService.redeemVoucher(groupId, voucherCode)) {
                is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody ->
                    mRepositoryStates.postValue(SUCCESS)

                is NetworkRequestResult.Error -> {
                    // An error code of 400 becomes CANCELED and any other code becomes
                    // ERROR_LOADING; for example, 404 posts ERROR_LOADING.
                    val networkState = if (result.errorCode == 400) {
                        CANCELED
                    } else {
                        ERROR_LOADING
                    }
                    mRepositoryStates.postValue(networkState)
                }

                // Unauthorized maps to ERROR_LOADING, never to CANCELED.
                NetworkRequestResult.Unauthorized -> mRepositoryStates.postValue(ERROR_LOADING)
            }
        }
    }
}
