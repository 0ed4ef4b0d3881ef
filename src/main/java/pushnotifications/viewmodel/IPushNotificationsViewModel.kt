package pushnotifications.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * What the push dialog binds: the message, which buttons show, and the button clicks.
 */
interface IPushNotificationsViewModel {
    val message: MutableLiveData<String>
    val alertButtonVisibility: MutableLiveData<Boolean>
    val systemButtonVisibility: MutableLiveData<Boolean>
    val updateButtonVisibility: MutableLiveData<Boolean>
    val viewButtonVisibility: MutableLiveData<Boolean>
    fun onDismiss()
    fun onShowAlertClick()
    fun onShowSystemClick()
    fun onUpdateNowClick()
    fun onViewClick()
}
