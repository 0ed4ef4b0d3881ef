/*
 * Collects a text setting's edits and sends them on request. textChanged writes the text into the
 * props and queues them in updateProps. sendText runs when the field loses focus or after a scan.
 * It passes the demo-user check, then needs the group online, product editing allowed and a
 * settings subscription, and only then hands the whole queue to the view model and clears it. A
 * refused send leaves the queue filled, so the next sendText offers the same props again.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import com.welmevik.consumer.databinding.ItemTileDetailsTextboxBinding
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager

/**
 * [TileDetailsTextBoxView] loads a text setting into the tile's details; the text is sent when
 * the field loses focus, a scanned one at once.
 */
class TileDetailsTextBoxView(
    val parentLayout: ViewGroup,
    val viewModel: ITileDetailsListener,
    val accessManager: IAccessManager,
    val demoAccessChecker: IAccessChecker,
    val groupManager: IGroupPrefManager
) {
    /**
     * Lateinit, so it must be set before the watcher or touch listener reads it, or the read
     * throws.
     */
    lateinit var binding: ItemTileDetailsTextboxBinding
    var updateProps = arrayListOf<TileDetailsProps>()

    /** The changed text, queued until the field loses focus. */
    fun textChanged(props: TileDetailsTextBoxProps, text: String) {
        props.mValue = text
        // contains compares by equality, so editing the same setting twice queues it once, holding
        // the latest text.
        if (!updateProps.contains(props)) updateProps.add(props)
    }

    fun sendText() {
        if (updateProps.isEmpty()) return
        viewModel.interruptPointValueUpdate()
        demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.TILES,
            FeatureAccessType.ACCESS_FULL, {
                // The checks run in this order, so an offline group shows only the offline
                // message; !! throws if a flag has no value yet.
                if (!groupManager.online.value!!) viewModel.showDeviceOffline()
                else if (!accessManager.canEditProducts.value!!) viewModel.showNoAccess()
                else if (!accessManager.isSettingsSubscription.value!!) viewModel.showNoSubscription()
                else {
                    viewModel.updateTileDetailsSetting(updateProps)
                    updateProps.clear()
                }
            }, null)
    }
}
