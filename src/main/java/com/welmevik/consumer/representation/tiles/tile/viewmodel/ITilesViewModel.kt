/*
 * Gives the tiles screen its loader, refresh-spinner and server-error flags as read-only LiveData,
 * on top of the detail-row callbacks of ITileDetailsListener.
 */
package com.welmevik.consumer.representation.tiles.tile.viewmodel

import androidx.lifecycle.LiveData
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener

interface ITilesViewModel : ITileDetailsListener {
    val serverErrorVisibility: LiveData<Boolean>
    val showRefreshProgress: LiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>
}
