/*
 * Turns the redeem-voucher repository's IO state stream into a loader flag and one-shot action
 * events. In init, the repository states are added as a source of actionObservable, so the mapping
 * runs only while actionObservable has an active observer. If the repository returns null, no
 * source is added, and neither the loader nor the actions ever change.
 */
package com.welmevik.systemprofile.redeemvoucher.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.IOState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.validator.IValidator
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.redeemvoucher.repository.IRedeemVoucherRepository

class RedeemVoucherViewModel(
    val repository: IRedeemVoucherRepository,
    val connectionService: IConnectionService,
    val validator: IValidator
) : ViewModel(), IRedeemVoucherViewModel {


    override val voucherCodeErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val voucherCode: MutableLiveData<String> = MutableLiveData()
    val subList: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    override val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()

    val actionObservable = MediatorLiveData<Event<SystemProfileViewModelEvent>>()

    init {

        repository.getRepositoryStates()?.let { repositoryStates ->
        actionObservable.addSource(repositoryStates) { repositoryState: IOState? ->
            // States are matched by their declaration order in IOState
            when (repositoryState?.ordinal) {
                // Ordinal 0 shows the loader. Ordinals 1 and 4 emit the valid or the invalid
                // voucher event and then hide it. Any other ordinal, or a null state, only hides
                // the loader.
                0 -> {
                    loaderVisibility.value = true
                }
                1 -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.ACTION_VALID_VOUCHER_CODE)
                    loaderVisibility.value = false
                }
                4 -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.ACTION_INVALID_VOUCHER_CODE)
                    loaderVisibility.value = false
                }
                else -> {
                    loaderVisibility.value = false
                }
            }
        }
        }


    }

}
