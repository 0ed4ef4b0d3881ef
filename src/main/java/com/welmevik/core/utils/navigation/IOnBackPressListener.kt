package com.welmevik.core.utils.navigation

/**
 * A screen that handles the back press itself when MainActivity passes it on.
 */
interface IOnBackPressListener {
    fun onBackPressed()
}
