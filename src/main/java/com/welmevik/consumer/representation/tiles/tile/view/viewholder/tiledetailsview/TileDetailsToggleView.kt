/*
 * Holds the parent layout and the listener, access, demo-access and group managers that
 * ToggleCheckedChangeListener and ToggleUpdateAction read when a details toggle is flipped.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import java.util.ArrayList

class TileDetailsToggleView(
    val parentLayout: ViewGroup,
    val viewModel: ITileDetailsListener,
    val accessManager: IAccessManager,
    val demoAccessChecker: IAccessChecker,
    val groupManager: IGroupPrefManager
) {
    /**
     * Shared buffer: ToggleUpdateAction adds the changed props, passes this list to the listener,
     * then clears it.
     */
    var updateProps: ArrayList<TileDetailsProps> = arrayListOf()
}
