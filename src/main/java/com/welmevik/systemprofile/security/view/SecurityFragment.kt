/*
 * Shows the users connected to the current group in a list that can be pulled to refresh and
 * swiped, and reacts to one-shot events from SecurityViewModel. onCreate requests the list and
 * subscribes to the user-list and action streams, so results that arrive before the view exists
 * still reach the adapter. onCreateView binds the layout to the view model and wires the
 * RecyclerView, swipe handling and pull-to-refresh. Each list that arrives rebuilds the adapter's
 * rows and records where the signed-in user's row is.
 */
package com.welmevik.systemprofile.security.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.core.utils.Event
import com.welmevik.core.utils.manager.groupmanager.IGroupPrefManager
import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.core.utils.showError
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.R
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentSecurityBinding
import com.welmevik.systemprofile.security.viewmodel.SecurityViewModel

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SecurityFragment : Fragment(), KodeinAware {
    private lateinit var binding: FragmentSecurityBinding

    override val kodein: Kodein by kodein()

    /**
     * Built on first use from the factory that Kodein supplies, and scoped to this fragment
     * through ViewModelProvider, so every access returns the same view model.
     */
    private val mViewModel: SecurityViewModel by lazy {
        val factory = direct.instance<ViewModelProvider.Factory>()
        ViewModelProvider(this, factory).get(SecurityViewModel::class.java)
    }

    private val groupManager: IGroupPrefManager by instance()

    private val userManager: IUserManager by instance()

    /**
     * Read again on every access, so each load uses the group stored at that moment; with no
     * stored value it falls back to an empty string.
     */
    private val groupId: String get() = groupManager.groupId.value?.content ?: ""

    /**
     * Lazy because requireContext() throws until the fragment is attached; it is first used in
     * setUpView.
     */
    private val userAdapter: SecurityAdapter by lazy {
        SecurityAdapter(requireContext(), mViewModel, userManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.getConnectedUsers(false, groupId)

        // Both streams are observed with the fragment as lifecycle owner, not viewLifecycleOwner,
        // so these subscriptions last from onCreate until the fragment is destroyed instead of
        // being renewed for each view.
        mViewModel.connectedUserList.observe(this, userListObserver)
        mViewModel.actionObservable.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security, container, false)
        // Lets data-bound expressions in the layout follow LiveData only while this view's
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        setUpView(inflater)
        return binding.root
    }

    private fun setUpView(inflater: LayoutInflater) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = userAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        // Swipe gestures on rows go to the adapter through SwipeToDeleteCallback.
        ItemTouchHelper(SwipeToDeleteCallback(userAdapter)).attachToRecyclerView(binding.recyclerView)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Passes true here, while the initial load and the reload after an add pass false.
            mViewModel.getConnectedUsers(true, groupId)
        }

        // Viewer is the default security level
        mViewModel.securityLevel.value = AccessType.VIEWER.name
    }

    private val actionObserver = Observer<Event<SystemProfileViewModelEvent>> { event ->
        when (event.getContentIfNotHandled()) {
            SystemProfileViewModelEvent.SHOW_NETWORK_ERROR -> context?.showError(getString(R.string.check_internet_connection))
            SystemProfileViewModelEvent.SHOW_ERROR -> context?.showError(getString(R.string.common_error))
            // After a successful add, the form fields go back to their initial values and the list
            // is fetched again so the new user appears.
            SystemProfileViewModelEvent.PEP_CONNECTED_USER_ADD_SUCCESS -> {
                mViewModel.email.value = ""
                mViewModel.emailErrorLabel.value = ""
                mViewModel.securityLevel.value = AccessType.VIEWER.name
                mViewModel.getConnectedUsers(false, groupId)
            }
            SystemProfileViewModelEvent.USER_NOT_FOUND -> context?.showError(getString(R.string.security_user_not_found))
            else -> {
            }
        }
    }

    private val userListObserver = Observer<ArrayList<ConnectedUser>> { userList ->
        if (userList.isNotEmpty()) {
            val adapter = userAdapter
            // The first row is a header placeholder, so user rows start at position 1
            adapter.userList.clear()
            adapter.userList.add(Unit)
            adapter.userList.addAll(userList)
            userList.forEachIndexed { index, user ->
                if (user.id == userManager.userId) {
                    // Offset by one for the header row. For example, the signed-in user at index 2
                    // of userList sits at adapter position 3. If no id matches, userPosition keeps
                    // its earlier value, and if several ids match, the last one wins.
                    adapter.userPosition = index + 1
                }
            }
            // The whole backing list was replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
