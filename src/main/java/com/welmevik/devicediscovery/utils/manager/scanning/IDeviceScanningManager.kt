package com.welmevik.devicediscovery.utils.manager.scanning

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Finds the devices' REST services on the local network (NSD) and resolves them.
 */
interface IDeviceScanningManager {
    val deviceScanningState: MutableLiveData<DeviceScanningManagerState>
    val servicesList: MutableLiveData<CopyOnWriteArrayList<NsdServiceInfo>>
    fun discoverService()
    fun stopDiscovering()
}
