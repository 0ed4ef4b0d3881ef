/*
 * Shows one notification's details. onCreate subscribes to the detail view model's live data.
 * onCreateView then inflates the binding, copies the navigation arguments into the view model and
 * starts network fetches. The item field starts as the argument's notification and is replaced
 * whenever the view model publishes a new NotificationItem, and the binding follows it. Cloud
 * systems reached from a push notification refetch alarm details, while the non-push flow shows
 * the argument item at once and sets the visibility flags. Every view creation also fetches the
 * device's aid mode, or sets NO_NETWORK when the network is unavailable.
 */
package com.welmevik.notifications.notificationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.notifications.databinding.FragmentNotificationDetailsBinding
import com.welmevik.notifications.notificationdetails.repository.NotificationDetailsRepositoryState
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModel
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import navigation.INavControllerRouter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NotificationDetailsFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    private lateinit var binding: FragmentNotificationDetailsBinding

    private val notificationViewModel by lazy {
        ViewModelProvider(
            activity!!, direct.instance<ViewModelProvider.Factory>()
        ).get(NotificationsViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so the same instance is returned across view recreations while the
     * fragment lives.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this, direct.instance<ViewModelProvider.Factory>()
        ).get(NotificationDetailsViewModel::class.java)
    }
    private val accessChecker: IAccessChecker by instance()
    private val router: INavControllerRouter by instance()
    private lateinit var systemType: SystemType
    private lateinit var item: NotificationItem

    /**
     * This observer can fire when no view exists yet, so the binding is written only after
     * onCreateView has set it. item is updated in every case.
     */
    private val notificationObserver = Observer<NotificationItem> {
        item = it
        if (::binding.isInitialized) {
            binding.item = it
        }
    }
    private val actionObserver = Observer<Any?> { }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment rather than viewLifecycleOwner ties the subscription to the
        // fragment's whole lifetime, not to each view.
        viewModel.notificationItem.observe(this, notificationObserver)
        viewModel.actionObservable.observe(this, actionObserver)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_notification_details, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // item and systemType are lateinit and are read after this block, so the fragment must
        // receive arguments.
        arguments?.let {
            item = NotificationDetailsFragmentArgs.fromBundle(it).notification
            systemType = NotificationDetailsFragmentArgs.fromBundle(it).systemType
            val isInPushNotificationFlow =
                NotificationDetailsFragmentArgs.fromBundle(it).isInPushNotificationFlow
            viewModel.deviceId = item.deviceId
            viewModel.notificationId = item.notificationId
            viewModel.alarmId = item.alarmId
            viewModel.systemType = systemType

            // When the network is unavailable, NO_NETWORK is published instead of fetching alarm
            // details by deviceId and notificationId.
            if (systemType == SystemType.CLOUD && isInPushNotificationFlow) {
                if (!viewModel.connectionService.isNetworkAvailable()) {
                    viewModel.mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
                } else {
                    viewModel.repository.fetchAlarmDetails(
                        viewModel.deviceId, viewModel.notificationId
                    )
                }
            }
            // Outside the push flow, the argument item is bound at once and drives the aid-mode
            // and reset-alarm visibility.
            if (isInPushNotificationFlow.not()) {
                binding.item = item
                viewModel.setAidModeVisibility(accessChecker, item)

                viewModel.setResetAlarmVisibility(accessChecker,item)
            }
        }

        // This step runs for both flows, using the deviceId and systemType taken from the
        // arguments.
        if (!viewModel.connectionService.isNetworkAvailable()) {
            viewModel.mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
        } else {
            viewModel.repository.fetchDeviceAidMode(item.deviceId, systemType)
        }
        // Binds whatever item holds at this point, which the observer may later replace with the
        // view model's value.
        binding.item = item
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
