/*
 * Immutable bundle of connection settings: API and user-agreements base URLs, client id and
 * secret, target environment, and an app-version URL, compared by value as a data class.
 */
package com.welmevik.network.model

internal data class NetworkSettingsModel(val baseUrl: String,
                                         val userAgreementsBaseURL: String,
                                         val clientId: String,
                                         val clientSecret: String,
                                         val environmentType: EnvironmentType,
                                         val appVersionUrl: String
)
