/*
 * Binds an action setting row by showing the props' title on the binding and running the props'
 * action each time the row is clicked.
 */
package com.welmevik.appsettings.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.ItemSettingActionBinding

class ActionSettingViewHolder(val binding: ItemSettingActionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(props: Any) {
        // Unchecked cast: props of any other type throws ClassCastException.
        binding.title = (props as ActionSettingProps).title
        //set listener for click
        binding.root.setOnClickListener {
            props.action.invoke()
        }
    }
}
