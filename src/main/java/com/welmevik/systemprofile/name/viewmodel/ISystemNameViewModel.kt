package com.welmevik.systemprofile.name.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * These return MutableLiveData, so callers can both observe the values and set them.
 */
interface ISystemNameViewModel {

    /**
     * name of the system entered by the user
     */
    fun getSystemName(): MutableLiveData<String?>

    /**
     * error label shown for the system name
     */
    fun getSystemNameErrorLabel(): MutableLiveData<String?>

    /**
     * it is visible while loading details from server
     */
    fun getLoaderVisibility(): MutableLiveData<Boolean>
}
