/*
 * Shows the user the agreements whose stored accepted version is older than the latest one, and
 * records acceptance when they confirm. The fragment reads its arguments, sets the visibility
 * flags on the view model, and on the accept button runs the validator over the checkbox and
 * visibility values before calling the repository. Outcomes come back as TorlaRixViewModelEvent
 * values on the view model's states LiveData. One observer maps each event to navigation, a toast,
 * or logout.
 */
package torlarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.common.features.databinding.FragmentTorlaRixBinding
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showToast
import com.welmevik.network.model.common.ManufacturerId
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import navigation.INavControllerRouter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import torlarix.viewmodel.TorlaRixViewModel
import torlarix.viewmodel.TorlaRixViewModelEvent
import webview.utils.navigation.IWebViewRouter

class TorlaRixFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    /**
     * Created lazily so the Kodein-provided factory is resolved only on first use, after the
     * fragment is attached.
     */
    private val mViewModel: TorlaRixViewModel by lazy {
        ViewModelProvider(
            this,
            this.direct.instance()
        )[TorlaRixViewModel::class.java]
    }

    private val webViewRouter: IWebViewRouter by instance()
    private val navControllerRouter: INavControllerRouter by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes with the fragment as lifecycle owner, so the observer stays registered across
        // view recreation until the fragment is destroyed.
        mViewModel.states.observe(this, statesObserver)
    }

    private val statesObserver = Observer<TorlaRixViewModelEvent> {
        when (it) {
            TorlaRixViewModelEvent.CONDITIONS_ACCEPTED -> navControllerRouter.navigateUp()
            TorlaRixViewModelEvent.ON_PROFILE_POLICY_CLICK -> webViewRouter.navigateToPrivacyPolicy()
            TorlaRixViewModelEvent.ON_PROFILE_TERMS_CLICK -> webViewRouter.navigateToTermsOfService()
            TorlaRixViewModelEvent.ON_PARTNER_TERMS_CLICK -> webViewRouter.navigateToOrganizationTermsOfService()
            // A failed agreement call logs the user out and closes every activity in this task
            // affinity.
            TorlaRixViewModelEvent.ON_AGREEMENT_FAIL -> {
                mViewModel.repository.logOut()
                activity?.finishAffinity()
            }
            TorlaRixViewModelEvent.CONDITIONS_NOT_ACCEPTED -> {
                val msg = getString(R.string.product_registration_create_system_warranty_not_accepted)
                this.showToast(msg)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentTorlaRixBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_review_agreements, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        // Each value falls back to a default when its key is absent: false for the flag, an empty
        // id.
        val isServicePartnerTermsVisible =
            TorlaRixFragmentArgs.fromBundle(requireArguments())
                .isServicePartnerTermsVisible
        val servicePartnerId =
            TorlaRixFragmentArgs.fromBundle(requireArguments()).servicePartnerId

        // Show only the agreements whose latest version has not been accepted yet
        if ((mViewModel.userManager.getLatestProfileTerms() > mViewModel.userManager.getProfileTerms())
            or (mViewModel.userManager.getLatestProfilePolicy() > mViewModel.userManager.getProfilePolicy())
        ) {
            // Only ever set to true here, so the flag keeps its initial value when both stored
            // versions are current.
            mViewModel.profileTermsAndPolicyVisibility.value = true
        }

        // Partner terms appear only when the caller asked for them and the stored partner version
        // is older than the latest.
        if (isServicePartnerTermsVisible) {
            if (mViewModel.userManager.getLatestServicePartnerTerms() > (mViewModel.userManager.getServicePartnerTerms())) {
                mViewModel.partnerTermsVisibility.value = true
            }
        }

        binding.acceptConditionsButton.setOnClickListener {

            // Every value is force-unwrapped, so each LiveData must already hold a value when the
            // button is tapped, or this throws.
            if (mViewModel.validator.validateAgreements(
                    mViewModel.isProfileTermsChecked.value!!,
                    mViewModel.isProfilePolicyChecked.value!!,
                    mViewModel.profileTermsAndPolicyVisibility.value!!,
                    mViewModel.partnerTermsVisibility.value!!,
                    mViewModel.isPartnerTermsChecked.value!!
                )
            ) {
                // Sends the latest profile policy and terms versions as strings, tagged with the
                // profile manufacturer id.
                if (mViewModel.profileTermsAndPolicyVisibility.value!!) {
                    val userAgreementsRequest = UserAgreementsRequest(
                        ManufacturerId.PROFILE_MANUFACTURER_ID.value,
                        mViewModel.userManager.getLatestProfilePolicy().toString(),
                        mViewModel.userManager.getLatestProfileTerms().toString()
                    )

                    mViewModel.repository.markUserAgreementAccepted(
                        mViewModel.userManager.getUserId(),
                        userAgreementsRequest
                    )
                }

                // Only the latest accepted terms version and the organization id are filled in;
                // every other field is passed as null.
                if (mViewModel.partnerTermsVisibility.value!!) {

                    val servicePartnerDetailUpdate = ServicePartnerDetailUpdateRequest(
                        organizationId = servicePartnerId,
                        name = null,
                        address = null,
                        vatNumber = null,
                        vatPrefix = null,
                        contactName = null,
                        contactPhone = null,
                        contactEmail = null,
                        toSAcceptedNibe = mViewModel.userManager.getLatestServicePartnerTerms(),
                        toSAcceptedMyUptech = null
                    )
                    mViewModel.repository.updateServicePartnerAgreement(servicePartnerDetailUpdate)
                }

            } else {
                // Posting to states runs statesObserver synchronously while the fragment is
                // active, which shows the warning toast.
                mViewModel.states.value = TorlaRixViewModelEvent.CONDITIONS_NOT_ACCEPTED
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
