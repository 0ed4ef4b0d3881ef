/*
 * Defines the schedule-mode operations a screen needs: pushing a setting edit and reading the
 * progress and error-text visibility flags.
 */
package com.welmevik.scheduling.schedulemode.modes.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

interface IScheduleModeViewModel {
    fun updateConfigList(props: ISettingDetail)
    fun getProgressVisibility(): MutableLiveData<Boolean>
    fun getErrorTextVisibility(): MutableLiveData<Boolean>
}
