package com.welmevik.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the history screen's layout binds: the show-charts button, the loader and its click.
 */
interface IHistoryViewModel {
    fun getShowChartVisibility(): MutableLiveData<Boolean>
    fun isLoadingPresent(): LiveData<Boolean>
    fun onShowChartsClick()
}
