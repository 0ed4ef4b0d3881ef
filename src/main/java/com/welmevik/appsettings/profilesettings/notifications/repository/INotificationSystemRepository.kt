/*
 * Contract for the notification settings data source. Results are published through three
 * MutableLiveData holders, not return values, so callers observe systems, servicePartner and
 * networkState and then start the fetch or update calls. Every update call is keyed by an id
 * string given by the caller.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest

interface INotificationSystemRepository {
    val systems: MutableLiveData<List<NotificationSystemProps>>
    val servicePartner: MutableLiveData<ServicePartnerProps>
    /**
     * Request progress and outcomes arrive here as NotificationSystemRepositoryState values.
     */
    val networkState: MutableLiveData<NotificationSystemRepositoryState>
    fun fetchSystems()
    /**
     * The push switch is keyed by a group id, while the e-mail switch below is keyed by a user id.
     */
    fun updateAllSystemPushNotificationSetting(groupId: String, isEnable: Boolean)
    fun updateAllSystemEmailNotificationSetting(userId: String, isEnable: Boolean)
    fun fetchActiveServicePartner(userId: String, servicePartnerId: String)
    fun setProUserNotificationSetting(userId: String, proUserNotificationRequest: ProUserNotificationRequest)
    fun setProUserSystemLevelNotificationSetting(userId: String, userNotificationRequest: ProUserNotificationSettingRequest)
}
