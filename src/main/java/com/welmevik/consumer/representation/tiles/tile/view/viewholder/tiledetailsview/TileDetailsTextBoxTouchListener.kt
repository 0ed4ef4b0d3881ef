package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps

/**
 * Touches on the field's scanner icon (a text setting with a text helper). The scanner screen
 * (ScanningActivity, device menu) is not joined to the tiles yet, so the touch is left to the
 * field.
 */
class TileDetailsTextBoxTouchListener(
    private val textBoxView: TileDetailsTextBoxView,
    private val props: TileDetailsTextBoxProps
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = false
}
