/*
 * The approval screen for an invitation whose token the approval manager holds. It shares the
 * activity-scoped ServicePartnerApprovalViewModel with the select-system screen and passes both
 * buttons to it. It reacts to two streams. Repository states: accepted or declined clears the
 * manager's data and opens the tiles, and an error shows a message. One-shot events: open the
 * system choice, open the privacy policy, or show a permission message. The invitation is fetched
 * on a first open, or whenever none is loaded yet.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentServicePartnerApprovalBinding
import com.welmevik.consumer.representation.servicepartnerapproval.repository.ServicePartnerApprovalRepositoryState
import com.welmevik.consumer.representation.servicepartnerapproval.utils.IServicePartnerApprovalListener
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalEvent
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalViewModel
import com.welmevik.consumer.utils.navigation.main.IMainRouter
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Opened for a kept invitation token: shows the service partner's invitation; "next" leads to the
 * choice of a system, "accept" then sends it, "decline" declines the invitation.
 */
class ServicePartnerApprovalFragment : Fragment(), KodeinAware, IServicePartnerApprovalListener {
    override val kodein by kodein()
    private val router: IMainRouter by instance()
    private val approvalManager: IServicePartnerApprovalManager by instance()

    /** Scoped to the activity, so the select-system screen shares it. */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())
            .get(ServicePartnerApprovalViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentServicePartnerApprovalBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_service_partner_approval, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setListener(this)
        return binding.root
    }

    /**
     * True only between an onCreate without saved state and the first onViewCreated; it tells a
     * new opening apart from a returning view or a restored fragment.
     */
    private var freshOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        freshOpen = savedInstanceState == null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.repositoryStates.observe(viewLifecycleOwner, statesObserver)
        viewModel.action.observe(viewLifecycleOwner, actionObserver)
        // Coming back from the system choice keeps the loaded invitation
        if (freshOpen || viewModel.invitation.value == null) {
            viewModel.fetchInvitation()
        }
        // Cleared after the first view, so the check above fetches again only when the view model
        // holds no invitation.
        freshOpen = false
    }

    /**
     * Accept and decline both end the flow: the approval manager's data is cleared before the
     * tiles open. Other states need nothing here, because the view model maps LOADING and
     * INVALID_INVITATION to visibility flags.
     */
    private val statesObserver = Observer<ServicePartnerApprovalRepositoryState> { state ->
        when (state) {
            ServicePartnerApprovalRepositoryState.INVITATION_ACCEPTED,
            ServicePartnerApprovalRepositoryState.INVITATION_DECLINED -> {
                approvalManager.clearData()
                router.navigateFromServicePartnerApprovalToTiles()
            }
            ServicePartnerApprovalRepositoryState.ERROR ->
                requireContext().showError(getString(R.string.common_error))
            else -> {}
        }
    }

    /**
     * SHOW_SELECT_SYSTEM comes from the view model's positive click when no system is chosen yet.
     */
    private val actionObserver = Observer<Event<ServicePartnerApprovalEvent>> { event ->
        when (event.getContentIfNotHandled()) {
            ServicePartnerApprovalEvent.SHOW_SELECT_SYSTEM -> router.navigateToSelectSystem()
            ServicePartnerApprovalEvent.SHOW_PRIVACY_POLICY -> router.navigateToApprovalPrivacyPolicy()
            ServicePartnerApprovalEvent.SHOW_PERMISSION_ERROR ->
                requireContext().showInfo(getString(R.string.common_no_access_message))
            else -> {}
        }
    }

    /**
     * The view model decides whether to open the system choice or to accept.
     */
    override fun onPositiveClick() {
        viewModel.onPositiveClick()
    }

    override fun onDeclineClick() {
        viewModel.onDeclineClick()
    }
}
