/*
 * Provides the API service objects and client settings that the network layer shares.
 * AuthorizationManager takes oauthApi, usersApi and countryApi from here, along with clientId and
 * clientSecret for the OAuth forms it builds.
 */
package com.welmevik.network.impl

import com.welmevik.network.impl.api.IAddressesApi
import com.welmevik.network.impl.api.IAgreementsApi
import com.welmevik.network.impl.api.IAppVersionApi
import com.welmevik.network.impl.api.ICountriesApi
import com.welmevik.network.impl.api.IDeviceScheduleApi
import com.welmevik.network.impl.api.IDevicesApi
import com.welmevik.network.impl.api.IGroupsApi
import com.welmevik.network.impl.api.IInvitationsApi
import com.welmevik.network.impl.api.ILatestAgreementsApi
import com.welmevik.network.impl.api.IOAuthApi
import com.welmevik.network.impl.api.IPushNotificationsApi
import com.welmevik.network.impl.api.IRegistrationsApi
import com.welmevik.network.impl.api.IServicePartnerGroupsApi
import com.welmevik.network.impl.api.IServicePartnersApi
import com.welmevik.network.impl.api.ISubscriptionsApi
import com.welmevik.network.impl.api.ISupportManagementApi
import com.welmevik.network.impl.api.IUsersApi

interface INetworkApiProvider {
    val registrationApi: IRegistrationsApi
    /**
     * Serves both token endpoints: authorizeAsync for the password and client-credentials grants,
     * and refreshTokenAsync for the refresh grant.
     */
    val oauthApi: IOAuthApi
    val deviceApi: IDevicesApi
    val countryApi: ICountriesApi
    val invitationApi: IInvitationsApi
    val appVersionApi: IAppVersionApi
    val subscriptionApi: ISubscriptionsApi
    val servicePartnerApi: IServicePartnersApi
    val pushNotificationApi: IPushNotificationsApi
    val usersApi: IUsersApi
    val deviceScheduleApi: IDeviceScheduleApi
    val groupsApi: IGroupsApi
    val serviceGroupPartnerApi: IServicePartnerGroupsApi
    val supportManagementApi: ISupportManagementApi
    val addressesApi: IAddressesApi
    val agreementsApi: IAgreementsApi
    val latestAgreementsApi: ILatestAgreementsApi

    val appVersionUrl: String
    /**
     * Sent as client_id in every password, refresh and client-credentials request.
     */
    val clientId: String
    /**
     * Sent only with the client_credentials grant, never with the password or refresh grants.
     */
    val clientSecret: String
}
