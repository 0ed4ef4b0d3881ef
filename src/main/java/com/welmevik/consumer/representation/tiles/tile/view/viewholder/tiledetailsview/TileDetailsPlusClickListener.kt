package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.View
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsPlusMinusProps
import kotlin.jvm.internal.Ref

class TileDetailsPlusClickListener(private val props: TileDetailsPlusMinusProps, private val step: Double, private val max: Double, private val toAdd: Ref.BooleanRef, private val plusMinusView: TileDetailsPlusMinusView) : View.OnClickListener {
    override fun onClick(v: View) {
        // A missing value is compared as step. Only the value before the step is checked, so 29.5
        // with step 1 and max 30 gives 30.5.
        if ((this.props.mValue ?: this.step) < this.max) {
            this.toAdd.element = true
            this.plusMinusView.setPlusMinusAction(this.props, this.step, true)
        }
    }
}
