package com.welmevik.systemprofile.list.redeemvoucher.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Members are exposed as MutableLiveData, so code holding only this interface can also write them,
 * not just observe.
 */
interface IRedeemVoucherViewModel {

    /**
     * Returns the Voucher code error label
     * @return MutableLiveData<String>
     */
    val voucherCodeErrorLabel: MutableLiveData<String>

    /**
     * Returns the Voucher code
     * @return MutableLiveData<String>
     */
    val voucherCode: MutableLiveData<String>

    /**
     * Returns the loader visibility
     * @return MutableLiveData<Boolean>
     */
    val loaderVisibility: MutableLiveData<Boolean>
}
