package com.welmevik.systemprofile.redeemvoucher.repository

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.IOState

/**
 * States may be null here, and a failed redemption can report CANCELED instead of ERROR_LOADING.
 */
interface IRedeemVoucherRepository {

    /**
     * observe repository current state
     * */
    fun getRepositoryStates() : LiveData<IOState?>?

    /**
     * Launch Api call to redeem the current voucher
     *
     * @param groupId system id to identify which system need to attach subscription
     * @param voucherCode it is a code of subscription
     */
    fun redeemVoucher(groupId:String,voucherCode :String)
}
