/*
 * Holds a time string, optional titles and a fixed end time as a data-binding observable; only the
 * time can be reassigned.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

import androidx.databinding.BaseObservable

import com.welmevik.scheduling.schedulemode.vacation.utils.TimeType

data class TimeProps(
    val title: String?, var time: String,
    val timeType: TimeType, @JvmField val endTimeTitle: String?, @JvmField val endTime: String
) :
    BaseObservable()
