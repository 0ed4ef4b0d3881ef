/*
 * Shows the help text for a device menu entry with a back button, and may report the view as an
 * analytics event. All services come from Kodein injection. The screen's arguments are parsed
 * again from the fragment arguments through MenuHelpFragmentArgs.fromBundle each time a value is
 * needed, so a missing or null argument throws while the view is being created.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.databinding.FragmentMenuHelpBinding
import com.welmevik.network.model.EnvironmentType
import featureflags.appanalytics.AppAnalyticsType
import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class MenuHelpFragment : Fragment(), KodeinAware {
    override val kodein by kodein()
    private val appCenterAnalyticsActionHandler: AppCenterAnalyticsActionHandler by instance()
    private val localeManager: ILocaleManager by instance()
    private val appAnalyticManager: IAppAnalyticsManager by instance()
    private val userManager: IUserManager by instance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMenuHelpBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_menu_help, container, false
        )
        binding.buttonBack.setOnClickListener {
            // Delegates to the activity's back dispatcher so any registered back callbacks run,
            // the same as a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.textViewHelp.text = MenuHelpFragmentArgs.fromBundle(requireArguments()).helpText

        val analyticsType = appAnalyticManager.getAnalyticType()
        val preference = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
        val environmentType = preference?.getString("environment_type_key", "")!!
        // Events are sent in only two cases: analytics is AUTOMATIC and the stored environment is
        // production, or analytics is ENABLE and the environment is anything else. For example,
        // ENABLE on production sends nothing, and any other analytics type never sends.
        if ((analyticsType == AppAnalyticsType.AUTOMATIC.index && environmentType == EnvironmentType.PRODUCTION.environmentName) ||
            (analyticsType == AppAnalyticsType.ENABLE.index && environmentType != EnvironmentType.PRODUCTION.environmentName)
        ) {
            val hashMap = HashMap<String, String>()
            hashMap["Language"] = activity?.let { localeManager.getCurrentLocale(it) }.toString()
            hashMap["Environment"] = environmentType
            hashMap["Brand ID"] = userManager.getSystemBrand().orEmpty()
            hashMap["Menu ID"] = MenuHelpFragmentArgs.fromBundle(requireArguments()).menuId.toString()
            hashMap["Menu Number"] = MenuHelpFragmentArgs.fromBundle(requireArguments()).menuNumber
            hashMap["Menu Name"] = MenuHelpFragmentArgs.fromBundle(requireArguments()).menuName
            appCenterAnalyticsActionHandler.handleAppCenterEvent("Device Menu Help", hashMap)
        }
        // Ties data-binding observers to the view's lifecycle rather than the fragment's, so they
        // stop when this view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
