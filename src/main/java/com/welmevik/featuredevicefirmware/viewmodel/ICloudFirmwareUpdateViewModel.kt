package com.welmevik.featuredevicefirmware.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Interface for firmware update view model class.
 */
interface ICloudFirmwareUpdateViewModel {
    /**
     * LiveData to handle Loader state
     */
    val loaderVisibility: LiveData<Boolean>
    /**
     * LiveData to handle Upload progress from cloud
     */
    val progress: MediatorLiveData<Int>
    /**
     * Live data to update update now button state
     */
    val isEnabled: MutableLiveData<Boolean>
}
