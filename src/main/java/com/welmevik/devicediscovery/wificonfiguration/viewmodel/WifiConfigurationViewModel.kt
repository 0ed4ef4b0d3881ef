package com.welmevik.devicediscovery.wificonfiguration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.wificonfiguration.repository.IWifiConfigurationRepository
import com.welmevik.network.model.common.local.SecurityType

/**
 * The Wi-Fi form: a paired device (verify pairing, offline token) is sent the home network, after
 * the user confirmed that it is a 2.4 GHz one; otherwise the phone joins the network entered (the
 * device's access point). The network name is required, and the passphrase unless the network is
 * open (security position 2; 0 is a passphrase, 1 a certificate network).
 */
class WifiConfigurationViewModel(
    val repository: IWifiConfigurationRepository,
    private val validator: IValidator
) : ViewModel(), IWifiConfigurationViewModel {

    override val ssid = MutableLiveData<String>()
    override val passphrase = MutableLiveData<String>()
    override val securitySelectedPosition = MutableLiveData(0)
    override val passphraseVisibility = MutableLiveData(true)
    override val loaderVisibility = MutableLiveData(false)
    val mSsidErrorLabel = MutableLiveData<String?>()
    val mPassphraseErrorLabel = MutableLiveData<String?>()
    override val ssidErrorLabel: LiveData<String?> = mSsidErrorLabel
    override val passphraseErrorLabel: LiveData<String?> = mPassphraseErrorLabel
    val isEnterManually = MutableLiveData(false)

    var isVerifyPairing = false
    var isOfflineToken = false
    var isReconfigurationPairing = false
    var pairedDevice: DeviceProps? = null

    val deviceWifiConnectionStates = repository.getWifiConnectionStates()

    private val actionObservable = MutableLiveData<Event<WiFiConfigurationViewModelEvent>>()

    /** The screen's events and the outcome of sending the network to the device. */
    val actionMediator = MediatorLiveData<Event<WiFiConfigurationViewModelEvent>>().apply {
        addSource(actionObservable) { value = it }
        addSource(repository.getRepositoryStates()) { state ->
            when (state) {
                NetworkState.SUCCESS -> value = Event(WiFiConfigurationViewModelEvent.CHECK_NETWORK_CONNECTIVITY)
                NetworkState.ERROR_LOADING -> {
                    loaderVisibility.value = false
                    value = Event(WiFiConfigurationViewModelEvent.SHOW_NETWORK_UPDATE_ERROR)
                }
                else -> {}
            }
        }
    }

    /** The phone joins the network of a scanned QR code (the device's access point). */
    fun connectNetwork(network: WifiConfigurationQRCodeModel) {
        repository.connectNetwork(network)
    }

    fun hideLoader() {
        loaderVisibility.value = false
    }

    override fun connectNetworkManually(isNetworkConfirmed: Boolean) {
        actionObservable.value = Event(WiFiConfigurationViewModelEvent.ACTION_HIDE_KEYBOARD)
        val security = when (securitySelectedPosition.value) {
            2 -> SecurityType.OPEN
            1 -> SecurityType.IEEE_CERT
            else -> SecurityType.PSK
        }
        val (ssidError, ssidValid) = validator.validateMandatoryField(ssid.value)
        val (passphraseError, passphraseValid) =
            if (security == SecurityType.OPEN) Pair(null, true) else validator.validateMandatoryField(passphrase.value)
        mSsidErrorLabel.value = ssidError
        mPassphraseErrorLabel.value = passphraseError
        if (!ssidValid || !passphraseValid) return

        val network = WifiConfigurationQRCodeModel(
            ssid.value!!, security.value, passphrase.value.orEmpty(), false, isVerifyPairing
        )
        if (isVerifyPairing || isOfflineToken) {
            if (!isNetworkConfirmed) {
                actionObservable.value = Event(WiFiConfigurationViewModelEvent.SHOW_5GHZ_NETWORK_ERROR)
                return
            }
            loaderVisibility.value = true
            repository.updateWifiConfiguration(network, pairedDevice)
        } else {
            isEnterManually.value = true
            loaderVisibility.value = true
            repository.connectNetwork(network)
        }
    }
}
