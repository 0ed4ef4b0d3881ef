/*
 * Takes the token from an offline-token response and republishes the current device with it. The
 * device held in `device` is copied field by field into a new DeviceProps whose token argument
 * comes from the response, and that copy replaces device.value.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.util.Log
import com.welmevik.devicediscovery.pairing.repository.DevicePairingRepositoryLog.logDebugWithPrefix
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.OfflineTokenResponse

/*
* Function used to handle offline token
* @param: offline token response
* */
internal fun DevicePairingRepository.handleOfflineTokenResult(result: NetworkRequestResult<OfflineTokenResponse>) {
    // Callers must pass only a Success, because any other result throws ClassCastException here.
    val successResult = result as NetworkRequestResult.Success
    logDebugWithPrefix(
        "Success::result.data:: ",
        "received",
        "testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::"
    )
    val offlineTokenResponse = successResult.data as OfflineTokenResponse
    Log.d(
        "testWifiPairing::DevicePairingRepository::handleOfflineValidationResponse()::",
        "OfflineTokenResponse received"
    )
    // device.value must already be set when this runs, or the !! throws.
    var mDevice = device.value!!
    Log.d(
        "testWifiPairing::DevicePairingRepository::handleOfflineValidationResponse()::",
        "mDevice.id:: ${mDevice.id}"
    )
    // Arguments are positional: the new token goes between connectionString and latitude, and
    // every other field is copied unchanged.
    var props = DeviceProps(
        mDevice.id, mDevice.name, mDevice.manufacturer, mDevice.url, mDevice.isPresentInGroup,
        mDevice.groupId, mDevice.deviceType, mDevice.connectionString,
        offlineTokenResponse.token, mDevice.latitude, mDevice.longitude, mDevice.address
    )
    Log.d(
        "testWifiPairing::DevicePairingRepository::handleOfflineValidationResponse()::",
        "DeviceProps.id:: ${props.id}"
    )
    // The device value is replaced with a new object, not modified in place.
    device.value = props
}
