/*
 * Screen for renaming the current system. Collaborators come from Kodein, and SystemNameViewModel
 * is built from an injected factory and bound to the inflated layout. Pressing update needs a
 * stored group id and full system-profile access from the demo-user checker. It then checks
 * connectivity, validates the name and asks the repository to save it. Outcomes come back as
 * events on the view model's actionObservable. The observer registered in onCreate turns them into
 * messages, group and user updates, and navigation.
 */
package com.welmevik.systemprofile.list.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentSystemNameBinding
import com.welmevik.systemprofile.list.name.viewmodel.SystemNameViewModel
import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SystemNameFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    private val groupManager: IGroupPrefManager by instance()
    private val userService: IUserService by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val router: ISystemProfileRouter by instance()

    /**
     * Created on first access. The ViewModelProvider scoped to this fragment returns the same
     * instance across configuration changes.
     */
    private val mViewModel: SystemNameViewModel by lazy {
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, factory).get(SystemNameViewModel::class.java)
    }

    private lateinit var binding: FragmentSystemNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner, not viewLifecycleOwner, so the observer is registered
        // once per fragment instance rather than on every view recreation.
        mViewModel.actionObservable.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_system_name, container, false
        )
        binding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        //set system name data to the view model.
        mViewModel.systemName.value = groupManager.systemName.value

        binding.updateButton.setOnClickListener {
            val groupId: String? = groupManager.groupId.value?.content
            // If no group id is stored, the click does nothing.
            if (groupId != null) {
                // The onGranted lambda holds the whole update flow; the final argument is null.
                demoAccessChecker.checkFeaturePermission(
                    DemoUserFeatureAccess.SYSTEM_PROFILE,
                    FeatureAccessType.ACCESS_FULL,
                    onGranted = {
                        val viewModel = mViewModel
                        if (!viewModel.connectionService.isNetworkAvailable()) {
                            // The no-connection case goes through actionObservable, so
                            // actionObserver shows the message like any other event.
                            viewModel.actionObservable.value =
                                Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
                        } else {
                            // validate the entered name before saving it
                            val (errorLabel, isValid) =
                                viewModel.validator.validateMandatoryField(viewModel.systemName.value)
                            // The validator's label is written on every attempt, so the latest
                            // result replaces an earlier error.
                            @Suppress("UNCHECKED_CAST")
                            (viewModel.systemNameErrorLabel as MutableLiveData<Any?>).value = errorLabel
                            // Only a valid name is sent, together with the group id read when the
                            // button was pressed.
                            if (isValid) {
                                viewModel.repository.updateSystemName(groupId, viewModel.systemName.value!!)
                            }
                        }
                    }, null
                )
            }
        }
        return binding.root
    }

    /**
     * When contentIfNotHandled yields null, nothing in the when block runs.
     */
    private val actionObserver = Observer<Event<SystemProfileViewModelEvent>> {
        it.contentIfNotHandled?.let { action ->
            when (action) {
                SystemProfileViewModelEvent.ACTION_SYSTEM_NAME_UPDATED -> {
                    // Stores the new name on the current group, falling back to an empty id and
                    // offline when the stored values are null. The user is then refreshed, a
                    // confirmation shown and the screen left.
                    groupManager.updateCurrentGroupId(
                        groupManager.groupId.value?.content ?: "",
                        mViewModel.systemName.value,
                        groupManager.online.value ?: false
                    )
                    userService.updateUser()
                    context?.showInfo(getString(R.string.system_name_changed_message))
                    router.navigateUp()
                }
                // Also reached from the connectivity check in the update button's click handler.
                SystemProfileViewModelEvent.SHOW_NO_CONNECTION -> {
                    context?.showError(getString(R.string.check_internet_connection))
                }
                SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    context?.showError(getString(R.string.common_error))
                }
                else -> {
                }
            }
        }
    }
}
