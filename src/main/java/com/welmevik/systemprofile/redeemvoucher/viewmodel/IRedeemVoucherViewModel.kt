/*
 * Exposes the voucher code input, its error text and the loader visibility as writable, observable
 * LiveData.
 */
package com.welmevik.systemprofile.redeemvoucher.viewmodel

import androidx.lifecycle.MutableLiveData

interface IRedeemVoucherViewModel {

    val voucherCodeErrorLabel: MutableLiveData<String>
    val voucherCode: MutableLiveData<String>
    val loaderVisibility: MutableLiveData<Boolean>
}
