/*
 * Loads the tile, its optional unique id, position, title and present readings from the arguments
 * into TileConfigurationViewModel, then asks the repository for the tile's configuration. The view
 * model's option lists fill the two spinners, and the name is validated on every change. A
 * back-click event closes the dialog, as does a stored configuration other than the one the
 * repository held when the view was created. Arguments must come from newInstance:
 * requireArguments throws without them, and the tile is read by cast.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.DialogTileConfigurationBinding
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.consumer.representation.tiles.tileconfiguration.repository.ITileConfigurationRepository
import com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.TileConfigurationViewModel
import com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel.TileConfigurationViewModelEvent
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.common.Tile
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Names a tile and picks its left and right readings, for a new tile (from the select-tile
 * dialog) or a present one (swiped right). The tile is stored when the name isn't empty.
 */
class TileConfigurationDialog : DialogFragment(), KodeinAware {

    override val kodein by kodein()

    /**
     * Lazy, so the view model is built on first use with a factory from Kodein, scoped to this
     * dialog.
     */
    private val viewModel: TileConfigurationViewModel by lazy {
        ViewModelProvider(this, direct.instance())[TileConfigurationViewModel::class.java]
    }
    private val repository: ITileConfigurationRepository by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val userManager: IUserManager by instance()
    private val validator: IValidator by instance()

    lateinit var binding: DialogTileConfigurationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tile_configuration, container, false)
        // Needed for the layout's LiveData bindings to update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        val args = requireArguments()
        val tile = args.getSerializable(TILE) as Tile
        val title = args.getString(TITLE)
        // getInt gives 0 for a missing key, which would pass for unique id 0, so containsKey
        // decides and null marks a new tile.
        viewModel.uniqueId.value = if (args.containsKey(UNIQUE_ID)) args.getInt(UNIQUE_ID) else null
        viewModel.position.value = args.getInt(POSITION)
        viewModel.name.value = title ?: tile.name
        if (title != null) viewModel.originalTileName = title
        // Each emitted list rebuilds the spinner through setOptions, with the present tile's
        // reading from the arguments to preselect.
        viewModel.leftOptionList.observe(this, Observer { setOptions(binding.spinnerLeftReading, it, viewModel.leftSelectedPosition, args.getString(LEFT)) })
        viewModel.rightOptionList.observe(this, Observer { setOptions(binding.spinnerRightReading, it, viewModel.rightSelectedPosition, args.getString(RIGHT)) })
        // An observer with no body, which only keeps chartOptionList active.
        viewModel.chartOptionList.observe(this, Observer { })
        viewModel.name.observe(this, Observer { name ->
            val (message, valid) = validator.validateMandatoryField(name)
            binding.tileNameEditText.error = if (valid) null else message
        })
        viewModel.tileMediator.observe(this, Observer { event ->
            if (event.getContentIfNotHandled() == TileConfigurationViewModelEvent.ON_DIALOG_BACK_CLICK) dismiss()
        })
        // The repository keeps the tile stored last; only a tile stored from this dialog closes it.
        val storedBefore = repository.tileConfiguration.value
        viewModel.tileConfiguration.observe(this, Observer { event ->
            val stored = event.getContentIfNotHandled()
            // !== compares identity, so only a configuration object stored after the view was
            // created closes the dialog, even if it equals the old one.
            if (stored != null && stored !== storedBefore) dismiss()
        })
        // Fetching after every observer is registered lets the results reach them.
        repository.fetchTileConfiguration(userManager.getUserId(), groupManager.groupId.value?.content ?: "", tile)
        return binding.root
    }

    /** The readings to choose from, after "None" (position 0); a present tile's own reading is selected. */
    private fun setOptions(spinner: Spinner, options: List<TileParameterEntity>, selected: MutableLiveData<Int>, reading: String?) {
        // Index 0 is "None", and option i sits at index i + 1.
        val names = listOf(getString(R.string.tile_reading_none)) + options.map { it.text ?: it.parameter.name }
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.item_tile_details_spinner, names).apply {
            setDropDownViewResource(R.layout.item_spinner_dropdown)
        }
        // the repository starts the positions at the tile type's default readings
        if (viewModel.uniqueId.value != null) selected.value = options.indexOfFirst { it.parameter.id == reading } + 1
        // With no position yet, the spinner shows "None".
        spinner.setSelection(selected.value ?: 0)
    }

    companion object {
        private const val TILE = "tile"
        private const val UNIQUE_ID = "uniqueId"
        private const val POSITION = "position"
        private const val TITLE = "title"
        private const val LEFT = "left"
        private const val RIGHT = "right"

        /** uniqueId and title are null for a new tile; left and right: a present tile's readings (parameter ids). */
        fun newInstance(tile: Tile, uniqueId: Int?, position: Int, title: String?, left: String? = null, right: String? = null) =
            TileConfigurationDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(TILE, tile)
                    // Put only when present, so containsKey tells a new tile from a present one.
                    uniqueId?.let { putInt(UNIQUE_ID, it) }
                    putInt(POSITION, position)
                    // A null title is stored as null, so onCreateView names the tile after
                    // tile.name.
                    putString(TITLE, title)
                    putString(LEFT, left)
                    putString(RIGHT, right)
                }
            }
    }
}
