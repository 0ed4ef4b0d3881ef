/*
 * Shows a list of ActionSettingProps rows, each inflated from item_setting_action through data
 * binding and handed to ActionSettingViewHolder to bind. Every row uses the same view type, so
 * onCreateViewHolder ignores viewType and onBindViewHolder casts the holder back.
 */
package com.welmevik.appsettings.profilesettings.view

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.ItemSettingActionBinding
import com.welmevik.appsettings.view.viewholder.ActionSettingViewHolder
import com.welmevik.consumer.R

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Adapter showing the profile action settings in a RecyclerView
 */
class ProfileSettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so the caller must call
     * notifyDataSetChanged afterwards, as ProfileSettingsFragment does.
     */
    var itemList = arrayListOf<ActionSettingProps>()
    override fun getItemCount(): Int = itemList.size

    /**
     * The cast holds because onCreateViewHolder creates nothing but ActionSettingViewHolder
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActionSettingViewHolder).bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        val binding = DataBindingUtil.inflate<ItemSettingActionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_setting_action, parent, false
        )
        return ActionSettingViewHolder(binding)
    }
}
