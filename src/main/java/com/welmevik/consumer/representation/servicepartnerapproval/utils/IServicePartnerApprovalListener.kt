/*
 * Callback contract for a two-choice prompt: a positive action and a decline action.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.utils

interface IServicePartnerApprovalListener {
    fun onPositiveClick()
    fun onDeclineClick()
}
