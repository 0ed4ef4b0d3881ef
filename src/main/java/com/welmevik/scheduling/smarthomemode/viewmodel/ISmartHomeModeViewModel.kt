package com.welmevik.scheduling.smarthomemode.viewmodel

import androidx.lifecycle.LiveData

/** What the smart-home sheet's layouts bind: the loader while the mode is read or set. */
interface ISmartHomeModeViewModel {
    val loaderVisibility: LiveData<Boolean>
}
