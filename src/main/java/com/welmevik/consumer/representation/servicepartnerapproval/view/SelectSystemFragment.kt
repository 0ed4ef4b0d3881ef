/*
 * A list screen bound to the activity-scoped ServicePartnerApprovalViewModel, so the system picked
 * here is the one the approval screen later accepts. Rows come from the view model's systemList
 * and go to SelectSystemAdapter, which is also given the view model. Both buttons only navigate
 * up. A permission error that the view model requests is shown as an info message.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.FragmentSelectSystemBinding
import com.welmevik.consumer.representation.servicepartnerapproval.utils.IServicePartnerApprovalListener
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalEvent
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalViewModel
import com.welmevik.consumer.utils.navigation.main.IMainRouter
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showInfo
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The user's systems; an admin picks the one the service partner gets. "Next" returns to the
 * approval screen with it, the other button returns without a choice.
 */
class SelectSystemFragment : Fragment(), KodeinAware, IServicePartnerApprovalListener {
    override val kodein by kodein()
    private val router: IMainRouter by instance()

    /**
     * The activity scope lets the selection survive navigateUp, because the approval fragment gets
     * this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>())
            .get(ServicePartnerApprovalViewModel::class.java)
    }
    /**
     * Lazy because it needs the view model, which can only be resolved once the fragment is
     * attached.
     */
    private val adapter by lazy { SelectSystemAdapter(viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSelectSystemBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_select_system, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setListener(this)
        binding.systemListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.systemListRecyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the whole list and redraws every row; the copy into an ArrayList
        // means the adapter holds its own list, not the view model's.
        viewModel.systemList.observe(viewLifecycleOwner, Observer { list ->
            adapter.mList = ArrayList(list)
            adapter.notifyDataSetChanged()
        })
        viewModel.action.observe(viewLifecycleOwner, Observer<Event<ServicePartnerApprovalEvent>> { event ->
            if (event.getContentIfNotHandled() == ServicePartnerApprovalEvent.SHOW_PERMISSION_ERROR) {
                requireContext().showInfo(getString(R.string.common_no_access_message))
            }
        })
    }

    /**
     * With no system chosen the click does nothing, so the user stays here until a row is picked.
     */
    override fun onPositiveClick() {
        if (viewModel.selectedSystem.value != null) {
            router.navigateUp()
        }
    }

    override fun onDeclineClick() {
        router.navigateUp()
    }
}
