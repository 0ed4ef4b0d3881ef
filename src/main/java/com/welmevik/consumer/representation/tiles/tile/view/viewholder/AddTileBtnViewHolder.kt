package com.welmevik.consumer.representation.tiles.tile.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.databinding.ItemTileAddBtnBinding

/**
 * The last row of the tiles: the add-tile button.
 */
class AddTileBtnViewHolder(val binding: ItemTileAddBtnBinding) : RecyclerView.ViewHolder(binding.root)
