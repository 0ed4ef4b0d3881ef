/*
 * Forwards a click on whatever view it is set on as a tile click, ignoring that view and handing
 * the props captured at construction to the holder's listener.
 */
package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import android.view.View

import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.TileViewHolder

class TileClickListener(private val holder: TileViewHolder, private val props: TileProps) :
    View.OnClickListener {

    /**
     * Passes the tile this listener was made for.
     */
    override fun onClick(v: View?) {
        holder.listener.onTileClick(props)
    }
}
