package com.welmevik.notifications.notificationdetails.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the details layout reads and calls: the visibility of the aid-mode switch and reset button,
 * progress, the aid mode and whether it can be switched.
 */
interface INotificationDetailsViewModel {
    fun getAidModeVisibility(): MutableLiveData<Boolean>
    fun getResetAlarmVisibility(): MutableLiveData<Boolean>
    fun getProgressVisibility(): MutableLiveData<Boolean>
    fun isAidModeActive(): LiveData<Boolean>
    fun isDeviceConnected(): MediatorLiveData<Boolean>
    fun onAidModeSwitch(buttonView: CompoundButton, isChecked: Boolean)
    fun onResetNotificationClick()
}
