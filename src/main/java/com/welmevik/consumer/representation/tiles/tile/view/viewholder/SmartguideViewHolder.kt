/*
 * Holds the smart-guide row's binding and the services it gets; help and expanding work directly
 * on the views. The tile's isExpanded flag is the state: toggleDetails flips it and shows or hides
 * the details to match.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.databinding.ItemTileSmartguideBinding
import com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener
import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.ITileTypeIconManager
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.showAlert

/**
 * The smart guide's tile: its details hold the button that starts the guide.
 */
class SmartguideViewHolder(
    val binding: ItemTileSmartguideBinding,
    val listener: ITilesListener,
    val tileIconManager: ITileTypeIconManager,
    val groupManager: IGroupPrefManager,
    val appThemeManager: IAppThemeManager,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun showHelpText(tile: TileProps) {
        // Title and help text are shown as the tile props hold them.
        context.showAlert(tile.title, tile.helpText)
    }

    fun onHelpIconClicked(tile: TileProps) {
        // Entry point for the help icon that only delegates to showHelpText.
        showHelpText(tile)
    }

    fun toggleDetails(tile: TileProps) {
        // Flips first and then derives visibility from the new flag, so the view matches
        // isExpanded after each tap; e.g. a collapsed tile becomes expanded and its details
        // VISIBLE.
        tile.isExpanded = !tile.isExpanded
        binding.smartguideDetails.visibility = if (tile.isExpanded) View.VISIBLE else View.GONE
    }
}
