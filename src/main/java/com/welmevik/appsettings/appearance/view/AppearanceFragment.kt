/*
 * Builds the appearance settings screen as a list of language, optional theme mode and unit system
 * rows, shown through AppSettingsAdapter with this fragment as its ISettingsListener. Whether the
 * theme mode row appears depends on a brand check. In the pro app that check uses the stored
 * service partner brand and runs in onCreate; otherwise it uses the systems that
 * NotificationSystemsViewModel fetches and delivers to systemListObserver. The locale and unit
 * callbacks save the choice locally, send a full UserProfileRequest copied from the cached
 * profile, and then refetch the profile. Locale and theme changes recreate the activity so the new
 * setting takes effect.
 */
package com.welmevik.appsettings.appearance.view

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
import com.google.gson.Gson
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.props.SystemUnitProps
import com.welmevik.appsettings.appearance.props.ThemeModeProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.databinding.FragmentAppearanceBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.ui.theme.ThemeModes
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.request.UserProfileRequest
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import com.welmevik.consumer.R

class AppearanceFragment : Fragment(), ISettingsListener, KodeinAware {

    override val kodein: Kodein by kodein()

    private val localeManager: ILocaleManager by instance()
    val userManager: IUserManager by instance()
    private val partnerManager: IPartnerPrefManager by instance()

    private val appearanceManager: IAppearanceManager by instance()
    val userService: IUserService by instance()

    /**
     * Scoped to this fragment and built through the factory from the Kodein container; being lazy,
     * it is created on first use in onCreate or onCreateView.
     */
    private val mViewModel: NotificationSystemsViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(NotificationSystemsViewModel::class.java)
    }
    /**
     * Created with a null first argument and this fragment as the listener; updateUI replaces its
     * whole list, so calling it from onCreate fills the adapter before onCreateView attaches it to
     * the RecyclerView.
     */
    private val mAdapter: AppSettingsAdapter by lazy {
        AppSettingsAdapter(
            null,
            this,
            appearanceManager
        )
    }
    /**
     * Hides the progress bar before the empty check, so the spinner also stops when no systems
     * come back. Outside the pro app, an empty or null list shows the settings without the theme
     * mode row.
     */
    private val systemListObserver = Observer<List<NotificationSystemProps?>> {
        mViewModel.loaderVisibility.value = false
        if (it.isNullOrEmpty()) {
            if (!userManager.isProApp()) updateUI(false)
            return@Observer
        }
        if (userManager.isProApp()) {
            val isNibeBrand =
                partnerManager.getServicePartnerBrand() == AppThemes.NIBE.themeName ||
                        partnerManager.getServicePartnerBrand() == AppThemes.NIBEF.themeName
            updateUI(isNibeBrand)
        } else {
            // One matching system is enough: either its caretaker emails contain a fixed domain
            // substring, compared case-insensitively, or its brand equals that AppThemes entry's
            // theme name.
            val isNibeBrand = it.any {
                it?.caretakerEmails?.contains("@vendor.example", ignoreCase = true) == true ||
                        (it?.systemBrand == AppThemes.NIBEF.themeName)
            }
            updateUI(isNibeBrand)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the pro app the brand comes from stored partner preferences, so the list is built at
        // once; otherwise the list is built later, when the fetch result reaches
        // systemListObserver.
        if (userManager.isProApp()) {
            val isNibeBrand =
                partnerManager.getServicePartnerBrand() == AppThemes.NIBE.themeName ||
                        partnerManager.getServicePartnerBrand() == AppThemes.NIBEF.themeName
            updateUI(isNibeBrand)
        } else {
            mViewModel.fetchSystems()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAppearanceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_appearance, container, false)
        // Tying the binding to the view lifecycle stops the loaderVisibility binding when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        with(binding.appearanceRecyclerView) {
            layoutManager = LinearLayoutManager(requireActivity())
            setHasFixedSize(true)
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // Refreshes the profile so the cached userProfile value is current when updateLocale or
        // updateSystemUnit copy it into a request.
        userService.fetchUserProfile()
        // Bound to the view lifecycle, so a recreated view gets the last list again and updateUI
        // rebuilds the rows.
        mViewModel.systemList.observe(viewLifecycleOwner, systemListObserver)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun updateLocale(locale: String) {
        // The locale is saved locally first, so recreate still applies it when no cached profile
        // exists and no request is sent.
        localeManager.saveLocale(requireActivity(), locale)
        // Every field is copied from the cached profile except preferredLanguage, so the update
        // does not reset the other settings; a null profile skips the request.
        userService.userProfile.value?.let {
            userService.updateUserProfile(
                UserProfileRequest(
                    fullName = it.fullName,
                    addressId = it.addressId,
                    tzId = it.tzID,
                    vatNumber = it.vatNumber,
                    acceptedAgreement = it.acceptedAgreement,
                    acceptedPrivacyPolicy = it.acceptedPrivacyPolicy,
                    preferredLanguage = locale,
                    emailNotifications = it.emailNotifications,
                    pushNotifications = it.pushNotifications,
                    unitSystem = it.systemUnit
                )
            )
        }
        userService.fetchUserProfile()
        // If the fragment is no longer attached, activity is null and no recreate happens.
        activity?.recreate()
    }

    override fun updateSystemUnit(language: String) {
        // Two-step lookup: the chosen label maps to an id in the context's label map, and the id
        // maps to a UnitSystemType. Either !! throws if the label or id is unknown.
        val systemUnitId = UnitSystemType.getUnitSystems(requireContext())[language]!!
        val systemUnit =
            UnitSystemType.values().find { it.value == systemUnitId }!!.unit
        userManager.setCurrentSystemUnit(systemUnit)
        // Same copy of the cached profile as in updateLocale, with only unitSystem replaced.
        userService.userProfile.value?.let {
            userService.updateUserProfile(
                UserProfileRequest(
                    fullName = it.fullName,
                    addressId = it.addressId,
                    tzId = it.tzID,
                    vatNumber = it.vatNumber,
                    acceptedAgreement = it.acceptedAgreement,
                    acceptedPrivacyPolicy = it.acceptedPrivacyPolicy,
                    preferredLanguage = it.preferredLanguage,
                    emailNotifications = it.emailNotifications,
                    pushNotifications = it.pushNotifications,
                    unitSystem = systemUnit
                )
            )
        }
        userService.fetchUserProfile()
    }

    override fun updateThemeMode(languages: String) {
        // Same label to id to enum lookup, for theme modes; it throws if the map is null or the
        // label is unknown. The mode is only stored locally, and recreate applies it.
        val systemUnitId = ThemeModes.getThemeModes(requireContext())!![languages]!!
        val systemUnit =
            ThemeModes.values().find { it.themeModesId == systemUnitId }!!.value
        userManager.setCurrentUserThemeMode(systemUnit)
        activity?.recreate()
    }

    fun updateUI(isNibeBrand: Boolean) {
        // Rows are added in a fixed order: language, then theme mode when the brand flag is set,
        // then unit system.
        val aboutSettingList: MutableList<Any> = ArrayList()
        // The stored JSON array is parsed, and each entry is kept only if its displayName equals a
        // Language's languageName. For example, two entries with one match give one option;
        // entries that match nothing are dropped.
        val languages =
            Gson().fromJson(userManager.getAvailableLanguages(), Array<AvailableLanguages>::class.java).asList()

        var availableLanguages = mutableListOf<Language>()

        languages.forEach { language ->
            val systemLanguage = Language.values().find { it.languageName == language.displayName }
            systemLanguage?.let {
                availableLanguages.add(it)
            }
        }

        // Without any languages from the user profile, offer all supported languages
        if (languages.isEmpty()) {
            availableLanguages = Language.values().toMutableList()
        }

        aboutSettingList.add(LanguageProps(localeManager.getCurrentLocale(requireContext()), availableLanguages))
        if (isNibeBrand) {
            aboutSettingList.add(
                ThemeModeProps(
                    ArrayList<String>().apply {
                        // The keys of the theme mode map become the options; the current user mode
                        // must be non-null or the !! throws.
                        addAll(ThemeModes.getThemeModes(requireContext())!!.keys )
                    },
                    userManager.getUserThemeMode()!!
                )
            )
        }
        aboutSettingList.add(
            SystemUnitProps(
                ArrayList<String>().apply {
                    // The unit options are the label keys that updateSystemUnit later looks up,
                    // and the current system unit must be non-null.
                    addAll(UnitSystemType.getUnitSystems(requireContext()).keys)
                },
                userManager.getCurrentSystemUnit()!!
            )
        )
        // Replacing the whole list and calling notifyDataSetChanged redraws every row, including
        // when the row count changes with the brand flag.
        mAdapter.aboutSettingList = aboutSettingList
        mAdapter.notifyDataSetChanged()
    }
}
