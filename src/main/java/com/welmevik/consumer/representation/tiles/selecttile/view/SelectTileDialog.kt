/*
 * Fetches the offered tiles through the view model each time its view is created, fills the
 * adapter as lists arrive, and closes when the view model posts to dismiss. The dialog is its own
 * row listener: a tap opens TileConfigurationDialog for that tile at the position taken from its
 * arguments, then closes this dialog. Create it through newInstance so that argument is set;
 * without it the new tile gets position 0.
 */
package com.welmevik.consumer.representation.tiles.selecttile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.DialogSelectTileBinding
import com.welmevik.consumer.representation.tiles.selecttile.ISelectTileListener
import com.welmevik.consumer.representation.tiles.selecttile.SelectTileProps
import com.welmevik.consumer.representation.tiles.selecttile.viewmodel.SelectTileViewModel
import com.welmevik.consumer.representation.tiles.tileconfiguration.view.TileConfigurationDialog
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Lists the tiles the system offers; the chosen one is named and configured in the
 * tile-configuration dialog and added after the present tiles.
 */
class SelectTileDialog : DialogFragment(), KodeinAware, ISelectTileListener {

    override val kodein by kodein()

    /**
     * Lazy so the factory is resolved from Kodein only on first use, after the fragment is
     * attached; the provider then keeps one view model for this fragment.
     */
    private val viewModel: SelectTileViewModel by lazy {
        ViewModelProvider(this, direct.instance())[SelectTileViewModel::class.java]
    }

    /**
     * Built with the fragment and given this as listener, so every row tap calls onTileSelected.
     */
    private val adapter = SelectTileAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogSelectTileBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_select_tile, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.rvSelectTiles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSelectTiles.adapter = adapter
        // Each new list replaces the adapter's list whole and redraws all rows.
        viewModel.tiles.observe(this, Observer {
            adapter.tiles = it
            adapter.notifyDataSetChanged()
        })
        // Closes the dialog whenever dismissSelectTileDialog posts a new value.
        viewModel.dismiss.observe(this, Observer { dismiss() })
        // Starts loading on every view creation; the result comes back through the tiles observer
        // registered just above.
        viewModel.fetchTiles()
        return binding.root
    }

    override fun onTileSelected(props: SelectTileProps) {
        // Missing arguments give 0; e.g. newInstance(3) puts the new tile at position 3, right
        // after tiles 0 to 2.
        val position = arguments?.getInt(TILE_COUNT) ?: 0
        // Shown on the parent's fragment manager, not this dialog's child manager, because this
        // dialog is dismissed next and its child fragments would go with it.
        TileConfigurationDialog.newInstance(props.tile, null, position, null)
            .show(parentFragmentManager, TileConfigurationDialog::class.java.simpleName)
        dismiss()
    }

    companion object {
        private const val TILE_COUNT = "tileCount"

        /** tileCount: the tiles shown, so the new tile goes after them. */
        fun newInstance(tileCount: Int) = SelectTileDialog().apply {
            arguments = Bundle().apply { putInt(TILE_COUNT, tileCount) }
        }
    }
}
