/*
 * Contract for the settings view model: the repository plus toolbar and environment state.
 * toolbarTitle can be replaced as a whole, and only loaderVisibility is exposed read-only.
 */
package com.welmevik.appsettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.appsettings.repository.IAppSettingsRepository

interface IAppSettingsViewModel {
    val repository: IAppSettingsRepository
    var toolbarTitle: MutableLiveData<String>
    val toolbarNavVisibility: MutableLiveData<Int>
    val envType: MutableLiveData<Int>
    val loaderVisibility: LiveData<Boolean>
}
