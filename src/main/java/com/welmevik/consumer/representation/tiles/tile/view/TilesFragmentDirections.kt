/*
 * Navigation directions from the tiles screen, with one action to the smart guide destination that
 * carries a guide number defaulting to 0.
 */
package com.welmevik.consumer.representation.tiles.tile.view

import android.os.Bundle

import androidx.navigation.NavDirections

import com.welmevik.consumer.R

class TilesFragmentDirections private constructor() {
  public data class ActionTilesFragmentToSmartguideFragment(
    public val guideNumber: Int = 0,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_tilesFragment_to_smartguide_fragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Stored under the key guideNumber, where the destination reads its argument.
        result.putInt("guideNumber", this.guideNumber)
        return result
      }
  }
}
