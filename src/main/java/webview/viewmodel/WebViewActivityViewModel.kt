/*
 * Backs the web view screen. The three public LiveData fields hold the title, loader and
 * error-page state, and the interface getters hand them out read-only. The refresh and back
 * handlers each post a new Event per press on their own LiveData, which the activity observes.
 */
package webview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.ui.Event

/**
 * State of WebViewActivity; the toolbar buttons arrive as one-shot events.
 */
class WebViewActivityViewModel : ViewModel(), IWebViewActivityViewModel {
    val mToolbarTitle = MutableLiveData<String>()
    val mLoaderVisibility = MutableLiveData<Boolean>()
    val mShowErrorPage = MutableLiveData<Boolean>()
    val refreshAction = MutableLiveData<Event<Unit>>()
    val backAction = MutableLiveData<Event<Unit>>()

    override fun getToolbarTitle(): LiveData<String> = mToolbarTitle

    override fun getLoaderVisibility(): LiveData<Boolean> = mLoaderVisibility

    override fun getShowErrorPage(): LiveData<Boolean> = mShowErrorPage

    override fun onRefreshPressed() {
        refreshAction.value = Event(Unit)
    }

    override fun onBackPressed() {
        backAction.value = Event(Unit)
    }
}
