package com.welmevik.menu.utils.navigation

/**
 * The menu entries that the consumer and the pro app share.
 */
interface ICommonMenuRouter {
    fun navigateToAppSettings()
    fun navigateToFaqList(brand: String?)
}
