/*
 * Binds a simple setting row by showing its title and attaching a MultiTapDetector to the row,
 * whose callback opens the feature flags dialog through the listener.
 */
package com.welmevik.appsettings.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.appsettings.databinding.ItemSettingSimpleBinding
import featureflags.utils.MultiTapDetector

class SimpleSettingViewHolder(val binding: ItemSettingSimpleBinding, val listener: IAboutAppListener) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(props: Any) {
        // Unchecked cast: props of any other type throws ClassCastException.
        binding.title = (props as SimpleSettingProps).title
        MultiTapDetector(binding.root, callback = {
            listener.showFeatureFlagsDialog()
        })
    }
}
