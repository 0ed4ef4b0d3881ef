/*
 * Shows a mixed list in a RecyclerView, where SubscriptionFeatureProps entries render as
 * premium-feature rows and every other entry is shown as a message row. getItemViewType maps each
 * entry to view type 0 or 1, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder fills it. The list is public and mutable, and the adapter never notifies
 * itself, so callers that change it must notify the adapter.
 */
package com.welmevik.systemprofile.redeemvoucher.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.RecyclerViewExceptions
import com.welmevik.network.model.SubscriptionFeatures
import com.welmevik.systemprofile.R
import com.welmevik.systemprofile.databinding.ItemMessageBinding
import com.welmevik.systemprofile.databinding.ItemPremiumFeatureBinding
import com.welmevik.systemprofile.redeemvoucher.SubscriptionFeatureProps

class SubscriptionsAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any entry that is not a SubscriptionFeatureProps must be a String, or binding it throws
     * ClassCastException.
     */
    var list: ArrayList<Any> = ArrayList()

    inner class SubscriptionViewHolder(val binding: ItemPremiumFeatureBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MessageViewHolder(val binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Type 0 means feature props and 1 means anything else; onCreateViewHolder treats every
     * non-zero type as a message row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is SubscriptionFeatureProps)
            0
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubscriptionViewHolder -> {
                val props = list[position] as SubscriptionFeatureProps
                val title = context.getString(R.string.subscription)
                val validUntil = context.getString(R.string.valid_until)

                // For HISTORY and MANAGE, binding writes the built title and the prefixed expiry
                // back into the list item itself. The startsWith check stops the prefix from
                // stacking when the row is rebound on scroll. For example, a value "X" becomes
                // "<valid_until> X" on the first bind and stays the same on every later bind.
                if (props.type == SubscriptionFeatures.HISTORY) {
                    props.title = "$title - ${context.getString(R.string.history)}"
                    if (props.validUntil?.startsWith(validUntil) != true)
                        props.validUntil = "$validUntil ${props.validUntil}"
                }

                if (props.type == SubscriptionFeatures.MANAGE) {
                    props.title = "$title - ${context.getString(R.string.security_level_manage)}"
                    if (props.validUntil?.startsWith(validUntil) != true)
                        props.validUntil = "$validUntil ${props.validUntil}"

                }

                // Other feature types are bound with their title and expiry unchanged.
                holder.binding.props = props
            }

            is MessageViewHolder -> {
                holder.binding.messageText.text = list[position] as String
            }

            else -> {
                // Reached only when a holder of some other class is bound, because
                // onCreateViewHolder creates just the two holder types.
                throw RecyclerViewExceptions.ViewHolderIllegalStateException()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemPremiumFeatureBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_premium_feature,
                    parent,
                    false
                )
                SubscriptionViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemMessageBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_message,
                    parent,
                    false
                )
                MessageViewHolder(binding)
            }
        }
    }
}
