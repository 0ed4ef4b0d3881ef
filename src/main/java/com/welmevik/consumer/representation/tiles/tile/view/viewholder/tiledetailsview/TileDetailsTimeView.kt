/*
 * Builds one row per time setting and sends a picked time at once. addTileDetailTimeView binds the
 * props, shows the stored seconds as hours and minutes, and opens a time picker on tap. The
 * picker's result goes to setTime. setTime passes the demo-user check, then needs product editing
 * allowed and a settings subscription. Only then does it write the seconds into the props, redraw
 * the row and send the setting. updateProps is filled and cleared within one setTime, so nothing
 * waits between picks.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemTileDetailsTimeBinding
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTimeProps
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.CustomTimePickerDialog

/**
 * [TileDetailsTimeView] adds a time setting (seconds after midnight) to the tile's details; a tap
 * opens the time picker and the picked time is sent.
 */
class TileDetailsTimeView(
    val parentLayout: ViewGroup,
    val viewModel: ITileDetailsListener,
    val accessManager: IAccessManager,
    val demoAccessChecker: IAccessChecker,
    val dateUtil: IDateUtil,
    val fragmentManager: FragmentManager,
    val is12HourFormat: Boolean
) {
    var updateProps = arrayListOf<TileDetailsProps>()

    fun addTileDetailTimeView(props: TileDetailsTimeProps, layout: LinearLayout) {
        val binding = DataBindingUtil.inflate<ItemTileDetailsTimeBinding>(
            LayoutInflater.from(parentLayout.context), R.layout.item_tile_details_time, parentLayout, false
        )
        binding.props = props
        binding.viewModel = viewModel
        // mValue holds seconds as a Double and is truncated to Int; a setting without a value
        // shows "–".
        binding.inputView.text = props.mValue?.let { dateUtil.formatSecondsToHhMm(it.toInt()) } ?: "–"
        binding.displayTimeLayout.setOnClickListener {
            // A missing value opens the picker at 0:00. For 27900 seconds, the hour is 27900 /
            // 3600 = 7 and the minute is 2700 / 60 = 45. Picking 7:45 stores 7 * 3600 + 45 * 60 =
            // 27900, so leftover seconds such as in 27930 are dropped.
            val seconds = props.mValue?.toInt() ?: 0
            CustomTimePickerDialog(
                parentLayout.context, { _, hour, minute ->
                    setTime(props, binding, hour * 3600 + minute * 60)
                }, seconds / 3600, seconds % 3600 / 60, !is12HourFormat
            ).show()
        }
        // The row is bound and its click listener set even when hidden; only a visible setting is
        // added to the layout.
        if (props.isVisible) layout.addView(binding.root)
    }

    private fun setTime(props: TileDetailsTimeProps, binding: ItemTileDetailsTimeBinding, seconds: Int) {
        viewModel.interruptPointValueUpdate()
        demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, {
                if (!accessManager.canEditProducts.value!!) viewModel.showNoAccess()
                else if (!accessManager.isSettingsSubscription.value!!) viewModel.showNoSubscription()
                else {
                    props.mValue = seconds.toDouble()
                    binding.inputView.text = dateUtil.formatSecondsToHhMm(seconds)
                    // The props are queued once and the list is cleared right after sending,
                    // leaving it empty between picks.
                    if (!updateProps.contains(props)) updateProps.add(props)
                    viewModel.updateTileDetailsSetting(updateProps)
                    updateProps.clear()
                }
            }, null)
    }
}
