/*
 * Steps and outcomes the approval repository reports through its LiveData state stream.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.repository

enum class ServicePartnerApprovalRepositoryState {
    LOADING,
    SUCCESS,
    INVALID_INVITATION,
    INVITATION_ACCEPTED,
    INVITATION_DECLINED,
    ERROR
}
