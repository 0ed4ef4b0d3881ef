package com.welmevik.authorization.utils.pushnotification

import com.google.firebase.iid.FirebaseInstanceId
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.PushNotificationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pushnotifications.IPushNotificationRegistrationCallback

/**
 * Registers this phone's push token with the cloud after sign-in, as the messaging service does
 * on a new token.
 */
class PushNotificationRegisterService(
    private val networkService: INetworkService,
    private val phoneManager: IPhoneManager
) : IPushNotificationRegistrationCallback {

    override fun registerPushNotification() {
        // Without a Firebase app in this process (no google-services configuration) there is no
        // push token to register.
        val instanceId = try {
            FirebaseInstanceId.getInstance()
        } catch (e: IllegalStateException) {
            return
        }
        instanceId.instanceId.addOnSuccessListener { result ->
            GlobalScope.launch(Dispatchers.IO) {
                networkService.registerPushAsync(
                    PushNotificationRequest(
                        phoneManager.fetchUniquePhoneId(),
                        "android",
                        result.token,
                        phoneManager.phoneName
                    )
                )
            }
        }
    }
}
