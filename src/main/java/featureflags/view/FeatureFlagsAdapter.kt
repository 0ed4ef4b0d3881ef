/*
 * Binds a mixed list of feature-flag property objects to rows that each show a title, a
 * current-value label and a number picker of option names. Each bind clears the holder's name list
 * and resets dimming and listeners, then a type switch fills the names, label and selected index
 * and either hooks up listeners through the holder or dims a disabled row. The picker is then
 * rebuilt from the collected names.
 */
package featureflags.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.ui.RecyclerViewExceptions

import featureflags.appanalytics.AppCenterAnalyticsProps
import featureflags.props.AppVersionProps
import featureflags.props.EnvironmentProps
import featureflags.props.LocalIpScanProps
import featureflags.props.ProductionLogsProps
import featureflags.props.ThemeProps

class FeatureFlagsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order; FeatureFlagsFragment clears and refills this list and then calls
     * notifyDataSetChanged.
     */
    var mList: ArrayList<Any> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FeatureFlagViewHolder, so any other holder is
        // treated as a broken state.
        if (holder !is FeatureFlagViewHolder) {
            throw RecyclerViewExceptions.BindViewHolderIllegalStateException()
        }
        // The holder's name list is reused across binds, so it is cleared to keep a previous row's
        // names out of this one.
        holder.mListString.clear()
        // A recycled holder may come from a row in the other state, so its dimming and listeners
        // are reset before the row sets its own.
        holder.binding.root.alpha = 1f
        holder.binding.root.setOnClickListener(null)
        holder.binding.picker.setOnValueChangedListener(null)
        when (val item = mList[position]) {
            is EnvironmentProps -> {
                // Environment, app version and analytics rows react only when enabled; a disabled
                // row gets no listeners and is drawn at half opacity.
                if (item.isEnabled) {
                    holder.setupListeners(item)
                } else {
                    holder.binding.root.also { itemView ->
                        itemView.isSelected = item.isEnabled
                        itemView.alpha = 0.5f
                    }
                }
                holder.binding.txvTitle.text = holder.context.getString(R.string.environment_title)
                holder.mListString.addAll(item.values.map { it.name })
                holder.setEnvironmentTitle(item.selectedValue)
                holder.mSelectedIndex = item.selectedValue
            }
            is ThemeProps -> {
                holder.binding.txvTitle.text =
                    holder.context.getString(R.string.app_settings_appearance_theme)
                holder.mListString.addAll(item.values.map { it.name })
                // The label is the name of the AppThemes entry whose themeId equals selectedValue,
                // or empty if none matches; that same number becomes the picker index, so a
                // selectedValue of 2 selects the theme with themeId 2 and picker position 2.
                holder.binding.title = AppThemes.values().find { theme ->
                    theme.themeId == item.selectedValue
                }?.name.orEmpty()
                holder.mSelectedIndex = item.selectedValue
                holder.setupListeners(item)
            }
            is ProductionLogsProps -> {
                holder.binding.txvTitle.text =
                    holder.context.getString(R.string.production_logs_title)
                holder.mListString.addAll(item.values.map { it.name })
                holder.setProductionLogsTitle(item.selectedValue)
                holder.mSelectedIndex = item.selectedValue
                holder.setupListeners(item)
            }
            is LocalIpScanProps -> {
                holder.binding.txvTitle.text =
                    holder.context.getString(R.string.local_ip_scanning_title)
                holder.mListString.addAll(item.values.map { it.name })
                holder.setFirmwareUpdateTitle(item.selectedValue)
                holder.mSelectedIndex = item.selectedValue
                holder.setupListeners(item)
            }

            is AppVersionProps -> {
                if (item.isEnabled) {
                    holder.setupListeners(item)
                } else {
                    holder.binding.root.also { itemView ->
                        itemView.isSelected = item.isEnabled
                        itemView.alpha = 0.5f
                    }
                }
                holder.binding.txvTitle.text = holder.context.getString(R.string.app_version_title)
                // App version options are named by each value's versionType, and the label is
                // built from the whole item.
                holder.mListString.addAll(item.values.map { it.versionType.name })
                holder.setAppVersionTitle(item)
                holder.mSelectedIndex = item.selectedValue
            }

            is AppCenterAnalyticsProps -> {
                if (item.isEnabled) {
                    holder.setupListeners(item)
                } else {
                    holder.binding.root.also { itemView ->
                        itemView.isSelected = item.isEnabled
                        itemView.alpha = 0.5f
                    }
                }
                holder.binding.txvTitle.text = holder.context.getString(R.string.analytics_title)
                holder.mListString.addAll(item.values.map { it.name })
                holder.setAnalyticsTitle(item.selectedValue)
                holder.mSelectedIndex = item.selectedValue
            }

        }
        holder.binding.picker.apply {
            // setDisplayedValues rejects an array shorter than maxValue - minValue + 1, so the old
            // array is dropped and the range set first; with an old maxValue of 4 and three new
            // names, maxValue becomes 2 before the names are applied.
            displayedValues = null
            minValue = 0
            maxValue = holder.mListString.indices.last
            displayedValues = holder.mListString.toTypedArray()
            // The index is applied last, once the range already matches the new names.
            value = holder.mSelectedIndex
        }
    }

    override fun getItemCount(): Int = mList.size

    /**
     * Every row uses the same picker layout, whatever the viewType; the holder keeps the parent's
     * context for string lookups.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        FeatureFlagViewHolder(
            parent.context,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_setting_picker,
                parent,
                false
            )
        )
}
