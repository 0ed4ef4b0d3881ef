/*
 * Lists the contact-form topics, each with a numeric id and a dotted string key. The ids come from
 * private file-level constants declared after the enum.
 */
package com.welmevik.faq.customersupport

enum class CustomerSupportTopics(val id: Int, val topicId: String) {

    TECHNICAL_SUPPORT(TECHNICAL_SUPPORT_ID, "contact.topics.technicalSupport"),
    REPORT_BUGS(REPORT_BUGS_ID, "contact.topics.reportBugs"),
    SECURITY(SECURITY_ID, "contact.topics.security"),
    PREMIUM_PAYMENT(PREMIUM_PAYMENT_ID, "contact.topics.premiumPayment"),
    ONLINE_STORE(ONLINE_STORE_ID, "contact.topics.onlineStore"),
    FEEDBACK(FEEDBACK_ID, "contact.topics.feedback"),
    OTHER_QUESTIONS(OTHER_QUESTIONS_ID, "contact.topics.otherQuestions");
}

/**
 * The ids are neither sequential nor sorted, so ordinal and values() give declaration order, not
 * id order.
 */
private const val TECHNICAL_SUPPORT_ID = 36
private const val REPORT_BUGS_ID = 41
private const val SECURITY_ID = 38
private const val PREMIUM_PAYMENT_ID = 37
private const val ONLINE_STORE_ID = 60
private const val FEEDBACK_ID = 43
private const val OTHER_QUESTIONS_ID = 39
