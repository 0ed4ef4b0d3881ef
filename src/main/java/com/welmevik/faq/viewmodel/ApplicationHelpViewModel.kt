/*
 * Turns repository FAQ data into display-ready lists and passes the repository's network states on
 * as events. fetchFaq checks connectivity first, then either posts NO_NETWORK itself or asks the
 * repository to load. Results come back through the repository's LiveData. questionList and
 * answerList are mapped lazily, so their transforms run only while they are observed.
 */
package com.welmevik.faq.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.faq.props.ImageProps
import com.welmevik.faq.props.LinkProps
import com.welmevik.faq.props.QuestionProps
import com.welmevik.faq.repository.IApplicationHelpRepository
import com.welmevik.faq.utils.AnswerType
import props.CommonTextProps

internal class ApplicationHelpViewModel(
    private val repository: IApplicationHelpRepository,
    private val connectionService: IConnectionService
) : ViewModel(), IApplicationHelpViewModel {

    override val loaderVisibility = MutableLiveData<Boolean>()

    val actionObservable = MediatorLiveData<Event<NetworkState>>()

    init {
        // This source updates loaderVisibility and forwards each network state, and it runs only
        // while actionObservable has an active observer.
        actionObservable
            .addSource(repository.networkStates) { networkState ->
                loaderVisibility.value = networkState == NetworkState.LOADING
                actionObservable.value = Event(networkState)
            }
    }

    /**
     * Sorts questions by order and wraps each with its faqId; a null question text becomes an
     * empty label.
     */
    val questionList = Transformations.map(repository.questionList) {
        it.sortedBy { item ->
            item.order
        }.mapTo(ArrayList<Any>()) { faq ->
            LinkProps(faq.questionText.orEmpty(), faq.faqId)
        }
    }

    /**
     * The question heading is always first, then the sections in order. Sections whose type is
     * neither TEXT nor IMAGE are dropped, and null sections leave only the heading.
     */
    val answerList =
        Transformations.map(repository.answerList) { faq ->
            val list = ArrayList<Any>()
            list.add(QuestionProps(faq.questionText.orEmpty()))
            faq.sections?.sortedBy { it.order }?.forEach { faqSection ->
                if (faqSection.type == AnswerType.TEXT.type) {
                    list.add(CommonTextProps(faqSection.content.orEmpty()))
                } else if (faqSection.type == AnswerType.IMAGE.type) {
                    list.add(ImageProps(faqSection.content.orEmpty()))
                }
            }
            list
        }


    fun fetchFaq(id: Int, brand: String, token: String) {
        if (connectionService.isNetworkAvailable().not()) {
            // Posted without touching loaderVisibility, so the loader keeps whatever the last
            // network state set.
            actionObservable.value = Event(NetworkState.NO_NETWORK)
            return
        }
        repository.fetchFaq(id, brand, token)
    }

}
