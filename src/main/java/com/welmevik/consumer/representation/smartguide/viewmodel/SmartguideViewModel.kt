/*
 * Derives the page's text and answer rows from the repository's single question stream. It passes
 * fetch requests on with the device id from the group preferences.
 */
package com.welmevik.consumer.representation.smartguide.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.consumer.representation.smartguide.props.SmartguideAnswerProps
import com.welmevik.consumer.representation.smartguide.repository.ISmartguideRepository
import com.welmevik.core.utils.manager.group.IGroupPrefManager

class SmartguideViewModel(
    private val repository: ISmartguideRepository,
    private val groupManager: IGroupPrefManager
) : ViewModel(), ISmartguideViewModel {

    override val questionText: MutableLiveData<String> = MediatorLiveData<String>().apply {
        // A null question, which is how failures arrive, gives empty text instead of keeping the
        // previous page's text.
        addSource(repository.question) { value = it?.question?.text ?: "" }
    }

    override val loaderVisibility: LiveData<Boolean> = repository.loading

    val answers: LiveData<List<SmartguideAnswerProps>> =
        Transformations.map(repository.question) { question ->
            question?.answers.orEmpty().map { SmartguideAnswerProps(it.text.text, it.guideNumber, it.eventId) }
        }

    fun fetchQuestion(guideNumber: Int) {
        repository.fetchQuestion(groupManager.deviceId.value ?: "", guideNumber)
    }
}
