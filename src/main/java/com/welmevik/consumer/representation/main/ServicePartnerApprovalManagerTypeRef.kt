package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IServicePartnerApprovalManager available at runtime for Kodein lookups.
 */
class ServicePartnerApprovalManagerTypeRef : TypeReference<IServicePartnerApprovalManager>()
