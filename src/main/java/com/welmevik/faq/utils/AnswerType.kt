package com.welmevik.faq.utils

/**
 * Kinds of FAQ answer sections, by their FAQSection.type.
 */
enum class AnswerType(val type: String) {
    TEXT("text"),
    IMAGE("image")
}
