/*
 * Redeems a voucher code for a system through the network service and reports the outcome as
 * LiveData states. redeemVoucher sets LOADING on the caller's thread and runs the request on the
 * IO dispatcher. It then posts SUCCESS, CANCELED or ERROR_LOADING.
 */
package com.welmevik.systemprofile.redeemvoucher.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.IOState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RedeemVoucherRepository(private val networkService: INetworkService) :
    IRedeemVoucherRepository {
    private val mRepositoryStates: MutableLiveData<IOState?> = MutableLiveData<IOState?>()
    override fun getRepositoryStates(): LiveData<IOState?>? {
        return mRepositoryStates
    }

    override fun redeemVoucher(groupId: String, voucherCode: String) {
        // setValue has to be called on the main thread. Because the result is posted later from
        // IO, LOADING always reaches observers before it.
        mRepositoryStates.setValue(IOState.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            val result: NetworkRequestResult =
                networkService.redeemVoucher(groupId, voucherCode)
            if (result is NetworkRequestResult.Success<*>) {
                mRepositoryStates.postValue(IOState.SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                // An error code of 400 maps to CANCELED. A null code or any other code stays
                // ERROR_LOADING, so 500 gives ERROR_LOADING.
                val errorCode: Int? = result.errorCode
                var state: IOState? = IOState.ERROR_LOADING
                if (errorCode != null) {
                    if (errorCode == 400) state = IOState.CANCELED
                }
                mRepositoryStates.postValue(state)
            }
        }
    }
}
