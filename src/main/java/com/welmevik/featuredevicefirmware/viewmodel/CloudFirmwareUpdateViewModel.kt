package com.welmevik.featuredevicefirmware.viewmodel

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.featuredevicefirmware.ICloudFirmwareUpdateRepository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * View model class responsible for operations related to firmware update in cloud.
 *
 * @property repository Repository used for firmware update operations.
 * @property connectionService service class instance
 *
 */
internal class CloudFirmwareUpdateViewModel constructor(val repository: ICloudFirmwareUpdateRepository, val connectionService: IConnectionService) :
    ViewModel(), ICloudFirmwareUpdateViewModel {

    /**
     * Internal source for network errors raised here; it is merged into networkState with the
     * repository's own state in init.
     */
    var mNetworkState: MutableLiveData<NetworkState> = MutableLiveData()
    private var mLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    /**
     * sets value to loader visibility
     * @param isVisible set visible if true
     */
    fun setLoaderVisibility(isVisible: Boolean) {
        mLoaderVisibility.value = isVisible
    }

    /**
     * updates Cloud firmware
     *
     */
    fun updateCloudFirmware(file: String, deviceId: Int) {
        // Without a network the repository is not called; observers of networkState get NO_NETWORK
        // instead.
        if (connectionService.isNetworkAvailable()) {
            repository.updateCloudFirmware(file, deviceId)
        } else {
            // postValue, unlike the setValue in setLoaderVisibility, may be called from any
            // thread.
            mNetworkState.postValue(NetworkState.NO_NETWORK)
        }
    }

    /**
     * Network state of the view model
     */
    val networkState: MediatorLiveData<NetworkState> = MediatorLiveData()

    /**
     * Cloud Firmware status data as a LiveData
     */
    val firmwareStatusObservable = repository.firmwareStatusObservable

    /**
     * Cloud Firmware state data as a LiveData
     */
    val firmwareStateObservable = MutableLiveData<String>()

    /**
     * Gets state of device scanner
     *
     * @return device scanner state [DeviceScanningManagerState]
     */
    val deviceScannerState = Transformations.map(repository.deviceScannerState) {
        // The loader stays visible only while scanning is DISCOVERING. This side effect runs only
        // while deviceScannerState has an active observer.
        when (it) {
            DeviceScanningManagerState.DISCOVERING -> setLoaderVisibility(true)
            else -> setLoaderVisibility(false)
        }
        it
    }


    override val isEnabled = MutableLiveData<Boolean>()

    /**
     * Method to scan for local devices
     */
    fun scanForDevice(firmwareVersion: String) {
        // The loader is shown at once, before the scanner reports a state. A later non-DISCOVERING
        // state hides it again.
        setLoaderVisibility(true)
        repository.searchService(firmwareVersion)
    }

    /**
     * Expose LiveData<CopyOnWriteArrayList<NsdServiceInfo>>
     */
    val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>> = repository.serviceList

    /**
     * networkState must be initialised before this block, so it stays declared above it. Both
     * sources feed one stream, and the value posted last wins.
     */
    init {
        val networkStateReps: LiveData<NetworkState> = repository.networkState
        networkState.addSource(
            networkStateReps,
        ) { t -> networkState.postValue(t) }
        networkState.addSource(mNetworkState) { t -> run { networkState.postValue(t) } }
    }

    /*
    Attribute to hold current value of firmware update progress
    */
    override val progress: MediatorLiveData<Int> = Transformations.map(repository.uploadProgress) {
        // The progress value is also kept in LocalFirmwareUpdateViewModel.firmWareProgressValue.
        LocalFirmwareUpdateViewModel.firmWareProgressValue = it
        it
    } as MediatorLiveData<Int>

}
