/*
 * Hosts a screen backed by RecoveryViewModel. It builds the view model from a factory supplied by
 * Kodein, binds it to the inflated layout and reacts to the view model's event stream. Error and
 * connection events go to showError with a string resource, while success and wrong-email events
 * make the message text view visible with the matching text. The observer is registered in
 * onCreate but uses binding, which onCreateView assigns; this works because LiveData only delivers
 * while the fragment is started, and that comes after the view exists. The back button passes
 * control to the injected router.
 */
package com.welmevik.authorization.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentRecoveryBinding
import com.welmevik.authorization.recovery.viewmodel.RecoveryViewModel
import com.welmevik.authorization.recovery.viewmodel.RecoveryViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showError
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class RecoveryFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val router: IAuthorizationRouter by instance<IAuthorizationRouter>()

    /**
     * Built on first use in onCreate; a ViewModelProvider owned by this fragment returns the same
     * RecoveryViewModel while the fragment's ViewModelStore lives, for example across
     * configuration changes.
     */
    private val mViewModel by lazy {
        val factory: ViewModelProvider.Factory = kodein.direct.instance()
        ViewModelProvider(this, factory)[RecoveryViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRecoveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.viewModelStates.observe(this, {
            // A null or unlisted value falls to else and leaves the screen unchanged.
            when (it.contentIfNotHandled) {
                RecoveryViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    context?.let { context -> context.showError(getString(R.string.common_error)) }
                }
                RecoveryViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                    context?.showError(getString(R.string.check_internet_connection))
                }
                RecoveryViewModelEvent.SUCCESS_EVENT -> {
                    binding.recoveryMsgTextView.visibility = View.VISIBLE
                    binding.recoveryMsgTextView.text = getString(R.string.recovery_check_email)
                }
                RecoveryViewModelEvent.SHOW_WRONG_EMAIL_MESSAGE -> {
                    binding.recoveryMsgTextView.visibility = View.VISIBLE
                    binding.recoveryMsgTextView.text = getString(R.string.recovery_wrong_email)
                }
                else -> {}
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recovery, container, false)
        // Lets LiveData used in the layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        // NavigateUp
        binding.navigateBackButton.setOnClickListener {
            router.navigateUp()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val kodeinTrigger = null
}
