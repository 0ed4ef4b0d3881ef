/*
 * Shows the signed-in user's app permissions and lets them be revoked by swipe. onCreate asks the
 * shared ProfileSettingsViewModel's repository for permissions, or posts NO_NETWORK when offline,
 * and observes userPermissions to refill the adapter; onCreateView then attaches the adapter and a
 * swipe-to-delete helper to the RecyclerView. The view model comes from a Kodein-provided factory,
 * and the adapter holds the same instance the fragment uses.
 */
package com.welmevik.appsettings.profilesettings.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.databinding.FragmentPermissionBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PermissionFragment : Fragment(), KodeinAware {
    private lateinit var binding: FragmentPermissionBinding
    override val kodein by kodein()
    /**
     * Lazy so the Kodein factory is looked up on first use in onCreate, after the fragment is
     * attached; scoped to this fragment, so it outlives view recreation.
     */
    private val mViewModel by lazy {
        val factory = direct.instance<ViewModelProvider.Factory>()
        ViewModelProvider(this, factory).get(ProfileSettingsViewModel::class.java)
    }
    private val userManager: IUserManager by instance()
    /**
     * Held by the fragment rather than the view, so the same adapter and its rows are reattached
     * to each new RecyclerView.
     */
    private val permissionAdapter: PermissionAdapter by lazy { PermissionAdapter(mViewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not per view, so a view rebuilt from the back stack
        // reuses rows already loaded.
        val userId = userManager.getUserId()
        if (mViewModel.connectionService.isNetworkAvailable().not()) {
            mViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
        } else {
            mViewModel.repository.getPermissions(userId)
        }
        // Tied to the fragment's lifecycle, not the view's. Each emission replaces the rows.
        mViewModel.userPermissions.observe(this) {
            permissionAdapter.mList.clear()
            permissionAdapter.mList.addAll(it)
            permissionAdapter.notifyDataSetChanged()
        }
        mViewModel.actionMediator.observe(this) { event ->
            event.getContentIfNotHandled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionBinding.inflate(inflater, container, false)
        binding.viewModel = mViewModel
        // The view's lifecycle stops data-binding observers when the view is destroyed, even while
        // the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        val recyclerView = binding.permissionRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Item changes do not alter the RecyclerView's own size, which lets it skip relayout of
        // itself on inserts and removals.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = permissionAdapter
        // Given the adapter, which implements IItemSwipeTouchable, as its swipe target.
        val swipeCallback = SwipeToDeleteCallback(permissionAdapter)
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.permissionRecyclerView)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
