/*
 * Combines two callbacks in one object. As a Function it turns an FAQ into the same
 * question-then-sections list that ApplicationHelpViewModel.answerList builds. As an
 * OnSuccessListener it passes the result to a target lambda. apply requires an
 * ApplicationHelpViewModel target and onSuccess requires a function, so any one instance can fill
 * only one role.
 */
package com.welmevik.faq.viewmodel

import androidx.arch.core.util.Function
import com.google.android.gms.tasks.OnSuccessListener
import com.welmevik.faq.props.ImageProps
import com.welmevik.faq.props.QuestionProps
import com.welmevik.faq.utils.AnswerType
import com.welmevik.network.model.common.FAQ
import props.CommonTextProps

class FaqHandler(
    private val target : Any
) : Function<Any?, Any?>, OnSuccessListener<Any?> {

    override fun apply(input : Any?) : Any? {
        target as ApplicationHelpViewModel
        input as FAQ
        val list = ArrayList<Any>()
        list.add(QuestionProps(input.questionText.orEmpty()))
        input.sections?.sortedBy { orderField ->
            orderField.order
        }?.forEach { faqSection ->
            when (faqSection.type) {
                AnswerType.TEXT.type -> list.add(CommonTextProps(faqSection.content.orEmpty()))
                AnswerType.IMAGE.type -> list.add(ImageProps(faqSection.content.orEmpty()))
            }
        }
        return list
    }

    override fun onSuccess(data : Any?) {
        (target as (Any?) -> Unit)(data)
    }
}
