/*
 * Shows the users connected to the current group together with an invite form, by wiring a
 * SecurityViewModel's LiveData to a RecyclerView adapter and to dialogs. onCreate registers every
 * observer and requests the first load. onCreateView binds the layout and attaches swipe-to-delete
 * and pull-to-refresh, and each load uses the group id read from the group preference manager.
 * Action events are consumed once; any event that maps to a message clears the invite form,
 * reloads the list and shows a dialog naming the system.
 */
package com.welmevik.systemprofile.list.security.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.swipe.SwipeToDeleteCallback
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentSecurityBinding
import com.welmevik.systemprofile.list.security.viewmodel.SecurityViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

internal class SecurityFragment : Fragment(), KodeinAware {

    private lateinit var binding: FragmentSecurityBinding

    override val kodein: Kodein by kodein()

    /**
     * Created on first access, which is in onCreate, using a factory pulled directly from Kodein,
     * and scoped to this fragment.
     */
    private val mViewModel: SecurityViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(SecurityViewModel::class.java)
    }

    private val groupManager: IGroupPrefManager by instance()
    private val userManager: IUserManager by instance()

    /**
     * Built on first use; requireContext makes that fail unless the fragment is attached.
     */
    private val userAdapter: SecurityAdapter by lazy {
        SecurityAdapter(requireContext(), mViewModel, userManager)
    }


    /**
     * Falls back to an empty string when the group id LiveData holds no value or no content.
     */
    private fun getGroupId() = groupManager.groupId.value?.content ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not the view lifecycle, owns these observers, so they stay active while
        // the view is destroyed; the observers that touch the adapter's inviteFormBinding
        // null-check it for that reason.
        with(mViewModel) {
            actionObservable.observe(this@SecurityFragment, actionObserver)
            connectedUserList.observe(this@SecurityFragment, userListObserver)
            loaderVisibility.observe(this@SecurityFragment, progressBarObserver)
            emailErrorLabel.observe(this@SecurityFragment, emailErrorObserver)
            securityErrorLabel.observe(this@SecurityFragment, securityErrorObserver)
            // isFromPull false marks the initial load, while the refresh listener below passes
            // true.
            getConnectedUsers(getGroupId(), isFromPull = false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentSecurityBinding>(
            inflater, R.layout.fragment_security, container, false
        ).apply {
            // Using the view lifecycle stops binding updates once the view is destroyed.
            lifecycleOwner = this@SecurityFragment.viewLifecycleOwner
            viewModel = mViewModel
            recyclerView.run {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = userAdapter
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            }
            // The swipe callback is handed the adapter, which receives the swiped row.
            ItemTouchHelper(SwipeToDeleteCallback(userAdapter)).attachToRecyclerView(recyclerView)

            swipeRefreshLayout.setOnRefreshListener {
                this@SecurityFragment.mViewModel.getConnectedUsers(getGroupId(), isFromPull = true)
            }
        }
        return binding.root
    }

    private val progressBarObserver = Observer<Boolean> {

    }

    /**
     * getContentIfNotHandled yields the event only once, so a redelivered value does not show the
     * dialog again; events that messageOf maps to null are dropped.
     */
    private val actionObserver = Observer<Event<SystemProfileViewModelEvent>> { event ->
        event.getContentIfNotHandled()?.let { messageOf(it) }?.let { message ->
            resetInviteView()
            showUserConnectionDialog(requireContext(), message)
        }
    }

    private val emailErrorObserver = Observer<String> { error ->
        userAdapter.inviteFormBinding?.let { inviteFormBinding ->
            inviteFormBinding.textLayoutEmail.error = error
            // invalidateAll makes the binding rebind so the error shows immediately.
            inviteFormBinding.invalidateAll()
        }
    }

    private val securityErrorObserver = Observer<String> { error ->
        userAdapter.inviteFormBinding?.let { inviteFormBinding ->
            inviteFormBinding.securityLevel.setError(error, null)
            inviteFormBinding.invalidateAll()
        }
    }

    /**
     * For users [A, B, me], userPosition becomes 3 (index 2 plus one). If the current user is
     * absent, userPosition keeps its previous value, and if the user appears twice, the last match
     * wins.
     */
    private val userListObserver = Observer<ArrayList<ConnectedUser>?> { users ->
        userAdapter.submitList(users)
        users?.forEachIndexed { index, user ->
            if (user.id == userManager.getUserId()) userAdapter.userPosition = index + 1
        }
    }

    /**
     * Clears the view-model fields behind the form, reloads the list, then also clears the
     * dropdown text directly on the form binding.
     */
    private fun resetInviteView() {
        mViewModel.run {
            email.value = ""
            emailErrorLabel.value = ""
            securityErrorLabel.value = ""
            securityLevel.value = ""
            getConnectedUsers(getGroupId(), isFromPull = false)
        }
        userAdapter.inviteFormBinding?.securityLevel?.setText(null)
    }

    /**
     * The dialog's text for an outcome of connecting or disconnecting users; null for the events
     * that show none (the keyboard, loading).
     */
    private fun messageOf(event: SystemProfileViewModelEvent): String? = when (event) {
        SystemProfileViewModelEvent.ACTION_USER_CONNECTED -> getString(R.string.user_connected_to)
        SystemProfileViewModelEvent.ACTION_USER_DISCONNECTED -> getString(R.string.user_disconnected_from)
        SystemProfileViewModelEvent.ACTION_USER_NOT_FOUND -> getString(R.string.user_not_found_for)
        SystemProfileViewModelEvent.ACTION_USER_ALREADY_EXIST -> getString(R.string.user_already_connected_to)
        SystemProfileViewModelEvent.SHOW_NO_CONNECTION -> getString(R.string.check_internet_connection)
        SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE -> getString(R.string.common_error)
        else -> null
    }

    private fun showUserConnectionDialog(context: Context, message: String) {
        // The title is the message, a space, then the system name from the group manager.
        val title = message + " " + groupManager.systemName.value
        val closeMessage = context.getString(R.string.alert_action_dismiss)
        // Not cancelable, so only the dismiss button closes the dialog; its empty listener relies
        // on the dialog closing itself on button clicks.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setCancelable(false)
            .setPositiveButton(closeMessage) { _, _ -> }
            .create()
            .show()
    }
}
