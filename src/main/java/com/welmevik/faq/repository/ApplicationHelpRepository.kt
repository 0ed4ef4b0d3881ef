/*
 * Fetches the FAQ entries for a brand and tag and publishes them through LiveData. When questionId
 * is 0, the whole list goes to questionList; otherwise the entry with that id goes to answerList.
 * networkStates becomes LOADING on the calling thread, then SUCCESS or ERROR_LOADING, posted from
 * an IO thread once the request returns.
 */
package com.welmevik.faq.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.FAQ
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplicationHelpRepository(private val networkService: INetworkService) : IApplicationHelpRepository {
    private val mNetworkStates = MutableLiveData<NetworkState>()
    override val networkStates: MutableLiveData<NetworkState>
        get() = mNetworkStates

    private val mQuestionList: MutableLiveData<ArrayList<FAQ>> = MutableLiveData()
    override val questionList: MutableLiveData<ArrayList<FAQ>>
        get() = mQuestionList

    private val mAnswerList: MutableLiveData<FAQ> = MutableLiveData()
    override val answerList: MutableLiveData<FAQ>
        get() = mAnswerList

    /** method requesting for faq data */
    override fun fetchFaq(questionId: Int, brand: String, tag: String) {
        // setValue must run on the main thread, so fetchFaq must be called there.
        mNetworkStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The brand is upper-cased with Locale.ROOT so the result does not depend on the
            // device locale, e.g. "abc" becomes "ABC".
            when (val response = networkService.fetchFrequentlyAskedQuestion(brand.uppercase(Locale.ROOT), tag)) {
                is NetworkRequestResult.Success -> {
                    if (questionId == 0) {
                        mQuestionList.postValue(response.data)
                    } else {
                        // If no entry matches, answerList keeps its old value while the state
                        // still becomes SUCCESS. If several match, postValue may deliver only the
                        // last one.
                        for (i in response.data.indices) {
                            if (response.data[i].faqId == questionId) mAnswerList.postValue(response.data[i])
                        }
                    }
                    mNetworkStates.postValue(NetworkState.SUCCESS)
                }
                else -> mNetworkStates.postValue(NetworkState.ERROR_LOADING)
            }

        }
    }

}
