/*
 * On each tile list change, fills the fragment's view model with the tile position to edit. If a
 * uniqueId argument is present, the observer stores it and takes the matching tile's position.
 * Otherwise it uses one past the last tile's position.
 */
package com.welmevik.authorization.signin.viewmodel

import androidx.lifecycle.Observer

import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tileconfiguration.TileConfigurationFragment

class TileConfigurationListObserver(private val fragment: TileConfigurationFragment) :
    Observer<MutableList<TileProps>?> {

    override fun onChanged(value: MutableList<TileProps>?) {
        // -1 is the default when the argument is absent, and it selects the new-tile branch.
        val uniqueId =
            fragment.requireArguments().getInt("uniqueId", -1)
        if (uniqueId != -1) {
            fragment.mViewModel.uniqueId.value = uniqueId
            val tiles = value?.firstOrNull { it.uniqueId == uniqueId }
            if (tiles != null) {
                fragment.mViewModel.position.value = tiles.position
            } else if (!value.isNullOrEmpty()) {
                // With no match, tiles at positions 0, 1 and 2 give position 3; a null or empty
                // list leaves position unchanged.
                fragment.mViewModel.position.value = value.last().position + 1
            }
        } else {
            if (!value.isNullOrEmpty()) {
                fragment.mViewModel.position.value = value.last().position + 1
            }
        }
    }
}
