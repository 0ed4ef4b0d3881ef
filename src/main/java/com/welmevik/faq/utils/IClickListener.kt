package com.welmevik.faq.utils

/**
 * Clicks on the link rows of the help list: a question ([index] is its FAQ id) or the customer
 * support row.
 */
interface IClickListener {
    fun onLinkClick(index: Int, isCustomerSupport: Boolean)
}
