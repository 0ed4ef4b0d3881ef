/*
 * Checks every edit of the text field against props.inputRegex. With no pattern or a full match,
 * it clears the field's error and queues the text through textChanged. Otherwise it shows the
 * helper text, or the pattern itself, as the error and queues nothing, so sendText never sees the
 * rejected text.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.text.Editable
import android.text.TextWatcher
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsTextBoxProps

/**
 * Queues the typed text when it fits the setting's pattern.
 */
class TileDetailsTextBoxWatcher(
    private val textBoxView: TileDetailsTextBoxView,
    private val props: TileDetailsTextBoxProps
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        val regex = props.inputRegex
        // matches needs the whole text to fit: with "[0-9]+", "12" is queued and "12a" is not.
        if (regex.isNullOrEmpty() || Regex(regex).matches(text)) {
            textBoxView.binding.textBox.error = null
            textBoxView.textChanged(props, text)
        } else {
            textBoxView.binding.textBox.error = props.textHelper ?: regex
        }
    }
}
