/*
 * Sends an option setting's new value after the demo-user permission check and then the device,
 * edit-right and subscription checks, in that order. The caller hands in onRefused so it can undo
 * its own view change: it runs after each alert and is also passed on as the permission check's
 * denied callback. An accepted value is written to props.selectValue before it is sent, and the
 * click and tab listeners read that field to learn whether the change went through.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.theme.getThemedColor

/**
 * [TileDetailsOptionView] loads an option setting (tabs, or a row of icons) into the tile's details.
 */
class TileDetailsOptionView(
    val parentLayout: ViewGroup,
    val viewModel: ITileDetailsListener,
    val accessManager: IAccessManager,
    val demoAccessChecker: IAccessChecker,
    val groupManager: IGroupPrefManager
) {
    /**
     * Buffer reused for every send and emptied after it, so each update holds only these props.
     */
    var updateProps = arrayListOf<TileDetailsProps>()

    /**
     * Sends the chosen value; onRefused runs when the device is offline, the user may not edit or
     * the system has no settings subscription.
     */
    fun setOptionValue(props: TileDetailsOptionProps, value: Double, onRefused: () -> Unit) {
        // Runs before any check, even for a change that is then refused.
        viewModel.interruptPointValueUpdate()
        demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, {
                // Each flag must already hold a value, as !! throws on null.
                if (!groupManager.online.value!!) {
                    viewModel.showDeviceOffline()
                    onRefused()
                } else if (!accessManager.canEditProducts.value!!) {
                    viewModel.showNoAccess()
                    onRefused()
                } else if (!accessManager.isSettingsSubscription.value!!) {
                    viewModel.showNoSubscription()
                    onRefused()
                } else {
                    // Written before sending, so a caller that compares selectValue right after
                    // the call sees the change as accepted.
                    props.selectValue = value
                    if (!updateProps.contains(props)) updateProps.add(props)
                    viewModel.updateTileDetailsSetting(updateProps)
                    updateProps.clear()
                }
            }, onRefused)
    }

    /** The tint of the selected option's icon. */
    fun getButtonActiveTintColor(icon: String): Int =
        getThemedColor(R.attr.colorTileDetailsText, parentLayout.context)
}
