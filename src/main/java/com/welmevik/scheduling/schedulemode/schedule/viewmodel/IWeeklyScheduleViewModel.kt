package com.welmevik.scheduling.schedulemode.schedule.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welmevik.scheduling.schedulemode.utils.WeekFormat

/**
 * What the week schedule screens' layouts bind: the loader, and the week format chosen on the
 * format screen, kept until it is confirmed.
 */
interface IWeeklyScheduleViewModel {
    val progressVisibility: MutableLiveData<Boolean>
    fun setWeekFormatForConfirmation(format: WeekFormat)
}
