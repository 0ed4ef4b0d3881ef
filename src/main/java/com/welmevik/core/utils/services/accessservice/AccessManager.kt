/*
 * Keeps the current user's permissions and subscription states in LiveData holders that screens
 * observe, and each setter writes one or two holders of this shared instance. Subscription expiry
 * text goes through dateUtil.formatSubscriptionDateTime before it is stored. Most setters assign
 * value directly, which LiveData allows only on the main thread. setSettingsSubscription posts
 * instead, so it may run on any thread, and observers see the change later.
 */
package com.welmevik.core.utils.services.accessservice

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.date.IDateUtil

internal class AccessManager(private val dateUtil: IDateUtil): IAccessManager {

    override val canEditProducts = MutableLiveData(false)
    /**
     * Written by setCanViewSystem and setCanInviteCustomers, but not exposed through
     * IAccessManager.
     */
    private val mCanViewSystemData = MutableLiveData(false)
    private val mCanInviteCustomers = MutableLiveData(false)
    override val isDeviceMenuSystemSubscription = MutableLiveData(false)
    override val isHistorySubscription = MutableLiveData(false)
    override val isSettingsSubscription = MutableLiveData(false)

    /**
     * Holds null until setCurrentUserAccessType is first called.
     */
    override val currentUserAccessType = MutableLiveData<String>()
    override val isAdmin = MutableLiveData(false)

    override val historySubscriptionValidUntil = MutableLiveData("")
    override val settingsSubscriptionValidUntil = MutableLiveData("")

    override fun setCurrentUserAccessType(accessType: String) {
        currentUserAccessType.value = accessType
    }

    override fun setCanEditProducts(canEdit: Boolean) {
        canEditProducts.value = canEdit
    }

    override fun setCanInviteCustomers(canInvite: Boolean) {
        mCanInviteCustomers.value = canInvite
    }

    /**
     * Only ever sets true; nothing here clears it.
     */
    override fun setCanViewSystem() {
        mCanViewSystemData.value = true
    }

    override fun setDeviceMenuSystemSubscription(isSubscribed: Boolean) {
        isDeviceMenuSystemSubscription.value = isSubscribed
    }

    override fun setHistorySubscription(validUntil: String, isSubscribed: Boolean) {
        isHistorySubscription.value = isSubscribed

        val formattedDate = dateUtil.formatSubscriptionDateTime(validUntil)
        historySubscriptionValidUntil.value = formattedDate
    }

    override fun setSettingsSubscription(validUntil: String, isSubscribed: Boolean) {
        isSettingsSubscription.postValue(isSubscribed)

        val formattedDate = dateUtil.formatSubscriptionDateTime(validUntil)
        settingsSubscriptionValidUntil.postValue(formattedDate)
    }

    override fun setIsAdmin(mIsAdmin: Boolean) {
        isAdmin.value = mIsAdmin
    }
}
