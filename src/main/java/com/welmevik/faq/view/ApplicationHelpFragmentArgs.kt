/*
 * Carries ApplicationHelpFragment's four arguments and converts them to and from a Bundle.
 * toBundle writes every field under its own name. fromBundle reads each key if it is present, and
 * for a missing key falls back to the same default the constructor uses. The round trip only holds
 * if both methods keep the same keys.
 */
package com.welmevik.faq.view

import android.os.Bundle

/**
 * Arguments of ApplicationHelpFragment (faq_graph): the question list, or the answer to
 * [questionId] when [isAnswerRequired].
 */
data class ApplicationHelpFragmentArgs(
    val isInLoginFlow: Boolean = false,
    val isAnswerRequired: Boolean = false,
    val questionId: Int = 0,
    val brand: String = "welmevik"
) {
    /**
     * FAQRouter sends this bundle when it opens an answer, with isAnswerRequired true.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isInLoginFlow", this.isInLoginFlow)
        result.putBoolean("isAnswerRequired", this.isAnswerRequired)
        result.putInt("questionId", this.questionId)
        result.putString("brand", this.brand)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplicationHelpFragmentArgs {
            // Sets the class loader on the bundle before any value is read.
            bundle.setClassLoader(ApplicationHelpFragmentArgs::class.java.classLoader)
            // Missing keys fall back to the defaults. For example, a bundle holding only
            // questionId = 5 gives isInLoginFlow false, isAnswerRequired false, questionId 5 and
            // brand welmevik.
            val isInLoginFlow = if (bundle.containsKey("isInLoginFlow")) bundle.getBoolean("isInLoginFlow") else false
            val isAnswerRequired = if (bundle.containsKey("isAnswerRequired")) bundle.getBoolean("isAnswerRequired") else false
            val questionId = if (bundle.containsKey("questionId")) bundle.getInt("questionId") else 0
            // Omitting brand yields the default. A brand key that is present but null throws,
            // because the field cannot be null.
            val brand: String = if (bundle.containsKey("brand")) {
                bundle.getString("brand")
                    ?: throw IllegalArgumentException("Argument \"brand\" is marked as non-null but was passed a null value.")
            } else {
                "welmevik"
            }
            return ApplicationHelpFragmentArgs(isInLoginFlow, isAnswerRequired, questionId, brand)
        }
    }
}
