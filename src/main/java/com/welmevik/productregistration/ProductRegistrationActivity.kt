/*
 * Hosts the product registration flow. A child Kodein container extends the parent one and binds
 * this activity as the permission guarantee and the access checker. It also binds lazily built
 * routers for in-flow navigation and for web views, so fragments that resolve those interfaces get
 * this activity's instances. onCreate applies the theme, stores the service-partner flag in the
 * view model, binds the layout and sets the toolbar title. On the list screen, back finishes the
 * activity; elsewhere it uses default back handling.
 */
package com.welmevik.productregistration

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.productregistration.databinding.ActivityProductRegistrationBinding
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import com.welmevik.productregistration.utils.navigation.ProductRegistrationRouter
import com.welmevik.productregistration.viewmodel.ProductRegistrationViewModel
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter

class ProductRegistrationActivity : BaseActivity(), KodeinAware {

    private val parentKodein by kodein()

    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        bind<IPermissionsGuarantee>() with singleton { this@ProductRegistrationActivity }
        // Resolving this binding runs mProductRegistrationRouter's lazy initializer, which looks
        // up the nav controller, so it needs the layout with main_fragment_nav_host already set;
        // resolving it earlier would throw.
        bind<IProductRegistrationRouter>() with singleton { mProductRegistrationRouter }
        bind<IAccessChecker>() with singleton { this@ProductRegistrationActivity }
        bind<IWebViewRouter>() with singleton { mWebViewRouter }
    }

    /**
     * The provider is scoped to this activity, so the same view model survives configuration
     * changes; its factory comes from the Kodein container.
     */
    private val mViewModel: ProductRegistrationViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(ProductRegistrationViewModel::class.java)
    }
    private val mUserManager: IUserManager by instance()
    private val mNetworkSettingsProvider: INetworkSettingsProvider by instance()
    private val groupManager: IGroupPrefManager by instance()

    private val mProductRegistrationRouter by lazy {
        ProductRegistrationRouter(
            Navigation.findNavController(
                this,
                R.id.main_fragment_nav_host
            )
        )
    }

    private val mWebViewRouter by lazy {
        WebViewRouter(
            this,
            mNetworkSettingsProvider,
            mUserManager
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before the layout is inflated, or the
        // views keep the default theme. With no current group theme, the WELMEVIK theme is used.
        setTheme(
            themeManager.fetchThemeReference(
                mGroupManager.currentTheme.value
                    ?: AppThemes.WELMEVIK.themeId
            )
        )
        super.onCreate(savedInstanceState)
        // When the intent has no "servicePartnerFlow" extra, this stores false.
        mViewModel.mSystemIdFlow.value = intent.getBooleanExtra("servicePartnerFlow", false)
        val binding: ActivityProductRegistrationBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_product_registration)
        // A lifecycle owner lets LiveData used in the layout bindings refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.groupManager = mGroupManager

        mViewModel.toolbarTitle.value = getString(R.string.product_registration)
        // The toolbar button shares the system back key's logic.
        binding.navigateBackButton.setOnClickListener { onBackPressed() }
    }

    // Closes the activity when the product list screen is showing
    override fun onBackPressed() {
        var currentFragment: Fragment? = null
        try {
            // When the lookup throws IndexOutOfBoundsException, the error is logged and
            // currentFragment stays null, so the else branch below runs.
            currentFragment = getCurrentFragment(this, R.id.main_fragment_nav_host)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("ProductRegistrationActivity", e.toString())
        }
        // The match uses the class's simple name as a string, so renaming that fragment class
        // would stop the activity from closing here.
        if (
            currentFragment?.javaClass?.simpleName == "ProductRegisterListFragment"
        ) {
            finish()
        } else {
            super.onBackPressed()
        }


    }
}
