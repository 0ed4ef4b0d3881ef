/*
 * Renders a mixed list of subscription-feature rows and plain message rows. getItemViewType maps
 * SubscriptionFeatureProps items to type 0 and anything else to 1. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. The owner replaces the list wholesale and
 * triggers the redraw.
 */
package com.welmevik.systemprofile.list.redeemvoucher.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.network.model.SubscriptionFeatures
import com.welmevik.systemprofile.databinding.ItemMessageBinding
import com.welmevik.systemprofile.databinding.ItemPremiumFeatureBinding
import com.welmevik.systemprofile.list.redeemvoucher.SubscriptionFeatureProps

class SubscriptionsAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Items are expected to be SubscriptionFeatureProps or String. Any other type gets the message
     * layout and fails the String cast when bound.
     */
    var list = ArrayList<Any>()

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * For example, [props, "text"] yields types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is SubscriptionFeatureProps) {
            0
        } else {
            1
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SubscriptionViewHolder -> {
                val props = list[position] as SubscriptionFeatureProps

                val subTitle = context.getString(R.string.subscription)
                val validUntil = context.getString(R.string.valid_until)

                // The title and `validUntil` are written back into the list item itself. A bind
                // prefixes the stored `validUntil` only when it does not already carry the label.
                if (props.type == SubscriptionFeatures.HISTORY) {
                    props.title = "$subTitle - ${context.getString(R.string.history)}"
                    // On a null validUntil, the safe call gives null, which is not true, so the
                    // label is prepended to the text "null".
                    if (props.validUntil?.startsWith(validUntil) != true) {
                        props.validUntil = "$validUntil ${props.validUntil}"
                    }
                }
                // A type other than HISTORY or MANAGE keeps its existing title and validUntil.
                if (props.type == SubscriptionFeatures.MANAGE) {
                    props.title = "$subTitle - ${context.getString(R.string.security_level_manage)}"
                    if (props.validUntil?.startsWith(validUntil) != true) {
                        props.validUntil = "$validUntil ${props.validUntil}"
                    }
                }

                // The binding receives the same item that was just mutated, so the rewritten title
                // and date are what gets displayed.
                holder.binding.props = props
            }
            is MessageViewHolder -> {
                holder.binding.messageText.text = list[position] as String
            }
            else -> {
                // Only the two holder types below are ever created, so this branch is reached only
                // if onCreateViewHolder changes.
                throw ViewHolderIllegalStateException()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than 0 gets the message layout.
        return if (viewType == 0) {
            SubscriptionViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_premium_feature, parent, false)
            )
        } else {
            MessageViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_message, parent, false)
            )
        }
    }

    /**
     * Inner only in declaration; neither holder reads outer adapter state, and each just exposes
     * its binding to onBindViewHolder.
     */
    inner class SubscriptionViewHolder(val binding: ItemPremiumFeatureBinding) : ViewHolder(binding.root)
    inner class MessageViewHolder(val binding: ItemMessageBinding) : ViewHolder(binding.root)
}
