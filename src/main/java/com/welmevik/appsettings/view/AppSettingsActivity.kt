/*
 * The activity hosts the settings navigation graph and keeps a toolbar title in a shared view
 * model in step with whichever fragment is shown. Its Kodein container extends the closest parent
 * container and binds one lazily built router under three router interfaces, plus a web view
 * router and the activity itself. onCreate sets the theme, binds the layout, inflates the graph
 * with the intent extras as start arguments, and registers the activity as a back stack listener
 * on the nav host's child fragment manager. Each back stack change and each resume then maps the
 * current fragment's class to a title string.
 */
package com.welmevik.appsettings.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import com.welmevik.appsettings.aboutapp.AboutAppFragment
import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.appsettings.appearance.view.AppearanceFragment
import com.welmevik.appsettings.databinding.ActivitySettingsBinding
import com.welmevik.appsettings.profilesettings.changepassword.UpdatePasswordFragment
import com.welmevik.appsettings.profilesettings.deleteaccount.DeleteAccountFragment
import com.welmevik.appsettings.profilesettings.notifications.view.fragment.NotificationsPreferenceFragment
import com.welmevik.appsettings.profilesettings.permissions.PermissionFragment
import com.welmevik.appsettings.profilesettings.userprofile.UserProfileFragment
import com.welmevik.appsettings.profilesettings.util.IProfileSettingsRouter
import com.welmevik.appsettings.profilesettings.view.ProfileSettingsFragment
import com.welmevik.appsettings.utils.AppSettingsRouter
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.network.INetworkSettingsProvider
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.singleton
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter

class AppSettingsActivity : BaseActivity(), KodeinAware, FragmentManager.OnBackStackChangedListener {

    /**
     * Kodein.lazy defers building the container until first use, so the parent container and the
     * lazy routers are resolved then rather than at construction.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)

        // These three bindings all hand out the same router object, because each reads the single
        // lazy router property.
        bind<IAppSettingsRouter>() with singleton { router }
        bind<ISettingsRouter>() with singleton { router }
        bind<IProfileSettingsRouter>() with singleton { router }
        bind<IWebViewRouter>() with singleton { webViewRouter }
        bind<AppSettingsActivity>() with singleton { this@AppSettingsActivity }
    }

    /**
     * Parent Kodein instance from which all the instances are inherited
     */
    private val parentKodein by closestKodein()
    /**
     * The view model factory is taken from the container with direct.instance(), so whichever
     * factory the parent chain binds decides how AppSettingsViewModel is built.
     */
    private val viewModel: AppSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance()
        ).get(AppSettingsViewModel::class.java)
    }

    private val networkSettings: INetworkSettingsProvider by instance()
    private val userManager: IUserManager by instance()

    /**
     * Lazy because the nav controller lookup needs settings_host_fragment, which exists only after
     * setContentView in onCreate; reading router earlier would fail.
     */
    private val router: IAppSettingsRouter by lazy {
        AppSettingsRouter(
            Navigation.findNavController(this, R.id.settings_host_fragment))
    }

    private val webViewRouter: IWebViewRouter by
    lazy { WebViewRouter(activity = this, networkSettings = networkSettings, userManager = userManager) }

    /**
     * Runs after each change to the nav host's child back stack and directly from onResume, so the
     * title follows the fragment currently shown.
     */
    override fun onBackStackChanged() {
        val currentFragment = getCurrentFragment(this, R.id.settings_host_fragment)

        // Matching is on the exact class, so a fragment not listed here, including a subclass of a
        // listed one, falls to else and keeps the previous title.
        viewModel.toolbarTitle.value = when (currentFragment.javaClass) {
            AppSettingsFragment::class.java -> getString(R.string.settings)
            ProfileSettingsFragment::class.java -> getString(R.string.app_settings_account)
            UpdatePasswordFragment::class.java -> getString(R.string.app_settings_update_password)
            NotificationsPreferenceFragment::class.java -> getString(R.string.notifications)
            DeleteAccountFragment::class.java -> getString(R.string.app_settings_delete_account)
            PermissionFragment::class.java -> getString(R.string.app_settings_permission)
            UserProfileFragment::class.java -> getString(R.string.app_settings_user_profile)
            AppearanceFragment::class.java -> getString(R.string.app_settings_appearance)
            // The About screen title depends on the user manager, using the pro variant when
            // isProApp() is true.
            AboutAppFragment::class.java -> if (userManager.isProApp()) getString(R.string.app_settings_about_welmevik_pro) else getString(
                R.string.app_settings_about_welmevik
            )
            else -> viewModel.toolbarTitle.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to every view inflated
        // afterwards. The WELMEVIK theme is the fallback when no current theme has been emitted
        // yet.
        setTheme(themeManager.fetchThemeReference(mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId))
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySettingsBinding>(
            this,
            R.layout.activity_settings
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Sets the starting title here, since the listener only fires on later back stack changes.
        viewModel.toolbarTitle.value = getString(R.string.settings)

        val navController = Navigation.findNavController(this, R.id.settings_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.settings_graph)
        // Passing intent.extras makes them the arguments of the graph's start destination.
        navController.setGraph(graph, intent.extras)

        val currentFragment = supportFragmentManager.findFragmentById(R.id.settings_host_fragment)

        // The listener goes on the child fragment manager because the navigation fragments live
        // inside the host fragment; the !! throws if the layout has no such host.
        currentFragment!!.childFragmentManager.addOnBackStackChangedListener(this)

        binding.navigateBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Recomputes the title on every resume, including the first, so it matches the shown
        // fragment even when no back stack change occurred.
        onBackStackChanged()
    }
}
