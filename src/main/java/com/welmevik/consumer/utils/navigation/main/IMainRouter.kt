/*
 * Combines five routing interfaces, covering menu, smart guide, schedule mode, nav controller and
 * notification navigation, into a single contract. One router object can then be handed to any of
 * those features. It adds three navigation calls of its own.
 */
package com.welmevik.consumer.utils.navigation.main

import com.welmevik.consumer.representation.smartguide.utils.ISmartGuideRouter
import com.welmevik.consumer.utils.navigation.IMenuRouter
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter

import navigation.INavControllerRouter

interface IMainRouter : IMenuRouter,
    ISmartGuideRouter,
    IScheduleModeRouter,
    INavControllerRouter,
    INotificationsRouter{
    fun navigateToSelectSystem()
    fun navigateToApprovalPrivacyPolicy()
    fun navigateFromServicePartnerApprovalToTiles()
}
