/*
 * Shows a schedule mode's settings as a mixed RecyclerView list of header, button, toggle and
 * expandable setting rows, picking each row's layout from the runtime class of its item in mList.
 * getItemViewType turns each item into a type code, onCreateViewHolder inflates a matching holder
 * for that code, and onBindViewHolder fills the holder and adds a slider, plus/minus or
 * option-picker control for setting rows. Every bind of a setting or toggle row passes its item to
 * the view model through updateConfigList, and toggle changes are passed again when the user flips
 * the switch. The adapter and its view holders share mList and the view model, so items are
 * changed in place and then redrawn.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeSettingsBinding
import com.welmevik.scheduling.databinding.ItemSettingDetailOptionBinding
import com.welmevik.scheduling.databinding.ItemSettingDetailToggleBinding
import com.welmevik.scheduling.databinding.ItemSettingPlusminusBinding
import com.welmevik.scheduling.databinding.ItemSettingSliderBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder.DegreeRootClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder.DegreeScrollListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder.MinusButtonClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder.PlusButtonClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder.SettingLayoutClickListener
import com.welmevik.scheduling.schedulemode.modes.view.viewholder.ModeSettingsViewHolder.SliderSeekBarChangeListener
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail
import kotlin.jvm.internal.Ref

/**
 * The context parameter is not used in the shown code, and listener is shared by the setting-row
 * click handlers and the action-button row.
 */
class ScheduleModeSettingAdapter constructor(
    context: Context?,
    viewModel: ScheduleModeViewModel,
    val listener: IButtonListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stores the concrete view model under its interface type, so the rest of the adapter and the
     * ModeSettingsViewHolder it creates see only IScheduleModeViewModel.
     */
    val viewModel: IScheduleModeViewModel = viewModel
    /**
     * Holds row items of mixed types, and an item's class alone decides its row type, so adding a
     * new kind of setting only needs a class that getItemViewType can tell apart.
     */
    var mList = ArrayList<Any>()
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Codes are 0 for a title, 1 for action buttons, 3 for a toggle, and 2 for everything else, so
     * any unmatched item is treated as an expandable setting and must implement ISettingDetail or
     * the casts in collapsePosition and onBindViewHolder throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val detail = mList[position]
        return when (detail) {
            is TitleMessageProps -> {
                0
            }
            is ActionItemProps -> {
                1
            }
            is SettingDetailToggleProps -> {
                3
            }
            else -> {
                2
            }
        }
    }

    /**
     * Closes every expandable setting row by clearing its visibility flag and setting rotation to
     * 360, then redraws the whole list; notifyDataSetChanged runs once for each setting row found,
     * and never when there is none.
     */
    fun collapsePosition() {
        mList.forEachIndexed { index, _ ->
            if (getItemViewType(index) == 2) {
                val iSettingDetail = mList[index] as ISettingDetail
                iSettingDetail.settingVisibility = false
                iSettingDetail.rotation = 360
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Dispatches on the holder class created in onCreateViewHolder, so each branch can cast
     * mList[position] to the type that getItemViewType mapped to that holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ModeSettingsViewHolder -> {
                holder.apply {
                    val iSettingDetail: ISettingDetail = mList[position] as ISettingDetail
                    // The click listener captures this bind's position and item, so it is rebuilt
                    // on every bind, and a recycled holder never acts on an earlier row.
                    binding.settingLayout.setOnClickListener(
                        SettingLayoutClickListener(
                            position,
                            this@ScheduleModeSettingAdapter.listener,
                            iSettingDetail
                        )
                    )
                    binding.props = iSettingDetail
                    binding.modeDetails.visibility =
                        if (iSettingDetail.settingVisibility) View.VISIBLE
                        else View.GONE
                    val container =
                        itemView.findViewById<LinearLayout>(R.id.detailsContainerLayout)!!
                    // Recycled holders still contain the control added by their last bind, so
                    // clearing the container first stops controls from piling up or showing
                    // another row's setting.
                    container.removeAllViews()
                    viewModel.updateConfigList(iSettingDetail)
                    when (iSettingDetail) {
                        is SettingDetailSliderProps -> {
                            val item: ItemSettingSliderBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(parentLayout.context),
                                R.layout.item_setting_slider, parentLayout, false
                            )
                            item.setProps(iSettingDetail)

                            binding.name.text = iSettingDetail.name
                            binding.currentValue.text =
                                iSettingDetail.mSeekDisplay + " " + iSettingDetail.unit

                            val min = iSettingDetail.minValue
                            val max = iSettingDetail.maxValue
                            var step = iSettingDetail.stepValue
                            // A step of zero would divide by zero in the range math below, so it
                            // is treated as 1.
                            step = if (step == 0) 1 else step

                            // The seek bar counts steps from zero, not raw values; for example min
                            // 16, max 30, step 2 gives max 7, and a current value of 20 gives
                            // progress (20 - 16) / 2 = 2, with integer division dropping any
                            // remainder.
                            item.detailsSettingSeekBar.max = (max - min) / step
                            val progress = (iSettingDetail.mSeekValue - min) / step
                            item.detailsSettingSeekBar.incrementProgressBy(step)
                            item.detailsSettingSeekBar.progress = progress
                            iSettingDetail.setDisplayValue(iSettingDetail.mSeekValue.toString())

                            // The label is set again here because setDisplayValue may have changed
                            // mSeekDisplay since the first assignment above.
                            binding.currentValue.text =
                                iSettingDetail.mSeekDisplay + " " + iSettingDetail.unit
                            item.detailsSettingSeekBar.isEnabled = true
                            //onchange methods
                            item.detailsSettingSeekBar.setOnSeekBarChangeListener(
                                SliderSeekBarChangeListener(this, iSettingDetail, step, min)
                            )
                            // Applies pending data-binding changes right away, before the control
                            // is attached, instead of waiting for the next frame.
                            binding.executePendingBindings()
                            container.addView(item.root)
                        }
                        is SettingDetailPlusMinusProps -> {
                            val item: ItemSettingPlusminusBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(parentLayout.context),
                                R.layout.item_setting_plusminus, parentLayout, false
                            )
                            item.setProps(iSettingDetail)
                            binding.name.text = iSettingDetail.name
                            binding.currentValue.text =
                                iSettingDetail.mPlusMinusDisplay + " " + iSettingDetail.unit

                            val minValue = iSettingDetail.minValue
                            val maxValue = iSettingDetail.maxValue
                            // Falls back to 1 when the step is zero, the same rule the slider
                            // branch uses.
                            val stepValue = iSettingDetail.stepValue.takeIf { it != 0 } ?: 1
                            // Shared flag between the plus and minus buttons
                            val isEnd = Ref.BooleanRef()
                            item.progress.max = maxValue
                            // ProgressBar.setMin exists only from API 26, so on older devices the
                            // bar keeps its default minimum of zero while its maximum is still the
                            // raw maxValue.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                item.progress.min = minValue
                            }
                            val progressValue =
                                (iSettingDetail.mValue - minValue) / stepValue
                            iSettingDetail.setDisplayValue(iSettingDetail.mValue.toString())
                            binding.currentValue.text =
                                iSettingDetail.mPlusMinusDisplay + " " + iSettingDetail.unit
                            item.buttonAdd.setOnClickListener(
                                PlusButtonClickListener(iSettingDetail, maxValue, isEnd.element, this, stepValue)
                            )
                            item.buttonMinus.setOnClickListener(
                                MinusButtonClickListener(iSettingDetail, minValue, isEnd.element, this, stepValue)
                            )
                            binding.executePendingBindings()
                            container.addView(item.root)
                        }
                        is SettingDetailOptionGroupProps -> {
                            val item: ItemSettingDetailOptionBinding = DataBindingUtil.inflate(
                                LayoutInflater.from(parentLayout.context),
                                R.layout.item_setting_detail_option, parentLayout, false
                            )
                            // Collects one display name per option, with an empty string for a
                            // missing name, so picker indexes line up one-to-one with
                            // iSettingDetail.list.
                            val list = mutableListOf<String>()
                            binding.name.text = iSettingDetail.name
                            // Shows the name of the first option whose value matches the current
                            // value, or a null label when none matches.
                            binding.currentValue.text = iSettingDetail.list
                                .firstOrNull { it.value == iSettingDetail.value }?.name
                            iSettingDetail.list.forEach {
                                list.add(
                                    it.name ?: ""
                                )
                            }
                            val lastIndex = list.lastIndex
                            item.degreePicker.visibility = View.VISIBLE
                            item.degreePicker.displayedValues = list.toTypedArray()
                            // The picker runs over indexes 0 to lastIndex and shows names through
                            // displayedValues; turning off wrapping stops it from jumping from the
                            // last option back to the first.
                            item.degreePicker.minValue = 0
                            item.degreePicker.maxValue = lastIndex
                            item.degreePicker.wrapSelectorWheel = false
                            val selectedItem =
                                iSettingDetail.list.firstOrNull { it.value == iSettingDetail.value }
                            // When no option matches, the picker keeps its current index.
                            // Otherwise the index is found by name, so if two options share a name
                            // the first one is chosen.
                            if (selectedItem != null) {
                                item.degreePicker.value =
                                    list.indexOf(selectedItem.name)
                            }
                            item.degreePicker.setOnScrollListener(
                                DegreeScrollListener(
                                    iSettingDetail,
                                    this
                                )
                            )
                            // Taps on the picker's root view go to DegreeRootClickListener, which
                            // gets the picker, this holder, the item and the container.
                            item.degreePicker.rootView.setOnClickListener(
                                DegreeRootClickListener(
                                    item.degreePicker,
                                    this,
                                    iSettingDetail,
                                    container
                                )
                            )
                            container.addView(item.root)
                        }
                    }
                }
            }
            holder is HeaderViewHolder -> {
                holder.apply {
                    val item = (mList[position] as TitleMessageProps)
                    binding.props = item
                }
            }
            // Binds both button titles and the shared listener, then runs the pending bindings at
            // once so the texts show in this frame.
            holder is ActionViewHolder -> {
                holder.apply {
                    val item: ActionItemProps = mList[position] as ActionItemProps
                    binding.positiveButtonText = item.positiveButtonTitle
                    binding.negativeButtonText = item.negativeButtonTitle
                    binding.listener = listener
                    binding.executePendingBindings()
                }
            }
            holder is ToggleViewHolder -> {
                holder.apply {
                    val iSettingDetailToggle: SettingDetailToggleProps =
                        mList[position] as SettingDetailToggleProps
                    // Clears the bound props, so the label and switch state are set by hand in the
                    // lines below.
                    binding.props = null
                    viewModel.updateConfigList(iSettingDetailToggle)
                    binding.detailsToggleLabel.text = iSettingDetailToggle.name
                    // The switch can be used only once the item has a value of its own, and a null
                    // value leaves it disabled while it still shows the default.
                    if (iSettingDetailToggle.mToggleValue == null) {
                        binding.detailsToggleButton.isEnabled = false
                    } else {
                        binding.detailsToggleButton.isEnabled = true
                    }
                    // Removes the listener left by an earlier bind of this recycled holder, so
                    // setting isChecked below does not fire it and write to this or another item.
                    binding.detailsToggleButton.setOnCheckedChangeListener(null)
                    binding.detailsToggleButton.isChecked =
                        when (iSettingDetailToggle.mToggleValue ?: iSettingDetailToggle.defaultValue) {
                            1 -> true
                            0 -> false
                            else -> false
                        }
                    // Ignores the isChecked argument and flips the item's isToggled flag instead:
                    // a true flag becomes false with value 0, a false flag becomes true with value
                    // 1, and each change goes to the view model.
                    binding.detailsToggleButton.setOnCheckedChangeListener { _, isChecked ->
                        if (iSettingDetailToggle.isToggled) {
                            iSettingDetailToggle.isToggled = false
                            iSettingDetailToggle.mToggleValue = 0
                            viewModel.updateConfigList(iSettingDetailToggle)
                        } else {
                            iSettingDetailToggle.isToggled = true
                            iSettingDetailToggle.mToggleValue = 1
                            viewModel.updateConfigList(iSettingDetailToggle)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the type codes from getItemViewType into holders. The else branch throws for any other
     * code, which getItemViewType never returns.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                // The setting holder also gets the parent, the view model and this adapter, which
                // its listeners receive again through onBindViewHolder.
                return ModeSettingsViewHolder(
                    DataBindingUtil.inflate<ItemModeSettingsBinding>(
                        layoutInflater, R.layout.item_mode_settings, parent, false
                    ), parent, viewModel, this
                )
            }
            3 -> {
                return ToggleViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_setting_detail_toggle, parent, false
                    )
                )
            }
            0 -> {
                HeaderViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater, R.layout.item_title_message, parent, false
                    )
                )
            }
            1 -> {
                ActionViewHolder(
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_buttons, parent, false)
                )
            }
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    /**
     * Keeps the toggle row's binding so onBindViewHolder can reach its label and switch without
     * finding them by id.
     */
    inner class ToggleViewHolder(binding: ItemSettingDetailToggleBinding) :
        ViewHolder(binding.root) {
        val binding: ItemSettingDetailToggleBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Keeps the title row's binding, whose props onBindViewHolder sets to the TitleMessageProps
     * item.
     */
    inner class HeaderViewHolder(binding: ItemTitleMessageBinding) : ViewHolder(binding.root) {
        val binding: ItemTitleMessageBinding

        init {
            this.binding = binding
        }
    }

    /**
     * Keeps the button row's binding, which onBindViewHolder fills with the two button titles and
     * the listener.
     */
    inner class ActionViewHolder(binding: ItemButtonsBinding) : ViewHolder(binding.root) {
        val binding: ItemButtonsBinding

        init {
            this.binding = binding
        }
    }
}
