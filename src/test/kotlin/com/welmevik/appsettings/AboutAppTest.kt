package com.welmevik.appsettings

import android.os.Looper
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.consumer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.WebViewActivity
import java.util.Locale

/**
 * Job 7: the about screen's terms row opens WebViewActivity with the terms page named in the
 * app's resources.
 */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {

    @Test
    fun termsOpenInTheWebView() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.action_signInFragment_to_aboutFragment)
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.aboutRecyclerList)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val terms = activity.getString(R.string.terms_of_service_account)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewsWithTextList(terms).isNotEmpty() }
        row.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = activity.getString(R.string.terms_of_service_url, 1, Locale.getDefault().language)
        assertTrue(intent.extras!!.keySet().any { intent.extras!!.get(it).toString().contains(page) })
    }

    private fun android.view.View.findViewsWithTextList(text: String): ArrayList<android.view.View> =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
}
