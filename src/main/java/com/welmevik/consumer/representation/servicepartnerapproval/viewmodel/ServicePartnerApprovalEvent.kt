package com.welmevik.consumer.representation.servicepartnerapproval.viewmodel

/**
 * One-shot requests of the approval screens to their fragments.
 */
enum class ServicePartnerApprovalEvent {
    SHOW_SELECT_SYSTEM,
    SHOW_PRIVACY_POLICY,
    SHOW_PERMISSION_ERROR
}
