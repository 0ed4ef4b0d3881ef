/*
 * Drives the account migration screen. onCreate copies the username and password from the
 * arguments, subscribes three view-model streams and fetches the latest agreements. onCreateView
 * inflates a data-bound layout. Action events open web pages, start the migration, show errors or
 * begin sign-in, and the migrate branch can post a connection event back into the same stream.
 * Sign-in runs as a chain: a user-id event makes the view model sign in, and the resulting sign-in
 * event navigates to the start-up screen.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.welmevik.authorization.databinding.FragmentMigrationBinding
import com.welmevik.authorization.signin.migration.viewmodel.MigrationViewModel
import com.welmevik.authorization.signin.migration.viewmodel.MigrationViewModelEvent
import com.welmevik.authorization.signin.viewmodel.SignInViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.consumer.R
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.ValidateCredentialsRequest
import pushnotifications.IPushNotificationRegistrationCallback
import webview.utils.navigation.IWebViewRouter

import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Fragment for migration.
 */

class MigrationFragment : Fragment(), KodeinAware {
    override val kodein by kodein()

    /**
     * Created lazily on first use from the factory supplied by Kodein, so onCreate is the earliest
     * point it is built; the provider keeps one instance scoped to this fragment.
     */
    val mViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(MigrationViewModel::class.java)
    }

    private val userAgreementsService: IUserAgreementsService by instance()
    private val webViewRouter: IWebViewRouter by instance()
    private val router: IAuthorizationRouter by instance()

    private val appVersionService: IAppVersionService by instance()
    private val notificationHandler: IPushNotificationRegistrationCallback by instance()
    private val activityNavigation: IExternalActivityNavigation by instance()

    /**
     * Stay empty if the fragment has no arguments, and are read later when navigating to e-mail
     * verification.
     */
    private var userName: String = ""
    private var password: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            val args = MigrationFragmentArgs.fromBundle(bundle)
            userName = args.username
            password = args.userPassword
        }

        // Registered with the fragment, not its view, as owner, so these observers stay active
        // between view teardowns and are added once per fragment instance.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.signInObservable.observe(this, signInObserver)
        mViewModel.userIdObservable.observe(this, userIdObserver)

        userAgreementsService.fetchLatestAgreements()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentMigrationBinding>(
        inflater,
        R.layout.fragment_migration, container, false
    ).apply {
        lifecycleOwner = this@MigrationFragment.viewLifecycleOwner
        viewModel = mViewModel
        navigateBackButton.setOnClickListener { router.navigateUp() }

        // isSelected is used as the toggle state and isChecked follows it: a click on an
        // unselected box sets both to true, and the next click sets both to false.
        checkBox.setOnClickListener {
            if(!checkBox.isSelected) {
                checkBox.isChecked = true
                checkBox.isSelected = true
            } else {
                checkBox.isChecked = false
                checkBox.isSelected = false
            }
        }
        checkBox2.setOnClickListener {
            if(!checkBox2.isSelected) {
                checkBox2.isChecked = true
                checkBox2.isSelected = true
            } else {
                checkBox2.isChecked = false
                checkBox2.isSelected = false
            }
        }
    }.root

    /**
     * Property initializers run at construction, so this observer exists before onCreate registers
     * it. A null from contentIfNotHandled matches no constant and lands in the empty else branch.
     */
    private val actionObserver = Observer<Event<MigrationViewModelEvent>> { eventArg ->
        when (eventArg.contentIfNotHandled) {
            MigrationViewModelEvent.ACTION_OPEN_TERMS -> {
                webViewRouter.navigateToTermsOfService() // open terms and conditions
            }
            MigrationViewModelEvent.ACTION_OPEN_POLICY -> {
                webViewRouter.navigateToPrivacyPolicy()  // open privacy policy
            }
            MigrationViewModelEvent.ACTION_MIGRATE -> {
                arguments?.let {
                    val oldUserId = MigrationFragmentArgs.fromBundle(it).oldUserId
                    // With no network the migration is not attempted; the event set below is
                    // delivered back to this same observer and handled by its
                    // SHOW_CONNECTION_MESSAGE branch.
                    if(mViewModel.connectionService.isNetworkAvailable()) {
                        mViewModel.repository.migrateUser(oldUserId)
                    } else {
                        val actionObservable = mViewModel.actionObservable
                        actionObservable.value = Event(MigrationViewModelEvent.SHOW_CONNECTION_MESSAGE)
                    }
                }
            }
            MigrationViewModelEvent.ACTION_SIGN_IN -> {
                // The coroutine is tied to the fragment lifecycle, and navigation waits for
                // getUserId to return the id it passes on.
                lifecycleScope.launch {
                    // fetch the user id before moving on to the e-mail verification
                    router.navigateMigrationToEmailVerification(userName, password, mViewModel.getUserId(userName, password))
                }
            }
            MigrationViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                // context is null when the fragment is detached, and then no message is shown.
                context?.let {
                    it.showError(getString(R.string.common_error))
                }
            }
            MigrationViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
            }
            MigrationViewModelEvent.ACTION_USER_ALREADY_EXISTS -> {
                context?.let {
                    it.showError(getString(R.string.authorization_email_is_used))
                }
            }
            else -> {
            }
        }
    }
    /**
     * The event's content is not inspected: any unhandled event moves to the start-up screen.
     */
    private val signInObserver = Observer<Event<SignInViewModelEvent>> {
        if (it.contentIfNotHandled != null) {
            router.navigateSignInToStartUp()
        }
    }
    /**
     * The payload is ignored; every emission triggers signIn, whose result arrives through
     * signInObserver.
     */
    private val userIdObserver = Observer<Event<ValidateCredentialsRequest>> {
        mViewModel.signIn()
    }
}
