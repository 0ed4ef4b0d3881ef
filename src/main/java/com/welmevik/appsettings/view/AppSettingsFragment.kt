/*
 * Shows the settings screen as a vertical list whose entries depend on whether the user manager
 * reports a pro app, with a log-out action always added last. The view model is built through a
 * factory from the Kodein container, and its action events are observed for the fragment's whole
 * life; error and no-network states become error messages. The list is rebuilt on each view
 * creation and given to one adapter that lives as long as the fragment. The appearance manager's
 * values are reset on every resume.
 */
package com.welmevik.appsettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.appearance.utils.manager.settingslist.ISettingsListManager
import com.welmevik.appsettings.databinding.FragmentAppSettingsBinding
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.consumer.R
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AppSettingsFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    /**
     * Lazy, so the first access in onCreate creates it with a factory taken from the container
     * through direct.
     */
    private val mViewModel: AppSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance()
        )[AppSettingsViewModel::class.java]
    }

    private val settingsListManager: ISettingsListManager by instance()
    private val appearanceManager: IAppearanceManager by instance()
    private val userManager: IUserManager by instance()

    /**
     * One adapter per fragment, reused when the view is recreated; its list is assigned in
     * onCreateView.
     */
    private val mAdapter: AppSettingsAdapter by lazy { AppSettingsAdapter(null, null, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment rather than the view lifecycle as owner, so the observer is registered
        // once and stays active while the fragment exists, even without a view.
        mViewModel.actionObservable.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: FragmentAppSettingsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_app_settings,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        val recyclerView = binding.settingsRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        val appSettingsList = if (userManager.isProApp()) {
            settingsListManager.getProSettingsList()
        } else {
            settingsListManager.getSettingsList()
        }

        // The log-out entry is always appended after the regular settings
        val logOut =
            ActionSettingProps(requireContext().getString(R.string.log_out), action = {
                mViewModel.repository.logOut()
                activity?.finishAffinity()
            })

        appSettingsList.add(logOut)

        // The whole list is replaced, so a full data-set change is signalled rather than
        // item-level updates.
        mAdapter.apply {
            aboutSettingList = appSettingsList
            notifyDataSetChanged()
        }
        return binding.root
    }

    /**
     * When getContentIfNotHandled returns null, nothing is shown; states other than the two error
     * states are ignored.
     */
    private val actionObserver: Observer<Event<NetworkState>> = Observer {
        it.getContentIfNotHandled()?.let { networkState ->
            when (networkState) {
                // If the fragment is detached there is no context, so the message is skipped.
                NetworkState.ERROR_LOADING -> context?.let { context ->
                    context.showError(getString(R.string.common_error))
                }
                NetworkState.NO_NETWORK -> context?.let { context ->
                    context.showError(getString(R.string.check_internet_connection))
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        appearanceManager.resetValues()
    }

    /**
     * Bindings are resolved against AnyKodeinContext rather than a fragment-specific context.
     */
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

}
