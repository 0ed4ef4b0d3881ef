/*
 * When invoked, asks the service for the latest agreement, passing no arguments.
 */
package com.welmevik.network.impl

internal class FetchLatestAgreementAction(
    private val service: NetworkService
) {
    suspend operator fun invoke() = service.fetchLatestAgreement()
}
