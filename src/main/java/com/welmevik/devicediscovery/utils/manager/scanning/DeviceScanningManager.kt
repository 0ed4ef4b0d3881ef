/*
 * Finds devices on the local network with Android network service discovery and resolves each one
 * into a shared LiveData list. discoverService resets the list and queue, starts discovery for one
 * fixed service type and schedules stopDiscovering after 3000 ms. The discovery listener queues
 * each matching service, and extractFromQueue resolves the queue one entry after another,
 * appending each resolved service to servicesList. deviceScanningState becomes DISCOVERING on
 * start, then FINISH or NO_DEVICES when discovery stops, or ERROR on failures and lost services.
 * Callbacks write with postValue, so they can run off the main thread.
 */
package com.welmevik.devicediscovery.utils.manager.scanning

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceScanningManager(context: Context) : IDeviceScanningManager {

    private val mNsdManager: NsdManager =
        context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * Starts as UNDEFINED so the first discoverService call passes its state check.
     */
    private val mDeviceScanningState = MutableLiveData<DeviceScanningManagerState>().apply {
        value = DeviceScanningManagerState.UNDEFINED
    }
    override val deviceScanningState: MutableLiveData<DeviceScanningManagerState> =
        mDeviceScanningState
    private val mServicesList: MutableLiveData<CopyOnWriteArrayList<NsdServiceInfo>> =
        MutableLiveData()
    override val servicesList: MutableLiveData<CopyOnWriteArrayList<NsdServiceInfo>> =
        mServicesList
    /**
     * Set by discoverService; onServiceFound drops any service whose type differs from it.
     */
    private var mServiceDiscoverType = ""

    /**
     * True while the resolve chain is running; onServiceFound reads it to decide whether it must
     * start the chain itself.
     */
    @Volatile
    private var mIsResolving = false

    private var mServiceQueue: MutableList<NsdServiceInfo> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Takes the head of the queue and resolves it; each callback, success or failure, calls this
     * again 100 ms later, so resolves run one after another. A failed resolve simply drops that
     * service. When the queue is empty the flag goes false and the chain ends until the next found
     * service restarts it.
     */
    @Synchronized
    private fun extractFromQueue() {
        if (mServiceQueue.isNotEmpty()) {
            mIsResolving = true
            val service = mServiceQueue[0]
            mServiceQueue.removeAt(0)
            mNsdManager.resolveService(service, object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                    GlobalScope.launch(Dispatchers.Default) {
                        delay(100)
                       extractFromQueue()
                    }
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    // A null or empty list is replaced by a new one; otherwise the same list
                    // object is appended to and posted again. Example: the first resolve posts a
                    // one-item list, and the second grows that same list to two.
                    var currentList = mServicesList.value
                    if (currentList == null || currentList.isEmpty()) currentList =
                        CopyOnWriteArrayList()
                    currentList.add(serviceInfo)
                    mServicesList.postValue(currentList)
                    GlobalScope.launch(Dispatchers.Default) {
                        delay(100)
                        extractFromQueue()
                    }
                }

            })
        } else {
            mIsResolving = false
        }
    }

    private val mDeviceScanningListener: NsdManager.DiscoveryListener =
        object : NsdManager.DiscoveryListener {

            override fun onDiscoveryStarted(serviceType: String?) {
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onDiscoveryStarted()::serviceType:: $serviceType"
                )
                mDeviceScanningState.postValue(DeviceScanningManagerState.DISCOVERING)
            }

            override fun onDiscoveryStopped(serviceType: String?) {
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onDiscoveryStopped()::serviceType:: $serviceType"
                )
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onDiscoveryStopped()::mServicesList::${mServicesList.value}"
                )
                // Reached after the 3000 ms timeout stops discovery. The state is NO_DEVICES if
                // nothing has been resolved into the list at that moment, else FINISH.
                mDeviceScanningState.postValue(
                    if (mServicesList.value.isNullOrEmpty()) DeviceScanningManagerState.NO_DEVICES
                    else DeviceScanningManagerState.FINISH
                )
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onServiceFound()::serviceInfo:: ${serviceInfo}"
                )
                // Only the requested type is queued. The check and add hold the manager's lock,
                // the same one extractFromQueue holds. As a result, a running chain either picks
                // this service up or has already cleared mIsResolving, and then this call starts a
                // new chain.
                if (serviceInfo.serviceType == mServiceDiscoverType) {
                    synchronized(this@DeviceScanningManager) {
                        mServiceQueue.add(serviceInfo)
                        if (!mIsResolving) {
                            extractFromQueue()
                        }
                    }
                }
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onServiceLost()::serviceInfo::${serviceInfo}"
                )
                // Losing any single service marks the whole scan as ERROR.
                mDeviceScanningState.postValue(DeviceScanningManagerState.ERROR)
            }

            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onStartDiscoveryFailed()::serviceType:: $serviceType"
                )
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onStartDiscoveryFailed()::errorCode:: $errorCode"
                )
                mDeviceScanningState.postValue(DeviceScanningManagerState.ERROR)
            }

            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onStopDiscoveryFailed()::serviceType:: $serviceType"
                )
                Log.d(
                    "testWifiPairing::DeviceScanningManager::mDeviceScanningListener()::",
                    "onStopDiscoveryFailed()::errorCode:: $errorCode"
                )
                mDeviceScanningState.postValue(DeviceScanningManagerState.ERROR)
            }
        }

    override fun discoverService() {
        // The old list is cleared in place, so observers holding it see it empty. The queue is
        // cleared so entries from an earlier scan are not resolved.
        mServicesList.value?.clear()
        mServiceQueue.clear()
        mServiceDiscoverType = "_nibejpi-restapi._tcp."
        val currentState = mDeviceScanningState.value
        // Discovery starts only from FINISH, UNDEFINED or NO_DEVICES. DISCOVERING fails the outer
        // check and ERROR fails the inner one, so in either state the call does nothing.
        if (currentState == DeviceScanningManagerState.FINISH ||
            currentState == DeviceScanningManagerState.UNDEFINED ||
            currentState == DeviceScanningManagerState.ERROR ||
            currentState == DeviceScanningManagerState.NO_DEVICES
        ) {
            if (mDeviceScanningState.value != DeviceScanningManagerState.ERROR) {
                // An IllegalArgumentException from discoverServices is ignored, and the 3000 ms
                // stop is still scheduled.
                try {
                    mNsdManager.discoverServices(
                        mServiceDiscoverType,
                        NsdManager.PROTOCOL_DNS_SD,
                        mDeviceScanningListener
                    )
                } catch (e: IllegalArgumentException) {
                    // do nothing
                }
                // stop the discovery after a timeout
                GlobalScope.launch(Dispatchers.Default) {
                    delay(3000)
                    stopDiscovering()
                }
            }
        }
    }

    override fun stopDiscovering() {
        // An IllegalArgumentException from stopServiceDiscovery is ignored and leaves
        // deviceScanningState unchanged.
        try {
            mNsdManager.stopServiceDiscovery(mDeviceScanningListener)
        } catch (e: IllegalArgumentException) {
            // do nothing
        }
    }
}
