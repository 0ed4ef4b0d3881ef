package com.welmevik.scheduling.schedulemode.vacation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** What the vacation screens' layouts bind: the loaders and whether a vacation is being edited. */
interface IVacationViewModel {
    val loaderVisibility: LiveData<Boolean>
    val showRefreshProgress: LiveData<Boolean>
    val isEditMode: MutableLiveData<Boolean>
}
