/*
 * Clears the locally kept user state (grant data, notifications, group and theme, user and chart
 * data, language locale) and tells observers once it is done. clearLocalData does all of this only
 * when the resource owner grant reports it is set; observers learn of the clear through the
 * LiveData exposed by getUserDataClearedAction.
 */
package com.welmevik.consumer.utils.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.api.IResourceOwnerGrant

class UserDataManager(
    private val context: Context,
    private val resourceOwnerGrant: IResourceOwnerGrant,
    private val groupManager: IGroupPrefManager,
    private val userManager: IUserManager,
    private val notificationManager: INotificationPrefManager,
    private val localeManager: ILocaleManager
) : IUserDataManager {

    /**
     * Typed as Any, though clearLocalData posts an Event(Unit) here, so observers receive the
     * Event wrapper rather than Unit.
     */
    private val mUserDataClearedAction = MutableLiveData<Any>()
    override fun getUserDataClearedAction(): MutableLiveData<Any> = mUserDataClearedAction

    override fun clearLocalData() {
        // When this is false, nothing is cleared and no event is posted.
        if (resourceOwnerGrant.isResourceOwnerGrant) {
            resourceOwnerGrant.clearAll()
            notificationManager.clearNotificationBannerModel()
            notificationManager.clearAllNotification(context)
            groupManager.clearGroupId()
            groupManager.resetCurrentTheme()
            userManager.clearUserManager()
            userManager.clearChartData()
            // postValue delivers on a later main-thread pass, so observers may see this event
            // after the locale reset below has already run.
            mUserDataClearedAction.postValue(Event(Unit))
            localeManager.resetLanguageLocale(context)
        }
    }
}
