/*
 * Publishes a successful weather response to the repository's weather data. It casts to
 * MutableLiveData because the repository exposes weatherData in a form this class cannot write
 * directly.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.WeatherResponse

class WeatherDataUpdate(
    private val networkResult: NetworkRequestResult<WeatherResponse>,
    private val repository: TilesRepository
) {
    operator fun invoke() {
        // Non-success results leave the previously published weather data unchanged.
        if (networkResult is NetworkRequestResult.Success) {
            (repository.weatherData as MutableLiveData).value = (networkResult.data)
        }
    }
}
