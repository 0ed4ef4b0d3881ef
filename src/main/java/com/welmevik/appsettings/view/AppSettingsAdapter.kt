/*
 * One RecyclerView adapter serves three row kinds, chosen by the runtime class of each item in
 * aboutSettingList. onCreateViewHolder inflates the matching layout and passes the listeners that
 * kind needs. onBindViewHolder either hands the item to its holder or, for pickers, builds a
 * PickerRow of title, values, current value and expanded state. The picker's scroll and
 * value-change listeners share one flag, created fresh on every bind.
 */
package com.welmevik.appsettings.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.view.viewholder.ActionSettingViewHolder
import com.welmevik.appsettings.view.viewholder.SettingViewHolder
import com.welmevik.appsettings.view.viewholder.SettingViewHolderClickListener
import com.welmevik.appsettings.view.viewholder.SettingViewHolderComparator
import com.welmevik.appsettings.view.viewholder.SettingViewHolderScrollListener
import com.welmevik.appsettings.view.viewholder.SettingViewHolderValueChangeListener
import com.welmevik.appsettings.view.viewholder.SimpleSettingViewHolder
import com.welmevik.consumer.R
import kotlin.jvm.internal.Ref

/**
 * Rows of the settings screens: ActionSettingProps (tappable), SimpleSettingProps (plain, a
 * multi-tap opens the feature flags) and the pickers LanguageProps, SystemUnitProps and
 * ThemeModeProps. The listeners a screen has no use for are null.
 */
class AppSettingsAdapter(
    private val aboutAppListener: IAboutAppListener?,
    private val settingsListener: ISettingsListener?,
    private val appearanceManager: IAppearanceManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items of mixed types. Assigning a new list does not notify the adapter, so rows change only
     * after a notify call.
     */
    var aboutSettingList: List<Any> = ArrayList()

    /**
     * Anything that is neither an action nor a simple row counts as a picker. An item of another
     * class therefore gets a picker holder that bindPicker leaves unfilled.
     */
    override fun getItemViewType(position: Int): Int = when (aboutSettingList[position]) {
        is ActionSettingProps -> TYPE_ACTION
        is SimpleSettingProps -> TYPE_SIMPLE
        else -> TYPE_PICKER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Which constructor listeners must be non-null depends on the row kinds in the list.
        // Simple rows need aboutAppListener, and picker rows need settingsListener and
        // appearanceManager; when one of these is null, !! throws NullPointerException here.
        return when (viewType) {
            TYPE_ACTION -> ActionSettingViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_setting_action, parent, false)
            )
            TYPE_SIMPLE -> SimpleSettingViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_setting_simple, parent, false),
                aboutAppListener!!
            )
            else -> SettingViewHolder(
                parent.context,
                DataBindingUtil.inflate(inflater, R.layout.item_setting_picker, parent, false),
                settingsListener!!,
                this,
                appearanceManager!!
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val props = aboutSettingList[position]
        // Dispatch goes by holder class, which onCreateViewHolder picked from the same item's view
        // type, so each holder gets an item of its own kind.
        when (holder) {
            is ActionSettingViewHolder -> holder.bind(props)
            is SimpleSettingViewHolder -> holder.bind(props)
            is SettingViewHolder -> bindPicker(holder, props)
        }
    }

    /**
     * Uses the holder's context for the localized title and the holder's appearanceManager for the
     * expanded state.
     */
    private fun bindPicker(holder: SettingViewHolder, props: Any) {
        val context = holder.context
        // Each picker kind maps to the same four fields, so the code below is shared. For
        // languages, the values are names sorted by SettingViewHolderComparator, and defaultValue
        // may match either an entry's code or its name; the matched entry's languageName is shown,
        // or the raw defaultValue when nothing matches. Props of any other class return early and
        // leave the row as it is.
        val (title, values, current, expanded) = when (props) {
            is LanguageProps -> PickerRow(
                context.getString(R.string.app_settings_appearance_language),
                props.valueList.map { it.languageName }.sortedWith(SettingViewHolderComparator()),
                props.valueList.find { it.code == props.defaultValue || it.languageName == props.defaultValue }
                    ?.languageName ?: props.defaultValue,
                holder.appearanceManager.isLanguageExpanded
            )
            is SystemUnitProps -> PickerRow(
                context.getString(R.string.app_settings_appearance_units),
                props.availableUnitSystem, props.currentUnitSystem, holder.appearanceManager.isUnitsExpanded
            )
            is ThemeModeProps -> PickerRow(
                context.getString(R.string.app_settings_appearance_theme),
                props.availableModes, props.currentMode, holder.appearanceManager.isThemeExpanded
            )
            else -> return
        }
        // The title view gets the picker's name, while the binding's title variable gets the
        // current value.
        holder.binding.txvTitle.text = title
        holder.binding.title = current
        // ArrayList(values) copies the list, so the holder never shares the props list itself.
        holder.mListString = ArrayList(values)
        // indexOf gives -1 when current is not among the values. For example, values [A, B] with
        // current C give -1, which coerceAtLeast(0) turns into 0, so the first entry is selected.
        holder.mSelectedIndex = values.indexOf(current).coerceAtLeast(0)
        // Runs after both holder fields are set and receives those same values.
        holder.setDataToNumberPicker(holder.mListString, holder.mSelectedIndex)
        // The expanded state is read from appearanceManager on each bind, so a recycled or rebound
        // row keeps the picker open or closed as recorded there.
        holder.binding.picker.visibility = if (expanded) View.VISIBLE else View.GONE

        // A mutable Boolean shared only by this row's scroll and value-change listeners. Each bind
        // makes a new one, so a recycled holder does not inherit an old flag.
        val isScrolling = Ref.BooleanRef()
        // Listeners are replaced on every bind because each captures the props of the item now
        // shown.
        holder.binding.root.setOnClickListener(SettingViewHolderClickListener(holder, props))
        holder.binding.picker.setOnScrollListener(SettingViewHolderScrollListener(isScrolling, holder, props))
        holder.binding.picker.setOnValueChangedListener(SettingViewHolderValueChangeListener(isScrolling, holder, props))
    }

    override fun getItemCount(): Int = aboutSettingList.size

    /**
     * Carries the result of bindPicker's when; as a data class it can be destructured into four
     * values.
     */
    private data class PickerRow(val title: String, val values: List<String>, val current: String, val expanded: Boolean)

    /**
     * View type ids; getItemViewType and onCreateViewHolder rely only on their being distinct.
     * TYPE_PICKER reaches onCreateViewHolder's else branch.
     */
    private companion object {
        const val TYPE_ACTION = 0
        const val TYPE_SIMPLE = 1
        const val TYPE_PICKER = 2
    }
}
