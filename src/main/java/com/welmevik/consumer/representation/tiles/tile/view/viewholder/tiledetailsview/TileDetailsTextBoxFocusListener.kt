package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.View

/**
 * Sends the typed text when the field loses focus.
 */
class TileDetailsTextBoxFocusListener(private val textBoxView: TileDetailsTextBoxView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) textBoxView.sendText()
    }
}
