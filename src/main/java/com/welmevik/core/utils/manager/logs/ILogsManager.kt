/*
 * Logs read as one string or cleared, plus an observable tag.
 */
package com.welmevik.core.utils.manager.logs

import androidx.lifecycle.MutableLiveData

interface ILogsManager {
    val logTag: MutableLiveData<String>
    fun clearLogs()
    fun fetchLogs(): String
}
