/*
 * Reports any click to the holder's listener as link id 0, with the holder's customer-support
 * flag.
 */
package com.welmevik.faq.view.viewholder

import android.view.View

internal class LinkViewHolderClickListener(
    private val holder: LinkViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.listener.onLinkClick(0, holder.isCustomerSupport)
    }
}
