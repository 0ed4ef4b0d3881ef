package com.welmevik.network

import android.content.Context
import com.welmevik.consumer.R
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.NetworkSettingsModel
import java.net.URI

/**
 * The NetworkSettingsModel of every EnvironmentType, in index order, from res/values/network.xml.
 * The system property welmevik.cloud.url (e.g. "http://127.0.0.1:40123/") replaces each base URL,
 * the scheme, host and port of each app version URL, and the web pages' domain (webDomain).
 */
internal fun networkSettings(context: Context): ArrayList<NetworkSettingsModel> {
    val res = context.resources
    val baseUrls = res.getStringArray(R.array.network_base_urls)
    val clientIds = res.getStringArray(R.array.network_client_ids)
    val clientSecrets = res.getStringArray(R.array.network_client_secrets)
    val appVersionUrls = res.getStringArray(R.array.network_app_version_urls)
    val cloudUrl = System.getProperty("welmevik.cloud.url")
    return EnvironmentType.values().sortedBy { it.index }.mapTo(ArrayList()) {
        val i = it.index
        val baseUrl = cloudUrl ?: baseUrls[i]
        val appVersionUrl =
            if (cloudUrl == null) appVersionUrls[i]
            else URI(cloudUrl).resolve(URI(appVersionUrls[i]).path).toString()
        NetworkSettingsModel(baseUrl, baseUrl, clientIds[i], clientSecrets[i], it, appVersionUrl)
    }
}

/** The web pages' domain: the setting's URL without its trailing slash, else the resources' [domain]. */
internal fun webDomain(domain: String): String = System.getProperty("welmevik.cloud.url")?.removeSuffix("/") ?: domain
