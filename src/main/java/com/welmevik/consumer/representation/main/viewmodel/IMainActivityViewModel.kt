/*
 * Defines what MainActivity binds to: MutableLiveData fields it observes for toolbar, navigation,
 * header and notification state, plus handlers it forwards taps to. Only loaderVisibility is typed
 * as read-only LiveData, so through this interface the activity can observe it but cannot set it.
 */
package com.welmevik.consumer.representation.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Interface for the ViewModel of [com.welmevik.consumer.MainActivity]
 *
 */
interface IMainActivityViewModel {
    val readAllNotifications: MutableLiveData<Boolean>
    val unreadNotificationCount: MutableLiveData<Int>
    fun onBannerClick()
    fun onCloseButtonClick()
    val toolbarTitle: MutableLiveData<String>
    val toolbarNavVisibility: MutableLiveData<Int>
    val currentSystemNameVisibility: MutableLiveData<Boolean>
    val bottomNavVisibility: MutableLiveData<Boolean>
    val menuToolbarVisibility: MutableLiveData<Boolean>
    val headerTitleVisibility: MutableLiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>
    fun onDropDownBackgroundClick()
    fun onDropDownButtonClick()
}
