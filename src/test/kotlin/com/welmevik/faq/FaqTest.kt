package com.welmevik.faq

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.core.utils.NetworkState
import com.welmevik.faq.repository.IApplicationHelpRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 14, job 1: signed out, the brand's questions for the consumer app, and one answer's sections. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    private fun IApplicationHelpRepository.await() {
        val deadline = System.currentTimeMillis() + 10_000
        while (networkStates.value != NetworkState.SUCCESS && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listsQuestionsAndAnAnswer() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        val questions = kodein.instance<IApplicationHelpRepository>()
        questions.fetchFaq(0, "welmevik", "consumer")
        questions.await()
        assertEquals(listOf(11, 12), questions.questionList.value!!.sortedBy { it.order }.map { it.faqId })

        val answer = kodein.instance<IApplicationHelpRepository>()
        answer.fetchFaq(11, "welmevik", "consumer")
        answer.await()
        assertEquals(listOf("TEXT", "IMAGE"), answer.answerList.value!!.sections!!.map { it.type })
    }
}
