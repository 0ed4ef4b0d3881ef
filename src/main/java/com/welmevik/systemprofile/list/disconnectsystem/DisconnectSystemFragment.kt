/*
 * Shows a screen that lets the user disconnect the current system after confirming in a dialog.
 * The view model comes from the Kodein-supplied factory, and the fragment observes its action
 * stream from onCreate, so events are delivered for the fragment's whole lifecycle rather than per
 * view. On a button tap the fragment reads the group id, checks full system-profile access for
 * demo users, asks for confirmation, then either posts a no-connection event or asks the view
 * model's repository to disconnect. An ID_MISMATCH event closes the hosting activity.
 */
package com.welmevik.systemprofile.list.disconnectsystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.faq.viewmodel.ApplicationHelpViewModelObserver
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentDisconnectSystemBinding
import com.welmevik.systemprofile.list.disconnectsystem.viewmodel.DisconnectSystemViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DisconnectSystemFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    lateinit var binding: FragmentDisconnectSystemBinding

    /**
     * Created lazily and scoped to this fragment, so the same instance is shared by both observers
     * and the click handler and survives configuration changes.
     */
    private val mViewModel: DisconnectSystemViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())[DisconnectSystemViewModel::class.java]
    }

    val groupManager: IGroupPrefManager by instance()
    private val userManager: IUserManager by instance()
    private val demoAccessChecker: IAccessChecker by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment as owner rather than viewLifecycleOwner keeps one
        // registration per fragment instance, since onCreate runs once while the view may be
        // recreated.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.actionObservable.observe(this, ApplicationHelpViewModelObserver(2, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_disconnect_system, container,
            false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        // Copies the current system name once per view creation; later changes in the group
        // manager are not pushed into the view model.
        mViewModel.systemName.value = groupManager.systemName.value ?: ""
        // The tap does nothing when either the group id holder or its content is null, and nothing
        // happens unless the access checker runs the permission callback.
        binding.disconnectButton.setOnClickListener {
            (groupManager.groupId.value)?.let { event ->
                event.content?.let { groupId ->
                    demoAccessChecker.checkFeaturePermission(
                        DemoUserFeatureAccess.SYSTEM_PROFILE, FeatureAccessType.ACCESS_FULL, {
                            // user has permission
                            if (context != null) {
                                val message = getString(R.string.disconnect_message)
                                val positiveButtonText = getString(R.string.disconnect)
                                val negativeButtonText = getString(R.string.cancel)
                                // The non-null assertion relies on the context check just above,
                                // since the dialog is built synchronously within the same
                                // callback.
                                context!!.showDialog(
                                    title = getString(R.string.alert),
                                    message = message,
                                    positiveButtonText = positiveButtonText,
                                    negativeButtonText = negativeButtonText,
                                    {
                                        val viewModel = mViewModel
                                        val userId = userManager.getUserId()
                                        // Connectivity is checked only when the user confirms;
                                        // when offline, the no-connection event goes through the
                                        // same action stream this fragment observes, and no
                                        // disconnect request is made.
                                        if (!viewModel.connectionService.isNetworkAvailable()) {
                                            viewModel.actionObservable.value =
                                                Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
                                        } else {
                                            viewModel.repository.disconnectSystem(groupId, userId)
                                        }
                                    },
                                )
                            }
                        }, null
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * Only ID_MISMATCH is acted on here; every other event is ignored by this observer.
     */
    private val actionObserver = Observer<Event<SystemProfileViewModelEvent>> {
        when (it.content) {
            SystemProfileViewModelEvent.ID_MISMATCH -> activity?.finish()
            else                                    -> {}
        }
    }
}
