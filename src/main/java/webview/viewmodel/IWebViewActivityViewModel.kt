package webview.viewmodel

import androidx.lifecycle.LiveData

/**
 * What activity_webview binds: the title, the loader, the error page and the toolbar buttons.
 */
interface IWebViewActivityViewModel {
    fun getToolbarTitle(): LiveData<String>
    fun getLoaderVisibility(): LiveData<Boolean>
    fun getShowErrorPage(): LiveData<Boolean>
    fun onRefreshPressed()
    fun onBackPressed()
}
