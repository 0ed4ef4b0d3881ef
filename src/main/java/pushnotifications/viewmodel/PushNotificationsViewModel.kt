/*
 * Holds the push notification dialog's observable text and button visibility flags, and turns each
 * button callback into a PushNotificationsViewModelEvent on a single LiveData. Because that
 * LiveData keeps only its latest value, an observer that subscribes later, or that is inactive
 * during a call, receives only the most recent event.
 */
package pushnotifications.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PushNotificationsViewModel : ViewModel(), IPushNotificationsViewModel {

    override val message = MutableLiveData<String>()
    override val alertButtonVisibility = MutableLiveData<Boolean>()
    override val systemButtonVisibility = MutableLiveData<Boolean>()
    override val updateButtonVisibility = MutableLiveData<Boolean>()
    override val viewButtonVisibility = MutableLiveData<Boolean>()

    private val mAction = MutableLiveData<PushNotificationsViewModelEvent>()
    /**
     * Exposes the same mutable instance under a public name, so outside code can also post events.
     */
    val action = mAction


    override fun onDismiss() {
        mAction.value = PushNotificationsViewModelEvent.DISMISS_DIALOG
    }

    /**
     * setValue delivers to active observers synchronously, so they see SHOW_SYSTEM and then
     * SHOW_ALERT, while an inactive observer gets only SHOW_ALERT.
     */
    override fun onShowAlertClick() {
        mAction.value = PushNotificationsViewModelEvent.SHOW_SYSTEM
        mAction.value = PushNotificationsViewModelEvent.SHOW_ALERT
    }

    override fun onShowSystemClick() {
        mAction.value = PushNotificationsViewModelEvent.SHOW_SYSTEM
    }

    override fun onUpdateNowClick() {
        // Same two-step pattern: an active observer handles SHOW_SYSTEM before SHOW_FIRMWARE.
        mAction.value = PushNotificationsViewModelEvent.SHOW_SYSTEM
        mAction.value = PushNotificationsViewModelEvent.SHOW_FIRMWARE
    }

    override fun onViewClick() {
        mAction.value = PushNotificationsViewModelEvent.SHOW_SERVICE_PARTNER_APPROVAL
    }
}
