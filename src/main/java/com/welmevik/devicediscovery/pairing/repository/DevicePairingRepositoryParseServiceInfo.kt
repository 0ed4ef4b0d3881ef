package com.welmevik.devicediscovery.pairing.repository

import android.net.nsd.NsdServiceInfo

/*
* Function used to call the createDeviceProps()
* @param: NsdServiceInfo
*
* */
internal fun DevicePairingRepository.createDevicePropsFromServiceInfo(item: NsdServiceInfo) {
    // Gives NsdServiceInfo callers access to createDeviceProps without adding any logic.
    createDeviceProps(item)
}
