/*
 * Shows the about-app settings as one recycler list and sends the adapter's callbacks on to
 * injected managers. onCreateView builds the list: a language selector row comes first, but only
 * when the arguments mark the login flow, followed by the items from the about list manager. The
 * adapter calls back through the listener interfaces. showFeatureFlagsDialog fills the
 * activity-scoped feature flags view model before it opens the dialog, and updateLocale saves the
 * chosen locale and recreates the activity.
 */
package com.welmevik.appsettings.aboutapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListManager
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.databinding.FragmentAboutAppBinding
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.manager.user.ProductionLogsState
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import featureflags.props.EnvironmentProps
import featureflags.props.ProductionLogsProps
import featureflags.view.FeatureFlagsFragment
import featureflags.viewmodel.FeatureFlagsViewModel
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AboutAppFragment : Fragment(), KodeinAware, IAboutAppListener, ISettingsListener {

    override val kodein: Kodein by kodein()

    // Shared with the hosting activity so the feature flags dialog sees the same list.
    private val featureFlagsViewModel: FeatureFlagsViewModel by lazy {
        // Resolved on first use; activity!! throws if the fragment is not attached at that moment.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(
            FeatureFlagsViewModel::class.java)
    }

    private val actionSettingsList: IAboutAppListManager by instance()

    private val userManager: IUserManager by instance()

    private val networkSettings: INetworkSettingsProvider by instance()

    private val localeManager: ILocaleManager by instance()

    private val appearanceManager: IAppearanceManager by instance()

    /**
     * Lazy, so the appearance manager is only resolved when onCreateView first touches the
     * adapter.
     */
    private val aboutAdapter by lazy { AppSettingsAdapter(this, this, appearanceManager) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAboutAppBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_about_app,
            container,
            false
        )
        binding.aboutRecyclerList.layoutManager = LinearLayoutManager(requireContext())
        binding.aboutRecyclerList.adapter = aboutAdapter
        binding.aboutRecyclerList.setHasFixedSize(true)
        binding.aboutRecyclerList.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        val bundle = requireArguments()
        // Sets the class loader for the bundle so that values it unparcels resolve against this
        // module's classes.
        bundle.classLoader = AboutAppFragmentArgs::class.java.classLoader
        // A missing key counts as false, so the language row is left out.
        val isInLoginFlow =
            if (bundle.containsKey("isInLoginFlow")) bundle.getBoolean("isInLoginFlow") else false
        val aboutList = actionSettingsList.getAboutSettingsList()
        val ab = arrayListOf<Any>()
        // With five about items in the login flow, the list holds six entries and the language
        // props sit at index 0.
        if (isInLoginFlow) {
            val languageList = Language.values().toList()
            val currentLocale = localeManager.getCurrentLocale(requireContext())
            val languageProp = LanguageProps(currentLocale, languageList)
            ab.add(languageProp)
        }
        ab.addAll(aboutList)
        // The whole list is replaced, so a full data-set refresh is needed for the recycler to
        // redraw.
        aboutAdapter.aboutSettingList = ab
        aboutAdapter.notifyDataSetChanged()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showFeatureFlagsDialog() {
        // The environment row opens on the index currently stored in the network settings. The
        // logs row opens on the ENABLED or DISABLED value taken from the user manager.
        val list = arrayListOf<Any>(
            EnvironmentProps(EnvironmentType.values().toList(),
                networkSettings.getEnvironmentIndex()),
            ProductionLogsProps(ProductionLogsState.values().toList(),
                if (userManager.isLogsEnabled()) ProductionLogsState.ENABLED.value
                else ProductionLogsState.DISABLED.value) {
                // Any selected value other than ENABLED's value turns logs off.
                if (it == ProductionLogsState.ENABLED.value) {
                    userManager.setLogs(true)

                    context?.let {
                        it.showInfo(getString(R.string.production_logs_enable_info))
                    }
                } else {
                    userManager.setLogs(false)

                    context?.let {
                        it.showInfo(getString(R.string.production_logs_disable_info))
                    }
                }
            }
        )

        // The list is set before the dialog is shown, so the dialog finds it in the shared
        // activity-scoped view model.
        featureFlagsViewModel.featureList.value = list
        val dialogFragment: DialogFragment = FeatureFlagsFragment()
        // Back presses and outside taps do not close the dialog, so it can only close itself.
        dialogFragment.isCancelable = false
        dialogFragment.show(parentFragmentManager, null)
    }

    override fun updateLocale(locale: String) {
        // The locale is saved first, so the recreated activity starts with it.
        localeManager.saveLocale(requireActivity(), locale)
        activity?.recreate()
    }

    /**
     * Unit and theme changes have no effect on this screen.
     */
    override fun updateSystemUnit(systemUnit: String) {

    }

    override fun updateThemeMode(themeMode: String) {

    }
}
