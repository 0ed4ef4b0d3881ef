/*
 * Results arrive through question and loading; fetchQuestion itself returns nothing.
 */
package com.welmevik.consumer.representation.smartguide.repository

import androidx.lifecycle.LiveData
import com.welmevik.network.model.common.SmartguideQuestion

interface ISmartguideRepository {
    val question: LiveData<SmartguideQuestion?>
    val loading: LiveData<Boolean>
    fun fetchQuestion(deviceId: String, guideNumber: Int)
}
