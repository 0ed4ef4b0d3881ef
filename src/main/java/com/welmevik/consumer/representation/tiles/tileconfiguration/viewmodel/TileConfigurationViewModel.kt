/*
 * Backs the tile configuration dialog by taking LiveData for both sides, their option lists and
 * positions from the repository, while keeping its own flags for the loader, the error message and
 * the main frame. The init block subscribes tileMediator to the repository's network states:
 * LOADING and SUCCESS switch the loader on and off, and ERROR_LOADING hides the form and both
 * sides, shows the error message and emits SHOW_ERROR_MESSAGE. Back clicks reach the view as
 * Events on tileMediator. Submitting builds an entity from the typed name and hands it to the
 * repository.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.consumer.representation.tiles.tileconfiguration.repository.ITileConfigurationRepository
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event

class TileConfigurationViewModel(
    private val repository: ITileConfigurationRepository,
    private val connectionService: IConnectionService
) : ViewModel(), ITileConfigurationViewModel {

    private val mMainFrameVisibility = MutableLiveData(true)
    private val mErrorMessageVisibility = MutableLiveData(false)
    /**
     * No initial value, so the loader flag stays null until the repository reports its first
     * state.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()

    override val mainFrameVisibility: MutableLiveData<Boolean> = mMainFrameVisibility
    override val errorMessageVisibility: MutableLiveData<Boolean> = mErrorMessageVisibility
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    /**
     * Taken from the repository once, at construction.
     */
    override val leftVisibility: MutableLiveData<Boolean> = repository.leftVisibility
    override val rightVisibility: MutableLiveData<Boolean> = repository.rightVisibility
    override val name = MutableLiveData<String>()
    override val leftSelectedPosition: MutableLiveData<Int> = repository.leftSelectedPosition
    override val rightSelectedPosition: MutableLiveData<Int> = repository.rightSelectedPosition
    /**
     * May stay unset; onSubmitClick checks isInitialized before comparing against it.
     */
    lateinit var originalTileName: String
    var position: MutableLiveData<Int> = repository.position
    var uniqueId: MutableLiveData<Int?> = repository.uniqueId

    val leftOptionList: LiveData<List<TileParameterEntity>> = repository.leftOptionList
    val rightOptionList: LiveData<List<TileParameterEntity>> = repository.rightOptionList
    val chartOptionList: LiveData<List<TileParameterEntity>> = repository.chartOptionList
    /**
     * Wraps each repository value, null included, in a new Event.
     */
    val tileConfiguration: LiveData<Event<TileConfigurationEntity?>> = Transformations.map(repository.tileConfiguration) { Event(it) }
    /**
     * A MediatorLiveData only listens to its sources while it has an active observer, so the
     * loader and error flags below change only while the view observes tileMediator.
     */
    val tileMediator: MediatorLiveData<Event<TileConfigurationViewModelEvent>> = MediatorLiveData<Event<TileConfigurationViewModelEvent>>()

    init {
        tileMediator.addSource(repository.repositoryStates, androidx.lifecycle.Observer { repositoryState ->
            when (repositoryState) {

                // States other than these three fall through to the empty else branch and leave
                // every flag as it is.
                NetworkState.LOADING -> {
                    mLoaderVisibility.value = true
                }

                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                }

                NetworkState.ERROR_LOADING -> {
                    mLoaderVisibility.value = false
                    mMainFrameVisibility.value = false
                    mErrorMessageVisibility.value = true
                    leftVisibility.value = false
                    rightVisibility.value = false
                    // The flags above use value and change at once, while this event is posted and
                    // delivered on a later main-thread pass.
                    tileMediator.postValue(Event(TileConfigurationViewModelEvent.SHOW_ERROR_MESSAGE))
                }

                else -> {

                }
            }
        })
    }

    override fun onBackClick() {
        // Setting value directly means this must be called on the main thread.
        tileMediator.value = Event(TileConfigurationViewModelEvent.ON_DIALOG_BACK_CLICK)
    }

    override fun onSubmitClick() {
        // A tile needs a name: an empty one is refused.
        if (name.value.isNullOrBlank()) return
        // The blank check above means the name passed here is never null or blank, so the empty
        // fallback is not reached.
        val tileConfiguration = repository.createTileConfigurationEntity(name.value ?: "")
        // shouldUpdateTitle is set to false only when an original name exists and differs from the
        // typed one: original "Kitchen" and typed "Kitchen 2" give false, while an identical name
        // or an unset original leaves whatever value the entity was created with.
        if (::originalTileName.isInitialized) {
            if (originalTileName != name.value){
                tileConfiguration.shouldUpdateTitle = false
            }
        }
        repository.retrieveTileConfiguration(tileConfiguration)

    }

}
