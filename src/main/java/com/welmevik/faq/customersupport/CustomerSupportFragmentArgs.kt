/*
 * Carries one platform string, with data-class equality and copy.
 */
package com.welmevik.faq.customersupport

data class CustomerSupportFragmentArgs(
        val platform: String
)
