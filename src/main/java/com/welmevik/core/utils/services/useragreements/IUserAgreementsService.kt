/*
 * Starts fetches of the latest agreements and of one user's agreements.
 */
package com.welmevik.core.utils.services.useragreements

interface IUserAgreementsService {
    fun fetchLatestAgreements()
    fun fetchUserAgreements(userId: String)
}
