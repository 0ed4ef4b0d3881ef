package com.welmevik.faq.utils.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.welmevik.consumer.R
import com.welmevik.faq.view.ApplicationHelpFragmentArgs

/**
 * Navigates through the actions of faq_graph with the nav controller of the hosting activity.
 */
class FAQRouter(private val navController: NavController) : IFAQRouter {

    override fun navigateToCustomerSupport(subject: String) {
        // Key as CustomerSupportFragment reads it.
        navController.navigate(
            R.id.action_applicationHelpFragment_to_customerSupportFragment,
            bundleOf("platform" to subject)
        )
    }

    override fun navigateGlobalFaqList(brand: String, index: Int, isInLoginFlow: Boolean) {
        // The answer to question [index].
        navController.navigate(
            R.id.action_global_applicationHelpFragment,
            ApplicationHelpFragmentArgs(
                isInLoginFlow = isInLoginFlow,
                isAnswerRequired = true,
                questionId = index,
                brand = brand
            ).toBundle()
        )
    }
}
