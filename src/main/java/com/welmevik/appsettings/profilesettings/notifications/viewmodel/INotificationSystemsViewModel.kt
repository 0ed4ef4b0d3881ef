/*
 * View model contract with one member, a loader flag that holders can read and set.
 */
package com.welmevik.appsettings.profilesettings.notifications.viewmodel

import androidx.lifecycle.MutableLiveData

interface INotificationSystemsViewModel {
    val loaderVisibility: MutableLiveData<Boolean>
}
