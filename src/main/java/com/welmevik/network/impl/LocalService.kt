/*
 * Implements ILocalService with a Retrofit client built on demand for the device's url. Each
 * method calls api(), which builds and caches ILocalApi on first use and again after url changes,
 * then turns the call's outcome into a NetworkRequestResult with performSafeApiCallResult. Most
 * methods wrap their token as a Bearer value, and request bodies are JSON written by the shared
 * Gson. When the system property welmevik.device.certificate names a certificate file, TLS uses a
 * key store built from that one certificate.
 */
package com.welmevik.network.impl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.impl.api.ILocalApi
import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.request.local.AidModeRequest
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.request.local.WiFiConfigurationRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.DeviceConnectionStringResponse
import com.welmevik.network.model.response.local.DeviceResponse
import com.welmevik.network.model.response.local.MenuChainResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import com.welmevik.network.model.response.local.OfflineTokenResponse
import com.welmevik.network.model.response.local.PairDeviceResponse
import com.welmevik.network.model.response.local.WifiNetworkResponse
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ILocalService over HTTPS to the device at [url] (set from mDNS or the cloud's local IP). Devices
 * present their own certificate: the one named by the setting welmevik.device.certificate (a
 * PEM/DER file) is trusted besides the system's.
 */
class LocalService : ILocalService {

    /**
     * Setting a new url drops the cached api, so the next call builds a client for it. A call made
     * before any url is set uses the localhost fallback.
     */
    override var url: String? = null
        set(value) {
            field = value
            api = null
        }

    /**
     * The cached client for the current url; it is null until first use and again after each url
     * change.
     */
    private var api: ILocalApi? = null
    private val gson = Gson()

    /**
     * A client is built only when none is cached, so each url costs one build.
     */
    private fun api(): ILocalApi {
        api?.let { return it }
        // Both timeouts are 15 seconds: one for connecting and one for each read.
        val client = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
        // Without the property, this step is skipped and OkHttp keeps its default trust.
        trustManager()?.let { trust ->
            val ssl = SSLContext.getInstance("TLS")
            // No key managers are given, so the app presents no client certificate, and null
            // selects the default random source.
            ssl.init(null, arrayOf(trust), null)
            // OkHttp takes the same trust manager alongside the socket factory.
            client.sslSocketFactory(ssl.socketFactory, trust)
        }
        // Retrofit requires a base URL that ends with a slash, so a url set without one makes
        // build throw.
        val created = Retrofit.Builder()
            .baseUrl(url ?: "https://localhost/")
            .callFactory(client.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ILocalApi::class.java)
        // The client is stored only after a successful build, so a failed build is tried again on
        // the next call.
        api = created
        return created
    }

    private fun trustManager(): X509TrustManager? {
        // The property is read on every client build, so a changed value takes effect at the next
        // url change.
        val path = System.getProperty("welmevik.device.certificate") ?: return null
        // A missing or unreadable file throws here, and the exception leaves the service method
        // that called api().
        val certificate = File(path).inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it)
        }
        val store = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loads an empty store, then adds the device certificate under the alias "device" as its
        // one entry.
        store.load(null, null)
        store.setCertificateEntry("device", certificate)
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(store)
        // Takes the first X509 trust manager the factory offers; first() throws if there is none.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * For example, "abc" becomes "Bearer abc".
     */
    private fun bearer(token: String) = "Bearer $token"

    /**
     * Both offline token calls send the mobile system name as the bearer token.
     */
    override suspend fun requestOfflineTokenAsync(mobileSystemName: String, deviceMacAddressHash: String): NetworkRequestResult<ResponseBody> =
        api().requestOfflineTokenAsync(bearer(mobileSystemName), deviceMacAddressHash).performSafeApiCallResult()

    override suspend fun fetchOfflineTokenAsync(mobileSystemName: String, deviceMacAddressHash: String): NetworkRequestResult<OfflineTokenResponse> =
        api().fetchOfflineTokenAsync(bearer(mobileSystemName), deviceMacAddressHash).performSafeApiCallResult()

    override suspend fun fetchConnectionStringAsync(offlineToken: String, gatewaySerialNumber: String): NetworkRequestResult<DeviceConnectionStringResponse> =
        api().fetchConnectionStringAsync(bearer(offlineToken), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun fetchDevice(offlineToken: String, gatewaySerialNumber: String): NetworkRequestResult<DeviceResponse> =
        api().fetchDeviceAsync(bearer(offlineToken), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun fetchStatusAsync(offlineToken: String, gatewaySerialNumber: String): NetworkRequestResult<StatusInfo> =
        api().fetchStatusAsync(bearer(offlineToken), gatewaySerialNumber).performSafeApiCallResult()

    /**
     * A null serial number is passed to the api as it is.
     */
    override suspend fun deleteNotificationsAsync(offlineToken: String, gatewaySerialNumber: String?): NetworkRequestResult<Unit> =
        api().deleteNotificationsAsync(bearer(offlineToken), gatewaySerialNumber).performSafeApiCallResult()

    /**
     * The body type is nullable, so a successful reply may carry no haystack file.
     */
    override suspend fun fetchDeviceHaystackFile(offlineToken: String, gatewaySerialNumber: String): NetworkRequestResult<ResponseBody?> =
        api().fetchHaystackFileAsync(bearer(offlineToken), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun fetchPointValueAsync(offlineToken: String, gatewaySerialNumber: String, pointId: String): NetworkRequestResult<ResponseBody> =
        api().fetchPointValueAsync(bearer(offlineToken), gatewaySerialNumber, pointId).performSafeApiCallResult()

    override suspend fun fetchMenuChain(access_token: String, gatewaySerialNumber: String): NetworkRequestResult<MenuChainResponse> =
        api().fetchMenuChainAsync(bearer(access_token), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun fetchMenuItems(access_token: String, gatewaySerialNumber: String, menuId: String): NetworkRequestResult<MenuItemResponse> =
        api().fetchMenuItemsAsync(bearer(access_token), gatewaySerialNumber, menuId).performSafeApiCallResult()

    override suspend fun beginPairing(access_token: String, gatewaySerialNumber: String, request: PairDeviceRequest): NetworkRequestResult<PairDeviceResponse> =
        api().beginPairingAsync(access_token, gatewaySerialNumber, request).performSafeApiCallResult()

    override suspend fun setDateTime(access_token: String, gatewaySerialNumber: String, request: DateTimeRequest): NetworkRequestResult<Unit> =
        api().setDateTimeAsync(bearer(access_token), gatewaySerialNumber, request).performSafeApiCallResult()

    override suspend fun fetchCurrentDateTime(access_token: String, gatewaySerialNumber: String): NetworkRequestResult<DateTimeResponse> =
        api().fetchCurrentDateTimeAsync(bearer(access_token), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun fetchTimeZones(access_token: String, gatewaySerialNumber: String): NetworkRequestResult<Map<String, List<String>>> =
        api().fetchTimeZonesAsync(bearer(access_token), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun fetchWifiNetworks(access_token: String, gatewaySerialNumber: String): NetworkRequestResult<WifiNetworkResponse> =
        api().fetchWifiNetworksAsync(bearer(access_token), gatewaySerialNumber).performSafeApiCallResult()

    /**
     * The request is turned into JSON here with Gson and sent as an application/json body, instead
     * of going through Retrofit's converter.
     */
    override suspend fun updateWifiConfiguration(access_token: String, gatewaySerialNumber: String, request: WiFiConfigurationRequest): NetworkRequestResult<ResponseBody> =
        api().updateWifiConfigurationAsync(
            bearer(access_token), gatewaySerialNumber,
            gson.toJson(request).toRequestBody("application/json".toMediaType())
        ).performSafeApiCallResult()

    /**
     * The aid mode is wrapped in an AidModeRequest and left to the Gson converter.
     */
    override suspend fun updateDeviceAidMode(access_token: String, gatewaySerialNumber: String, aidMode: String): NetworkRequestResult<ResponseBody> =
        api().updateDeviceAidModeAsync(bearer(access_token), gatewaySerialNumber, AidModeRequest(aidMode)).performSafeApiCallResult()

    override suspend fun closeMenuChain(access_token: String, gatewaySerialNumber: String): NetworkRequestResult<ResponseBody> =
        api().closeMenuChainAsync(bearer(access_token), gatewaySerialNumber).performSafeApiCallResult()

    override suspend fun sendEventAction(access_token: String, gatewaySerialNumber: String, pointId: String): NetworkRequestResult<Unit> =
        api().sendEventActionAsync(bearer(access_token), gatewaySerialNumber, pointId).performSafeApiCallResult()

    /**
     * The body is a JSON object whose "value" holds changeValue as a string; for example, "21"
     * goes out as {"value":"21"}. refValue is passed to the api separately.
     */
    override suspend fun changeValue(access_token: String, gatewaySerialNumber: String, refValue: Long, changeValue: String): NetworkRequestResult<ResponseBody> =
        api().changeValueAsync(
            bearer(access_token), gatewaySerialNumber, refValue,
            gson.toJson(JsonObject().apply { addProperty("value", changeValue) }).toRequestBody("application/json".toMediaType())
        ).performSafeApiCallResult()
}
