/*
 * Shows the change-password form and asks the repository to update the password once all three
 * fields validate. The fragment shares the activity-scoped ProfileSettingsViewModel, which holds
 * the field values, their error labels and actionMediator. A button click passes a demo-user
 * access check, then validation, then either posts NO_NETWORK or calls the repository. When
 * actionMediator later carries PASSWORD_UPDATED, the observer pops this screen and routes to
 * profile settings with PASSWORD_CHANGED.
 */
package com.welmevik.appsettings.profilesettings.changepassword

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.welmevik.appsettings.databinding.FragmentUpdatePasswordBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IFormValidationUtil
import com.welmevik.network.model.request.UpdatePasswordRequest
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Fragment to display the Change Password screen.
 *
 */
class UpdatePasswordFragment : Fragment(), KodeinAware {

    //region Delegates
    private val mViewModel: ProfileSettingsViewModel by lazy {
        // Scoping to the activity lets other screens of that activity share this view model;
        // activity!! throws if the fragment is detached on first access, and the factory comes
        // from Kodein.
        ViewModelProvider(
            activity!!, direct.instance()
        )[ProfileSettingsViewModel::class.java]
    }
    override val kodein: Kodein by kodein()
    /**
     * Set only in onCreateView; reading it before then throws.
     */
    lateinit var binding: FragmentUpdatePasswordBinding
    //endregion

    //region DI
    private val demoAccessChecker: IAccessChecker by instance()
    private val router: IAppSettingsRouter by instance()
    private val formValidationUtil: IFormValidationUtil by instance()
    //endregion

    //region Observer
    private val actionObservable = Observer<Event<ProfileSettingsViewModelEvent>> { event ->
        event.getContentIfNotHandled()?.let {
            // Runs only when getContentIfNotHandled returned non-null, but matches on
            // event.content; NO_NETWORK and other events fall into the empty branch.
            when (event.content) {
                // An updated password ends the password change. This screen is popped first,
                // then profile settings opens with PASSWORD_CHANGED.
                ProfileSettingsViewModelEvent.PASSWORD_UPDATED -> {
                    view?.findNavController()?.popBackStack()
                    router.openProfileSettingFromWithAction(
                        this,
                        ProfileSettingsBundleArgs(ActionType.PASSWORD_CHANGED, Bundle(1))
                    )
                }
                else -> {}
            }
        }
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment, not the view, as owner, so the subscription is made once per
        // fragment instance and survives view recreation.
        mViewModel.actionMediator.observe(this, actionObservable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_update_password, container, false)
        // The view lifecycle owner stops the layout's LiveData bindings when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        binding.buttonChangePassword.setOnClickListener {
            // The lambda runs only if the demo-user check grants full access to APP_SETTINGS; the
            // trailing null is passed as the other callback.
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.APP_SETTINGS,
                FeatureAccessType.ACCESS_FULL, {
                    with(mViewModel) {
                        val passwordResult = validator.validateMandatoryField(password.value)
                        val newPasswordResult = validator.validatePassword(newPassword.value)
                        val confirmationResult = validator.validateConfirmationPassword(
                            newPassword.value,
                            confirmNewPassword.value
                        )
                        // Each result is a Pair of optional message and validity flag; a null
                        // message becomes an empty string, clearing that label. All three labels
                        // update before the check, so every invalid field shows its error at once.
                        passwordErrorLabel.value = passwordResult.first ?: ""
                        newPasswordErrorLabel.value = newPasswordResult.first ?: ""
                        confirmNewPasswordErrorLabel.value = confirmationResult.first ?: ""
                        // If, for example, only the confirmation fails, the labels update but no
                        // request is sent.
                        if (passwordResult.second && newPasswordResult.second && confirmationResult.second) {
                            if (!connectionService.isNetworkAvailable()) {
                                actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                            } else {
                                // Built from the current password and the confirmation field; the
                                // !! relies on both values having passed validation.
                                val request = UpdatePasswordRequest(
                                    password.value!!,
                                    confirmNewPassword.value!!
                                )
                                // Posts no event itself; the screen closes only when
                                // actionMediator later carries PASSWORD_UPDATED.
                                repository.updatePassword(userManager.getUserId(), request)
                            }
                        }
                    }
                }, null
            )
        }

        // Password visibility toggle
        binding.newPassphraseEditText.setEndIconOnClickListener {
            // Saves the cursor position, defaulting to 0 without an EditText, because swapping
            // transformationMethod can move it; it is restored after the toggle.
            val selection = binding.newPassphraseEditText.editText?.selectionEnd
                ?: 0

            // The new-password field's current state decides both fields, so the confirmation
            // field always follows it.
            if (binding.newPassphraseEditText.editText?.transformationMethod is PasswordTransformationMethod) {
                binding.newPassphraseEditText.editText?.transformationMethod = null
                binding.newPassphraseConfirmationEditText.editText?.transformationMethod = null
            } else {
                binding.newPassphraseEditText.editText?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.newPassphraseConfirmationEditText.editText?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            binding.newPassphraseEditText.editText?.setSelection(selection)
        }

        // The listener from formValidationUtil updates regexTextView while the new password is
        // typed.
        binding.newPassphraseEditText.editText?.addTextChangedListener(
            formValidationUtil.validatePassword(
                binding.regexTextView
            )
        )

        // The password-rule hint is hidden once the confirmation field loses focus.
        binding.etConfirmation.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) binding.regexTextView.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
