/*
 * Handles a tap on a plus/minus tile detail's minus control. When the decrement stays within min,
 * it sets the shared toAdd flag to false and passes a downward step to TileDetailsPlusMinusView.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.View
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class TileDetailsMinusClickListener(private val props: TileDetailsPlusMinusProps, private val step: Double, private val min: Double, private val toAdd: Ref.BooleanRef, private val plusMinusView: TileDetailsPlusMinusView) : View.OnClickListener {
    override fun onClick(v: View) {
        // BigDecimal keeps the check exact: 0.3 - 0.1 >= 0.2 holds here, but as doubles it would
        // fail. With no value, -step must be greater than min.
        if (this.props.mValue?.let { BigDecimal.valueOf(it) - BigDecimal.valueOf(this.step) >= BigDecimal.valueOf(this.min) } ?: (-this.step > this.min)) {
            this.toAdd.element = false
            this.plusMinusView.setPlusMinusAction(this.props, this.step, false)
        }
    }
}
