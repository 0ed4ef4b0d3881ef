/*
 * Runs the sign-in screen. It binds the layout to two view models scoped to the host activity, and
 * it turns their one-shot events into router navigation or error messages. Dependencies come from
 * Kodein. The observers are registered in onCreate. onCreateView builds the view, and a multi-tap
 * on the logo opens a feature-flag dialog. onResume asks for the server status, and statusObserver
 * turns the reply into a warning banner.
 */
package com.welmevik.authorization.signin

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentSignInBinding
import com.welmevik.authorization.signin.viewmodel.SignInViewModel
import com.welmevik.authorization.signin.viewmodel.SignInViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.response.ServerStatusResponse
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsProps
import featureflags.appanalytics.IAppAnalyticsManager
import featureflags.props.AppVersionProps
import featureflags.props.EnvironmentProps
import featureflags.utils.MultiTapDetector
import featureflags.view.FeatureFlagsFragment
import featureflags.viewmodel.FeatureFlagsViewModel
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import pushnotifications.IPushNotificationRegistrationCallback

class SignInFragment : Fragment(), KodeinAware
{
    override val kodein: Kodein by kodein()
    val router: IAuthorizationRouter by instance()
    val activityNavigation: IExternalActivityNavigation by instance()

    val networkSettings: INetworkSettingsProvider by instance()
    val notificationHandler: IPushNotificationRegistrationCallback by instance()
    val servicePartnerApprovalManager: IServicePartnerApprovalManager by instance()
    val userManager: IUserManager by instance()
    val appVersionService: IAppVersionService by instance()
    val analyticsSettings: IAppAnalyticsManager by instance()
    private lateinit var binding: FragmentSignInBinding

    // The host activity's ViewModelProvider with the injected factory returns the same instance to
    // every caller in that activity. Because the property is lazy, the first access must come
    // after the fragment is attached, or activity!! throws; onCreate is the first access.
    private val mViewModel: SignInViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(SignInViewModel::class.java)
    }

    private val mAuthorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(AuthorizationViewModel::class.java)
    }

    private val featureFlagsViewModel: FeatureFlagsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(FeatureFlagsViewModel::class.java)
    }

    // Bindings are resolved without any specific Kodein context.
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The observers use the fragment itself as owner, so they live from onCreate to onDestroy.
        // LiveData delivers only once the owner is at least STARTED, which comes after
        // onCreateView, so the lateinit binding is set by the time actionObserver or
        // statusObserver writes to it. The observer properties are declared below but are
        // initialized when the object is constructed, so they are non-null here.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.oldUserIdObservable.observe(this, oldUserIdObserver)
        mViewModel.oldUserMigrationObservable.observe(this, oldUserMigrationObserver)

        mAuthorizationViewModel.serverStatus.observe(this, statusObserver);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.authorizationViewModel = mAuthorizationViewModel

        // Seeds the bound environment value with the stored index so the screen shows the
        // environment currently in use.
        mAuthorizationViewModel.envType.value = networkSettings.getEnvironmentIndex()

        val content = SpannableString(getString(R.string.about))
        // The span runs from 0 to the full length, so the whole label is underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.aboutTextView.text = content

        val helpTextView = SpannableString(getString(R.string.help_title))
        helpTextView.setSpan(UnderlineSpan(), 0, helpTextView.length, 0)
        binding.helpTextView.text = helpTextView

        val isLinkClicked = servicePartnerApprovalManager.isInvitationLinkClicked().value
        // The approval alert appears only in the non-pro app and only when the invitation link was
        // clicked.
        if (!userManager.isProApp() && isLinkClicked!!) {
            context?.showAlert(
                getString(R.string.alert),
                getString(R.string.service_partner_approval_login_alert)
            )
        }

        // Multiple taps on the logo open the feature flags dialog
        MultiTapDetector(binding.logoImage) {
            // Each props entry carries the selectable options, the current selection and a
            // callback that stores the user's pick.
            val list =  mutableListOf<Any>()
            list.add(AppVersionProps(appVersionService.getAppVersionProps(),
                appVersionService.featureFlagSelectedValue.value!!, true
            ) { key ->
                appVersionService.featureFlagSelectedValue.value = key
            })

            list.add(EnvironmentProps(EnvironmentType.values().toList(),
                networkSettings.getEnvironmentIndex(), true
            ) { key ->
                networkSettings.updateEnvironmentType(key)
                // Mirrors the new environment into the view model so the bound UI updates without
                // re-reading the settings.
                mAuthorizationViewModel.envType.value = key
            })

            list.add(
                AppCenterAnalyticsProps(
                    AppAnalyticsType.values().toList(), analyticsSettings.getAnalyticsTypeIndex()
                ) { index -> analyticsSettings.updateAnalyticType(index) })

            // The list reaches the dialog through the activity-scoped featureFlagsViewModel, so it
            // is set before the dialog is shown.
            featureFlagsViewModel.featureList.value = list
            val fragment = FeatureFlagsFragment()
            // With isCancelable false, neither the back key nor a touch outside dismisses the
            // dialog.
            fragment.isCancelable = false

            fragment.show(parentFragmentManager, null)
        }

        binding.helpTextView.setOnClickListener { router.navigateToFaq() }
        binding.aboutTextView.setOnClickListener { router.navigateToAbout() }
        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }


    override fun onResume()
    {
        super.onResume()
        // The platform key depends on the app type. The reply arrives through serverStatus, which
        // was observed in onCreate.
        if (userManager.isProApp())
            mAuthorizationViewModel.repository.fetchServerStatus("pro-android")
        else
            mAuthorizationViewModel.repository.fetchServerStatus("consumer-android")

        // Clears stale validation messages every time the screen comes back to the foreground, for
        // example after returning from recovery.
        mViewModel.getUsernameErrorLabel().value = ""
        mViewModel.getPasswordErrorLabel().value = ""
    }

    /**
     * Handle actions of SignIn
     */
    private val actionObserver =
        Observer<Event<SignInViewModelEvent>> { event ->
            val actionType = event.getContentIfNotHandled()
            // When getContentIfNotHandled yields null, the event is ignored and nothing happens.
            actionType?.let {
                when (it) {
                    SignInViewModelEvent.ACTION_FORGOT_PASSWORD -> router.navigateToRecovery()
                    SignInViewModelEvent.ACTION_REGISTER_CLICK -> router.navigateToSignUp()
                    // A successful sign-in hides the server banner, closes the sign-in activity,
                    // refreshes the app version, registers for push and opens the main flow.
                    SignInViewModelEvent.ACTION_SUCCESS ->
                    {
                        mAuthorizationViewModel.serverErrorVisibility.value = false
                        activity?.finish()
                        appVersionService.fetchAppVersion(true)
                        notificationHandler.registerPushNotification()
                        // requireContext throws when the fragment is detached, so the main
                        // activity is launched only while a context exists.
                        if (context != null)
                        {
                            val bundle = Bundle()
                            // The entered name and password travel to the main activity under
                            // these keys, together with the initial_fetch flag.
                            bundle.putString("authorization_key_login", mViewModel.getName().value)
                            bundle.putString("authorization_key_password", mViewModel.getPassword().value)
                            bundle.putBoolean("initial_fetch", true)
                            router.navigateToMainActivity(
                                requireContext(),
                                activityNavigation.getMainFlowActivity(),
                                bundle
                            )
                            activity?.finish()
                        }
                    }

                    // The banner is shown with the generic server error text, in which the app
                    // name is filled into the format string, and an error message is shown as
                    // well.
                    SignInViewModelEvent.ACTION_FAILED -> {
                        mAuthorizationViewModel.serverErrorVisibility.value = true
                        binding.serverErrorWarning.text =
                            String.format(
                                getString(R.string.server_error_label),
                                getString(R.string.app_name)
                            )
                        context?.showError(getString(R.string.common_error))

                    }
                    SignInViewModelEvent.ACTION_UNKNOWN_EMAIL -> context?.showError(getString(R.string.authorization_incorrect_email))
                    SignInViewModelEvent.ACTION_SHOW_APP_DEPRECATED_MESSAGE -> context?.showError(
                        getString(R.string.app_deprecated_error)
                    )
                    SignInViewModelEvent.ACTION_SHOW_CONNECTION_MESSAGE -> context?.showError(
                        getString(
                            R.string.check_internet_connection
                        )
                    )
                }
            }
        }

    // A signed-in user whose email is not confirmed yet goes on to the email verification.
    private val oldUserIdObserver = Observer<Event<ValidateCredentialsRequest>> { event ->
        event.getContentIfNotHandled()?.let {
            // The email, password and user id all come from the event payload, not from the form
            // fields.
            router.navigateToVerifyEmail(it.email, it.password, it.userId)
        }
    }

    private val oldUserMigrationObserver =
        Observer<Event<Long>> { event ->
            event.getContentIfNotHandled()?.let {
                // The Long from the event is sent on together with the current form values; the
                // templates make both arguments non-null Strings.
                router.navigateToMigration(
                    it,
                    "${mViewModel.getName().value}",
                    "${mViewModel.getPassword().value}"
                )
            }
        }

    private val statusObserver = Observer<ServerStatusResponse> {
        // Only the code status-1 shows the banner; any other code hides it.
        if (it.statusCode.value == "status-1") {
            mAuthorizationViewModel.serverErrorVisibility.value = true
        } else {
            mAuthorizationViewModel.serverErrorVisibility.value = false
        }
        // A non-empty statusText from the server is shown as it is. An empty one falls back to the
        // default label, for example server_error_label with the app name filled in.
        binding.serverErrorWarning.text = it.statusText.ifEmpty {
            String.format(
                getString(R.string.server_error_label),
                getString(R.string.app_name)
            )
        }
    }
}
