package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.View
import android.widget.AdapterView
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsDropdownListProps

/**
 * A chosen entry sends its enum value; the entry already shown (also the first selection the
 * spinner reports) sends nothing.
 */
class TileDetailsDropdownItemSelectedListener(
    private val dropdownView: TileDetailsDropdownListView,
    private val props: TileDetailsDropdownListProps
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val text = parent.getItemAtPosition(position) as String?
        val enumValue = props.enumValues.firstOrNull { (it.text ?: it.value) == text } ?: return
        if (enumValue.value.toDouble() == props.mValue) return
        dropdownView.setDropdownValue(props, enumValue.value.toDouble())
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
