/*
 * Shows the inbox list by observing the active notifications of the activity-scoped view model and
 * handing each list to the page adapter. It refetches page 1 for the current device id on every
 * resume and on pull to refresh. onCreate reads the system type from the fragment arguments, and
 * it has to be set before the adapter is first touched, because the adapter is built lazily from
 * it.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.notifications.databinding.FragmentArchivedNotificationsBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The inbox tab: the active alarms of the selected device (first page), newest first. A tap on a
 * row goes through the shared view model to the details.
 */
class InboxFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    private val groupManager: IGroupPrefManager by instance()
    /**
     * Scoped to the activity, so fragments of the same activity share one view model; activity!!
     * throws if this is read before the fragment is attached.
     */
    private val viewModel: NotificationsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(NotificationsViewModel::class.java)
    }
    private val notificationsAdapter by lazy { NotificationsPageAdapter(viewModel, type) }
    lateinit var type: SystemType

    /**
     * Each emitted list replaces the adapter's notification data.
     */
    private val activeListObserver = Observer<List<NotificationItem>> {
        notificationsAdapter.updateUI(NotificationsPageAdapter.NOTIFICATION_DATA, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value other than the LOCAL name, including a missing key, selects CLOUD;
        // requireArguments throws if the fragment has no arguments.
        type = if (requireArguments().getString("systemType") == SystemType.LOCAL.name) {
            SystemType.LOCAL
        } else {
            SystemType.CLOUD
        }
        // Observed with the fragment's lifecycle rather than the view's, so the adapter keeps
        // receiving lists across view recreation and the observer is added only once.
        viewModel.activeNotifications.observe(this, activeListObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentArchivedNotificationsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_archived_notifications, container, false
        )
        // Lets the layout's LiveData expressions update while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = notificationsAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        binding.swipeRefreshLayout.setOnRefreshListener { fetchNotifications() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        fetchNotifications()
    }

    private fun fetchNotifications() {
        // Without a selected device nothing is fetched and the list keeps its current content.
        val deviceId = groupManager.deviceId.value ?: return
        viewModel.fetchActiveNotifications(deviceId, type, 1)
    }
}
