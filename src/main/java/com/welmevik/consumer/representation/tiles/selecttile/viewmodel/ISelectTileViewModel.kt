/*
 * The loading, content and error visibility flags and the close action that a select-tile view
 * reads, implemented by SelectTileViewModel.
 */
package com.welmevik.consumer.representation.tiles.selecttile.viewmodel

import androidx.lifecycle.LiveData

interface ISelectTileViewModel {
    val loaderVisibility: LiveData<Boolean>
    val mainFrameVisibility: LiveData<Boolean>
    val errorMessageVisibility: LiveData<Boolean>
    fun dismissSelectTileDialog()
}
