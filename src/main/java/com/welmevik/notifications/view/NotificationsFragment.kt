/*
 * Hosts the inbox and archived notification tabs for one system type, and routes to the details
 * screen when a notification is selected or passed in. onCreate reads the navigation arguments,
 * builds the pager adapter and starts observing the shared view model. onCreateView then binds
 * that adapter and view model into the inflated layout.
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
import androidx.navigation.fragment.findNavController

import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.ui.Event
import com.welmevik.notifications.databinding.FragmentNotificationsBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.notifications.viewmodel.NotificationsViewModel

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NotificationsFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    private lateinit var pagerAdapter: NotificationsPagerAdapter
    lateinit var currentSystemType: SystemType

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * lazy, so it first resolves in onCreate, when activity is already set.
     */
    private val viewModel: NotificationsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(NotificationsViewModel::class.java)
    }
    private val router: INotificationsRouter by instance()

    /**
     * When contentIfNotHandled yields null nothing happens. Otherwise the router opens details,
     * with the system type read again from the arguments.
     */
    private val notificationSelectedObserver = Observer<Event<NotificationItem>> { notification ->
        notification.contentIfNotHandled?.let {
            router.navigateToNotificationDetails(
                NotificationsFragmentArgs.fromBundle(requireArguments()).systemType,
                it
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = NotificationsFragmentArgs.fromBundle(requireArguments())

        // Must be set before the pager adapter is built, because its init reads currentSystemType
        // and reading a lateinit before assignment throws.
        currentSystemType = args.systemType
        pagerAdapter = NotificationsPagerAdapter(this, childFragmentManager)
        // Observed with the fragment, not its view, as lifecycle owner, so the observer outlives
        // view recreation.
        viewModel.selectedNotification.observe(this, notificationSelectedObserver)
        try {
            // A notification in the arguments opens its details straight away. An
            // IllegalStateException while finding the controller or navigating is swallowed, and
            // the fragment stays on its tabs.
            args.notification?.let {
                findNavController().navigate(
                    NotificationsFragmentDirections
                        .actionNotificationsFragmentToNotificationDetailsFragment(
                            notification = it,
                            systemType = args.systemType,
                            isInPushNotificationFlow = args.isInPushNotificationFlow
                        )
                )
            }
        } catch (ignore: java.lang.IllegalStateException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentNotificationsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications, container, false
        )

        // Lets LiveData used in the layout update only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.adapter = pagerAdapter
        binding.viewModel = viewModel

        return binding.root
    }
}
