/*
 * Holds what a slider tile detail needs, plus the updateProps queue it shares with
 * TileDetailsSliderViewSeekBarListener. The listener fills the queue while the user drags and
 * sends it when the drag ends.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager

/**
 * [TileDetailsSliderView] is a view that loads details of type slider view into the parent container
 */
class TileDetailsSliderView(val parentLayout: ViewGroup,
                            val viewModel: ITileDetailsListener,
                            val accessManager: IAccessManager,
                            val demoAccessChecker: IAccessChecker,
                            val groupManager: IGroupPrefManager) {
    /**
     * Entries are added in onProgressChanged, then sent and cleared in onStopTrackingTouch.
     */
    var updateProps = arrayListOf<TileDetailsProps>()

}
