/*
 * Contract exposing loader visibility as read-only LiveData for device-list views.
 */
package com.welmevik.devicelist.viewmodel

import androidx.lifecycle.LiveData

interface IDeviceListViewModel {
    val loaderVisibility: LiveData<Boolean>
}
