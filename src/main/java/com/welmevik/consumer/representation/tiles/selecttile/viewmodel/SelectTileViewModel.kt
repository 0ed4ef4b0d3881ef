/*
 * Loads the tiles offered for the current group and exposes them as row props, along with three
 * visibility flags that start with the main frame shown and the loader and error hidden.
 * fetchTiles shows the loader, then, once the repository answers, hides it and shows either the
 * list or the error message. Closing goes through the dismiss event.
 */
package com.welmevik.consumer.representation.tiles.selecttile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps
import com.welmevik.consumer.representation.tiles.selecttile.repository.ISelectTileRepository
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import kotlinx.coroutines.launch

/**
 * The select-tile dialog: the tiles the cloud offers for the current system.
 */
class SelectTileViewModel(
    private val repository: ISelectTileRepository,
    private val groupManager: IGroupPrefManager
) : ViewModel(), ISelectTileViewModel {

    private val mLoaderVisibility = MutableLiveData(false)
    private val mMainFrameVisibility = MutableLiveData(true)
    private val mErrorMessageVisibility = MutableLiveData(false)
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    override val mainFrameVisibility: LiveData<Boolean> = mMainFrameVisibility
    override val errorMessageVisibility: LiveData<Boolean> = mErrorMessageVisibility

    val tiles = MutableLiveData<List<SelectTileProps>>()
    val dismiss = MutableLiveData<Event<Unit>>()

    fun fetchTiles() {
        mLoaderVisibility.value = true
        viewModelScope.launch {
            // An unset group id sends an empty string; whatever the repository returns decides the
            // flags below.
            val list = repository.fetchTilesAwait(groupManager.groupId.value?.content ?: "")
            mLoaderVisibility.value = false
            // Exactly one of error and main frame is shown: an empty list shows the error, any
            // tile shows the list.
            mErrorMessageVisibility.value = list.isEmpty()
            mMainFrameVisibility.value = list.isNotEmpty()
            // Each tile's name becomes the row text, and the tile itself is carried along for the
            // configuration dialog.
            tiles.value = list.map { SelectTileProps(it.name, it) }
        }
    }

    override fun dismissSelectTileDialog() {
        // A new Event each time, so the observer gets every close request even though the content
        // is always Unit.
        dismiss.value = Event(Unit)
    }
}
