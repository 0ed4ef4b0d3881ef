/*
 * Copies the navigation arguments into a fragment-scoped VerifyEmailViewModel in onCreate. It then
 * maps each one-shot event the view model emits to navigation back to sign-in or to an error or
 * info message. When the screen is opened with a token, verification starts at once through the
 * view model's repository, but only on a fresh creation. The layout binds straight to the view
 * model, and its back control goes up through the router.
 */
package com.welmevik.authorization.verifyemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentVerifyEmailBinding
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModel
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Asks the user to confirm the e-mail address with the link the cloud sent. Continue signs in with
 * the credentials it was opened with (refused while the address is unconfirmed), resend asks for a
 * new link, and a link's token (the token argument) verifies the address.
 */
class VerifyEmailFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val router: IAuthorizationRouter by instance()

    /**
     * Built lazily from the DI factory on first use, which is onCreate; asking the provider again
     * returns the same instance for this fragment.
     */
    private val mViewModel by lazy {
        val factory: ViewModelProvider.Factory = kodein.direct.instance()
        ViewModelProvider(this, factory)[VerifyEmailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph gives every argument the default " " (not given).
        val arguments = requireArguments()
        // Trimming turns the " " default into "", so a missing username reaches the view model
        // empty.
        mViewModel.login = arguments.getString("username").orEmpty().trim()
        // Not trimmed, since spaces may belong to a password: only the exact " " default becomes
        // "", while "  pw " is kept as it is.
        mViewModel.password = arguments.getString("password").orEmpty().takeUnless { it == " " }.orEmpty()
        mViewModel.userId = arguments.getString("userId").orEmpty().trim()

        // Observed with the fragment as owner; an event already handled yields null and falls to
        // the else branch.
        mViewModel.actionObservable.observe(this) {
            when (it.contentIfNotHandled) {
                VerifyEmailViewModelEvent.ACTION_CONTINUE_CLICK -> router.navigateSignInToStartUp()
                VerifyEmailViewModelEvent.ACTION_WARN_EMAIL_IS_NOT_CONFIRMED ->
                    context?.showError(getString(R.string.verify_email_not_confirmed))
                VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION ->
                    context?.showError(getString(R.string.check_internet_connection))
                VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG,
                VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION,
                VerifyEmailViewModelEvent.ACTION_INVALID_CREDENTIALS ->
                    context?.showError(getString(R.string.common_error))
                VerifyEmailViewModelEvent.ACTION_NOTIFY_LINK_IS_SENT_AGAIN ->
                    context?.showInfo(getString(R.string.verify_email_link_sent))
                VerifyEmailViewModelEvent.ACTION_TOKEN_EXPIRED ->
                    context?.showError(getString(R.string.verify_email_token_expired))
                VerifyEmailViewModelEvent.ACTION_EMAIL_VERIFIED ->
                    context?.showInfo(getString(R.string.verify_email_verified))
                else -> {}
            }
        }

        val token = arguments.getString("token").orEmpty().trim()
        // A saved state means the fragment is being recreated, for example after rotation, so the
        // token is not sent a second time. A token argument of " " trims to "" and is skipped too.
        if (savedInstanceState == null && token.isNotEmpty()) {
            mViewModel.repository.verifyEmailWithToken(token)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentVerifyEmailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_verify_email, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.verifyEmailBackLayout.setOnClickListener { router.navigateUp() }
        return binding.root
    }
}
