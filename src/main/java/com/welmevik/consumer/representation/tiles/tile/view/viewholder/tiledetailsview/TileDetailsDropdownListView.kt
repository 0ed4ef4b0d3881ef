/*
 * Sends a dropdown setting's new value after the demo-user permission check and then the device,
 * edit-right and subscription checks; only the callback given to checkFeaturePermission does the
 * work. A change that passes is stored in the props and sent as a one-item list. One that fails
 * shows the matching alert, then returns the spinner to the stored entry. binding must be set
 * before any change arrives.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.welmevik.consumer.databinding.ItemTileDetailsDropdownlistBinding
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDropdownListProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager

/**
 * [TileDetailsDropdownListView] loads a dropdown setting into the tile's details.
 */
class TileDetailsDropdownListView(
    val parentLayout: ViewGroup,
    val viewModel: ITileDetailsListener,
    val accessManager: IAccessManager,
    val demoAccessChecker: IAccessChecker,
    val groupManager: IGroupPrefManager
) {
    /**
     * Set from outside; setDropdownValue reads the spinner through it when a change is refused.
     */
    lateinit var binding: ItemTileDetailsDropdownlistBinding
    /**
     * Buffer reused for every send and emptied right after, so each update carries only the
     * changed setting.
     */
    var updateProps = arrayListOf<TileDetailsProps>()

    fun setDropdownValue(props: TileDetailsDropdownListProps, value: Double) {
        // Called before any check, so it runs even when the change is then refused.
        viewModel.interruptPointValueUpdate()
        demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, {
                // The order decides the alert: offline comes before no access, which comes before
                // no subscription. Each flag must already hold a value, as !! throws on null.
                if (!groupManager.online.value!!) viewModel.showDeviceOffline()
                else if (!accessManager.canEditProducts.value!!) viewModel.showNoAccess()
                else if (!accessManager.isSettingsSubscription.value!!) viewModel.showNoSubscription()
                else {
                    props.mValue = value
                    // contains keeps the same props from being added twice.
                    if (!updateProps.contains(props)) updateProps.add(props)
                    viewModel.updateTileDetailsSetting(updateProps)
                    updateProps.clear()
                    // Skips the spinner reset below, which only refused changes need.
                    return@checkFeaturePermission
                }
                // A refused change shows the stored entry again
                val stored = props.enumValues.firstOrNull { it.value.toDouble() == props.mValue }?.let { it.text ?: it.value }
                // getPosition gives -1 when the stored value has no entry, e.g. when mValue is
                // null, so maxOf falls back to the first entry.
                binding.spinnerReading.setSelection(maxOf(0, (binding.spinnerReading.adapter as ArrayAdapter<String?>).getPosition(stored)))
            }, null)
    }
}
