/*
 * Backs a notification details screen. It maps the repository's notification into a display item,
 * and turns repository and network states into progress, switch-enable and one-shot event
 * LiveData. Both repository.repositoryState and mNetworkState feed handleStatus through one
 * MediatorLiveData. A MediatorLiveData only listens to its sources while it has an active
 * observer, so the screen must observe actionObservable for any state to be handled. systemType
 * must be assigned before onAidModeSwitch or onResetNotificationClick runs, and deviceId and
 * alarmId before they are sent to the repository.
 */
package com.welmevik.notifications.notificationdetails.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.AidMode
import com.welmevik.network.model.common.AlarmStatus
import com.welmevik.notifications.notificationdetails.repository.INotificationDetailsRepository
import com.welmevik.notifications.notificationdetails.repository.NotificationDetailsRepositoryState
import com.welmevik.notifications.props.NotificationItem

class NotificationDetailsViewModel(
    val repository: INotificationDetailsRepository,
    val connectionService: IConnectionService,
    private val accessManager: IAccessManager,
    private val dateUtil: IDateUtil
) : ViewModel(), INotificationDetailsViewModel {

    val mProgressVisibility = MutableLiveData<Boolean>()
    val mNetworkState = MutableLiveData<NotificationDetailsRepositoryState>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and both
     * action handlers read it.
     */
    lateinit var systemType: SystemType
    var deviceId: String = ""
    /**
     * Used as the reset id when the mapped item has no value, and always for local resets.
     */
    var alarmId: String = ""
    var notificationId: String = ""
    val mAidModeVisibility = MutableLiveData<Boolean>()
    /**
     * Points to the same object as mAidModeVisibility, so posts made through the public field
     * reach observers of getAidModeVisibility.
     */
    private val aidModeVisibility: MutableLiveData<Boolean> = mAidModeVisibility
    val mResetAlarmVisibility = MutableLiveData<Boolean>()
    private val resetAlarmVisibility: MutableLiveData<Boolean> = mResetAlarmVisibility

    /**
     * Set to false while a request runs and back to true on every terminal state in handleStatus.
     */
    val mSwitchMode = MutableLiveData<Boolean>()

    val mActionObservable: MediatorLiveData<Event<NotificationDetailsViewModelEvent>>

    val actionObservable: MediatorLiveData<Event<NotificationDetailsViewModelEvent>>
    private val aidModeActive: LiveData<Boolean>
    private val deviceConnectedData: MediatorLiveData<Boolean>
    private val progressVisibility: MutableLiveData<Boolean>
    val notificationItem: LiveData<NotificationItem>


    init {

        // Holds whichever source emitted last. For example, the device reports false and then a
        // request finishes, so mSwitchMode emits true and the switch is enabled again.
        val canSwitchObservable: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
            addSource(repository.isDeviceConnected, Observer { this.value = it })
            addSource(
                mSwitchMode,
                Observer { this.value = it }
            )
        }


        val actionObservable = MediatorLiveData<Event<NotificationDetailsViewModelEvent>>().apply {
            addSource(repository.repositoryState) { this@NotificationDetailsViewModel.handleStatus(it) }
            addSource(mNetworkState) { this@NotificationDetailsViewModel.handleStatus(it) }
        }

        mActionObservable = actionObservable
        this.actionObservable = actionObservable
        aidModeActive = repository.isAidModeActive
        deviceConnectedData = canSwitchObservable
        progressVisibility = mProgressVisibility
        // Recomputed on each repository emission, and only while notificationItem is observed.
        // status is true when the alarm is not active, compared case-insensitively, so "Active"
        // gives false and "closed" gives true. Null header or description becomes "", and archived
        // is always false.
        notificationItem = Transformations.map(repository.notificationItem) {
            NotificationItem(
                alarmId = it.alarmId.toString(),
                deviceId = it.deviceId,
                notificationId = it.id,
                header = it.header ?: "",
                equipName = it.equipName,
                creationDate = dateUtil.formatDate(it.createdDatetime),
                date = dateUtil.formatDate(it.datetime),
                description = it.description ?: "",
                archived = false,
                code = it.alarmId.toString(),
                status = it.status.lowercase() != AlarmStatus.ACTIVE.name.lowercase(),
                severity = it.severity
            )
        }
    }


    override fun getAidModeVisibility(): MutableLiveData<Boolean> {
        return aidModeVisibility
    }


    override fun getResetAlarmVisibility(): MutableLiveData<Boolean> {
        return resetAlarmVisibility
    }

    override fun getProgressVisibility(): MutableLiveData<Boolean> = progressVisibility
    override fun isAidModeActive(): LiveData<Boolean> = aidModeActive
    override fun isDeviceConnected(): MediatorLiveData<Boolean> = deviceConnectedData


    override fun onAidModeSwitch(buttonView: CompoundButton, isChecked: Boolean) {
        if (!connectionService.isNetworkAvailable()) {
            // Routed through mNetworkState so handleStatus turns it into ACTION_NO_NETWORK and
            // resets progress and the switch.
            mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
        } else {
            // Acts only when the toggle differs from the known state, with an unknown state taken
            // as false. Unchecking while the state is null therefore sends nothing.
            if ((aidModeActive.value ?: false) != isChecked) {
                // The !! throws if canEditProducts has not yet emitted a value.
                if (accessManager.canEditProducts.value!!) {
                    val targetValue = if (isChecked) {
                        AidMode.ON.value
                    } else {
                        AidMode.OFF.value
                    }
                    repository.updateDeviceAidMode(systemType, deviceId, targetValue)
                } else {
                    // Flips the switch back so the UI keeps showing the unchanged device state.
                    buttonView.isChecked = !isChecked
                    mActionObservable.value =
                        Event(NotificationDetailsViewModelEvent.ACTION_NO_ACCESS)
                }
            }
        }
    }

    override fun onResetNotificationClick() {
        if (!connectionService.isNetworkAvailable()) {
            mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
        } else {
            // Only CLOUD resets check edit rights. Every other system type resets locally with the
            // alarmId field.
            if (systemType == SystemType.CLOUD) {
                if (accessManager.canEditProducts.value!!) {
                    repository.resetNotification(
                        deviceId,
                        notificationItem.value?.alarmId ?: alarmId
                    )
                } else {
                    mActionObservable.value =
                        Event(NotificationDetailsViewModelEvent.ACTION_NO_ACCESS)
                }


            } else {
                repository.resetLocalNotification(deviceId, alarmId)
            }
        }
    }

    /**
     * The first callback runs on full aid-mode access and the second otherwise. postValue lets
     * either callback run off the main thread. The control is shown only for an unarchived item
     * with severity 1.
     */
    fun setAidModeVisibility(accessChecker: IAccessChecker, item: NotificationItem) {
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.AID_MODE,
            FeatureAccessType.ACCESS_FULL,
            {
                if (!item.archived && item.severity == 1) {
                    mAidModeVisibility.postValue(true)
                } else {
                    mAidModeVisibility.postValue(false)
                }
            },
            {
                mAidModeVisibility.postValue(false)
            }
        )
    }

    /**
     * Same rule as setAidModeVisibility, but it reads the current mapped item, and a null item
     * hides the control.
     */
    fun setAidModeVisibilityForNotification(accessChecker: IAccessChecker) {
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.AID_MODE,
            FeatureAccessType.ACCESS_FULL,
            {
                if (notificationItem.value != null && !(notificationItem.value!!.archived) && notificationItem.value?.severity == 1) {
                    mAidModeVisibility.postValue(true)
                } else {
                    mAidModeVisibility.postValue(false)
                }
            },
            {
                mAidModeVisibility.postValue(false)
            }
        )
    }

    /**
     * Same rule as setAidModeVisibility, applied to the reset-alarm permission and visibility.
     */
    fun setResetAlarmVisibility(accessChecker: IAccessChecker, item: NotificationItem) {
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.RESET_ALARM,
            FeatureAccessType.ACCESS_FULL,
            {
                if (!item.archived && item.severity == 1) {
                    mResetAlarmVisibility.postValue(true)
                } else {
                    mResetAlarmVisibility.postValue(false)
                }
            },
            {
                mResetAlarmVisibility.postValue(false)
            }
        )
    }

    /**
     * Reads the current mapped item like setAidModeVisibilityForNotification, and hides the reset
     * control when the item is null.
     */
    fun setResetAlarmVisibilityForNotification(accessChecker: IAccessChecker) {
        accessChecker.checkFeaturePermission(
            DeviceFeatureAccess.RESET_ALARM,
            FeatureAccessType.ACCESS_FULL,
            {
                if (notificationItem.value != null && !(notificationItem.value!!.archived) && notificationItem.value?.severity == 1) {
                    mResetAlarmVisibility.postValue(true)
                } else {
                    mResetAlarmVisibility.postValue(false)
                }
            },
            {
                mResetAlarmVisibility.postValue(false)
            }
        )
    }

    /**
     * Uses setValue for events and mSwitchMode, so it must run on the main thread. Only progress
     * uses postValue, so it may appear a frame after the event. States not listed fall to else and
     * change nothing.
     */
    private fun handleStatus(state: NotificationDetailsRepositoryState) {
        when (state) {
            // Disables the switch for the length of the request so the user cannot start a second
            // update.
            NotificationDetailsRepositoryState.REQUEST_START -> {
                mSwitchMode.value = false
                mProgressVisibility.postValue(true)
            }
            NotificationDetailsRepositoryState.RESPONSE_SUCCESS -> {
                // The event is set before the switch and progress are restored, so observers see
                // it while the switch is still disabled.
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_EXIT_NOTIFICATION_DETAILS_AFTER_RESET)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            NotificationDetailsRepositoryState.RESPONSE_FAILURE -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            NotificationDetailsRepositoryState.NO_NETWORK -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_NO_NETWORK)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            // Ends the request without any event, unlike the other terminal states.
            NotificationDetailsRepositoryState.REQUEST_FINISH -> {
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }

            NotificationDetailsRepositoryState.ALARM_FETCHED -> {
                mActionObservable.value =
                    Event(NotificationDetailsViewModelEvent.ACTION_ALARM_DETAIL_FETCHED)
                mSwitchMode.value = true
                mProgressVisibility.postValue(false)
            }
            else -> {
            }
        }
    }

}
