/*
 * Implemented by FAQRouter: one call opens the customer support form with a subject, the other
 * opens a FAQ answer by question id.
 */
package com.welmevik.faq.utils.navigation

/**
 * Navigation inside faq_graph.
 */
interface IFAQRouter {
    fun navigateToCustomerSupport(subject: String)
    fun navigateGlobalFaqList(brand: String, index: Int, isInLoginFlow: Boolean)
}
