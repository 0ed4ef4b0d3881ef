/*
 * Wraps the network service calls the main screen needs and turns their results into LiveData
 * updates or access-manager state. Each public method starts a fire-and-forget coroutine on
 * GlobalScope with the IO dispatcher and awaits one INetworkService call. On success it either
 * posts to a LiveData field or switches to the Main dispatcher to update the access manager or set
 * a value directly. Callers observe the exposed fields, which are the same instances as the
 * private backing fields, so the methods return nothing. Results other than Success are dropped
 * unless an Error branch writes fallback values, and concurrent calls are not ordered, so the last
 * one to finish wins.
 */
package com.welmevik.consumer.representation.main.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.SubscriptionFeatures
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.network.model.response.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * MainActivityRepository Class is responsible for making the network calls and exposing their results
 */
class MainActivityRepository(
    val accessManager: IAccessManager,
    val userManager: IUserManager,
    private val networkService: INetworkService,
    private val featureManager: IFeatureManager,
) : IMainActivityRepository {

    /**
     * Carries the id of the first device from the latest non-empty device list; like the device
     * list and feature fields it is wrapped in Event, while the language and server-status fields
     * hold raw values.
     */
    private val mDeviceIdObserver: MutableLiveData<Event<String>> = MutableLiveData()
    override val deviceIdObserver: MutableLiveData<Event<String>> = mDeviceIdObserver

    /**
     * Posted right after the device id, from the same response.
     */
    private val mDeviceListObserver: MutableLiveData<Event<List<CloudDevice>>> = MutableLiveData()
    override val deviceListObserver: MutableLiveData<Event<List<CloudDevice>>> = mDeviceListObserver

    /**
     * Set only from fetchAvailableFeatures, after the same data has been handed to the feature
     * manager.
     */
    private val mAvailableFeature: MutableLiveData<Event<AvailableFeatureResponse>> =
        MutableLiveData()

    override val availableFeature: MutableLiveData<Event<AvailableFeatureResponse>> = mAvailableFeature

    /**
     * Receives the server's languages, or an empty list when the request returns Error.
     */
    private val mAvailableLanguages: MutableLiveData<List<AvailableLanguages>> = MutableLiveData()

    override val availableLanguages: MutableLiveData<List<AvailableLanguages>> = mAvailableLanguages

    /**
     * Updated only when the status request succeeds; a failure leaves the last value in place.
     */
    private val mServerStatusResponse: MutableLiveData<ServerStatusResponse> = MutableLiveData()
    override val serverStatus: MutableLiveData<ServerStatusResponse> = mServerStatusResponse

    /**
     * Invoking Server API for ServerStatus using the [INetworkService]
     */
    override fun checkForServerStatus() {
        // The job is not kept, so it runs until the request completes even if the caller goes
        // away.
        GlobalScope.launch(Dispatchers.IO) {

            // The client identifier is a fixed string; Error and any other result leave
            // serverStatus unchanged.
            when (val requestResult = networkService.fetchServerStatus("consumer-android")) {
                is NetworkRequestResult.Success -> {
                    // postValue is used because this runs on an IO thread; assigning value here
                    // would require the main thread.
                    mServerStatusResponse.postValue(requestResult.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Invoking Server API for fetching Available Features using the [INetworkService]
     */
    override fun fetchAvailableFeatures(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            when (val requestResult = networkService.fetchAvailableFeature(deviceId)) {
                is NetworkRequestResult.Success -> {
                    // The feature manager is updated before observers are notified, so an observer
                    // reacting to the event can already read the data from the manager.
                    featureManager.setAvailableFeature(requestResult.data)
                    mAvailableFeature.postValue(Event(requestResult.data))
                }
                else -> {}
            }
        }
    }

    /**
     * Invoking Server API for fetching Device Subscription for a specific device using the [INetworkService]
     */
    override fun fetchDeviceSubscription(deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            when (val requestResult = networkService.fetchDeviceSubscription(deviceId)) {
                is NetworkRequestResult.Success -> {
                    // All access-manager writes in this method happen on Main, never on the IO
                    // thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        val subscription = requestResult.data
                        // Every flag is first reset to not-subscribed with an empty expiry, so a
                        // response without premium features, or without a matching subscription,
                        // leaves all three off.
                        accessManager.setSettingsSubscription(
                            "",
                            false
                        )
                        accessManager.setDeviceMenuSystemSubscription(false)
                        accessManager.setHistorySubscription(
                            "",
                            false
                        )
                        // Only premium responses are examined; for example, a list with a valid
                        // MANAGE entry but hasPremiumFeature false still leaves settings and the
                        // device menu disabled.
                        if (subscription.hasPremiumFeature) {
                            with(
                                checkSubscriptionForFeature(
                                    subscription.subscriptions,
                                    SubscriptionFeatures.HISTORY
                                )
                            ) {
                                // The pair is (valid, validUntil), so `second` is the expiry and
                                // `first` is the flag. A matching subscription without validUntil
                                // passes an empty expiry.
                                accessManager.setHistorySubscription(second.orEmpty(), first)
                            }
                            // MANAGE governs two flags: the settings subscription gets both the
                            // expiry and the flag, while the device menu takes only the flag.
                            with(
                                checkSubscriptionForFeature(
                                    subscription.subscriptions,
                                    SubscriptionFeatures.MANAGE
                                )
                            ) {
                                accessManager.setSettingsSubscription(second.orEmpty(), first)
                                accessManager.setDeviceMenuSystemSubscription(first)
                            }
                        }
                    }
                }
                is NetworkRequestResult.Error -> {
                    // On Error the same reset runs, so a failed request revokes any earlier grant;
                    // other result types change nothing.
                    GlobalScope.launch(Dispatchers.Main) {
                        accessManager.setSettingsSubscription(
                            "",
                            false
                        )
                        accessManager.setDeviceMenuSystemSubscription(false)
                        accessManager.setHistorySubscription(
                            "",
                            false
                        )
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Method to determine if a Subscription is valid
     *
     * @param [list] is a collection of [Subscription]
     *
     * @param [features] is an enum given to check in the internalTitle of the subscription object
     *
     * @return [Pair] that consist of the expiry date of the subscription, with a boolean is that is
     * used to determine if that subscription is [Subscription.valid]
     */
    private fun checkSubscriptionForFeature(
        list: List<Subscription>,
        features: SubscriptionFeatures
    ): Pair<Boolean, String?> {
        // Returns at the first entry whose internal title value equals the feature's value and
        // that is valid; an entry with a matching title but valid false is skipped and the scan
        // continues. For example, [HISTORY invalid, HISTORY valid] yields true with the second
        // entry's validUntil. A null internal title compares as an empty string.
        list.apply {
            if (isNotEmpty()) {
                forEach {
                    if (it.internalTitle?.value.orEmpty() == features.value && it.valid) {
                        return Pair(
                            true,
                            it.validUntil
                        )
                    }
                }
            }
        }

        // Reached for an empty list or when no entry matches, giving false with an empty expiry.
        return Pair(false, "")
    }

    /**
     * Invoking Server API for fetching Devices present under specific group using the [INetworkService]
     */
    override fun fetchDevices(groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            when (val requestResult = networkService.fetchDeviceList(groupId)) {
                is NetworkRequestResult.Success -> {
                    // An empty list posts nothing, so both observers keep their previous events.
                    if (requestResult.data.isNotEmpty()) {
                        // The device id is posted before the list; postValue delivers both later
                        // on the main thread, keeping only the latest pending value of each.
                        mDeviceIdObserver.postValue(Event(requestResult.data.first().id))
                        mDeviceListObserver.postValue(Event(requestResult.data))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Invoking Server API for fetching the connected users on a specific group using the [INetworkService]
     */
    override fun fetchGroupInfo(groupId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            when (val requestResult = networkService.getConnectedUsers(groupId)) {
                is NetworkRequestResult.Success -> {
                    // Role handling runs on Main, comparing each connected user's id with the
                    // current user's id.
                    GlobalScope.launch(Dispatchers.Main) {
                        val connectedUsers = requestResult.data
                        for (connectedUser in connectedUsers) {
                            // If no entry matches, no access state changes; if several match, the
                            // last one processed wins.
                            if (connectedUser.id == userManager.getUserId()) {
                                // The raw role string is stored before mapping, so a role matching
                                // none of the branches below is recorded but changes no permission
                                // flags.
                                accessManager.setCurrentUserAccessType(connectedUser.role)
                                when (connectedUser.role) {
                                    // ADMIN is the only role that sets the admin flag; MANAGER
                                    // shares its edit and invite rights.
                                    AccessType.ADMIN.value -> {
                                        accessManager.setIsAdmin(true)
                                        accessManager.setCanViewSystem()
                                        accessManager.setCanEditProducts(true)
                                        accessManager.setCanInviteCustomers(true)
                                    }
                                    AccessType.MANAGER.value -> {
                                        accessManager.setIsAdmin(false)
                                        accessManager.setCanViewSystem()
                                        accessManager.setCanEditProducts(true)
                                        accessManager.setCanInviteCustomers(true)
                                    }
                                    // VIEWER, HEATPUMP24 and UNKNOWN all end with the same flags:
                                    // not admin, viewing allowed, no edits and no invites.
                                    AccessType.VIEWER.value -> {
                                        accessManager.setIsAdmin(false)
                                        accessManager.setCanViewSystem()
                                        accessManager.setCanEditProducts(false)
                                        accessManager.setCanInviteCustomers(false)
                                    }
                                    AccessType.HEATPUMP24.value -> {
                                        accessManager.setIsAdmin(false)
                                        accessManager.setCanViewSystem()
                                        accessManager.setCanEditProducts(false)
                                        accessManager.setCanInviteCustomers(false)
                                    }
                                    AccessType.UNKNOWN.value -> {
                                        accessManager.setIsAdmin(false)
                                        accessManager.setCanViewSystem()
                                        accessManager.setCanEditProducts(false)
                                        accessManager.setCanInviteCustomers(false)
                                    }
                                }
                            }
                        }
                    }
                }
                is NetworkRequestResult.Error -> {
                    // On Error viewing stays allowed while editing and inviting are turned off;
                    // the admin flag and stored access type are left as they were.
                    GlobalScope.launch(Dispatchers.Main) {
                        accessManager.setCanViewSystem()
                        accessManager.setCanEditProducts(false)
                        accessManager.setCanInviteCustomers(false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Invoking Server API for fetching the Available languages on the server using the [INetworkService]
     */
    override fun getAvailableLanguages() {
        GlobalScope.launch(Dispatchers.IO) {
            when (val requestResult = networkService.fetchAvailableLanguages()) {
                is NetworkRequestResult.Success -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        // Assigned on Main through value, so active observers are notified
                        // immediately rather than after a posted update.
                        mAvailableLanguages.value = requestResult.data
                    }
                }
                is NetworkRequestResult.Error -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        // An empty ArrayList signals failure, so observers cannot tell it apart
                        // from a server that offers no languages.
                        mAvailableLanguages.value = ArrayList()
                    }
                }
                else -> {}
            }
        }
    }
}
