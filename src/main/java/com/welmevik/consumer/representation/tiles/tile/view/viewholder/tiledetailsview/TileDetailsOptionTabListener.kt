/*
 * Keeps the accepted tab in a shared IntRef and sends the enum value of a newly chosen tab; the
 * refusal callback selects the accepted tab again.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import com.google.android.material.tabs.TabLayout
import com.welmevik.consumer.databinding.ItemTileDetailsEnumBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsOptionProps
import kotlin.jvm.internal.Ref

/**
 * A chosen tab sends its option's value; a refused change selects the previous tab again.
 */
class TileDetailsOptionTabListener(
    private val optionView: TileDetailsOptionView,
    private val binding: ItemTileDetailsEnumBinding,
    private val selectedIndex: Ref.IntRef,
    private val props: TileDetailsOptionProps
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // When a refusal selects the accepted tab again, that selection lands here and sends
        // nothing.
        if (tab.position == selectedIndex.element) return
        // Tab positions map one to one onto enumValues indices; e.g. tab 2 sends enumValues[2].
        optionView.setOptionValue(props, props.enumValues[tab.position].value.toDouble()) {
            binding.enumTabLayout.getTabAt(selectedIndex.element)?.select()
        }
        // The accepted index moves only once props hold the new value, so a refused tab leaves it
        // where it was.
        if (props.selectValue == props.enumValues[tab.position].value.toDouble()) {
            selectedIndex.element = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
