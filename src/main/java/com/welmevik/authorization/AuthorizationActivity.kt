/*
 * Hosts the authorization navigation graph and gives its screens a child Kodein container that
 * adds routers and the permissions guarantee on top of the parent container. In onCreate it binds
 * the layout to the view model and asks the repository for server status with a platform tag. It
 * then listens to the back stack of the navigation host's child fragment manager. Each change, and
 * each resume, decides from the visible fragment whether the toolbar shows and what title it gets.
 */
package com.welmevik.authorization

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.welmevik.appsettings.aboutapp.AboutAppFragment
import com.welmevik.authorization.databinding.ActivityAuthorizationBinding
import com.welmevik.authorization.utils.navigation.AuthorizationRouter
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.faq.utils.navigation.FAQRouter
import com.welmevik.faq.utils.navigation.IFAQRouter
import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.network.INetworkSettingsProvider
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import webview.utils.navigation.IWebViewRouter
import webview.utils.navigation.WebViewRouter

class AuthorizationActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    private val parentKodein by kodein()

    override val kodein: Kodein = Kodein.lazy {

        // With allowOverride false, the bindings below cannot replace ones already declared in the
        // parent container.
        extend(parentKodein, allowOverride = false, copy = Copy.NonCached)

        /** Routers **/

        bind<IAuthorizationRouter>() with singleton { router }
        // These singletons hand out the lazy properties, so each router is created only when first
        // injected, not when the container is built.
        bind<IWebViewRouter>() with singleton { webViewRouter }
        bind<IFAQRouter>() with singleton { faqRouter }
        bind<IPermissionsGuarantee>() with singleton { this@AuthorizationActivity }
    }

    private val mViewModel: AuthorizationViewModel by lazy {
        // The factory comes from this activity's own container, so view models can receive the
        // bindings added above.
        val factory: ViewModelProvider.Factory = direct.instance()
        ViewModelProvider(this, factory).get(AuthorizationViewModel::class.java)
    }

    private val userManager: IUserManager by instance()
    private val networkSettings: INetworkSettingsProvider by instance()


    /**
     * findNavController needs the content view holding nav_host_fragment, so this must not be
     * first read before setContentView runs in onCreate.
     */
    private val router: IAuthorizationRouter by lazy {
        AuthorizationRouter(Navigation.findNavController(this, R.id.nav_host_fragment))
    }

    private val webViewRouter: IWebViewRouter by lazy {
        WebViewRouter(this, networkSettings, userManager)
    }

    private val faqRouter: IFAQRouter by lazy {
        FAQRouter(Navigation.findNavController(this, R.id.nav_host_fragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAuthorizationBinding>(
                this,
                R.layout.activity_authorization)
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.navigateBackButton.setOnClickListener { onBackPressed() }

        // A pro app asks for the "pro-android" status; any other app asks for "consumer-android".
        if (userManager.isProApp()){
            mViewModel.repository.fetchServerStatus("pro-android")
        }else{
            mViewModel.repository.fetchServerStatus("consumer-android")
        }

        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The !! throws if the layout has no fragment with this id.
        val childFragmentManager = hostFragment!!.childFragmentManager

        childFragmentManager.addOnBackStackChangedListener(this)

    }


    // The fragment currently shown inside the navigation host
    private fun getCurrentFragment(): Fragment {
        // Takes the first child fragment as the visible one; an empty list throws
        // IndexOutOfBoundsException.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments[0]
    }

    override fun onBackStackChanged() {

        // Show or hide the toolbar
        val currentFragment = getCurrentFragment()

        // Exact class comparison, so subclasses of these fragments fall into the hidden-toolbar
        // branch.
        if(currentFragment::class.java == ApplicationHelpFragment::class.java){
            mViewModel.toolbarVisibility.value = true
            mViewModel.toolBarTitle.value = getStringFromSelectedLocale(R.string.help_title, this)
        }
        else if(currentFragment::class.java == AboutAppFragment::class.java){
            mViewModel.toolbarVisibility.value = true
            mViewModel.toolBarTitle.value = getStringFromSelectedLocale(R.string.about, this)
        } else {
            // The title is left as it was; only visibility changes.
            mViewModel.toolbarVisibility.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the activity does not change the back stack, so the toolbar state is
        // recomputed here.
        onBackStackChanged()
    }


}
