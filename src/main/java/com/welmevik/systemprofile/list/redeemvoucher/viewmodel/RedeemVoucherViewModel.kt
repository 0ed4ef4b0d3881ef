/*
 * Turns the repository's network states into loader visibility and one-shot events for the voucher
 * redemption screen. The voucher code and error text are plain LiveData fields. The init block
 * connects actionObservable to repository.repositoryStates. A MediatorLiveData only observes its
 * sources while it has an active observer, so states are translated only while the UI observes
 * actionObservable.
 */
package com.welmevik.systemprofile.list.redeemvoucher.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.redeemvoucher.repository.IRedeemVoucherRepository

class RedeemVoucherViewModel constructor(
    val repository: IRedeemVoucherRepository,
    val connectionService: IConnectionService,
    val validator: IValidator
) : ViewModel(), IRedeemVoucherViewModel {

    override val voucherCode: MutableLiveData<String> = MutableLiveData()
    override val voucherCodeErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()

    val subList: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    val actionObservable: MediatorLiveData<Event<SystemProfileViewModelEvent>>

    init {
        actionObservable = MediatorLiveData()
        // Every state except LOADING hides the loader. Only SUCCESS and CANCELED also emit an
        // event, and the event is set before the loader is hidden. Setting value must happen on
        // the main thread.
        actionObservable!!.addSource(repository.repositoryStates) {
            when (it) {
                NetworkState.LOADING -> {
                    loaderVisibility.value = true
                }
                NetworkState.SUCCESS -> {
                    actionObservable!!.value = Event(SystemProfileViewModelEvent.ACTION_VALID_VOUCHER_CODE)
                    loaderVisibility.value = false
                }
                NetworkState.CANCELED -> {
                    actionObservable!!.value = Event(SystemProfileViewModelEvent.ACTION_INVALID_VOUCHER_CODE)
                    loaderVisibility.value = false
                }
                else -> {
                    loaderVisibility.value = false
                }
            }
        }
    }
}
