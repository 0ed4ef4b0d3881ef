/*
 * When invoked, fetches service partners, forwarding a name hint and brand ID that may each be
 * null.
 */
package com.welmevik.network.impl

internal class FetchNibeServicePartnersAsyncAction(
    private val service: NetworkService,
    private val installerNameHint: String?,
    private val brandId: String?
) {
    suspend operator fun invoke() =
        service.fetchNibeServicePartnersAsync(
            installerNameHint = installerNameHint,
            brandId = brandId
        )
}
