package com.welmevik.faq.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.FAQ

/**
 * Loads the FAQ: the question list, or the one question that is answered.
 */
interface IApplicationHelpRepository {
    val networkStates: MutableLiveData<NetworkState>
    val questionList: MutableLiveData<ArrayList<FAQ>>
    val answerList: MutableLiveData<FAQ>

    fun fetchFaq(questionId: Int, brand: String, tag: String)
}
