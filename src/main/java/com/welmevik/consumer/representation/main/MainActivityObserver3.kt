package com.welmevik.consumer.representation.main

import androidx.lifecycle.Observer
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showError

class MainActivityObserver3(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // Only true shows the deprecation error; false is ignored.
        if (it) {
            val error = activity.getString(R.string.app_deprecated_error)
            showError(
                activity,
                error,
                AppVersionDeprecatedAction(activity)
            )
        }
    }
}
