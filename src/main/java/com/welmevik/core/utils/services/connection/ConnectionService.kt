/*
 * Answers two questions about the currently active network: whether it has internet capability and
 * whether it runs over Wi-Fi. It asks ConnectivityManager for that network's capabilities on each
 * call.
 */
package com.welmevik.core.utils.services.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectionService(private val context: Context) : IConnectionService {

    /**
     * A getter, so the system service is looked up from the context on every access rather than
     * stored.
     */
    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isNetworkAvailable(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null, and the == true comparison turns that
        // into false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    override fun isWifiAvailable(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
