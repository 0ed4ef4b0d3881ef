/*
 * Binds one tile row of a RecyclerView list. The bind method rebuilds the tile's expanded detail
 * area from its TileProps, creating one inflated control for each kind of detail, and can append a
 * line chart. It then sets the colours, icon, help button, title and reading text sizes. Each
 * interactive control is paired with a helper view object built from the shared view model, access
 * managers and group preferences, and the listeners created here receive that helper and the
 * props, so user input goes from the widget through the listener toward the view model. Where a
 * widget gets an initial value, that value is set before the widget's listener is attached.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.EntryXComparator
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemTileBinding
import com.welmevik.consumer.databinding.ItemTileDetailsChartBinding
import com.welmevik.consumer.databinding.ItemTileDetailsDisplayBinding
import com.welmevik.consumer.databinding.ItemTileDetailsDropdownlistBinding
import com.welmevik.consumer.databinding.ItemTileDetailsEnumBinding
import com.welmevik.consumer.databinding.ItemTileDetailsEnumIconBinding
import com.welmevik.consumer.databinding.ItemTileDetailsSettingBinding
import com.welmevik.consumer.databinding.ItemTileDetailsTextboxBinding
import com.welmevik.consumer.databinding.ItemTileDetailsToggleBinding
import com.welmevik.consumer.databinding.ItemTilesDetailsPlusminusBinding
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.history.chart.props.DayValueFormatter
import com.welmevik.history.chart.props.MonthValueFormatter
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDisplayProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDropdownListProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsSliderProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTimeProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsToggleProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsWeatherProps
import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tile.props.WeekValueFormatter
import com.welmevik.consumer.representation.tiles.tile.props.YearValueFormatter
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsChartNextListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsChartPreviousListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsChartTabListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsChartView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsDropdownItemSelectedListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsDropdownListView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsOptionClickListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsOptionTabListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsOptionView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsPlusClickListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsMinusClickListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsPlusMinusView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsSliderViewSeekBarListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsSliderView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsTextBoxFocusListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsTextBoxTouchListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsTextBoxView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsTextBoxWatcher
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsTimeView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.ToggleCheckedChangeListener
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsToggleView
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsWeatherView
import com.welmevik.consumer.representation.tiles.tile.viewmodel.ITilesViewModel
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.ITileTypeIconManager
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.formatting.toTitleCase
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.getDrawableId
import com.welmevik.core.utils.ui.theme.getGradientDrawableForCurrentTheme
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.theme.getThemedColor
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.theme.TileColorStyle
import com.welmevik.history.util.ChartParameterUnits
import com.welmevik.history.util.ParameterManager
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.network.model.common.TileType
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * One holder is reused for many tiles, so bind clears and refills the detail area on every call
 * instead of adding to what an earlier tile left behind. The collaborators passed in here are
 * handed on to the detail helper objects that bind creates.
 */
class TileViewHolder(
    val binding: ItemTileBinding,
    val parentLayout: ViewGroup,
    viewModel: ITilesViewModel,
    val listener: ITilesListener,
    val accessManager: IAccessManager,
    val demoAccessChecker: IAccessChecker,
    val tileIconManager: ITileTypeIconManager,
    val groupManager: IGroupPrefManager,
    val appThemeManager: IAppThemeManager,
    val dateUtil: IDateUtil,
    val context: Context,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The constructor's ITilesViewModel is exposed only as an ITileDetailsListener, so
     * ITilesViewModel must be assignable to that type. Inside bind, the name viewModel refers to
     * this property, and it is what every detail helper receives.
     */
    val viewModel: ITileDetailsListener = viewModel
    /**
     * Holds the icon ids of all TileType entries. setTileIcon treats a tile icon found in this
     * array as a built-in type icon, which is shown unchanged unless the tile allows overriding.
     */
    private val tileIconIds = TileType.values().map { it.iconId }.toIntArray()
    /**
     * Fills this recycled row for data. themeColor picks the colour style in setTileTheme, and
     * colorStyle is a colour int that only the GRADIENT style uses. Detail controls are built in
     * the order of data.tileDetails, and most kinds are added to the layout only when their props
     * are visible. Their listeners are wired either way.
     */
    fun bind(data: TileProps, colorStyle: Int, themeColor: String?) {

        // The detail area is fully rebuilt even while it is collapsed. Only its visibility depends
        // on isExpanded.
        binding.detailsLinearLayout.visibility =
            if (data.isExpanded) View.VISIBLE
            else View.GONE

        // The !! requires the tile layout to contain lyt_tile_details, and a missing id throws
        // here.
        val detailsLayout = itemView.findViewById<LinearLayout>(R.id.lyt_tile_details)!!
        // Without this clear, the controls of the tile this holder showed before would stay above
        // the new ones, because the holder is recycled.
        detailsLayout.removeAllViews()

        // Add a view for each tile detail item to the expanded area
        for (detailitem in data.tileDetails.distinct()) {
            // distinct() uses equals, so two equal props produce a single control. A detail of a
            // type not matched below produces no view at all.
            when (detailitem) {
                is TileDetailsSliderProps -> {
                    // Each slider gets its own helper, and the listener below reaches the view
                    // model and the access checks through this helper.
                    val detailsSliderItem = TileDetailsSliderView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        groupManager,
                    )

                    // attachToRoot is false: the parent only provides layout parameters, and the
                    // row is attached later with addView, and only when it is visible.
                    val binding =
                        DataBindingUtil.inflate<ItemTileDetailsSettingBinding>(
                            LayoutInflater.from(detailsSliderItem.parentLayout.context),
                            R.layout.item_tile_details_setting,
                            detailsSliderItem.parentLayout,
                            false
                        )

                    binding.props = detailitem

                    val minValue = detailitem.minValue
                    val maxValue = detailitem.maxValue
                    val interim = detailitem.stepValue
                    val scaleValue = detailitem.scaleValue
                    // Each seek bar step stands for stepValue × scaleValue in value units. For
                    // example, min 10, max 30, step 0.5 and scale 1 give a factor of 0.5 and a bar
                    // max of (30 − 10) / 0.5 = 40.
                    val scalingFactor: Double = interim * scaleValue

                    // toInt truncates, so a range the factor does not divide evenly loses its last
                    // partial step. With min 0, max 10 and factor 3, the max is 3 and the highest
                    // reachable value is 9.
                    binding.detailsSettingSeekBar.max =
                        ((maxValue - minValue) / scalingFactor).toInt()

                    // In the example above, a current value of 15 gives progress (15 − 10) / 0.5 =
                    // 10. The display text is built from the value itself, not from the truncated
                    // progress.
                    detailitem.mSeekValue?.let { value ->
                        binding.detailsSettingSeekBar.progress =
                            ((value - minValue) / scalingFactor).toInt()
                        detailitem.setDisplayValue(value.toString())
                    }

                    // With no current reading, the bar keeps its default progress and is disabled.
                    if (detailitem.mSeekValue == null) binding.detailsSettingSeekBar.isEnabled =
                        false

                    // A mutable int box, created fresh for each bind and given only to this
                    // listener. The listener also receives the same factor and minimum used above
                    // to turn progress into a value.
                    val previousReading = Ref.IntRef()
                    binding.detailsSettingSeekBar
                        .setOnSeekBarChangeListener(
                            TileDetailsSliderViewSeekBarListener(
                                detailsSliderItem,
                                previousReading,
                                detailitem,
                                scalingFactor,
                                minValue
                            )
                        )
                    // The seek bar listener is already attached at this point, so a hidden slider
                    // is still wired. Only whether it is shown depends on isVisible.
                    if (detailitem.isVisible) {
                        detailsLayout.addView(binding.root)
                    }
                }
                is TileDetailsDisplayProps -> {
                    // Display rows have no helper and no listener. binding.props alone drives
                    // their content.
                    val binding =
                        DataBindingUtil.inflate<ItemTileDetailsDisplayBinding>(
                            LayoutInflater.from(parentLayout.context),
                            R.layout.item_tile_details_display,
                            parentLayout,
                            false
                        )

                    binding.props = detailitem
                    if (detailitem.isVisible) {
                        detailsLayout.addView(binding.root)
                    }
                }
                is TileDetailsToggleProps -> {
                    // Gets the same collaborators as the slider helper, and the checked-change
                    // listener below reaches the view model through it.
                    val detailsToggleItem = TileDetailsToggleView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        groupManager,
                    )
                    val binding =
                        DataBindingUtil.inflate<ItemTileDetailsToggleBinding>(
                            LayoutInflater.from(detailsToggleItem.parentLayout.context),
                            R.layout.item_tile_details_toggle,
                            detailsToggleItem.parentLayout,
                            false
                        )

                    binding.props = detailitem

                    // With no reading, the toggle is disabled. The next step also leaves it
                    // unchecked, because a null value never compares equal to 1.
                    if (detailitem.mToggleValue == null) {
                        binding.detailsToggleButton.isEnabled = false
                    }

                    // The toggle is checked only when toInt() gives exactly 1: 1.0 checks it,
                    // while 0 or 2 leave it unchecked. The state is set before the listener is
                    // attached, so this initial value does not fire the listener.
                    binding.detailsToggleButton.isChecked =
                        detailitem.mToggleValue?.toInt() == 1
                    binding.detailsToggleButton.setOnCheckedChangeListener(
                        ToggleCheckedChangeListener(
                            detailsToggleItem,
                            binding,
                            detailitem
                        )
                    )

                    if (detailitem.isVisible) {
                        detailsLayout.addView(binding.root)
                    }
                }
                is TileDetailsOptionProps -> {
                    // The helper for an enum option. Both the icon click listeners and the tab
                    // listener below receive it.
                    val detailsOptionItem = TileDetailsOptionView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        groupManager,
                    )
                    val layoutInflater =
                        LayoutInflater.from(detailsOptionItem.parentLayout.context)
                    val binding =
                        DataBindingUtil.inflate<ItemTileDetailsEnumBinding>(
                            layoutInflater,
                            R.layout.item_tile_details_enum,
                            detailsOptionItem.parentLayout,
                            false
                        )

                    binding.props = detailitem

                    // Becomes true only when the icon row is actually built. Otherwise the tab
                    // layout fallback further down runs.
                    var showIconSection = false

                    // Each enum value's icon name is lowercased and resolved with getDrawableId. A
                    // value without an icon name adds 0 to the list.
                    if (detailitem.hasIcons) {
                        val iconIdList = ArrayList<Int>()
                        val context = detailsOptionItem.parentLayout.context

                        detailitem.enumValues.forEach {
                            if (it.icon != null) {
                                val resName = it.icon!!.lowercase(Locale.getDefault())
                                iconIdList.add(getDrawableId(context, resName))
                            } else {
                                iconIdList.add(0)
                            }
                        }

                        // The icon row is used only when no entry is 0. A single value that lacks
                        // an icon name, or whose lookup yields 0, sends every value to the tab
                        // layout instead.
                        if (!iconIdList.contains(0)) {
                            binding.layoutIconContainer.visibility = View.VISIBLE
                            binding.enumTabLayout.visibility = View.GONE
                            showIconSection = true
                            // With no selected value, the whole icon container is disabled, but
                            // the icons are still inflated and shown.
                            if (detailitem.selectValue == null) binding.layoutIconContainer.isEnabled =
                                false
                            detailitem.enumValues.forEach {
                                // attachToRoot is true, so each icon is added to the container as
                                // soon as it is inflated, in enumValues order.
                                val enumItemIcon =
                                    DataBindingUtil.inflate<ItemTileDetailsEnumIconBinding>(
                                        layoutInflater,
                                        R.layout.item_tile_details_enum_icon,
                                        binding.layoutIconContainer,
                                        true
                                    )
                                enumItemIcon.imageViewIcon.setImageDrawable(getEnumIconDrawable(it.icon))
                                enumItemIcon.textViewName.text = it.text
                                enumItemIcon.imageViewIcon.tag = it
                                // The selection test parses the enum value string as a double, so
                                // a non-numeric value throws NumberFormatException; for example,
                                // "2" matches a selectValue of 2.0. Only the selected icon is
                                // tinted. The icon name used for the tint is non-null here,
                                // because a null name would have put 0 in the list and skipped
                                // this section.
                                if (detailitem.selectValue == it.value.toDouble()) {
                                    enumItemIcon.imageViewIcon.setColorFilter(
                                        detailsOptionItem.getButtonActiveTintColor(
                                            it.icon!!
                                        ), PorterDuff.Mode.SRC_IN
                                    )
                                }
                                // A separate listener instance is created for every icon, each
                                // holding the same props and binding. The icon views differ only
                                // by the enum entry stored in their tag.
                                enumItemIcon.imageViewIcon.setOnClickListener(
                                    TileDetailsOptionClickListener(
                                        detailsOptionItem,
                                        detailitem,
                                        binding
                                    )
                                )
                            }
                        }
                    }
                    // This is the fallback when any value lacks a usable icon, or when the option
                    // has no icons at all.
                    if (!showIconSection) {
                        binding.layoutIconContainer.visibility = View.GONE
                        binding.enumTabLayout.visibility = View.VISIBLE
                        // The box starts at 0, so with no selection or no matching value the first
                        // tab is chosen. The same box is passed to the tab listener.
                        val defaultSelectedIndex = Ref.IntRef()
                        if (detailitem.selectValue == null) binding.enumTabLayout.isEnabled = false
                        detailitem.enumValues.forEachIndexed { index, value ->
                            if (detailitem.selectValue != null && value.value.toInt() == detailitem.selectValue?.toInt()) {
                                defaultSelectedIndex.element = index
                            }
                            binding.enumTabLayout.apply {
                                addTab(
                                    newTab().setText(value.text)
                                )
                            }
                        }
                        // The default tab is selected before the listener is attached, so this
                        // selection does not reach the listener.
                        binding.enumTabLayout.getTabAt(defaultSelectedIndex.element)?.select()

                        binding.enumTabLayout.addOnTabSelectedListener(
                            TileDetailsOptionTabListener(
                                detailsOptionItem,
                                binding,
                                defaultSelectedIndex,
                                detailitem
                            )
                        )
                    }
                    if (detailitem.isVisible) {
                        detailsLayout.addView(binding.root)
                    }
                }
                is TileDetailsPlusMinusProps -> {

                    // The binding is stored on the helper rather than in a local, so the plus and
                    // minus listeners, which receive the helper, reach the progress bar and props
                    // through it.
                    val detailsPlusMinusItem = TileDetailsPlusMinusView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        groupManager,
                    )
                    detailsPlusMinusItem.binding =
                        DataBindingUtil.inflate<ItemTilesDetailsPlusminusBinding>(
                            LayoutInflater.from(detailsPlusMinusItem.parentLayout.context),
                            R.layout.item_tiles_details_plusminus,
                            detailsPlusMinusItem.parentLayout,
                            false
                        )

                    detailsPlusMinusItem.binding.props = detailitem

                    // ProgressBar.setMin only exists from API 26. On older devices the minimum
                    // stays 0, so a negative minValue cannot be shown there.
                    detailsPlusMinusItem.binding.progress.max =
                        detailitem.maxValue.toInt()

                    if (Build.VERSION.SDK_INT >= 26)
                        detailsPlusMinusItem.binding.progress.min = detailitem.minValue.toInt()

                    // The dash is a display value with no number behind it, and it leaves the
                    // progress untouched. Otherwise the display string is parsed: "21.5" becomes
                    // 21. If parsing fails, mValue is used instead, and if that is null too the
                    // progress stays as inflated.
                    if (detailitem.mPlusMinusDisplay != "–") {
                        try {
                            detailsPlusMinusItem.binding.progress.progress =
                                detailitem.mPlusMinusDisplay.toDouble().toInt()
                        } catch (err: Exception) {
                            detailitem.mValue?.let { value ->
                                detailsPlusMinusItem.binding.progress.progress =
                                    value.toDouble().toInt()
                            }
                        }
                    }
                    val minValue = detailitem.minValue
                    val maxValue = detailitem.maxValue
                    val interim = detailitem.stepValue
                    val scaleValue = detailitem.scaleValue
                    // This uses the same step × scale factor as the slider. The plus button gets
                    // it together with maxValue, and the minus button together with minValue.
                    val scalingFactor: Double = interim * scaleValue
                    // One boolean box per bind, shared by both buttons' listeners, so a state set
                    // by one listener is visible to the other.
                    val isLongClick = Ref.BooleanRef()

                    // This resets the display from mValue in double form: 21 becomes "21.0", and a
                    // missing value becomes "0". It overrides the display value that was checked
                    // for the dash above.
                    val value = detailitem.mValue?.toDouble()?.toString() ?: "0"
                    detailitem.setDisplayValue(value)

                    detailsPlusMinusItem.binding.buttonAdd.setOnClickListener(
                        TileDetailsPlusClickListener(
                            detailitem,
                            scalingFactor,
                            maxValue,
                            isLongClick,
                            detailsPlusMinusItem
                        )
                    )

                    detailsPlusMinusItem.binding.buttonMinus.setOnClickListener(
                        TileDetailsMinusClickListener(
                            detailitem,
                            scalingFactor,
                            minValue,
                            isLongClick,
                            detailsPlusMinusItem
                        )
                    )

                    if (detailitem.isVisible) {
                        detailsLayout.addView(detailsPlusMinusItem.binding.root)
                    }
                }
                is TileDetailsDropdownListProps -> {
                    // The helper for a dropdown. The item-selected listener reaches the binding
                    // and the view model through it.
                    val detailsDropdownItem = TileDetailsDropdownListView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        groupManager,
                    )

                    detailsDropdownItem.binding =
                        DataBindingUtil.inflate<ItemTileDetailsDropdownlistBinding>(
                            LayoutInflater.from(detailsDropdownItem.parentLayout.context),
                            R.layout.item_tile_details_dropdownlist,
                            detailsDropdownItem.parentLayout,
                            false
                        )

                    detailsDropdownItem.binding.props = detailitem

                    // These are the spinner's entries. The adapter is built directly over this
                    // list.
                    val parameters: ArrayList<String?> = ArrayList()

                    // With no current value, the spinner shows only the please-select prompt and
                    // is disabled. Enum values are not listed at all.
                    if (detailitem.mValue == null) {
                        parameters.add(detailsDropdownItem.parentLayout.context.getString(R.string.please_select))
                        detailsDropdownItem.binding.spinnerReading.isEnabled = false
                    } else {
                        // mValue is turned into an integer string and compared with the raw enum
                        // value strings. For example, mValue 3.0 gives "3": if the values are "1"
                        // and "2", the prompt is prepended before them, and if "3" exists, no
                        // prompt is added. isPleaseSelect is true when a match exists.
                        val isPleaseSelect: Boolean =
                            detailitem.enumValues.any { it.value == detailitem.mValue?.toInt().toString() }
                        if (!isPleaseSelect) parameters.add(detailsDropdownItem.parentLayout.context.getString(R.string.please_select))
                        detailitem.enumValues.forEach {
                            // An entry without text is listed by its raw value string.
                            val item: String = it.text ?: it.value
                            parameters.add(item)
                        }
                    }

                    // item_tile_details_spinner shapes the closed spinner, and
                    // item_spinner_dropdown shapes each row of the open list.
                    val dropDownAdapter =
                        ArrayAdapter(
                            detailsLayout.context,
                            R.layout.item_tile_details_spinner,
                            parameters
                        )
                    dropDownAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                    detailsDropdownItem.binding.spinnerReading.adapter =
                        dropDownAdapter
                    // Selection goes by the position of the matching entry's text. The match here
                    // compares doubles, unlike the integer string check above. first throws
                    // NoSuchElementException when no value matches, and the catch below then falls
                    // back to the default value.
                    detailitem.mValue?.let { value ->
                        try {
                            detailsDropdownItem.binding.spinnerReading.setSelection(
                                dropDownAdapter.getPosition(
                                    detailitem.enumValues.first { it.value.toDouble() == detailitem.mValue }.text
                                )
                            )
                        } catch (err: NoSuchElementException) {
                            err.printStackTrace()
                            // An empty or unparsable default value counts as 0
                            val defaultValue = detailitem.defaultValue?.let { default ->
                                try {
                                    if (default.isNotEmpty()) default.toDouble() else 0.0
                                } catch (e: NumberFormatException) {
                                    0.0
                                }
                            }
                            // With a default of "2", the entry whose value equals 2.0 is looked
                            // up. A null default never matches any value, and when nothing
                            // matches, getPosition receives null.
                            detailsDropdownItem.binding.spinnerReading.setSelection(
                                dropDownAdapter.getPosition(
                                    detailitem.enumValues.firstOrNull {
                                        it.value.toDouble() == defaultValue
                                    }?.text
                                )
                            )
                        }
                    }

                    // The listener is attached after the initial selection, and a new one is
                    // created for every bind.
                    detailsDropdownItem.binding.spinnerReading.onItemSelectedListener =
                        TileDetailsDropdownItemSelectedListener(detailsDropdownItem, detailitem)

                    if (detailitem.isVisible) {
                        detailsLayout.addView(detailsDropdownItem.binding.root)
                    }
                }
                is TileDetailsTextBoxProps -> {

                    // The helper for a text box, shared by its focus, touch and text-change
                    // listeners.
                    val detailsTextBoxItem = TileDetailsTextBoxView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        groupManager,
                    )

                    detailsTextBoxItem.binding =
                        DataBindingUtil.inflate<ItemTileDetailsTextboxBinding>(
                            LayoutInflater.from(detailsTextBoxItem.parentLayout.context),
                            R.layout.item_tile_details_textbox,
                            detailsTextBoxItem.parentLayout,
                            false
                        )

                    detailsTextBoxItem.binding.props = detailitem

                    // Gives the layout's binding expressions direct access to the helper's view
                    // model.
                    detailsTextBoxItem.binding.viewModel = detailsTextBoxItem.viewModel

                    // This only applies when maxLength is set. The array replaces any filters the
                    // layout declared, and LengthFilter cuts input beyond max characters.
                    detailitem.maxLength?.let { max ->
                        detailsTextBoxItem.binding.inputView.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(max)
                        )
                    }

                    detailsTextBoxItem.binding.inputView.onFocusChangeListener =
                        TileDetailsTextBoxFocusListener(detailsTextBoxItem)

                    // TYPE_CLASS_NUMBER without decimal or sign flags gives a digits-only
                    // keyboard, so numeric boxes cannot take "-" or ".".
                    detailsTextBoxItem.binding.inputView.inputType =
                        if (detailitem.isNumeric) {
                            InputType.TYPE_CLASS_NUMBER
                        } else {
                            InputType.TYPE_CLASS_TEXT
                        }

                    val helper = detailitem.textHelper
                    // A scanner icon and a touch listener are added only for a non-empty helper
                    // other than "none". Boxes without one keep the layout's default drawables and
                    // touch handling.
                    if (!helper.isNullOrEmpty() && detailitem.textHelper != "none") {
                        detailsTextBoxItem.binding.inputView.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_qr_code_scanner, 0
                        )
                        detailsTextBoxItem.binding.inputView.setOnTouchListener(
                            TileDetailsTextBoxTouchListener(
                                detailsTextBoxItem,
                                detailitem
                            )
                        )
                    }

                    // The row is added before the watcher is attached. Since the input view is
                    // freshly inflated on every bind, watchers do not pile up across rebinds.
                    if (detailitem.isVisible) {
                        detailsLayout.addView(detailsTextBoxItem.binding.root)
                    }

                    val textWatcher = TileDetailsTextBoxWatcher(detailsTextBoxItem, detailitem)
                    detailsTextBoxItem.binding.inputView
                        .addTextChangedListener(textWatcher)
                }
                is TileDetailsTimeProps -> {
                    // The cast requires parentLayout's context to be an AppCompatActivity; any
                    // other context throws ClassCastException. The last argument is true when the
                    // device is not set to 24-hour time.
                    val tile = TileDetailsTimeView(
                        parentLayout,
                        viewModel,
                        accessManager,
                        demoAccessChecker,
                        dateUtil,
                        (parentLayout.context as AppCompatActivity).supportFragmentManager,
                        DateFormat.is24HourFormat(context).not()

                    )
                    // The time view inflates its row and adds it to detailsLayout itself.
                    tile.addTileDetailTimeView(detailitem, detailsLayout)
                }
                is TileDetailsWeatherProps -> {
                    // The weather view receives no view model or access checks, only date, group
                    // and theme helpers, and adds its own row below.
                    val tile = TileDetailsWeatherView(
                        parentLayout,
                        dateUtil,
                        groupManager,
                        appThemeManager
                    )
                    tile.addTileDetailsWeatherView(
                        detailitem,
                        detailsLayout
                    )
                }
            }
        }

        // The chart is appended after all detail controls, and only while the tile has the chart
        // selected.
        if (data.isChartSelected) {
            val detailsChartView =
                TileDetailsChartView(parentLayout, viewModel, accessManager)

            val chartView = DataBindingUtil.inflate<ItemTileDetailsChartBinding>(
                LayoutInflater.from(detailsChartView.parentLayout.context),
                R.layout.item_tile_details_chart,
                detailsChartView.parentLayout,
                false
            )

            chartView.chartsParameterName.text = data.chartOptionProps?.label ?: ""
            // Kotlin's toString on a null value gives "null", so the next and previous lookups
            // receive "null" when chartOptionProps or its id is missing.
            val parameterId = data.chartOptionProps?.parameterId.toString()
            TileDetailsChartView.setButtonState(chartView.imageButtonNext, data.hasNextIndex(parameterId))
            TileDetailsChartView.setButtonState(chartView.imageButtonPrevious, data.hasPreviousIndex(parameterId))
            // Both arrows are hidden when there is neither a next nor a previous parameter.
            // Otherwise setButtonState above decides how each one appears.
            if (!data.hasNextIndex(parameterId) && !data.hasPreviousIndex(parameterId)) {
                chartView.imageButtonNext.visibility = View.GONE
                chartView.imageButtonPrevious.visibility = View.GONE
            }

            // Both arrow listeners receive the same props, parameterId string and chart helper.
            chartView.imageButtonNext.setOnClickListener(
                TileDetailsChartNextListener(
                    data,
                    parameterId,
                    detailsChartView
                )
            )

            chartView.imageButtonPrevious.setOnClickListener(
                TileDetailsChartPreviousListener(
                    data,
                    parameterId,
                    detailsChartView
                )
            )

            // Chart setup: no right axis, no legend, no pinch scaling, x labels at the bottom, and
            // themed text colours. The chart also gets extra padding of 30 on the right and 5 on
            // the left.
            detailsChartView.lineChart = chartView.detailsLineChart
            detailsChartView.lineChart.axisRight.isEnabled = false
            detailsChartView.lineChart.legend.isEnabled = false
            detailsChartView.lineChart.setScaleEnabled(false)
            detailsChartView.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            detailsChartView.lineChart.xAxis.textColor = getThemedColor(R.attr.colorTileDetailsText, detailsChartView.parentLayout.context)
            detailsChartView.lineChart.axisLeft.textColor = getThemedColor(R.attr.colorTileDetailsText, detailsChartView.parentLayout.context)
            detailsChartView.lineChart.description.isEnabled = false
            // A loading message shows until data is assigned. When the props carry no chart data,
            // it is replaced with a warning further down.
            detailsChartView.lineChart.setNoDataText(getStringFromSelectedLocale(R.string.loading, detailsChartView.lineChart.context))
            detailsChartView.lineChart.setNoDataTextColor(getThemedColor(R.attr.colorTileDetailsText, detailsChartView.parentLayout.context))
            detailsChartView.lineChart.extraRightOffset = 30f
            detailsChartView.lineChart.extraLeftOffset = 5f

            // TAB_INDEX is read from TileDetailsChartView's companion, so every tile's chart opens
            // on the same tab. It is selected before the tab listener is attached.
            chartView.chartsTabLayout.getTabAt(TileDetailsChartView.TAB_INDEX)?.select()

            // The helper's data sets are cleared before this tile's segments are added to
            // completeLineDataSet.
            detailsChartView.clearChartData()

            // The subscription value must be non-null at bind time, or the !! throws here.
            val isHistorySubscription = detailsChartView.accessManager.isHistorySubscription.value!!

            if (isHistorySubscription.not()) {
                // Without a history subscription, tab 3 is hidden. The !! calls here and below
                // require the layout to define at least five tabs.
                chartView.chartsTabLayout.getTabAt(3)!!.view.visibility = View.GONE
            }

            // Electric price tiles show tab 0 relabelled as today, plus tab 4. All other tiles
            // hide tab 4, so they show tabs 0 to 2, plus tab 3 with a subscription.
            if (data.type == TileType.ELECTRIC_PRICE.value) {
                chartView.chartsTabLayout.run {
                    getTabAt(0)?.text = getStringFromSelectedLocale(
                        R.string.custom_chart_range_today,
                        detailsChartView.parentLayout.context
                    )
                    getTabAt(1)!!.view.visibility = View.GONE
                    getTabAt(2)!!.view.visibility = View.GONE
                    getTabAt(3)!!.view.visibility = View.GONE
                }
            }

            if (data.type != TileType.ELECTRIC_PRICE.value) {
                chartView.chartsTabLayout.getTabAt(4)!!.view.visibility = View.GONE
            }

            chartView.chartsTabLayout.addOnTabSelectedListener(
                TileDetailsChartTabListener(
                    detailsChartView,
                    chartView,
                    data
                )
            )

            // The chart is added even when there is no data, so the no-data text set below is what
            // the user sees.
            detailsLayout.addView(chartView.root)

            // With no chart props, only the no-data text changes. The price-specific warning
            // applies just to electric price tiles on tab 4, which the steps above leave visible
            // only for those tiles.
            if (data.chartProps == null) {
                if (data.type == TileType.ELECTRIC_PRICE.value && TileDetailsChartView.TAB_INDEX == 4) {
                    detailsChartView.lineChart.setNoDataText(
                        getStringFromSelectedLocale(
                            R.string.warning_electric_price_not_available,
                            detailsChartView.parentLayout.context
                        )
                    )
                } else {
                    detailsChartView.lineChart.setNoDataText(
                        getStringFromSelectedLocale(
                            R.string.warning_data_is_not_available,
                            detailsChartView.parentLayout.context
                        )
                    )
                }
            } else {
                // These three lists are built per entry and read by the same index in the
                // segmentation loop below.
                val valuesList = arrayListOf<Float>()
                val xValues: ArrayList<Float> = arrayListOf()
                val tripleList: ArrayList<Triple<*, *, *>> = arrayListOf()

                data.chartProps.parameterList?.entryList?.forEach { entry ->
                    entry?.y?.let { valuesList.add(it) }

                    // Every entry must be non-null and carry a Triple whose first element is a
                    // Long timestamp on the same millisecond scale as getTimeInMillis; otherwise
                    // the casts throw.
                    val mDataTriple = entry?.data as Triple<*, *, *>
                    val timeStamp = mDataTriple.first as Long
                    // The range start is recomputed for every entry, and dateRangeType must be
                    // non-null here.
                    val fromDate =
                        detailsChartView.dateUtil.getTimeInMillis(
                            detailsChartView.getFromDate(
                                data.chartProps.dateRangeType!!
                            )
                        )

                    // entry.x is replaced by a distance from the range start. A timestamp 3 600
                    // 000 ms after the start gives 3600 seconds, or 60 minutes for YEAR. abs makes
                    // a timestamp before the start count as a positive distance.
                    var xValue = entry?.x

                    xValue = if (data.chartProps.dateRangeType == DateRange.YEAR) {
                        val dataEntry = abs(((timeStamp - fromDate) / 1000f))
                        dataEntry / 60
                    } else {
                        abs(((timeStamp - fromDate) / 1000f))
                    }
                    xValues.add(xValue)
                    entry?.data?.let {
                        tripleList.add(it as Triple<*, *, *>)
                    }
                }

                // Tiles without a curve style use the default one.
                val curveStyle =
                    data.chartProps.curveStyle
                        ?: ChartCurveStyle.DEFAULT.value

                val arrDataPointList: ArrayList<ILineDataSet> = ArrayList()

                var dataPointList: ArrayList<Entry> = ArrayList()

                for (i in valuesList.indices) {
                    // Each segment becomes its own data set. For example, with third elements [5,
                    // −32761, 7, 8], point 0 forms the first set, and points 2 and 3 form the
                    // second, closed at the last index. The marker point itself is never plotted.
                    val dataEntry = valuesList[i]
                    // condition to make the data line discontinuous
                    when {
                        (tripleList[i].third as Number).toFloat().toInt() <= -32760 -> {
                            // A marker value closes the current segment as its own data set,
                            // so the line shows a gap before the next segment starts
                            val lineDataSet: ILineDataSet = detailsChartView.getLineDataSet(
                                dataPointList,
                                valuesList,
                                curveStyle
                            )
                            // The segment collected so far is closed here and a fresh list is
                            // started for the points after the marker.
                            arrDataPointList.add(lineDataSet)

                            dataPointList = ArrayList()
                        }
                        else -> {
                            val xEntry = xValues[i]
                            dataPointList.add(
                                Entry(
                                    xEntry,
                                    dataEntry,
                                    tripleList[i]
                                )
                            )

                            // The last index closes the final segment, including this last point.
                            if (i == valuesList.size - 1) {
                                val lineDataSet: ILineDataSet = detailsChartView.getLineDataSet(
                                    dataPointList,
                                    valuesList,
                                    curveStyle
                                )
                                arrDataPointList.add(lineDataSet)

                                dataPointList = ArrayList()
                                val lastXEntry = xValues[i]
                                dataPointList.add(
                                    Entry(
                                        lastXEntry,
                                        dataEntry,
                                        tripleList[i]
                                    )
                                )
                            }
                        }
                    }
                }

                // Every segment goes into the helper's completeLineDataSet, which becomes the
                // chart's data below.
                arrDataPointList.forEach {
                    detailsChartView.completeLineDataSet.apply {
                        addDataSet(it)
                    }
                }

                // Separately, the full entry list, sorted by x with EntryXComparator, forms one
                // LineDataSet that is stored in chartList. It is not assigned to the chart here.
                val dataListY: List<Entry>? =
                    data.chartProps.parameterList?.entryList?.sortedWith(
                        EntryXComparator()
                    )

                val parameterId = data.chartProps.parameterList?.parameterId

                var parameterName: String? = null
                // The name stays null when the id is null, and becomes "" when ParameterManager
                // does not know the id.
                if (parameterId != null) {
                    parameterName =
                        ParameterManager.parameterList
                            .find { it.parameterId == parameterId }?.parameterName
                            ?: ""
                }
                val valueSeries2 =
                    LineDataSet(parameterName, dataListY)

                val emptyParameters = data.chartProps.parameterList?.parameterUnit?.run {
                    ChartParameterUnits.values().find { it.unit == this }
                }

                detailsChartView.chartList.apply {
                    add(valueSeries2)
                }
                detailsChartView.lineChart.data = detailsChartView.completeLineDataSet

                detailsChartView.lineChart.xAxis.run {
                    // Every x value is an abs distance from the range start, so the axis starts at
                    // 0.
                    axisMinimum = 0F
                }

                when (data.chartProps.dateRangeType) {
                    // Day ranges use seconds: the max is 24 × 3600 = 86400, and a granularity of
                    // 900 seconds means labels no closer than 15 minutes apart.
                    DateRange.TODAY -> {
                        with(detailsChartView.lineChart.xAxis) {
                            axisMaximum = 86400f
                            granularity = 900f
                            val fromDate = detailsChartView.getFromDate(DateRange.TODAY)
                            valueFormatter = DayValueFormatter(
                                fromDate, detailsChartView.timeUtil,
                                detailsChartView.parentLayout.context,
                                detailsChartView.dateUtil
                            )
                        }
                    }
                    // This is the same seconds scale as TODAY, with labels measured from
                    // tomorrow's start.
                    DateRange.TOMORROW -> {
                        with(detailsChartView.lineChart.xAxis) {
                            axisMaximum = 86400f
                            granularity = 900f
                            val fromDate = detailsChartView.getFromDate(DateRange.TOMORROW)

                            this.valueFormatter = DayValueFormatter(
                                fromDate,
                                detailsChartView.timeUtil,
                                detailsChartView.parentLayout.context,
                                detailsChartView.dateUtil
                            )
                        }
                    }
                    // This uses the same one-day seconds scale, measured from the start of the
                    // selected day.
                    DateRange.DAY -> {
                        with(detailsChartView.lineChart.xAxis) {
                            axisMaximum = 86400f
                            granularity = 900f
                            val fromDate = detailsChartView.getFromDate(DateRange.DAY)
                            this.valueFormatter = DayValueFormatter(
                                fromDate,
                                detailsChartView.timeUtil,
                                detailsChartView.parentLayout.context,
                                detailsChartView.dateUtil
                            )
                        }
                    }
                    // A week is 7 × 86400 = 604800 seconds, with labels at least one day apart.
                    DateRange.WEEK -> {
                        with(detailsChartView.lineChart.xAxis) {
                            axisMaximum = 604800f
                            granularity = 86400f
                            val fromDate = detailsChartView.getFromDate(DateRange.WEEK)
                            valueFormatter = WeekValueFormatter(fromDate)
                        }
                    }
                    // A month is fixed at 30 × 86400 = 2592000 seconds, with labels at least one
                    // day apart.
                    DateRange.MONTH -> {
                        with(detailsChartView.lineChart.xAxis) {
                            axisMaximum = 2592000f
                            granularity = 86400f
                            val fromDate = detailsChartView.getFromDate(DateRange.MONTH)
                            valueFormatter = MonthValueFormatter(fromDate)
                        }
                    }
                    // Year values were converted to minutes above: the max is 365 × 1440 = 525600,
                    // and the granularity of 1440 minutes is one day.
                    DateRange.YEAR -> {
                        with(detailsChartView.lineChart.xAxis) {
                            axisMaximum = 525600f
                            granularity = 1440f
                            val fromDate = detailsChartView.getFromDate(DateRange.YEAR)
                            valueFormatter = YearValueFormatter(fromDate)
                        }
                    }
                    else -> {}
                }

                with(detailsChartView.lineChart.axisLeft) {
                    // The left axis aims for about 4 labels, while the x axis is forced to exactly
                    // 4 evenly spaced labels.
                    setLabelCount(4, false)
                }
                with(detailsChartView.lineChart.xAxis) {
                    setLabelCount(4, true)
                }

                // Makes the chart redraw with the data and axis settings assigned above.
                detailsChartView.lineChart.invalidate()
            }
        }

        /* Set Tile Colors*/
        setTileTheme(themeColor, colorStyle)
        // Colours and the icon are reapplied on every bind, because the views may still show a
        // previous tile.
        setTileIcon(data)

        // Empty help text hides the icon. Otherwise each bind replaces the click listener with one
        // that shows this tile's title and help text in an alert.
        if (data.helpText.isEmpty()) {
            binding.helpIcon.visibility = View.GONE
        } else {
            binding.helpIcon.visibility = View.VISIBLE
            binding.helpIcon.setOnClickListener {
                context.showAlert(data.title, data.helpText)
            }
        }
        // executePendingBindings applies the binding expressions now rather than on the next
        // frame, so a recycled row does not briefly show the old tile's data.
        binding.tile = data
        setTileTitle(data.title)
        binding.executePendingBindings()

        // The click listener is replaced on each bind, so a click reports the props bound most
        // recently.
        binding.tileLayout.setOnClickListener {
            listener.onTileClick(data)
        }
        // The reading text sizes depend on the length of each reading string.
        scaleTextViews(data)
    }

    /**
     * Picks the tile icon in priority order. A weather tile with a current icon first tries a
     * theme-specific weather drawable. A built-in type icon that the tile may not override is
     * shown as is. Otherwise the icon starts as ic_status or the tile icon and is then overridden
     * by icons found in the details.
     */
    fun setTileIcon(data: TileProps) {
        var currentIcon = data.icon
        // This applies only to weather tiles that have a detail with a non-empty current icon.
        // When no drawable resolves, the normal icon logic below runs.
        if (data.type == TileType.WEATHER.value && data.tileDetails.any { it is TileDetailsWeatherProps && it.current?.icon.isNullOrEmpty().not() }) {
            hasActiveWeatherIcon(data)?.let {
                binding.ivTileIcon.setImageDrawable(it)
                return
            }
        }
        // The tile keeps its own icon only when both conditions hold. Either one failing leads to
        // the detail-driven search below.
        if (tileIconIds.indexOf(currentIcon) >= 0 && !data.canOverrideTileIcon)
            currentIcon = data.icon
        else {

            // A tile icon of −1 keeps ic_status as the base icon.
            var icon: Drawable = ContextCompat.getDrawable(parentLayout.context, R.drawable.ic_status)!!
            if (data.icon != -1)
                icon = getTileIconFromResource(data.icon)
            run loop@{
                data.tileDetails.forEach {
                    if (it is TileDetailsOptionProps) {
                        // Option and dropdown matches keep overwriting the icon, so the last
                        // matching detail in the list wins. Enum value strings must parse as
                        // doubles here.
                        it.enumValues.firstOrNull { enumModel -> enumModel.value.toDouble() == it.selectValue }
                            ?.let { enumModel ->
                                icon = getEnumIconDrawable(enumModel.icon)
                            }
                    }
                    if (it is TileDetailsDropdownListProps) {
                        it.enumValues.firstOrNull { enumModel -> enumModel.value.toDouble() == it.mValue }
                            ?.let { enumModel ->
                                icon = getEnumIconDrawable(enumModel.icon)
                            }
                    }
                    // A display detail flagged tileIcon, with a non-empty value, ends the search
                    // at its first match. Both its value and the enum values must parse as
                    // doubles.
                    if (it is TileDetailsDisplayProps && it.tileIcon && it.value.isNotEmpty()) {
                        it.enumValues.firstOrNull { enumModel ->
                            enumModel.value.toDouble() == it.value.toDouble()
                        }?.let { enumModel ->
                            icon = getEnumIconDrawable(enumModel.icon)
                            // This exits the whole run block, so the details after this one are
                            // not examined.
                            return@loop
                        }
                    }
                }
            }
            // The return keeps the built-in icon line below from overwriting the chosen icon.
            binding.ivTileIcon.setImageDrawable(icon)
            return
        }
        binding.ivTileIcon.setImageDrawable(getTileIconFromResource(currentIcon))
    }

    /**
     * Looks up the weather drawable by name, first with the theme name as a prefix and then with
     * the constant prefix. It returns null when neither name resolves.
     */
    private fun hasActiveWeatherIcon(data: TileProps): Drawable? {
        // Hyphens are removed from the name. A null name is rendered as the text "null" in the
        // names built below.
        val iconName: String? = data.tileDetails.filterIsInstance<TileDetailsWeatherProps>().firstOrNull()?.current?.icon?.replace("-", "")
        // Without a current theme, the id −1 is passed to getThemeById.
        val theme = appThemeManager.getThemeById(groupManager.currentTheme.value ?: -1).name.lowercase()
        // For a theme named DARK and the icon "partly-cloudy", the theme name tried is
        // "darkpartlycloudy". The fallback is the constant prefix followed by "partlycloudy".
        var resourceId = getDrawableId(parentLayout.context, "${theme}${iconName}")
        if (resourceId <= 0) resourceId = getDrawableId(parentLayout.context, "${WELMEVIK_ICON_PREFIX}${iconName}")
        return if (resourceId > 0) {
            ContextCompat.getDrawable(parentLayout.context, resourceId)
        } else null
    }

    /**
     * Resolves an enum icon name, lowercased, to a drawable. A null name, an unresolved name, or a
     * null drawable all fall back to ic_status through the elvis operator.
     */
    fun getEnumIconDrawable(icon: String?): Drawable {
        val context = parentLayout.context
        return icon?.run {
            var drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_status)!!

            val resourceId = getDrawableId(context, this.lowercase(Locale.getDefault()))
            if (resourceId > 0) {
                drawable = ContextCompat.getDrawable(context, resourceId)
            }
            drawable
        } ?: ContextCompat.getDrawable(context, R.drawable.ic_status)!!
    }

    /**
     * The icon id passes through tileIconManager.fetchIcon with the application context. The !!
     * throws if the returned resource yields no drawable.
     */
    fun getTileIconFromResource(resId: Int): Drawable {
        return ContextCompat.getDrawable(
            parentLayout.context,
            tileIconManager.fetchIcon(resId, parentLayout.context.applicationContext)
        )!!
    }

    /**
     * Scales the left and right reading views by the length of their reading text. A missing
     * reading counts as length 0.
     */
    fun scaleTextViews(data: TileProps) {
        val leftLimit = data.leftOptionProps?.reading
        val rightLimit = data.rightOptionProps?.reading
        binding.tvLeftReading.scale(leftLimit)
        binding.tvRightReading.scale(rightLimit)
    }

    /**
     * GRADIENT paints the tile with the solid colorStyle colour and tints the arrow with it.
     * INDIVIDUAL sets the theme's gradient drawable. Any other value, including null, leaves the
     * background as it is.
     */
    fun setTileTheme(themeColor: String?, colorStyle: Int) {
        when (themeColor) {
            TileColorStyle.GRADIENT.typeName -> {
                binding.tileLayout.setBackgroundColor(colorStyle)
                binding.tileDetailsArrowImage.setColorFilter(colorStyle)
            }
            TileColorStyle.INDIVIDUAL.typeName -> {
                val gradientDrawable = getGradientDrawableForCurrentTheme(parentLayout.context)
                binding.tileLayout.background = gradientDrawable
            }
        }
    }

    /**
     * One theme compared below gets a bold, all-caps title, and every other theme gets a plain
     * one. Without a current theme, the id −1 is used.
     */
    fun setTileTitle(title: String) {
        val theme = appThemeManager.getThemeById(groupManager.currentTheme.value ?: -1)
        if (theme == AppThemes.NIBE) {
            binding.tvTitle.isAllCaps = true
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvTitle.isAllCaps = false
            binding.tvTitle.typeface = Typeface.DEFAULT
        }
        // A blank title is kept as given, and only a title with visible characters is title-cased.
        binding.tvTitle.text =
            if (title.isNotEmpty() && title.isNotBlank()) title.toTitleCase() else title
    }

    companion object {
        /**
         * Longer readings get smaller text: "12.5" (4 characters) gives 34, "1234.56" (7
         * characters) gives 24, and anything over 8 characters gives 16. A null reading counts as
         * 0 and gets 34.
         */
        fun TextView.scale(limit: String?) {
            val length = limit?.length ?: 0
            textSize = if (length > 8) {
                16F
            } else if (length in 5..8) {
                24F
            } else {
                34F
            }
        }

        /**
         * The fallback prefix that hasActiveWeatherIcon puts before the weather icon name when no
         * theme-prefixed drawable exists.
         */
        private const val WELMEVIK_ICON_PREFIX = "welmevik"
    }
}
