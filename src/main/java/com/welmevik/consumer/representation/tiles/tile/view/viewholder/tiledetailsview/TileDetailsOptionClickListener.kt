/*
 * Handles taps on one option icon: the icon's tag holds its enum value, which is sent through
 * TileDetailsOptionView. The tint moves only when props.selectValue equals the tapped value after
 * that call.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemTileDetailsEnumBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps
import com.welmevik.network.model.common.ParameterEnumValues

/**
 * A tap on an option's icon chooses its value; the chosen icon gets the active tint.
 */
class TileDetailsOptionClickListener(
    private val optionView: TileDetailsOptionView,
    private val props: TileDetailsOptionProps,
    private val binding: ItemTileDetailsEnumBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each icon must carry its ParameterEnumValues as its tag, or this cast throws.
        val enumValue = v.tag as ParameterEnumValues
        // Nothing to undo on refusal, since the tint has not moved yet.
        optionView.setOptionValue(props, enumValue.value.toDouble()) {}
        if (props.selectValue == enumValue.value.toDouble()) {
            // Every icon loses its tint first, so only one stays highlighted; children without
            // imageViewIcon are skipped by the safe call.
            binding.layoutIconContainer.children.forEach { item ->
                item.findViewById<ImageView>(R.id.imageViewIcon)?.clearColorFilter()
            }
            (v as ImageView).setColorFilter(
                optionView.getButtonActiveTintColor(enumValue.icon ?: ""), PorterDuff.Mode.SRC_IN
            )
        }
    }
}
