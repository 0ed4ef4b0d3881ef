/*
 * Shows a voucher-redemption screen that lists the system's subscription features and lets the
 * user submit a voucher code for the current group. onCreate subscribes to the view model's action
 * and list streams. onCreateView builds the row list from the access manager's subscription dates,
 * or from a message string, depending on the system brand. It pushes that list into the view
 * model, whose observer hands it to the adapter. A button click passes a demo-access check, a
 * network check and field validation before the repository is asked to redeem. A valid-voucher
 * event posts a refresh result to the parent and navigates up.
 */
package com.welmevik.systemprofile.list.redeemvoucher.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.ErrorDialogFragment
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.SubscriptionFeatures
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentRedeemVoucherBinding
import com.welmevik.systemprofile.list.redeemvoucher.SubscriptionFeatureProps
import com.welmevik.systemprofile.list.redeemvoucher.viewmodel.RedeemVoucherViewModel
import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import com.welmevik.systemprofile.view.SystemProfileFragment
import com.welmevik.featuredevicefirmware.VoucherEventObserver
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class RedeemVoucherFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    override val kodeinContext get() = AnyKodeinContext
    /**
     * Created lazily, so the Kodein-provided factory is fetched only on first use; the view model
     * is scoped to this fragment.
     */
    private val mViewModel: RedeemVoucherViewModel by lazy {
        val viewModelFactory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this@RedeemVoucherFragment, viewModelFactory).get(RedeemVoucherViewModel::class.java)
    }
    private val groupManager: IGroupPrefManager by instance()
    private val accessManager: IAccessManager by instance()
    private val demoAccessChecker: IAccessChecker by instance()
    private val userManager: IUserManager by instance()
    private val router: ISystemProfileRouter by instance()
    private lateinit var binding: FragmentRedeemVoucherBinding
    /**
     * Lazy because requireContext() throws until the fragment is attached; the first access
     * happens in onCreateView.
     */
    private val subscriptionsAdapter: SubscriptionsAdapter by lazy {
        SubscriptionsAdapter(requireContext())
    }
    /**
     * Null events are ignored, and event values other than the three handled here do nothing in
     * this observer.
     */
    private val actionObserver = Observer<Event<SystemProfileViewModelEvent>> { event: Event<SystemProfileViewModelEvent>? ->
        event?.let {
            when (it.content) {
                SystemProfileViewModelEvent.SHOW_NO_CONNECTION -> {
                    ErrorDialogFragment.startNoConnectionErrorFragment(childFragmentManager)
                }
                SystemProfileViewModelEvent.SHOW_TECHNICAL_ERROR -> {
                    ErrorDialogFragment.startTechnicalErrorFragment(childFragmentManager)
                }
                SystemProfileViewModelEvent.ACTION_VALID_VOUCHER_CODE -> {
                    // The result carries REFRESH_SCREEN_BUNDLE_KEY = true under REQUEST_KEY so a
                    // listener registered with that key can reload; it is set before leaving the
                    // screen.
                    parentFragmentManager.setFragmentResult(
                        SystemProfileFragment.REQUEST_KEY,
                        bundleOf(SystemProfileFragment.REFRESH_SCREEN_BUNDLE_KEY to true)
                    )
                    router.navigateUp()
                }
                else -> {}
            }
        }
    }
    /**
     * Replaces the adapter's whole list and redraws every row, so the list is not diffed.
     */
    private val subListObserver = Observer<ArrayList<Any>> { list ->
        subscriptionsAdapter.list = list
        subscriptionsAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not the view, is the lifecycle owner, so these observers stay registered
        // across view recreation; both observers on actionObservable receive every event.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.actionObservable.observe(this, VoucherEventObserver(this))
        mViewModel.subList.observe(this, subListObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_voucher, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = subscriptionsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        binding.buttonRedeemVoucher.setOnClickListener {
            onRedeemVoucherClicked()
        }
        // A fresh list is built each time the view is created, replacing whatever subList held
        // before.
        val list = arrayListOf<Any>()

        // For either NIBE brand, one row is added per non-empty date, history before manage. Both
        // `!!` reads throw if the LiveData has no value yet. If both dates are empty, the list
        // ends up empty.
        if (userManager.getSystemBrand() == AppThemes.NIBE.themeName || userManager.getSystemBrand() == AppThemes.NIBEF.themeName) {
            val historyFeatureDate = accessManager.historySubscriptionValidUntil.value!!
            val manageFeatureDate = accessManager.settingsSubscriptionValidUntil.value!!

            if (historyFeatureDate.isNotEmpty()) {
                list.add(SubscriptionFeatureProps(historyFeatureDate, SubscriptionFeatures.HISTORY))
            }
            if (manageFeatureDate.isNotEmpty()) {
                list.add(SubscriptionFeatureProps(manageFeatureDate, SubscriptionFeatures.MANAGE))
            }

            // The adapter is filled through subListObserver rather than directly, so the rows
            // follow the view model's value.
            mViewModel.subList.value = list
        } else if (userManager.getSystemBrand() != AppThemes.CTC.themeName) {
            list.add(getString(R.string.consumer_subscription_message))
            mViewModel.subList.value = list
        }
        return binding.root
    }

    private fun onRedeemVoucherClicked() {
        // Without a group id, the click does nothing. The lambda is the callback run when the
        // SYSTEM_PROFILE full-access check passes; null is passed for the other callback.
        groupManager.groupId.value?.content?.let { groupId ->
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.SYSTEM_PROFILE,
                FeatureAccessType.ACCESS_FULL,
                {
                    // Offline, the no-connection event goes through the same action stream and is
                    // shown by actionObserver.
                    if (mViewModel.connectionService.isNetworkAvailable().not()) {
                        mViewModel.actionObservable.value = Event(SystemProfileViewModelEvent.SHOW_NO_CONNECTION)
                    } else {
                        // The validator returns a pair: first is written to the error label (set
                        // or cleared), second says whether the code passed.
                        val validation = mViewModel.validator.validateMandatoryField(mViewModel.voucherCode.value)
                        (mViewModel.voucherCodeErrorLabel as MutableLiveData<Any?>).value = validation.first

                        if (validation.second) {
                            // Reached only when validation passed, which the `!!` on the voucher
                            // code depends on.
                            mViewModel.repository.redeemVoucher(groupId, mViewModel.voucherCode.value!!)
                        }
                    }
                },
                null
            )
        }
    }

}
