/*
 * Turns a connection-string validation response into DeviceProps and posts it on the device
 * LiveData. The user address is mapped into AddressProps, and countryUtil converts the country.
 * For the name and manufacturer, response values win over the stored deviceEntity. The props also
 * carry the localService url and the request token.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.util.Log

import com.welmevik.devicediscovery.props.AddressProps
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.response.ValidateConnectionStringResponse

internal fun DevicePairingRepository.validateConnectionStringResult(
    result: NetworkRequestResult<ValidateConnectionStringResponse>,
    request: ValidateConnectionStringRequest
) {

    // The result must be NetworkRequestResult.Success; any other subtype makes this cast throw
    // ClassCastException.
    Log.d("testWifiPairing::DevicePairingRepository::validateConnectionStringAsync()::", "Success::result.data:: ${(result as NetworkRequestResult.Success<*>).data}")

    val response = (result as NetworkRequestResult.Success<*>).data as ValidateConnectionStringResponse

    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "ValidateConnectionStringRequest:: $request")
    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "ValidateConnectionStringResponse:: $response")

    val addressProps = response.userAddress?.let {
        AddressProps(
            lineOne = it.lineOne,
            lineTwo = it.lineTwo,
            postalCode = it.postalCode,
            city = it.city,
            region = it.region,
            country = countryUtil.createCountryProps(country = it.country)
        )
    }

    // Example: if productName is null and deviceEntity's name is "A", the name is "A"; if both are
    // null, props stays null and null is posted.
    val productName = response.productName ?: deviceEntity?.name

    // A non-null groupId marks the device as in a group; otherwise groupId is "". The token
    // becomes connectionString, and offlineToken starts empty.
    val props = productName?.let {
        DeviceProps(
            id = request.serialNumber,
            name = productName,
            manufacturer = response.brandId ?: deviceEntity?.manufacturer.orEmpty(),
            url = localService.url.orEmpty(),
            isPresentInGroup = response.groupId != null,
            groupId = response.groupId ?: "",
            deviceType = DeviceType.UNKNOWN,
            connectionString = request.token,
            offlineToken = "",
            latitude = response.latitude,
            longitude = response.longitude,
            address = addressProps
        )
    }

    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "AddressProps:: $addressProps")
    Log.d("testWifiPairing::DevicePairingRepository::handleConnectionStringResponse()::", "DeviceProps:: $props")

    // postValue lets this run off the main thread; observers receive the value later on the main
    // thread.
    device.postValue(props)
}
