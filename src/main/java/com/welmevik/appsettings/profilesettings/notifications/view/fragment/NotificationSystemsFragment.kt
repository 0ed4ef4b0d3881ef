/*
 * Shows the notification systems for one channel, email or push, which the "isEmail" argument
 * selects, under a master toggle. onCreate subscribes four observers to activity-scoped view model
 * data. It then loads either the active service partner (pro app) or the user profile (other
 * apps), and in both cases the system list. Each observer records the channel flag or list and
 * passes isDisable with systemList to NotificationSystemAdapter, so the list redraws whenever
 * either input changes. User changes go out through the toggle listener, which writes the whole
 * channel setting, and through onNotificationSystemItemSelected, which writes one system group.
 */
package com.welmevik.appsettings.profilesettings.notifications.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.databinding.FragmentNotificationSystemsBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState
import com.welmevik.appsettings.profilesettings.notifications.view.NotificationSystemAdapter
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.consumer.R
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.services.user.UserProfileProps
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.UserProfileRequest
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import org.kodein.di.direct

/**
 * A Fragment to show the Systems list
 */
class NotificationSystemsFragment : Fragment(), KodeinAware, IButtonListener {

    /**
     * Kodein container taken from the Android context; the instance() delegates below resolve from
     * it on first use.
     */
    override val kodein by kodein()

    /**
     * Assigned in onCreateView. The observers that use it deliver only once the fragment is
     * started, which is after the view exists.
     */
    lateinit var binding: FragmentNotificationSystemsBinding

    /**
     * Scoped to the activity, so this fragment shares the instance and its LiveData with the
     * activity's other users. activity!! throws if this is first read while detached; the first
     * read is in onCreate.
     */
    private val notificationSystemViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(NotificationSystemsViewModel::class.java)
    }

    private val viewModel by lazy {
        // Used here only to set the shared toolbar title.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(AppSettingsViewModel::class.java)
    }

    private val userManager by instance<IUserManager>()

    private val servicePartnerManager by instance<IPartnerPrefManager>()

    private val userService by instance<IUserService>()

    /**
     * Last list delivered by systemListObserver, kept so the toggle and flag observers can redraw
     * without waiting for a new list; empty until the first delivery.
     */
    var systemList: ArrayList<NotificationSystemProps> = arrayListOf()

    /**
     * Lazy, so it is built on first use in onCreateView, after onCreate has read isEmailSetting.
     * If it were built earlier it would always receive false.
     */
    private val systemsAdapter by lazy {
        NotificationSystemAdapter(this, isEmailSetting)
    }

    /**
     * Holds the channel flag last read or toggled. The profile path passes it to the adapter as
     * is, while the partner observer passes its inverse.
     */
    var isDisable: Boolean = false
    var isEmailSetting: Boolean = false

    /**
     * A null list is ignored; otherwise the list is copied into a new ArrayList and redrawn with
     * the current isDisable.
     */
    private val systemListObserver = Observer<List<NotificationSystemProps>?> {
        it?.let { list ->
            systemList = ArrayList(list)
            systemsAdapter.updateUI(isDisable, systemList)
        }
    }

    /**
     * Example: in email mode with emailNotifications = true, isDisable becomes true, the toggle is
     * checked and the adapter receives true.
     */
    private val userProfileObserver = Observer<UserProfileProps> {
        isDisable = if (isEmailSetting) {
            it.emailNotifications
        } else {
            it.pushNotifications
        }
        binding.detailsToggleButton.isChecked = isDisable
        systemsAdapter.updateUI(isDisable, systemList)
    }

    /**
     * Example: in push mode with pushNotifications = true, isDisable is true, the toggle is
     * unchecked and the adapter receives false. On pro apps a checked toggle therefore means the
     * partner flag is off, which matches the toggle listener sending !isDisable.
     */
    private val servicePartnerObserver = Observer<ServicePartnerProps> {
        isDisable = if (isEmailSetting) {
            it.emailNotifications
        } else {
            it.pushNotifications
        }
        binding.detailsToggleButton.isChecked = !isDisable
        systemsAdapter.updateUI(!isDisable, systemList)
    }

    private val notificationStateObserver = Observer<Event<NotificationSystemRepositoryState>> {
        // A null result from getContentIfNotHandled, and any other state, falls into the empty
        // else branch.
        when (it.getContentIfNotHandled()) {
            NotificationSystemRepositoryState.ERROR -> {
                // context?.let skips the message when the fragment is detached.
                context?.let { context ->
                    val message =
                        context.getString(R.string.common_error)
                    context.showError(message)
                }
            }
            NotificationSystemRepositoryState.NO_NETWORK -> {
                context?.let { context ->
                    val message =
                        context.getString(R.string.check_internet_connection)
                    // Passes showError a callback that performs back navigation through the
                    // activity's back dispatcher.
                    context.showError(message) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments isEmailSetting stays false (push mode). Arguments that lack
        // "isEmail" throw instead.
        arguments?.let {
            // Reads the navigation argument telling whether the email settings are shown
            val bundle = requireArguments()
            // Sets the class loader of the generated args class before reading values.
            bundle.classLoader = NotificationSystemsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("isEmail")) {
                throw IllegalArgumentException("Required argument \"isEmail\" is missing and does not have an android:defaultValue")
            }
            isEmailSetting = bundle.getBoolean("isEmail")
        }
        with(notificationSystemViewModel) {
            // Observers are bound to the fragment rather than viewLifecycleOwner, so they persist
            // across view recreation and deliver only while the fragment is started.
            systemList.observe(this@NotificationSystemsFragment, systemListObserver)
            userService.getUserProfile().observe(this@NotificationSystemsFragment, userProfileObserver)
            servicePartner.observe(this@NotificationSystemsFragment, servicePartnerObserver)
            viewModelStates.observe(this@NotificationSystemsFragment, notificationStateObserver)

            if (userManager.isProApp()) {
                val userId = userManager.getUserId()
                val servicePartnerId = servicePartnerManager.getServicePartnerId()
                // Without a network, a NO_NETWORK event is posted instead of fetching the partner;
                // fetchSystems below runs in every case.
                if (!connectionService.isNetworkAvailable()) {
                    viewModelStates.value = Event(NotificationSystemRepositoryState.NO_NETWORK)
                } else {
                    repository.fetchActiveServicePartner(userId, servicePartnerId)
                }
            } else {
                userService.fetchUserProfile()
            }
            fetchSystems()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentNotificationSystemsBinding>(
                inflater,
                R.layout.fragment_notification_systems,
                container,
                false
            ).apply {
                // Lets binding expressions in the layout follow the view's lifecycle.
                lifecycleOwner = this@NotificationSystemsFragment.viewLifecycleOwner
                notificationSystemRecycler.apply {
                    adapter = systemsAdapter
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                }

                // The label and the shared toolbar title are both chosen by channel.
                if (isEmailSetting) {
                    NotificationSettingLabel.text =
                        getString(R.string.app_settings_notification_email_title)
                    viewModel.toolbarTitle.value =
                        getString(R.string.app_settings_mail_notifications)
                } else {
                    NotificationSettingLabel.text =
                        getString(R.string.app_settings_notification_push_title)
                    viewModel.toolbarTitle.value =
                        getString(R.string.app_settings_push_notifications)
                }

                detailsToggleButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (compoundButton.isPressed) {
                        isDisable = isChecked
                        // The list redraws at once, before any request is made or answered.
                        systemsAdapter.updateUI(isDisable, systemList)
                        if (userManager.isProApp()) {
                            // If the partner has not loaded yet, nothing is sent even though the
                            // list has already redrawn.
                            notificationSystemViewModel.servicePartner.value?.let { servicePartner ->
                                val userId = userManager.getUserId()
                                val request = ProUserNotificationRequest(
                                    emailNotifications = if (isEmailSetting) {
                                        !isDisable
                                    } else {
                                        servicePartner.emailNotifications
                                    },
                                    pushNotifications = if (isEmailSetting) {
                                        servicePartner.pushNotifications
                                    } else {
                                        !isDisable
                                    },
                                    regularNotifications = servicePartner.regularNotifications
                                )
                                // Without a network, only a NO_NETWORK event is posted and the
                                // setting is not sent.
                                if (!notificationSystemViewModel.connectionService.isNetworkAvailable()) {
                                    notificationSystemViewModel.viewModelStates.value =
                                        Event(NotificationSystemRepositoryState.NO_NETWORK)
                                } else {
                                    notificationSystemViewModel.repository.setProUserNotificationSetting(
                                        userId,
                                        request
                                    )
                                }
                            }
                        } else {
                            // Non-pro path: the whole profile request is rebuilt from the cached
                            // profile, and only the active channel takes isDisable, so checked
                            // means on. Nothing is sent while the profile value is null.
                            userService.getUserProfile().value?.let { profile ->
                                userService.updateUserProfile(
                                    UserProfileRequest(
                                        emailNotifications = if (isEmailSetting) {
                                            isDisable
                                        } else {
                                            profile.emailNotifications
                                        },
                                        acceptedAgreement = profile.acceptedAgreement,
                                        acceptedPrivacyPolicy = profile.acceptedPrivacyPolicy,
                                        addressId = profile.addressId,
                                        fullName = profile.fullName,
                                        vatNumber = profile.vatNumber,
                                        preferredLanguage = profile.preferredLanguage,
                                        pushNotifications = if (isEmailSetting) {
                                            profile.pushNotifications
                                        } else {
                                            isDisable
                                        },
                                        tzId = profile.tzID,
                                        unitSystem = profile.systemUnit
                                    )
                                )
                            }
                        }
                    }
                }
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the adapter for one system group; which channel isSelected applies to depends on
     * isEmailSetting.
     */
    override fun onNotificationSystemItemSelected(groupId: String, isSelected: Boolean, notifyByEmail: Boolean, notifyByPush: Boolean) {
        with(notificationSystemViewModel) {
            if (userManager.isProApp()) {
                if (isEmailSetting) {
                    // Email mode: isSelected fills the first request argument and the current push
                    // value fills the second. The push branch below swaps these roles.
                    sendProSystemNotificationSetting(
                        groupId,
                        ProUserNotificationSettingRequest(
                            isSelected,
                            notifyByPush
                        )
                    )
                } else {
                    sendProSystemNotificationSetting(
                        groupId,
                        ProUserNotificationSettingRequest(
                            notifyByEmail,
                            isSelected
                        )
                    )
                }
            } else {
                // Non-pro path: checks connectivity first, then calls the per-channel repository
                // update for groupId. Without a network it only posts NO_NETWORK.
                if (isEmailSetting) {
                    if (!connectionService.isNetworkAvailable()) {
                        viewModelStates.value = Event(NotificationSystemRepositoryState.NO_NETWORK)
                    } else {
                        repository.updateAllSystemEmailNotificationSetting(
                            groupId,
                            isSelected
                        )
                    }
                } else {
                    if (!connectionService.isNetworkAvailable()) {
                        viewModelStates.value = Event(NotificationSystemRepositoryState.NO_NETWORK)
                    } else {
                        repository.updateAllSystemPushNotificationSetting(
                            groupId,
                            isSelected
                        )
                    }
                }
            }
        }
    }

    override fun onPositiveClick() {
    }

    override fun onCancelClick() {
    }
}
