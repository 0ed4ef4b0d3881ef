/*
 * Applies one point-value fetch result to the manager's state: a successful body is parsed as a
 * JSON object and copied into mParameterValueMap, Unauthorized and Error both post
 * DeviceMenuRepositoryState.ERROR, and null or any other result changes nothing.
 */
package com.welmevik.devicemenusystem.utils.manager

import android.util.Log
import com.google.gson.JsonParser
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

internal class StoreParameterValuesTask(
    private val manager: LocalDeviceMenuSystemManager,
    private val result: NetworkRequestResult<ResponseBody>?,
) {
    fun store() {
        when (result) {
            is NetworkRequestResult.Success -> {
                Log.d(
                    "localCommunication::LocalDeviceMenuSystemManager::fetchAllParameterValue()::Success:: ",
                    "result.data:: ${result.data}"
                )

                // The whole body is read into memory as UTF-8 and must be a JSON object, or
                // parsing throws.
                val jsonObject = JsonParser.parseString(
                    String(
                        result.data.bytes(),
                        Charsets.UTF_8
                    )
                ).asJsonObject.asJsonObject
                // Each key overwrites any earlier value, so for {"a":"1","b":"2"} the map gains
                // a→"1" and b→"2"; each value must be a JSON primitive for asString.
                jsonObject.entrySet().forEach { item ->
                    manager.mParameterValueMap[item.key] = item.value.asString
                }

                Log.d(
                    "localCommunication::LocalDeviceMenuSystemManager::fetchAllParameterValue()::Success:: ",
                    "mParameterValueMap:: ${manager.mParameterValueMap}"
                )
            }
            is NetworkRequestResult.Unauthorized -> {
                Log.d(
                    "localCommunication::LocalDeviceMenuSystemManager::fetchAllParameterValue()::Error:: ",
                    "result.error:"
                )
                // postValue lets this run off the main thread, as it does when called on
                // Dispatchers.IO.
                manager.mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.ERROR)
            }
            is NetworkRequestResult.Error -> {
                Log.d(
                    "localCommunication::LocalDeviceMenuSystemManager::fetchAllParameterValue()::Error:: ",
                    "result.error:"
                )
                manager.mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.ERROR)
            }
            else -> Unit
        }
    }
}
