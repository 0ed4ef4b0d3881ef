/*
 * Lets the user delete their account through a view model that is scoped to the host activity. The
 * delete button first passes a demo-user permission check, then validates the bound password field
 * and asks the repository to check the password. Outcomes come back as one-shot events on the view
 * model's actionMediator. The observer registered in onCreate turns those events into error
 * messages, local data clearing or a confirmation dialog. Confirming that dialog checks the
 * network again and then requests the deletion.
 */
package com.welmevik.appsettings.profilesettings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.FragmentDeleteAccountBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeleteAccountFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    private val demoAccessChecker by instance<IAccessChecker>()

    lateinit var binding: FragmentDeleteAccountBinding

    private val userDataManager: IUserDataManager by instance()

    /**
     * The lazy lookup uses activity!!, so the first access throws if the fragment is not attached.
     * The first access happens in onCreate, when the fragment is attached. Fragments of the same
     * activity that ask this provider receive this same instance.
     */
    private val mViewModel: ProfileSettingsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            ProfileSettingsViewModel::class.java
        )
    }

    /**
     * Events for which getContentIfNotHandled returns null are skipped. Event values not listed
     * below fall into the empty else branch.
     */
    val actionObserver = Observer<Event<ProfileSettingsViewModelEvent>> {
        it.getContentIfNotHandled()?.let { event ->
            when (event) {
                ProfileSettingsViewModelEvent.NO_NETWORK -> {
                    context?.showError(getString(R.string.check_internet_connection))
                }
                ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> context?.showError(getString(R.string.common_error))
                ProfileSettingsViewModelEvent.ACCOUNT_DELETED -> {
                    // Local user data is cleared before the toast appears.
                    userDataManager.clearLocalData()
                    showToast(getString(R.string.app_settings_account_is_deleted))
                }
                ProfileSettingsViewModelEvent.SHOW_INVALID_PASSWORD -> context?.showError(getString(R.string.validation_password_field))
                ProfileSettingsViewModelEvent.SHOW_CONFIRM_DELETE_DIALOG -> {
                    context?.showDialog(
                        title = getString(R.string.app_settings_delete_account),
                        message = getString(R.string.app_settings_confirm_delete_message),
                        positiveButtonText = getString(R.string.app_settings_confirm_delete_positive_button),
                        negativeButtonText = getString(R.string.cancel),
                        positiveButtonClickCommand = {
                            // Deletes the account once the user has confirmed, if the network is reachable
                            with(mViewModel) {
                                // The network is checked again when the user confirms. If it is
                                // down, NO_NETWORK is posted to the same mediator, and this
                                // observer then shows the connection error.
                                if (!connectionService.isNetworkAvailable()) {
                                    actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                                } else {
                                    // Both !! operators throw a NullPointerException if the
                                    // password or email is null when the user confirms.
                                    repository.deleteAccount(
                                        userManager.getUserId(),
                                        password.value!!,
                                        userManager.getUserEmail()!!
                                    )
                                }
                            }
                        },
                    )
                }
                else -> {}
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner. The observer is
        // therefore registered once per fragment instance and keeps receiving events while the
        // view is recreated.
        mViewModel.actionMediator.observe(this, actionObserver)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false)
        // Ties the LiveData bound in the layout to the view's lifecycle, so the layout stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        // The validation code runs only in onGranted. No callback is passed for the denied case.
        binding.buttonDeleteAccount.setOnClickListener { view ->
            demoAccessChecker.checkFeaturePermission(
                featureToAccess = DemoUserFeatureAccess.APP_SETTINGS,
                featurePermission = FeatureAccessType.ACCESS_FULL,
                onGranted = {
                    // Validates the entered password before the deletion is confirmed
                    with(mViewModel) {
                        // The first part of the pair is shown as the error label, with null
                        // becoming an empty string that clears it. The second part decides whether
                        // the repository is called at all.
                        val validation = validator.validateMandatoryField(password.value)
                        passwordErrorLabel.value = validation.first ?: ""
                        if (validation.second) {
                            // No result is returned here. The fragment reacts only to events
                            // posted on actionMediator.
                            repository.validatePassword(
                                userManager.getUserId(),
                                password.value!!,
                                userManager.getUserEmail()!!
                            )
                        }
                    }
                },
                null
            )
        }
        return binding.root
    }

    /**
     * Adds no behaviour beyond the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
