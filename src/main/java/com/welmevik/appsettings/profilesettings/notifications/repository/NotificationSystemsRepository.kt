/*
 * Loads notification systems for the current user and writes notification preference changes
 * through INetworkService, publishing the outcome through three LiveData streams. Each public
 * method starts a GlobalScope coroutine, awaits one network call and maps the NetworkRequestResult
 * to a NotificationSystemRepositoryState on networkState, which every operation shares, so
 * observers only see the state of the latest call to finish. fetchSystems picks the professional
 * or consumer endpoint from userManager.isProApp() and flattens either response into
 * NotificationSystemProps for systems. fetchActiveServicePartner picks one partner from the
 * partner list into servicePartner.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.EMPTY_LIST
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.ERROR
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.LOADING
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState.SUCCESS
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult.Error
import com.welmevik.network.NetworkRequestResult.Success
import com.welmevik.network.NetworkRequestResult.SuccessWithoutBody
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationSystemsRepository(val networkService: INetworkService, val userManager: IUserManager) : INotificationSystemRepository {
    /**
     * Backing field for systems; it is exposed as MutableLiveData, so callers holding the
     * interface can also write to it.
     */
    private val mSystems = MutableLiveData<List<NotificationSystemProps>>()
    override val systems: MutableLiveData<List<NotificationSystemProps>>
        get() = mSystems

    private val mServicePartner = MutableLiveData<ServicePartnerProps>()
    override val servicePartner: MutableLiveData<ServicePartnerProps>
        get() = mServicePartner

    /**
     * Shared by all fetch and update calls, so a fast call that finishes after a slow one
     * overwrites the slow one's state.
     */
    private val mNetworkState = MutableLiveData<NotificationSystemRepositoryState>()
    override val networkState: MutableLiveData<NotificationSystemRepositoryState>
        get() = mNetworkState

    override fun fetchSystems() {

        // Assigning value directly requires the main thread, so fetchSystems must be called from
        // the main thread; the coroutine later uses postValue because it runs off the main thread.
        mNetworkState.value = LOADING
        // With no dispatcher argument, GlobalScope.launch runs on Dispatchers.Default, and the job
        // is not tied to any lifecycle.
        GlobalScope.launch {
            var observeLoading: Boolean = true
            when {
                // Professional users get group-based systems from a separate endpoint; everyone
                // else gets the consumer list read from result.data.systems.
                userManager.isProApp() -> {
                    when (val result = networkService.fetchNotificationsSystemsAsync()) {
                        is Success -> {
                            if (observeLoading) {
                                mNetworkState.postValue(SUCCESS)
                            }
                            val systems = result.data
                            // SUCCESS and EMPTY_LIST are both posted for an empty response, and
                            // LiveData delivers only the last value posted before the main thread
                            // runs, so observers may see only EMPTY_LIST.
                            if (systems.isNullOrEmpty()) {
                                mNetworkState.postValue(EMPTY_LIST)
                            }
                            val list: ArrayList<NotificationSystemProps> = ArrayList()
                            systems?.forEach {
                                // Pro groups have no description, address, coordinates or brand,
                                // so those slots are null, groupName fills both name positions and
                                // the final flag is false.
                                list.add(
                                    NotificationSystemProps(
                                        it.id,
                                        it.groupName, null, null, null, null, null,
                                        it.groupName,
                                        it.groupId,
                                        it.notifyByEmail, it.notifyByPush, false
                                    )
                                )
                            }


                            // Posted even when the response was null or empty, so observers
                            // receive an empty list rather than keeping the previous one.
                            mSystems.postValue(list)
                        }
                        is Error -> {
                            if (observeLoading)
                                mNetworkState.postValue(ERROR)
                        }
                        else -> {
                        }
                    }
                }
                else -> {

                    when (val result = networkService.fetchSystemsConsumerAsync()) {
                        is Success -> {
                            if (observeLoading) {
                                mNetworkState.postValue(SUCCESS)
                            }
                            val systems = result.data.systems
                            if (systems.isNullOrEmpty()) {
                                mNetworkState.postValue(EMPTY_LIST)
                            }

                            val list: ArrayList<NotificationSystemProps> = ArrayList()
                            systems?.forEach {
                                // Consumer systems fill the location and brand fields, leave the
                                // slot that pro entries fill with groupName null, and pass id
                                // again where pro entries pass groupId.
                                list.add(
                                    NotificationSystemProps(
                                        it.id,
                                        it.name,
                                        it.description,
                                        it.addressId,
                                        it.latitude,
                                        it.longitude,
                                        it.brandId,
                                        null,
                                        it.id,
                                        it.notifyByEmail,
                                        it.notifyByPush,
                                        it.online
                                    )
                                )
                            }

                            mSystems.postValue(list)
                        }
                        is Error -> {
                            if (observeLoading)
                                mNetworkState.postValue(ERROR)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun updateAllSystemPushNotificationSetting(groupId: String, isEnable: Boolean) {

        // Sets LOADING synchronously, so this must also be called on the main thread; any result
        // other than Success or Error posts nothing afterwards.
        mNetworkState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The change applies to every system under the given groupId, with isEnable as the new
            // push setting.
            when (val result = networkService.changeAllSystemPushNotificationSettingAsync(groupId, isEnable)) {
                is Success -> {
                    mNetworkState.postValue(SUCCESS)
                }
                is Error -> {
                    mNetworkState.postValue(ERROR)
                }
                else -> {
                }
            }
        }

    }

    override fun updateAllSystemEmailNotificationSetting(userId: String, isEnable: Boolean) {

        mNetworkState.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Email settings are changed per user through userId, unlike the push variant, which
            // takes a groupId.
            when (val result = networkService.changeAllSystemEmailNotificationSettingAsync(userId, isEnable)) {
                is Success -> {
                    mNetworkState.postValue(SUCCESS)
                }
                is Error -> {
                    mNetworkState.postValue(ERROR)
                }
                else -> {
                }
            }
        }

    }

    /**
     * Does not set LOADING first, so networkState keeps whatever an earlier call left there until
     * this request finishes.
     */
    override fun fetchActiveServicePartner(userId: String, servicePartnerId: String) {
        GlobalScope.launch {
            val result = networkService.fetchServicePartnersAsync()
            // Switches to the main thread so mServicePartner can be assigned with value;
            // networkState still uses postValue here.
            withContext(Dispatchers.Main) {
                when (result) {
                    is Success -> {
                        val resultSet =
                            result.data.find { partners -> partners.servicePartnerId == servicePartnerId.toIntOrNull() }
                        // When no partner matches, servicePartner keeps its previous value.
                        if (null != resultSet) {
                            mServicePartner.value = ServicePartnerProps(
                                organizationId = resultSet.organizationId,
                                role = resultSet.role,
                                roles = resultSet.roles,
                                servicePartnerId = resultSet.servicePartnerId,
                                servicePartnerName = resultSet.servicePartnerName,
                                toSAcceptedMyUptech = resultSet.toSAcceptedMyUptech,
                                toSAcceptedNibe = resultSet.toSAcceptedNibe,
                                userId = resultSet.userId,
                                brands = resultSet.brands,
                                emailNotifications = resultSet.emailNotifications,
                                pushNotifications = resultSet.pushNotifications,
                                regularNotifications = resultSet.regularNotifications
                            )
                        }
                        // SUCCESS is posted whether or not a matching partner was found.
                        mNetworkState.postValue(SUCCESS)
                    }
                    is Error -> mNetworkState.postValue(ERROR)
                    else -> {
                    }
                }
            }
        }
    }

    override fun setProUserNotificationSetting(userId: String, proUserNotificationRequest: ProUserNotificationRequest) {
        GlobalScope.launch(Dispatchers.IO) {
            // No LOADING state is set before this call, and both a Success and the
            // SuccessWithoutBody object count as SUCCESS, since the update may return no body.
            when (val result = networkService.setProUserNotificationSetting(userId, proUserNotificationRequest)) {
                is Success, SuccessWithoutBody -> mNetworkState.postValue(SUCCESS)
                is Error -> mNetworkState.postValue(ERROR)
                else -> {
                }
            }
        }
    }

    override fun setProUserSystemLevelNotificationSetting(userId: String, userNotificationRequest: ProUserNotificationSettingRequest) {
        GlobalScope.launch(Dispatchers.IO) {
            // Sends a system-level setting for one professional user; the result maps to
            // networkState the same way as setProUserNotificationSetting.
            when (val result = networkService.changeProSystemNotificationSettingAsync(userId, userNotificationRequest)) {
                is Success, SuccessWithoutBody -> mNetworkState.postValue(SUCCESS)
                is Error -> mNetworkState.postValue(ERROR)
                else -> {
                }
            }
        }
    }
}
