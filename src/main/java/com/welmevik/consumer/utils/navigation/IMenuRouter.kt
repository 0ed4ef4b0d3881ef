/*
 * Extends the consumer menu routing contract with one more navigation call, navigateToSmartguide.
 */
package com.welmevik.consumer.utils.navigation

import com.welmevik.menu.utils.navigation.IConsumerMenuRouter

interface IMenuRouter : IConsumerMenuRouter {
    fun navigateToSmartguide()
}
