package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.services.useragreements.IUserAgreementsService

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IUserAgreementsService available at runtime for Kodein lookups.
 */
class UserAgreementsServiceTypeRef : TypeReference<IUserAgreementsService>()
