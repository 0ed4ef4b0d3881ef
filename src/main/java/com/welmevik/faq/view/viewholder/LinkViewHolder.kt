/*
 * Fills a link row's text and puts the click listener on the whole row. bind takes a question's
 * LinkProps, and bindCustomerSupport uses the fixed support title. Every bind replaces the row's
 * previous listener, so a recycled row never keeps a handler from the item it showed before.
 */
package com.welmevik.faq.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.faq.databinding.ItemFaqLinkBinding
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.utils.IClickListener

/**
 * A link row of the help list: a question, or (when [isCustomerSupport]) the customer support
 * row.
 */
internal class LinkViewHolder(
    val binding: ItemFaqLinkBinding,
    val listener: IClickListener,
    val isCustomerSupport: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener object receives this holder and the item, so a click can be traced back to that
     * question.
     */
    fun bind(item: LinkProps) {
        binding.txvLinkText.text = item.text
        binding.root.setOnClickListener(LinkViewHolderItemClickListener(this, item))
    }

    /**
     * No item is passed here; the row's text comes from a string resource.
     */
    fun bindCustomerSupport() {
        binding.txvLinkText.setText(R.string.customer_support_title)
        binding.root.setOnClickListener(LinkViewHolderClickListener(this))
    }
}
