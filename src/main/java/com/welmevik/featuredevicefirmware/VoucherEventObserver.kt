/*
 * Maps system-profile view model events on the redeem-voucher screen to feedback: a success toast
 * for a valid voucher code, and an error message for no connection, a general error or an invalid
 * code.
 */
package com.welmevik.featuredevicefirmware

import androidx.lifecycle.Observer
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.redeemvoucher.view.RedeemVoucherFragment

class VoucherEventObserver(private val fragment: RedeemVoucherFragment): Observer<Event<SystemProfileViewModelEvent>> {
    override fun onChanged(event: Event<SystemProfileViewModelEvent>) {
        // An event already handled gives null here and shows nothing, and event values not listed
        // are ignored.
        event.getContentIfNotHandled()?.let {
            when(it){
                SystemProfileViewModelEvent.SHOW_NO_CONNECTION ->{
                    fragment.context?.showError(fragment.getString(R.string.check_internet_connection))
                }
                SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE ->{
                    fragment.context?.showError(fragment.getString(R.string.common_error))
                }
                SystemProfileViewModelEvent.ACTION_VALID_VOUCHER_CODE ->{
                    fragment.showToast(fragment.getString(R.string.voucher_redeem_successfully))
                }
                SystemProfileViewModelEvent.ACTION_INVALID_VOUCHER_CODE ->{
                    fragment.context?.showError(fragment.getString(R.string.invalid_voucher))
                }
                else -> {}
            }
        }
    }
}
