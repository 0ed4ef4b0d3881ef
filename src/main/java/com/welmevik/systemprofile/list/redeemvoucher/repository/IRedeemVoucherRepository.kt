/*
 * Contract for redeeming a voucher code for a group, with progress reported as NetworkState
 * through repositoryStates.
 */
package com.welmevik.systemprofile.list.redeemvoucher.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

interface IRedeemVoucherRepository {

    val repositoryStates: MutableLiveData<NetworkState>

    fun redeemVoucher(
        groupId: String,
        voucherCode: String
    )
}
