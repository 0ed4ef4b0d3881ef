/*
 * Shows each offered tile as a data-bound row. The dialog replaces tiles and notifies, and each
 * bound row gets its props and the one shared listener, so a tap reaches ISelectTileListener.
 */
package com.welmevik.consumer.representation.tiles.selecttile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemSelectTileBinding
import com.welmevik.consumer.representation.tiles.selecttile.ISelectTileListener
import com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps

class SelectTileAdapter(private val listener: ISelectTileListener) :
    RecyclerView.Adapter<SelectTileAdapter.ViewHolder>() {

    /**
     * Replaced whole by the owner, which must call notifyDataSetChanged afterwards, because the
     * adapter never notifies itself.
     */
    var tiles: List<SelectTileProps> = emptyList()

    class ViewHolder(val binding: ItemSelectTileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_select_tile, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.props = tiles[position]
        holder.binding.listener = listener
        // Applies the bindings now instead of on the next frame, so a recycled row does not show
        // the previous tile's props while it scrolls in.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = tiles.size
}
