/*
 * Builds and shows a bottom-sheet navigation menu whose entries depend on whether the app is the
 * pro or consumer variant, on the current group and device state, and on feature permissions.
 * Kodein injects the routers and managers. prepareMenuList assembles section headers
 * (CommonTextProps) and tappable entries (MenuSubTitleProps), each carrying a navigation lambda,
 * and then swaps them into the adapter. It runs once in onCreate and again on every
 * availableFeature emission. Taps come back through onItemClicked, and the device-menu entry can
 * be stripped again by removeMenu, which matches it by title.
 */
package com.welmevik.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.CountryCode
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.menu.utils.IMenuClickListener
import com.welmevik.menu.utils.navigation.ICommonMenuRouter
import com.welmevik.menu.utils.navigation.IConsumerMenuRouter
import com.welmevik.menu.utils.navigation.IProMenuRouter
import com.welmevik.network.model.common.AvailableMenuType
import featureflags.utils.Feature
import featureflags.utils.manager.IFeatureFlagsManager
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.AnyKodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import props.CommonTextProps

class MenuFragment : BottomSheetDialogFragment(), KodeinAware, IMenuClickListener {
    /**
     * Returning AnyKodeinContext means the instance() bindings below are resolved without a
     * receiver-specific context.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    /**
     * The androidx kodein() delegate looks up the container from the surrounding Android
     * components, and each instance() property below is fetched from it on first access.
     */
    override val kodein by kodein()
    private val router: ICommonMenuRouter by instance()
    private val proRouter: IProMenuRouter by instance()
    private val consumerRouter: IConsumerMenuRouter by instance()
    val featureManager: IFeatureManager by instance()
    private val accessChecker: IAccessChecker by instance()
    val userManager: IUserManager by instance()
    private val accessManager: IAccessManager by instance()
    val groupManager: IGroupPrefManager by instance()
    private val featureFlagsManager: IFeatureFlagsManager by instance()

    /**
     * The adapter is lazy because requireContext() only works once the fragment is attached. Its
     * first use is from prepareMenuList in onCreate, which comes after attachment. isConsumerApp
     * is captured once when the adapter is created.
     */
    private val adapter: MenuAdapter by lazy {
        MenuAdapter(
            listener = this,
            featureManager = featureManager,
            context = requireContext(),
            isConsumerApp = !userManager.isProApp()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuild the menu whenever the available features change
        featureManager.availableFeature.apply {
            // The fragment itself is the lifecycle owner, not its view, so rebuilds can happen
            // before onViewCreated. Each emission rebuilds the whole list from scratch rather than
            // patching it.
            observe(this@MenuFragment, {
                prepareMenuList()
            })
        }
        // This call builds the list immediately, whether or not availableFeature has a value yet,
        // so the adapter is filled before the view binds it.
        prepareMenuList()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet container only exists once the dialog is shown. Expanding it with
        // skipCollapsed and isHideable set makes the sheet open at full height, and a downward
        // drag hides it instead of stopping at the peek height.
        dialog.setOnShowListener {
            val sheetDialog = it as BottomSheetDialog
            (sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout).let {
                BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
                BottomSheetBehavior.from(it).skipCollapsed = true
                BottomSheetBehavior.from(it).isHideable = true
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView: RecyclerView = view.findViewById(R.id.recycler_view)!!
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = adapter
        listView.setHasFixedSize(true)
    }

    /**
     * Builds the list in a fixed order: the variant-specific section, then the user section, then
     * removal of the device-menu entry where required, then the adapter swap. For example, a
     * consumer with an empty group id gets only the user section.
     */
    fun prepareMenuList() {
        val menuList = arrayListOf<Any>()
        if (userManager.isProApp()) {
            menuList.add(CommonTextProps(requireContext().getString(R.string.general)))
            menuList.add(MenuSubTitleProps(
                getStringFromSelectedLocale(R.string.firmware, requireContext()),
                R.drawable.ic_hamburger_firmware,
                function = proRouter::navigateToFirmwareListingCommon
            ))

            menuList.add(CommonTextProps(getStringFromSelectedLocale(R.string.service_partner, requireContext())))
            menuList.add(MenuSubTitleProps(
                getStringFromSelectedLocale(R.string.system_profile_security, requireContext()),
                R.drawable.ic_hamburger_security,
                function = {
                    if (accessManager.isAdmin.value == true) {
                        proRouter.navigateToSecurityCommon()
                    } else context?.let {
                        it.showInfo(
                            requireContext().getString(R.string.common_no_access_message)
                        )
                    }
                }
            ))

            // The grouping entry is appended from the granted callback. It lands between security
            // and profile only if the checker invokes the callback before returning. With null as
            // the last argument, a denied check adds nothing.
            accessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.GROUPING,
                FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
                {
                    menuList.add(MenuSubTitleProps(
                        getStringFromSelectedLocale(R.string.grouping_menu_title, requireContext()),
                        R.drawable.ic_hamburger_grouping,
                        function = {
                            if (accessManager.canEditProducts.value!!) {
                                proRouter.navigateToGroupingCommon()
                            } else {
                                context?.let {
                                    it.showInfo(getString(R.string.common_no_access_message))
                                }
                            }
                        }
                    ))
                },
                null
            )

            menuList.add(MenuSubTitleProps(
                getStringFromSelectedLocale(R.string.profile, requireContext()),
                R.drawable.ic_hamburger_servicepartnerprofile,
                function = proRouter::navigateToProfileOptionsCommon
            ))

            menuList.add(MenuSubTitleProps(
                getStringFromSelectedLocale(R.string.service_partner, requireContext()),
                R.drawable.ic_hamburger_servicepartner,
                function = proRouter::navigateToServicePartnerListCommon
            ))
        } else {
            // A group id whose content is null or empty hides the whole consumer general section,
            // including notifications, history, menu and profile.
            val isDeviceAvailable = !groupManager.groupId.value?.content.isNullOrEmpty()

            if (isDeviceAvailable) {
                // currentTheme is null when no AppThemes entry has a matching themeId. That null
                // is passed through to isFeatureVisible as is.
                val currentTheme =
                    AppThemes.values().firstOrNull { theme -> theme.themeId == groupManager.currentTheme.value }

                menuList.add(CommonTextProps(requireContext().getString(R.string.general)))
                accessChecker.checkFeaturePermission(
                    DemoUserFeatureAccess.MESSAGES,
                    FeatureAccessType.ACCESS_SHOW_FEATURE_OPTION,
                    {
                        menuList.add(MenuSubTitleProps(
                            requireContext().getString(R.string.notifications),
                            R.drawable.ic_hamburger_notifications,
                            function = {
                                accessChecker.checkFeaturePermission(
                                    DemoUserFeatureAccess.MESSAGES,
                                    FeatureAccessType.ACCESS_VIEW_SECTION_ONLY,
                                    {
                                        consumerRouter.navigateToNotificationsCommon(
                                            groupManager.groupId.value?.content,
                                            SystemType.CLOUD
                                        )
                                    },
                                    null
                                )
                            }
                        ))
                    },
                    null
                )

                // The History entry is added only when isFeatureVisible returns false for HISTORY
                // under the current theme.
                if (!featureFlagsManager.isFeatureVisible(Feature.HISTORY, currentTheme)) {
                    menuList.add(MenuSubTitleProps(
                        requireContext().getString(R.string.history),
                        R.drawable.ic_hamburger_history,
                        function = {
                            consumerRouter.navigateToHistoryCommon(SystemType.CLOUD)
                        }
                    ))
                }

                if (!groupManager.groupId.value?.content.isNullOrEmpty()) {
                    // The entry's title is featureManager.menuName when set, otherwise the
                    // localized "menu" string. removeMenu matches either title, so this entry can
                    // be found again by title.
                    val menuName: String = featureManager.menuName
                        ?: requireContext().getString(R.string.menu)

                    menuList.add(
                        MenuSubTitleProps(
                            menuName,
                            R.drawable.ic_hamburger_systemmenu,
                            function = {
                                val isOffline = groupManager.online.value != true
                                val itsSimplifiedMenuSystem =
                                    featureManager.availableFeature.value?.menuSystem == AvailableMenuType.SIMPLIFIED

                                when {
                                    isOffline && !itsSimplifiedMenuSystem -> {
                                        requireContext().showInfo(
                                            getString(R.string.common_device_offline_error)
                                        )
                                    }
                                    else -> tryNavigateToDeviceMenuSystem()
                                }
                            }))
                }

                menuList.add(MenuSubTitleProps(
                    requireContext().getString(R.string.profile),
                    R.drawable.ic_hamburger_systemprofile,
                    function = {
                        consumerRouter.navigateToSystemProfileCommon()
                    }
                ))
            }
        }

        // The user section is appended for both variants and regardless of device availability.
        menuList.add(CommonTextProps(getStringFromSelectedLocale(R.string.menu_user, requireContext())))
        menuList.add(MenuSubTitleProps(
            getStringFromSelectedLocale(R.string.settings, requireContext()),
            R.drawable.ic_hamburger_usersettings,
            function = router::navigateToAppSettings
        ))

        // Product registration appears only in the consumer app, and only when the user's country
        // code equals the GERMANY value.
        if (userManager.getUserCountryCode() == CountryCode.GERMANY.value && !userManager.isProApp()) {
            menuList.add(MenuSubTitleProps(
                getStringFromSelectedLocale(R.string.product_registration, requireContext()),
                R.drawable.ic_hamburger_product_registration,
                function = {
                    consumerRouter.navigateToProductRegistration()
                }
            ))
        }

        menuList.add(MenuSubTitleProps(
            getStringFromSelectedLocale(R.string.help_title, requireContext()),
            R.drawable.ic_hamburger_help,
            function = { router.navigateToFaqList(userManager.getSystemBrand()) }
        ))

        // A menu type of None removes the device-menu entry that was added above. A null
        // availableFeature, menu or menuType leaves the entry in place.
        val getIfAvailableMenuHasNoneValue: AvailableMenuType? =
            featureManager.availableFeature.value?.menu?.menuType
        if (getIfAvailableMenuHasNoneValue == AvailableMenuType.None) {
            removeMenu(menuList)
        }

        // MENU_SYSTEM at ACCESS_NOTHING also removes the entry. If the None check has already
        // removed it, this second call finds no match and changes nothing.
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.MENU_SYSTEM,
            FeatureAccessType.ACCESS_NOTHING,
            { removeMenu(menuList) },
            null
        )

        // clear() empties the adapter's old list object before the property is pointed at the
        // freshly built list. notifyDataSetChanged then redraws every row.
        with(adapter) {
            this.menuList.clear()
            this.menuList = menuList
            notifyDataSetChanged()
        }
    }

    /**
     * A missing deviceId is passed as an empty string. An IllegalStateException from the router is
     * swallowed, so the tap simply has no effect.
     */
    private fun tryNavigateToDeviceMenuSystem() = try {
        consumerRouter.navigateToDeviceMenuSystemCommon(groupManager.deviceId.value ?: "")
    } catch (_: IllegalStateException) {
    }

    /**
     * Only the first MenuSubTitleProps whose title equals either the "menu" string or
     * featureManager.menuName is removed. Headers are never matched, and the call does nothing
     * when no entry matches.
     */
    fun removeMenu(list: ArrayList<Any>) {
        val menu = list.find {
            it is MenuSubTitleProps &&
                    (it.title == getString(R.string.menu) ||
                            it.title == featureManager.menuName)
        }

        menu?.let { list.remove(it) }
    }

    /**
     * The command runs before the sheet is dismissed, so navigation starts while the dialog still
     * exists. The dialog may be null, and then nothing is dismissed.
     */
    override fun onItemClicked(clickCommand: () -> Unit) {
        clickCommand()
        dialog?.dismiss()
    }

    /**
     * This override only delegates to the superclass and adds no teardown of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
