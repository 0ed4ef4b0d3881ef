/*
 * Shows the URL passed in the launching intent inside a WebView, driving a loader and an error
 * page through the view model's live data. The WebViewClient records the last started URL and
 * flags main-frame, HTTP or SSL errors during the current load. onPageFinished turns that flag
 * into the error-page state and then clears it. Refresh events reload the last started URL, and
 * back events close the activity.
 */
package webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.common.features.databinding.ActivityWebviewBinding
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.ui.Event

import kotlin.jvm.Volatile

import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

import webview.viewmodel.WebViewActivityViewModel

class WebViewActivity : BaseActivity() {

    private val parentKodein: Kodein by kodein()

    private lateinit var binding: ActivityWebviewBinding
    /**
     * Created on first access with the factory resolved from this activity's kodein, so
     * ViewModelProvider keeps one instance for the activity across configuration changes.
     */
    val mViewModel: WebViewActivityViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(WebViewActivityViewModel::class.java)
    }

    private val localeManager: ILocaleManager by instance()

    /**
     * Error callbacks set it during a load, and onPageFinished reads and clears it. For example, a
     * main-frame 404 sets it in onReceivedHttpError, then onPageFinished shows the error page and
     * resets it to false.
     */
    @Volatile
    private var loadWithError = false
    /**
     * Latest non-null URL passed to onPageStarted, used by refresh. It stays null until the first
     * page starts, so an earlier refresh does nothing.
     */
    private var lastPage : String? = null

    /**
     * Lazy, so parentKodein is only read when the container is first used, after the activity can
     * supply its parent.
     */
    override val kodein: Kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        bind<WebViewActivityViewModel>("WebViewActivityViewModel") with provider {
            WebViewActivityViewModel()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before the layout is inflated, or the
        // views keep the default theme. Without a current group theme, the WELMEVIK theme is used.
        val mTheme = mGroupManager.currentTheme.value ?: AppThemes.WELMEVIK.themeId
        setTheme(themeManager.fetchThemeReference(mTheme))
        super.onCreate(savedInstanceState)
        localeManager.updateBaseContextLocale(this)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_webview
        )

        // The title extra is required, and the !! throws if the intent lacks it.
        mViewModel.mToolbarTitle.value = intent.getStringExtra("title")!!
        // Observing with the activity as owner ties both subscriptions to its lifecycle.
        mViewModel.refreshAction.observe(this, refreshObservable)
        mViewModel.backAction.observe(this, backObservable)
        binding.apply {
            lifecycleOwner = this@WebViewActivity
            viewModel = mViewModel

            if (intent.getBooleanExtra("skin", false)) {
                toolBar.setBackgroundResource(R.drawable.toolbar_gradient)
            }

            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.databaseEnabled = true
            webView.webViewClient = webViewClient
            // A missing url extra loads an empty string.
            webView.loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Page loaded
            mViewModel.mLoaderVisibility.value = false
            // The state is written on every finish, so a successful load hides an error page left
            // from an earlier one.
            if (loadWithError) {
                mViewModel.mShowErrorPage.value = true
            } else {
                mViewModel.mShowErrorPage.value = false
            }
            loadWithError = false
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            url?.apply {
                lastPage = url
            }

            // Page loading
            mViewModel.mLoaderVisibility.value = true
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            //Page error
            if (request?.isForMainFrame != false) {
                // A null request also counts as main frame, since != false holds for both true and
                // null. Errors on subresources leave the flag unset.
                loadWithError = true
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (request?.isForMainFrame != false) {
                loadWithError = true
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

        // Unlike the two callbacks above, this one flags every SSL error without checking the
        // frame.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            //SSL error
            loadWithError = true
            super.onReceivedSslError(view, handler, error)
        }

        // Loads the request URL in this view and returns true, so every navigation stays inside
        // this WebView.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // load every link inside this WebView
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    private val refreshObservable = Observer<Event<Unit>> {
        it.contentIfNotHandled?.apply {
            // Reloads only once a page has started, so the ?: "" fallback below is never reached
            // after this check.
            if (!lastPage.isNullOrEmpty()) {
                binding.webView.loadUrl(lastPage ?: "")
            }
        }
    }

    /**
     * Each back event closes the activity.
     */
    private val backObservable = Observer<Event<Unit>> {
        it.contentIfNotHandled?.apply {
            finish()
        }
    }

}
