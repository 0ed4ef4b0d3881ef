/*
 * Builds the tile list when the view is created: a data-bound layout, a TilesAdapter given the
 * view model, this fragment as tap listener and the injected managers, plus an ItemTouchHelper for
 * the gestures. Data then flows one way, from the view model's tileList into a copy held by the
 * adapter, and the group id observer refetches the tiles whenever the current system changes. The
 * view model's one-shot events become alert dialogs. The add and configure dialogs are shown on
 * the child fragment manager, so they live no longer than this fragment.
 */
package com.welmevik.consumer.representation.tiles.tile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentTilesBinding
import com.welmevik.consumer.representation.smartguide.utils.ISmartGuideRouter
import com.welmevik.consumer.representation.tiles.selecttile.view.SelectTileDialog
import com.welmevik.consumer.representation.tiles.tile.listeners.ITilesListener
import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.consumer.representation.tiles.tile.utils.TilesSwipeCallback
import com.welmevik.consumer.representation.tiles.tile.viewmodel.TilesViewModel
import com.welmevik.consumer.representation.tiles.tile.viewmodel.TilesViewModelEvent
import com.welmevik.consumer.representation.tiles.tileconfiguration.view.TileConfigurationDialog
import com.welmevik.consumer.representation.tiles.tileconfiguration.utils.ITileTypeIconManager
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.RefreshCallback
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.network.model.common.Tile
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The home tab: the current system's tiles. A tap opens a tile's details (or the smart guide),
 * swiping left deletes a tile with undo, swiping right configures it, dragging reorders, and the
 * last row adds a tile.
 */
class TilesFragment : Fragment(), KodeinAware, ITilesListener {

    override val kodein by kodein()

    /**
     * Lazy so the factory is resolved from Kodein only on first use, after the fragment is
     * attached.
     */
    private val viewModel: TilesViewModel by lazy {
        ViewModelProvider(this, direct.instance())[TilesViewModel::class.java]
    }

    /**
     * These Kodein delegates resolve on first read; all are handed to the adapter in onCreateView.
     */
    private val accessManager: IAccessManager by instance()
    private val tileIconManager: ITileTypeIconManager by instance()
    private val appThemeManager: IAppThemeManager by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val dateUtil: IDateUtil by instance()
    /** The hosting screen, which reloads the systems (MainActivity) */
    private val refreshCallback: RefreshCallback by instance()

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentTilesBinding
    /**
     * Set with binding; showSelectTile reads its list size, so it must not run before the view
     * exists.
     */
    lateinit var adapter: TilesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tiles, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The hosting activity must implement IAccessChecker, or this cast throws
        // ClassCastException.
        adapter = TilesAdapter(
            viewModel, this, accessManager, requireActivity() as IAccessChecker, tileIconManager,
            appThemeManager, groupManager, dateUtil
        )
        binding.rvTiles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTiles.adapter = adapter
        // TilesSwipeCallback gets the adapter and the activity; the helper routes this list's
        // swipe and drag gestures to it.
        ItemTouchHelper(TilesSwipeCallback(adapter, requireActivity())).attachToRecyclerView(binding.rvTiles)
        // A pull refreshes this fragment's tiles first, then asks the host to reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
            refreshCallback.onPullToRefresh()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here with viewLifecycleOwner, so the observers stop with the view and are not
        // stacked when the view is recreated.
        viewModel.tileList.observe(viewLifecycleOwner, Observer { tiles ->
            adapter.tileList = ArrayList(tiles)
            // The adapter holds its own ArrayList copy, so changes it makes to its list leave the
            // view model's list as it was; every row is then redrawn.
            adapter.notifyDataSetChanged()
        })
        // Observed only to keep repositoryStates active while the view lives; its values are
        // ignored here.
        viewModel.repositoryStates.observe(viewLifecycleOwner, Observer { })
        // The null branch covers an event whose content getContentIfNotHandled does not return,
        // and shows nothing.
        viewModel.actionObservable.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                TilesViewModelEvent.DEVICE_OFFLINE ->
                    requireContext().showAlert(getString(R.string.alert), getString(R.string.device_offline))
                TilesViewModelEvent.NO_ACCESS ->
                    requireContext().showAlert(getString(R.string.alert), getString(R.string.no_access_to_change))
                TilesViewModelEvent.NO_SUBSCRIPTION ->
                    requireContext().showAlert(getString(R.string.alert), getString(R.string.subscription_required))
                null -> {}
            }
        })
        // The tiles follow the current system.
        groupManager.groupId.observe(viewLifecycleOwner, Observer { viewModel.fetchTiles() })
    }

    /**
     * Hands the tap to the view model's toggleTile; the fragment keeps no tile state of its own.
     */
    override fun onTileClick(tile: TileProps) {
        viewModel.toggleTile(tile)
    }

    override fun startSmartGuide() {
        // The router is resolved at the moment of the tap instead of being held as a field.
        direct.instance<ISmartGuideRouter>().navigateToSmartguide()
    }

    override fun showSelectTile() {
        // The number of tiles now in the adapter becomes the new tile's position, e.g. 4 tiles put
        // it at position 4.
        SelectTileDialog.newInstance(adapter.tileList.size)
            .show(childFragmentManager, SelectTileDialog::class.java.simpleName)
    }

    fun showTileConfiguration(tile: TileProps) {
        // Rebuilds a Tile from the row props so the dialog edits this tile: uniqueId and position
        // keep its place, and the left and right option parameter ids are passed, or null where
        // the tile has no such option.
        TileConfigurationDialog.newInstance(
            Tile(tile.type, tile.title, tile.priority, tile.tileVariantId, tile.helpText),
            tile.uniqueId, tile.position, tile.title, tile.leftOptionProps?.parameterId, tile.rightOptionProps?.parameterId
        ).show(childFragmentManager, TileConfigurationDialog::class.java.simpleName)
    }
}
