/*
 * Continues device pairing once the local IP lookup has returned. On success it builds an https
 * URL from the reported IP and port and assigns it to localService.url. It then starts an IO
 * coroutine in GlobalScope that stores the URL on the saved device record and fetches the device
 * through localService, handling that result on the Main dispatcher. Success and Error outcomes,
 * of both the lookup and the local fetch, end in scanDevices(false). A failed lookup, or a local
 * fetch that fails with code 503, first clears mIsReconfiguration and sets mIsMDNSFallback. The
 * function returns once the coroutine is launched, so the database update and local fetch finish
 * later.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.util.Log
import com.welmevik.devicediscovery.pairing.repository.DevicePairingRepositoryLog.logDebugWithPrefix
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.LocalIPResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Handles the result of the local IP lookup: on success points the local service at the
 * device, stores the new url and fetches the device locally; on error falls back to mDNS scanning.
 * @param: result: result of localIP
 * */
internal suspend fun DevicePairingRepository.handleLocalIpResult(
    result: NetworkRequestResult<LocalIPResponse>,
    serialNumber: String,
    deviceId: String
) {
    when (result) {
        is NetworkRequestResult.Success -> {
            logDebugWithPrefix(
                "Success::result:: ",
                result.data,
                "testWifiPairing::DevicePairingRepository::fetchLocalIp()::"
            )
            val localIPResponse = result.data as LocalIPResponse
            Log.d(
                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::",
                "LocalIPResponse:: " + localIPResponse
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::",
                "serialNumber:: $serialNumber"
            )
            Log.d(
                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::",
                "deviceId:: $deviceId"
            )
            var url: String
            if (localIPResponse.port == 0) {
                url = "https://" + localIPResponse.localIp + ":8888/"
            } else {
                url =
                    "https://" + localIPResponse.localIp + ":" + localIPResponse.port + "/"
            }
            // This is set before the coroutine is launched, so the new address is already in place
            // when fetchDevice runs inside it.
            localService.url = url
            logDebugWithPrefix(
                "localService.url:: ",
                localService.url,
                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"
            )
            // The launch is not awaited, so the caller continues while the database work and local
            // fetch run on the IO dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                // The stored record is looked up by serial number, with the current time passed as
                // the second argument.
                val mDevice = devicePersistence.getDeviceDao().getDevice(serialNumber, System.currentTimeMillis())
                Log.d(
                    "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::",
                    "mDevice(before update):: $mDevice"
                )
                // The URL is written back only when a stored record exists and the serial number
                // is non-empty. Otherwise the record is left unchanged, but the local fetch still
                // runs.
                mDevice?.let {
                    if (serialNumber.isNotEmpty()) {
                        mDevice.url = url
                        devicePersistence.getDeviceDao().insertDevice(mDevice)
                        Log.d(
                            "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::",
                            "mDevice(after update):: $mDevice"
                        )
                    }
                }

                // This inner result shadows the outer lookup result for the rest of the coroutine.
                val result = localService.fetchDevice("", deviceId)
                // Result handling switches to Main, so the flag changes and scanDevices calls
                // below run on that dispatcher rather than on IO.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkRequestResult.Success -> {
                            logDebugWithPrefix(
                                "Success::result:: ",
                                result,
                                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"
                            )
                            // A successful local fetch still ends in a scan, but both flags are
                            // left as they were.
                            scanDevices(false)
                        }

                        is NetworkRequestResult.Error -> {
                            logDebugWithPrefix(
                                "Error::errorCode:: ",
                                result.errorCode,
                                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"
                            )
                            logDebugWithPrefix(
                                "Error::errorMessage:: ",
                                result.errorMessage,
                                "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"
                            )
                            // 503: the device cannot be reached locally, fall back to mDNS discovery
                            if (result.errorCode != null &&
                                result.errorCode == 503
                            ) {
                                // Both flags change before the scan below is called, so they are
                                // already in place when it runs.
                                mIsReconfiguration = false
                                mIsMDNSFallback = true
                                logDebugWithPrefix(
                                    "Error::mIsReconfiguration:: ",
                                    mIsReconfiguration,
                                    "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"
                                )
                                logDebugWithPrefix(
                                    "Error::mIsMDNSFallback:: ",
                                    mIsMDNSFallback,
                                    "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"
                                )
                            }
                            // This runs for every Error, including codes other than 503, which
                            // reach the scan without any flag changes.
                            scanDevices(false)
                        }

                        else -> {}
                    }
                }
            }
        }

        is NetworkRequestResult.Error -> {
            logDebugWithPrefix(
                "Error::errorCode:: ",
                result.errorCode,
                "testWifiPairing::DevicePairingRepository::fetchLocalIp()::"
            )
            logDebugWithPrefix(
                "Error::errorMessage:: ",
                result.errorMessage,
                "testWifiPairing::DevicePairingRepository::fetchLocalIp()::"
            )
            // A failed lookup never launches the coroutine or changes localService.url. It goes
            // straight to mDNS fallback mode and a scan, and the flag values are logged only after
            // the scan call.
            mIsReconfiguration = false
            mIsMDNSFallback = true
            scanDevices(false)
            logDebugWithPrefix(
                "Error::mIsReconfiguration:: ",
                mIsReconfiguration,
                "testWifiPairing::DevicePairingRepository::fetchLocalIp()::"
            )
            logDebugWithPrefix(
                "Error::mIsMDNSFallback:: ",
                mIsMDNSFallback,
                "testWifiPairing::DevicePairingRepository::fetchLocalIp()::"
            )
        }

        else -> {}
    }
}
