/*
 * Declares the observable access and subscription state of the current user and the setters that
 * update it; the holders are MutableLiveData, so callers may also write them directly.
 */
package com.welmevik.core.utils.services.accessservice

import androidx.lifecycle.MutableLiveData

interface IAccessManager {

    val canEditProducts: MutableLiveData<Boolean>

    val isDeviceMenuSystemSubscription: MutableLiveData<Boolean>

    val isHistorySubscription: MutableLiveData<Boolean>

    val isSettingsSubscription: MutableLiveData<Boolean>

    val currentUserAccessType: MutableLiveData<String>

    val isAdmin: MutableLiveData<Boolean>

    val historySubscriptionValidUntil: MutableLiveData<String>

    val settingsSubscriptionValidUntil: MutableLiveData<String>

    fun setCurrentUserAccessType(accessType: String)

    fun setCanEditProducts(canEdit: Boolean)

    fun setCanInviteCustomers(canInvite: Boolean)

    fun setCanViewSystem()

    fun setDeviceMenuSystemSubscription(isSubscribed: Boolean)

    /**
     * validUntil is raw date text; AccessManager formats it before storing it beside the flag.
     */
    fun setHistorySubscription(validUntil: String, isSubscribed: Boolean)

    fun setSettingsSubscription(validUntil: String, isSubscribed: Boolean)

    fun setIsAdmin(mIsAdmin: Boolean)
}
