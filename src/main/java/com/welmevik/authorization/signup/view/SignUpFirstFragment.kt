/*
 * Runs the first sign-up screen by binding its form layout to a SignUpViewModel and an
 * AuthorizationViewModel, both taken from the host activity's scope, and by turning one-shot view
 * model events into navigation, alerts or inline errors. onCreate subscribes to those events and
 * to server status, and starts the agreements fetch. onResume requests server status for the
 * current app flavor and clears error labels. Server status updates toggle a warning banner and
 * set its text. onDestroy resets every form value held in the shared view model.
 */
package com.welmevik.authorization.signup.view

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.authorization.databinding.FragmentSignUpFirstBinding
import com.welmevik.authorization.signup.viewmodel.SignUpViewModel
import com.welmevik.authorization.signup.viewmodel.SignUpViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.validation.IFormValidationUtil
import com.welmevik.network.model.response.ServerStatusResponse

import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

import webview.utils.navigation.IWebViewRouter

class SignUpFirstFragment : Fragment(), KodeinAware {
    override val kodein by kodein()
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    private val userManager: IUserManager by instance()
    lateinit var binding: FragmentSignUpFirstBinding
    /**
     * Scoped to the host activity, so this instance outlives the fragment; activity!! throws if
     * first read before the fragment is attached, which onCreate avoids.
     */
    val mViewModel: SignUpViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(SignUpViewModel::class.java)
    }
    private val router: IAuthorizationRouter by instance()
    private val mAuthorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(AuthorizationViewModel::class.java)
    }
    private val userAgreementsService: IUserAgreementsService by instance()
    private val webViewRouter: IWebViewRouter by instance()
    private val formValidationUtil: IFormValidationUtil by instance()

    /**
     * The payload is read through contentIfNotHandled; a null result skips the whole when block,
     * so nothing navigates or alerts.
     */
    private val actionObserver = Observer<Event<SignUpViewModelEvent>> { event ->
        event.contentIfNotHandled?.run {
            when (this) {
                SignUpViewModelEvent.ACTION_OPEN_TERMS -> {
                    webViewRouter.navigateToTermsOfService()
                }
                SignUpViewModelEvent.ACTION_OPEN_POLICY -> {
                    webViewRouter.navigateToPrivacyPolicy()
                }
                SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_IN_OLD_DATABASE -> {
                    // context?. makes this a no-op when the fragment is detached; dismissing the
                    // alert navigates back.
                    context?.showAlert(
                        getString(R.string.alert), getString(R.string.sign_up_migration_message)
                    ) {
                        router.navigateUp()
                    }
                }
                SignUpViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                    context?.showError(getString(R.string.common_error))
                }
                SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                    context?.showError(getString(R.string.check_internet_connection))
                }
                SignUpViewModelEvent.ACTION_SECOND_FORM -> {
                    router.navigateToSignUpSecondStep()
                }
                SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_USED -> {
                    // An email already in use is shown inline by writing the bound error label,
                    // not as a dialog.
                    mViewModel.emailErrorLabel.value = getString(R.string.authorization_email_is_used)
                }
                else -> {}
            }
        }
    }

    /**
     * The banner is visible only when the status code equals "status-1"; when statusText is empty,
     * for example "", the text falls back to server_error_label formatted with app_name.
     */
    private val statusObserver = Observer<ServerStatusResponse> { statusResponse ->
        mAuthorizationViewModel.serverErrorVisibility.value =
            statusResponse.statusCode.value == "status-1"

        binding.serverErrorWarning.text = if (statusResponse.statusText.isNotEmpty()) {
            statusResponse.statusText
        } else {
            String.format(getString(R.string.server_error_label), getString(R.string.app_name))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as owner, since no view exists yet; LiveData only
        // delivers once the owner is started, after onCreateView has set the lateinit binding that
        // statusObserver writes to.
        mViewModel.actionObservable.observe(this, actionObserver)
        userAgreementsService.fetchLatestAgreements()
        mAuthorizationViewModel.serverStatus.observe(this, statusObserver)
   }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_first,
            container,
            false
        )
        binding.run {
            // Using the view lifecycle stops layout bindings from updating a destroyed view while
            // the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            authorizationViewModel = mAuthorizationViewModel

            navigateBackButton.setOnClickListener {
                router.navigateUp()
            }

            // The returned watcher checks each password edit against regexTextView; if editText is
            // null no watcher is attached.
            passphraseEditText.editText?.addTextChangedListener(
                formValidationUtil.validatePassword(regexTextView))

            // Hides the password-rule hint once the confirmation field loses focus.
            etConfirmation.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus)
                    regexTextView.visibility = View.GONE
            }

            // The toggle reads isSelected rather than isChecked and sets both flags together: a
            // first click with isSelected false makes the box checked and selected, the next click
            // clears both.
            checkBox.setOnClickListener {
                checkBox.apply {
                    if (!isSelected) {
                        isChecked = true
                        isSelected = true
                    } else {
                        isChecked = false
                        isSelected = false
                    }
                }
            }
            checkBox2.setOnClickListener {
                checkBox2.apply {
                    if (!isSelected) {
                        isChecked = true
                        isSelected = true
                    } else {
                        isChecked = false
                        isSelected = false
                    }
                }
            }

            // The main field's current transformation decides the state for both password fields,
            // so they always show or mask together. Swapping the transformation moves the cursor,
            // so its end position is saved first (0 when editText is null) and restored
            // afterwards, but only on the main field.
            passphraseEditText.setEndIconOnClickListener {
                val selectedPosition = passphraseEditText.editText?.selectionEnd ?: 0
                if (passphraseEditText.editText?.transformationMethod is PasswordTransformationMethod) {
                    passphraseEditText.editText?.transformationMethod = null
                    confirmPassphraseEditText.editText?.transformationMethod = null

                } else {
                    passphraseEditText.editText?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    confirmPassphraseEditText.editText?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }

                passphraseEditText.editText?.setSelection(selectedPosition)
            }
        }
        return binding.root
    }

    /**
     * The shared view model outlives this fragment, so the form is reset here to start empty the
     * next time it opens; the country is reset through countryUtil rather than to an empty string.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.run {
            email.value = ""
            passphrase.value = ""
            confirmationPassphrase.value = ""

            name.value = ""
            country.value = countryUtil.resetCountryProps()
            city.value = ""
            addressLineOne.value = ""
            postalCode.value = ""
            region.value = ""
            addressLineTwo.value = ""

            isPolicyChecked.value = false
            isTermsChecked.value = false

            tosWarningVisibility.value = false
            privacyPolicyWarningVisibility.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The platform identifier sent with the status request depends on whether this is the pro
        // build.
        when (userManager.isProApp()) {
            true -> {
                mAuthorizationViewModel.repository.fetchServerStatus("pro-android")
            }
            false -> {
                mAuthorizationViewModel.repository.fetchServerStatus("consumer-android")
            }
        }

        // Error labels are cleared on every resume so errors from a previous visit do not
        // reappear.
        mViewModel.run {
            emailErrorLabel.value = ""
            passphraseErrorLabel.value = ""
            confirmationPassphraseErrorLabel.value = ""
        }
    }
}
