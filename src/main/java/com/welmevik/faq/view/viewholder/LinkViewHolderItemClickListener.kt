/*
 * Reports a click to the holder's listener with the captured item's id and the holder's
 * customer-support flag, read at click time.
 */
package com.welmevik.faq.view.viewholder

import android.view.View
import com.welmevik.faq.props.LinkProps

internal class LinkViewHolderItemClickListener(
    private val holder: LinkViewHolder,
    private val item: LinkProps
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.listener.onLinkClick(item.id, holder.isCustomerSupport)
    }
}
