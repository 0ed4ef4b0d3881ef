/*
 * fetchQuestion raises loading on the calling thread and does the network call and JSON parsing on
 * the IO dispatcher. It then publishes the question and clears loading together on the main
 * thread.
 */
package com.welmevik.consumer.representation.smartguide.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.SmartguideQuestion
import com.welmevik.network.model.response.local.SmartguideResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Asks the device's smart guide for one page: the question of the given guide with its answers.
 */
class SmartguideRepository(private val networkService: INetworkService) : ISmartguideRepository {

    override val question = MutableLiveData<SmartguideQuestion?>()
    override val loading = MutableLiveData(false)

    override fun fetchQuestion(deviceId: String, guideNumber: Int) {
        // Set through value, so fetchQuestion must be called from the main thread.
        loading.value = true
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchSmartguideQuestionAsync(guideNumber, deviceId, "")
            val payload = if (result is NetworkRequestResult.Success<*>) {
                // Every failure ends as a null question rather than an exception: a non-success
                // result, a body that is not a ResponseBody, or JSON that cannot be parsed.
                runCatching {
                    (result.data as? ResponseBody)?.string()?.let {
                        Gson().fromJson(it, SmartguideResponse::class.java).payload
                    }
                }.getOrNull()
            } else null
            withContext(Dispatchers.Main) {
                question.value = payload
                loading.value = false
            }
        }
    }
}
