/*
 * Shows a one-row list whose switch mirrors the current system mode and toggles it. A single
 * mutable item holds the row's state: the systemMode observer sets its isEnabled and rebinds. Each
 * bind detaches the switch listener, binds a copy of the item and reattaches the listener, so only
 * user toggles reach setAwayFromHome. After a successful set the mode is read back. After a
 * failure, or without network, an error shows and the rebind returns the switch to the last mode
 * read.
 */
package com.welmevik.scheduling.smarthomemode.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.common.SmartHomeMode
import com.welmevik.scheduling.databinding.FragmentSmartHomeModeBinding
import com.welmevik.scheduling.databinding.ItemSmartHomeModeSwitchBinding
import com.welmevik.scheduling.props.ScheduleSwitchItemProps
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState
import com.welmevik.scheduling.smarthomemode.viewmodel.SmartHomeModeViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The schedule tab's sheet for systems with the smart mode only: the away-from-home switch, which
 * reads and sets the system mode of the current system.
 */
class SmartHomeModeFragment : BottomSheetDialogFragment(), KodeinAware {
    override val kodein by kodein()

    private val groupManager: IGroupPrefManager by instance()

    private val viewModel: SmartHomeModeViewModel by lazy {
        // Scoped to this fragment, so its state goes away with the sheet.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())[SmartHomeModeViewModel::class.java]
    }

    private val groupId: String
        get() = groupManager.groupId.value?.content.orEmpty()

    /**
     * Its title is filled in onCreateView and its isEnabled by the systemMode observer. Every bind
     * shows their current values.
     */
    private val item = ScheduleSwitchItemProps("", false, null, null, null)

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: ItemSmartHomeModeSwitchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_smart_home_mode_switch, parent, false
            )
            // Reached only once the RecyclerView creates holders, which happens after onCreateView
            // has given the fragment a view lifecycle.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(viewModel)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Never null here, because the holder's root came from DataBindingUtil.inflate in
            // onCreateViewHolder.
            val binding = DataBindingUtil.getBinding<ItemSmartHomeModeSwitchBinding>(holder.itemView)!!
            // Without this, setting the checked state from the item would call setAwayFromHome and
            // send the shown mode back as a new request.
            binding.awayFromHomeSwitch.setOnCheckedChangeListener(null)
            binding.setItem(item.copy())
            // Applies the binding now, while no listener is set. Left to the next frame, the check
            // would land after the listener returns.
            binding.executePendingBindings()
            binding.awayFromHomeSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setAwayFromHome(groupId, isChecked)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSmartHomeModeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_smart_home_mode, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        item.title = getString(R.string.away_from_home)
        binding.occupancyMenu.layoutManager = LinearLayoutManager(inflater.context)
        binding.occupancyMenu.adapter = adapter

        viewModel.systemMode.observe(viewLifecycleOwner, Observer {
            // AWAY turns the switch on; DEFAULT or any other mode turns it off.
            item.isEnabled = it == SmartHomeMode.AWAY
            adapter.notifyDataSetChanged()
        })
        viewModel.repository.repositoryState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // the mode was set: read it back
                SmartHomeModeRepositoryState.RESPONSE_SUCCESS -> viewModel.fetchSystemMode(groupId)
                SmartHomeModeRepositoryState.RESPONSE_FAILURE,
                SmartHomeModeRepositoryState.RESPONSE_FAILURE_CANNOT_FETCH_MODE -> {
                    context?.showError(getString(R.string.common_error))
                    // Rebinding puts the switch back to the item's state, undoing the toggle that
                    // failed.
                    adapter.notifyDataSetChanged()
                }
                else -> {}
            }
        })
        viewModel.noNetwork.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                // Reset so the message shows once. The observer also sees the false value but
                // ignores it.
                viewModel.noNetwork.value = false
                context?.showError(getString(R.string.check_internet_connection))
                adapter.notifyDataSetChanged()
            }
        })
        // Reads the mode each time the view is made.
        viewModel.fetchSystemMode(groupId)
        return binding.root
    }
}
