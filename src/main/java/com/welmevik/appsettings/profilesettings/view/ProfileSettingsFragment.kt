/*
 * Builds the profile settings screen by inflating its layout, resetting address, email and
 * password state on ProfileSettingsViewModel, and filling a vertical list with five rows. Each
 * row's action calls the injected IProfileSettingsRouter. The view model is scoped to the
 * activity, so these resets clear values that other screens using that view model may have left
 * behind. When the view is destroyed, the adapter is detached from the RecyclerView.
 */
package com.welmevik.appsettings.profilesettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.FragmentProfileSettingsBinding
import com.welmevik.appsettings.profilesettings.util.IProfileSettingsRouter
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.consumer.R

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Fragment to show a range of options for what the user can change about his account and about
 * the notifications
 */
class ProfileSettingsFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    /**
     * Scoped to the activity through the Kodein-provided factory, so first access needs the
     * fragment attached; activity!! throws otherwise.
     */
    private val viewModel: ProfileSettingsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            ProfileSettingsViewModel::class.java
        )
    }
    /**
     * Resolved from the Kodein container through a property delegate, so it is looked up on access
     * rather than at construction.
     */
    private val router by instance<IProfileSettingsRouter>()
    private val mAdapter: ProfileSettingsAdapter by lazy { ProfileSettingsAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentProfileSettingsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_settings,
            container,
            false
        )
        // This runs on every view creation, so each return to this screen starts these shared
        // fields empty. Country is reset through countryUtil instead of to an empty string.
        viewModel.clearPassword()
        viewModel.addressLineOne.value = ""
        viewModel.addressLineOneErrorLabel.value = ""
        viewModel.addressLineTwo.value = ""
        viewModel.postalCode.value = ""
        viewModel.postalCodeErrorLabel.value = ""
        viewModel.city.value = ""
        viewModel.cityErrorLabel.value = ""
        viewModel.country.value = viewModel.countryUtil.resetCountryProps()
        viewModel.region.value = ""
        viewModel.email.value = ""
        viewModel.emailErrorLabel.value = ""

        with(binding.accountRecyclerList) {
            layoutManager = LinearLayoutManager(requireContext())
            // A fixed size suits this list because its items are set once per view creation.
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
            adapter = mAdapter
        }
        // The order of this list is the order of the rows on screen. Each lambda only calls the
        // router, so navigation is left to the IProfileSettingsRouter implementation.
        mAdapter.itemList = arrayListOf(
            ActionSettingProps(getString(R.string.app_settings_user_profile), {
                router.navigateToUserProfile()
            }),
            ActionSettingProps(getString(R.string.notifications), {
                router.navigateToNotificationScreen()
            }),
            ActionSettingProps(getString(R.string.app_settings_permission), {
                router.navigateToPermissions()
            }),
            ActionSettingProps(getString(R.string.app_settings_update_password), {
                router.navigateToPasswordChange()
            }),
            ActionSettingProps(getString(R.string.app_settings_delete_account), {
                router.navigateToDeleteAccount()
            })
        )
        // This call is needed because replacing itemList does not notify the adapter.
        mAdapter.notifyDataSetChanged()
        return binding.root
    }

    override fun onDestroyView() {
        // mAdapter outlives the view because it is held by the fragment. Setting the adapter to
        // null unregisters the RecyclerView from it, so the old view is not kept reachable. If
        // there is no view, the safe calls skip this step.
        view?.let { DataBindingUtil.getBinding<FragmentProfileSettingsBinding>(it) }
            ?.accountRecyclerList?.adapter = null
        super.onDestroyView()
    }
}
