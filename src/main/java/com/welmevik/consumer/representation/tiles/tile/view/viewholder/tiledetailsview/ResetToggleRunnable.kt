/*
 * Unchecks the details toggle button when run; ToggleUpdateAction posts it with a delay to undo a
 * refused toggle.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import com.welmevik.consumer.databinding.ItemTileDetailsToggleBinding

class ResetToggleRunnable(private val binding: ItemTileDetailsToggleBinding) : Runnable {
    override fun run() {
        binding.detailsToggleButton.isChecked = false
    }

}
