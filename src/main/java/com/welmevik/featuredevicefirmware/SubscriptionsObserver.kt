/*
 * Hands each non-empty subscription list to the redeem-voucher adapter and refreshes it; an empty
 * list leaves the shown list unchanged.
 */
package com.welmevik.featuredevicefirmware

import androidx.lifecycle.Observer
import com.welmevik.systemprofile.list.redeemvoucher.view.RedeemVoucherFragment

class SubscriptionsObserver(private val fragment: RedeemVoucherFragment): Observer<ArrayList<Subscriptions>> {
    override fun onChanged(subscriptionsList: ArrayList<Subscriptions>) {
        if (subscriptionsList.isNotEmpty()) {
            fragment.subscriptionsAdapter.apply {
                // A different old list is emptied before the adapter switches to the new one.
                if (list !== subscriptionsList) list.clear()
                list = subscriptionsList
                notifyDataSetChanged()
            }
        }
    }
}
