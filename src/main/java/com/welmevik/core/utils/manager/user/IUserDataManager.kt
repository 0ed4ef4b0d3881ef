/*
 * Declares clearing local user data and a LiveData action tied to it.
 */
package com.welmevik.core.utils.manager.user

import androidx.lifecycle.MutableLiveData

interface IUserDataManager {
    fun getUserDataClearedAction(): MutableLiveData<Any>

    fun clearLocalData()
}
