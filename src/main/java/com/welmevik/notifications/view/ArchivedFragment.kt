/*
 * Shows archived notifications in a list that can be pulled to refresh and, for the cloud system
 * type only, is loaded page by page as the user scrolls. Each load goes through
 * viewModel.fetchAllNotificationsWithPaging with a device id or group id and a page number. The
 * results come back through activity-scoped LiveData. The list observer gathers pages into
 * archivedNotificationList, and the adapter only gets rows when a SHOW_SUCCESS_MESSAGE state event
 * copies that list in. Paging state is shared between the fragment and PagingCallback: the current
 * page, the loading flag and the total count.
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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.notifications.databinding.FragmentArchivedNotificationsBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.PaginationScrollListener
import com.welmevik.notifications.utils.swipe.NotificationsSwipeCallback
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import com.welmevik.notifications.viewmodel.NotificationsViewModelEvent
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Resolves its dependencies through Kodein and registers all LiveData observers once, in onCreate,
 * against the fragment lifecycle rather than the view lifecycle.
 */
class ArchivedFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    private val groupManager: IGroupPrefManager by instance()
    private val accessManager: IAccessManager by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * the same notification data; activity!! throws if the fragment is not attached.
     */
    private val viewModel: NotificationsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(NotificationsViewModel::class.java)
    }
    /**
     * Reads type, so it must not be created before onCreate assigns it, or the lateinit access
     * throws.
     */
    private val notificationsAdapter by lazy { NotificationsPageAdapter(viewModel, type) }
    /**
     * Null until the first list arrives; after that it holds every page loaded since the last
     * reset to page 1.
     */
    private var archivedNotificationList: List<NotificationItem>? = null
    /**
     * One-based page index; resetting it to 1 makes the next list replace the gathered rows
     * instead of being appended.
     */
    private var currentPageNumber = INITIAL_PAGE_NUMBER
    lateinit var groupId: String
    /**
     * Total reported by the view model; PagingCallback compares it with the item count to decide
     * whether paging has ended.
     */
    var totalAlarmCounts: Int = 0
    /**
     * Set when a further page is requested and cleared when a list arrives, so the scroll listener
     * does not ask for overlapping pages.
     */
    var isLoading: Boolean = false
    lateinit var type: SystemType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any argument value other than the LOCAL name, including a missing one, selects CLOUD;
        // requireArguments throws if the fragment has no arguments.
        type = if (requireArguments().getString("systemType") == SystemType.LOCAL.name) {
            SystemType.LOCAL
        } else {
            SystemType.CLOUD
        }
        // Falls back to an empty id when no group is stored.
        groupId = groupManager.groupId.value?.content ?: ""
        // Without a device, notifications are loaded for the whole group.
        if (groupManager.deviceId.value.isNullOrEmpty()) {
            // Fetches only when the user has view access to messages, always starting at page 1.
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.MESSAGES,
                FeatureAccessType.ACCESS_VIEW_CONTENT, {
                    viewModel.fetchAllNotificationsWithPaging(groupId, type, 1, false)
                }, null)
        }
        // LiveData sends the current device id once the fragment starts, so in CLOUD mode this
        // observer triggers a fetch as soon as a device id is set.
        groupManager.deviceId.observe(this, deviceIdObserver)
        viewModel.allNotifications.observe(this, archivedListObserver)
        viewModel.totalAlarms.observe(this, alarmCountObserver)
        accessManager.canEditProducts.observe(this, canEditObserver)
        viewModel.viewModelState.observe(this, notificationRepositoryStateObserver)
    }

    /**
     * In CLOUD mode with a device id, this loads the current page for that device; otherwise it
     * loads page 1 for the group. For example, LOCAL with device id set still uses groupId and
     * page 1.
     */
    fun fetchNotifications() {
        val deviceId = groupManager.deviceId.value
        if (deviceId != null && type == SystemType.CLOUD) {
            viewModel.fetchAllNotificationsWithPaging(deviceId, type, currentPageNumber, false)
        } else {
            viewModel.fetchAllNotificationsWithPaging(groupId, type, 1, false)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: FragmentArchivedNotificationsBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_archived_notifications, container,
                false
        )
        // Ties binding updates to the view lifecycle, so the binding stops observing once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = notificationsAdapter
            setHasFixedSize(true)
            addItemDecoration(
                    DividerItemDecoration(
                            requireContext(), DividerItemDecoration.VERTICAL
                    )
            )
            // Only CLOUD lists page on scroll; a LOCAL list stays at its first page.
            if (type == SystemType.CLOUD) {
                this.addOnScrollListener(PagingCallback(this.layoutManager as LinearLayoutManager))
            }
            // Swiping a row left resets its alarm (the adapter checks the edit rights).
            ItemTouchHelper(NotificationsSwipeCallback(notificationsAdapter, type).apply { swipeable = true })
                .attachToRecyclerView(this)
        }
        // The refresh listener is attached only when view access is granted; otherwise no listener
        // is set here.
        demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.MESSAGES,
                FeatureAccessType.ACCESS_VIEW_CONTENT,
                {
                    binding.swipeRefreshLayout.setOnRefreshListener {
                        // Resetting first makes the list observer replace rows rather than append
                        // the reloaded page.
                        currentPageNumber = INITIAL_PAGE_NUMBER
                        fetchNotifications()
                    }
                },
                null
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads from page 1.
        currentPageNumber = INITIAL_PAGE_NUMBER
        fetchNotifications()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val archivedListObserver = Observer<List<NotificationItem>> {
        // A further page is added to the pages already loaded; page 1 starts the list again.
        archivedNotificationList = if (currentPageNumber == INITIAL_PAGE_NUMBER) it else archivedNotificationList.orEmpty() + it
        // Lets PagingCallback request the next page again.
        isLoading = false
    }
    private val alarmCountObserver = Observer<Int> {
        // No count yet counts as 0 total alarms.
        totalAlarmCounts = it ?: 0
    }

    /**
     * CLOUD only; a null device id falls back to the group id, and the page is reset so the new
     * device's list replaces the old one.
     */
    private val deviceIdObserver = Observer<String?> { deviceId ->
        if (type == SystemType.CLOUD) {
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.MESSAGES,
                FeatureAccessType.ACCESS_VIEW_CONTENT,
                {
                    currentPageNumber = INITIAL_PAGE_NUMBER
                    viewModel.fetchAllNotificationsWithPaging(deviceId ?: groupId, type, currentPageNumber, false)
                },
                null
            )
        }
    }

    private val canEditObserver = Observer<Boolean> { canEdit ->
        notificationsAdapter.canEdit = canEdit
    }

    /**
     * The adapter list is rebuilt from archivedNotificationList only on success, so rows from a
     * list that arrives without a success event are not shown.
     */
    private val notificationRepositoryStateObserver =
        Observer<NotificationsViewModelEvent?> { repositoryEvent ->
            when (repositoryEvent) {
                NotificationsViewModelEvent.SHOW_SUCCESS_MESSAGE -> {
                    notificationsAdapter.notificationList.clear()
                    notificationsAdapter.notifyDataSetChanged()
                    notificationsAdapter.viewBinding?.errorText?.let {
                        it.visibility = View.GONE
                    }
                    // If no list has arrived yet, the adapter stays empty.
                    archivedNotificationList?.let {
                        notificationsAdapter.notificationList.addAll(it)
                    }
                }

                // Clears all rows and shows the loading error text in the adapter's view binding,
                // if it has one.
                NotificationsViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    notificationsAdapter.notificationList.clear()
                    notificationsAdapter.notifyDataSetChanged()
                    notificationsAdapter.viewBinding?.errorText?.let {
                        it.text = getString(R.string.error_loading_notifications)
                    }
                    notificationsAdapter.viewBinding?.errorText?.visibility = View.VISIBLE
                }

                // Shows the empty-list text but leaves any rows already in the adapter.
                NotificationsViewModelEvent.SHOW_NO_NOTIFICATION_FOUND -> {
                    notificationsAdapter.viewBinding?.errorText?.let {
                        it.text = getString(R.string.no_notifications)
                    }
                    notificationsAdapter.viewBinding?.errorText?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    /**
     * Supplies the paging state that PaginationScrollListener checks before calling loadMoreItems.
     */
    inner class PagingCallback(val layoutManager: LinearLayoutManager) :
        PaginationScrollListener(layoutManager) {
        override val isLastPage: Boolean
            get() {
                // Paging stops once the loaded count equals the total. For example, 20 rows (and the
                // header) with a total of 20 means no further loads.
                return layoutManager.itemCount - 1 == totalAlarmCounts
            }
        /**
         * Reads the fragment's flag, so a load in progress blocks further requests from the scroll
         * listener.
         */
        override val isLoading: Boolean
            get() = this@ArchivedFragment.isLoading

        /**
         * The page number is incremented before the call, so from page 1 the request is for page
         * 2, and the list observer then appends it; nothing is requested when no device id is set.
         */
        override fun loadMoreItems() {
            val deviceId = groupManager.deviceId.value
            this@ArchivedFragment.isLoading = true
            if (deviceId != null) {
                viewModel.fetchAllNotificationsWithPaging(
                    deviceId,
                    type,
                    ++currentPageNumber,
                    false
                )
            }
        }
    }

    companion object {
        /**
         * Page 1 is both the starting page and the marker the list observer uses to replace rather
         * than append.
         */
        private const val INITIAL_PAGE_NUMBER = 1
    }
}
