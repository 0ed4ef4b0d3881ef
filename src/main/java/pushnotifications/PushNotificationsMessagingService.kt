/*
 * Turns incoming Firebase push messages into system notifications, and registers new push tokens
 * with the backend. A message is shown only when the user id is non-empty: its data fields pick
 * the action and extras of a MainActivity intent, which is wrapped in a PendingIntent and attached
 * to the notification. Dependencies come from the Kodein container built in kodein, which extends
 * the closest parent container. One clock-derived value serves as both the notification id and the
 * PendingIntent request code.
 */
package pushnotifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.network.api.INetworkService
import com.welmevik.network.api.IResourceOwnerGrant
import com.welmevik.network.model.request.PushNotificationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class PushNotificationsMessagingService : FirebaseMessagingService(), KodeinAware {

    //region members

    private val networkService: INetworkService by instance()

    private val resourceOwnerGrant: IResourceOwnerGrant by instance()

    private val activityNavigation: IExternalActivityNavigation by instance()

    private val phoneManager: IPhoneManager by instance()

    private val userManager: IUserManager by instance()

    /**
     * Parent container found from this service's context; kodein below extends it, so the
     * instance() fields above resolve through it.
     */
    private val parentKodein by closestKodein()

    /**
     * Lazy, so the container is built on first use, by which time the service has a context;
     * Copy.NonCached copies the parent's bindings that hold no cache into this container.
     */
    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
    }

    //endregion

    //region overriden methods

    override fun onMessageReceived(message: RemoteMessage) {

        // With an empty user id the message is dropped and nothing is posted.
        if (!userManager.getUserId().isEmpty()) {
            // A missing "messageText" becomes an empty string, and the notification is still
            // posted with empty text.
            message.data["messageText"].orEmpty().let { messageText ->
                val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The builder below uses the same id; on Android 8.0 and later, creating a channel
                // whose id already exists does not add a second one.
                val channelId = "channelId"
                //create channel or notification will not be shown
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        channelId,
                        getString(R.string.welmevik_application_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )

                    notificationManager.createNotificationChannel(channel)
                }

                // Milliseconds truncated to Int, so the value may wrap or be negative. Distinct
                // values keep notifications from replacing each other and give each PendingIntent
                // its own request code. Two messages in the same millisecond share an id, and the
                // second replaces the first.
                val intentId = System.currentTimeMillis().toInt()
                val builder = NotificationCompat.Builder(this, channelId).apply {
                    setSmallIcon(R.drawable.ic_notification)
                    setContentTitle(getString(R.string.notification_title))
                    setContentText(messageText)

                    // The large icon is decoded from the same drawable as the small icon.
                    setLargeIcon(resources.run {
                        BitmapFactory.decodeResource(
                            this,
                            R.drawable.ic_notification
                        )
                    })
                    setStyle(NotificationCompat.BigTextStyle().bigText(messageText))

                    val messageTextData: String = message.data["messageText"].orEmpty()
                    val groupId: String? = message.data["groupId"]
                    val deviceId: String? = message.data["deviceId"]
                    val alarmGuid: String? = message.data["alarmGuid"]
                    val type: String? = message.data["type"]
                    val value: String? = message.data["value"]
                    val appTypeToken: String? = message.data["token"]

                    val intentAction: String
                    activityNavigation.getMainFlowActivity()
                    // Each case of the when below sets intentAction exactly once, so the val is
                    // definitely assigned by the time it is stored.
                    val intent = Intent(this@PushNotificationsMessagingService, MainActivity::class.java)
                    // NEW_TASK is needed to start an activity from a service; CLEAR_TASK also
                    // clears the existing task, so MainActivity starts fresh.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // The flag's extra key is the string value of ACTION_NOTIFICATION_RECEIVED,
                    // not an action.
                    intent.putExtra(PushNotificationsAction.ACTION_NOTIFICATION_RECEIVED.value, true)
                    intent.putExtra("messageText", messageTextData)
                    // Example: type "info" with groupId "5" matches the third branch and gets
                    // ACTION_VIEW_SYSTEM, not ACTION_OPEN_APP. Type "info" with groupId "-1" or no
                    // groupId reaches the INFO branch.
                    when {
                        PushNotificationsType.ALARM.value == type -> {
                            intent.putExtra("groupId", groupId)
                            intent.putExtra("deviceId", deviceId)
                            intent.putExtra("alarmGuid", alarmGuid)
                            intentAction = PushNotificationsAction.ACTION_ALARM_DETAIL.value
                        }
                        PushNotificationsType.FIRMWARE_UPDATE.value == type -> {
                            intent.putExtra("groupId", groupId)
                            intent.putExtra("deviceId", deviceId)
                            intentAction = PushNotificationsAction.ACTION_FIRMWARE_UPDATE.value
                        }
                        // Order matters here. Any type other than alarm, firmware update, state or
                        // invitation that carries a groupId other than "-1" opens the system view
                        // before the info type is checked.
                        groupId != null && groupId != "-1" &&
                            PushNotificationsType.STATE.value != type &&
                            PushNotificationsType.SERVICE_PARTNER_INVITATION.value != type -> {
                            intent.putExtra("groupId", groupId)
                            intentAction = PushNotificationsAction.ACTION_VIEW_SYSTEM.value
                        }
                        PushNotificationsType.INFO.value == type -> {
                            intentAction = PushNotificationsAction.ACTION_OPEN_APP.value
                        }
                        PushNotificationsType.STATE.value == type -> {
                            // Example: type "state", value "online" and groupId "12" skip the
                            // third branch (STATE is excluded there), so this branch gives
                            // ACTION_VIEW_SYSTEM with groupId "12". Any other value opens the app.
                            if (value == PushNotificationsStateValue.ONLINE.value ||
                                value == PushNotificationsStateValue.OFFLINE.value
                            ) {
                                if (groupId != null && groupId != "-1") {
                                    intent.putExtra("groupId", groupId)
                                    intentAction = PushNotificationsAction.ACTION_VIEW_SYSTEM.value
                                } else {
                                    intentAction = PushNotificationsAction.ACTION_OPEN_APP.value
                                }
                            } else {
                                intentAction = PushNotificationsAction.ACTION_OPEN_APP.value
                            }
                        }
                        PushNotificationsType.SERVICE_PARTNER_INVITATION.value == type -> {
                            // If the message has no "token" field, a null string is stored under
                            // this key.
                            intent.putExtra("token", appTypeToken)
                            intentAction = PushNotificationsAction.ACTION_SERVICE_PARTNER_APPROVAL.value
                        }
                        else -> {
                            // Reached by a missing or unknown type whose groupId is null or "-1".
                            intentAction = PushNotificationsAction.ACTION_OPEN_APP.value
                        }
                    }
                    intent.action = intentAction

                    // FLAG_IMMUTABLE is required when targeting Android 12 or later.
                    // FLAG_UPDATE_CURRENT only replaces extras when the request code and intent
                    // match an existing one, which the clock-based intentId makes unlikely.
                    val pendingIntent = PendingIntent.getActivity(
                        this@PushNotificationsMessagingService,
                        intentId,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    setContentIntent(pendingIntent)
                    setDefaults(Notification.DEFAULT_ALL)
                    // Tapping the notification both fires the intent and removes the notification.
                    setAutoCancel(true)
                }.build()


                // Posting again with the same id replaces the notification instead of adding one.
                notificationManager.notify(intentId, builder)
            }
        }
    }

    /**
     * A new token is sent only while isResourceOwnerGrant is true; otherwise this service does not
     * register it.
     */
    override fun onNewToken(token: String) {
        if (resourceOwnerGrant.isResourceOwnerGrant) {
            // Runs on the IO dispatcher in GlobalScope, so the request is not tied to the
            // service's lifetime.
            GlobalScope.launch(Dispatchers.IO) {
                networkService.registerPushAsync(
                    PushNotificationRequest(
                        phoneManager.fetchUniquePhoneId(),
                        "android",
                        token,
                        phoneManager.phoneName
                    )
                )
            }
        }
    }

    //endregion
}
