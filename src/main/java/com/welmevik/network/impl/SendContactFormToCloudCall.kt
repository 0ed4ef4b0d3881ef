/*
 * Binds a contact form request to the service, so sendContactFormToCloud runs only when the object
 * is invoked, and runs again on each invoke.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.UserContactFormRequest

internal class SendContactFormToCloudCall(
    private val service: NetworkService,
    private val request: UserContactFormRequest
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        return service.sendContactFormToCloud(request)
    }
}
