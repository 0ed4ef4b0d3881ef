package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.View
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class TileDetailsPlusClickListener(private val props: TileDetailsPlusMinusProps, private val step: Double, private val max: Double, private val toAdd: Ref.BooleanRef, private val plusMinusView: TileDetailsPlusMinusView) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing value is compared as step. A present value must stay within max after the step
        // is added.
        if (this.props.mValue?.let { BigDecimal.valueOf(it) + BigDecimal.valueOf(this.step) <= BigDecimal.valueOf(this.max) } ?: (this.step < this.max)) {
            this.toAdd.element = true
            this.plusMinusView.setPlusMinusAction(this.props, this.step, true)
        }
    }
}
