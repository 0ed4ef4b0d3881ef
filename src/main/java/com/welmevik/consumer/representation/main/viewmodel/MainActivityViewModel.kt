package com.welmevik.consumer.representation.main.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.welmevik.consumer.representation.main.repository.IMainActivityRepository
import com.welmevik.consumer.representation.systems.repository.ISystemsRepository
import com.welmevik.consumer.representation.systems.repository.SystemsRepositoryState
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.AlarmStatus
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.props.NotificationBannerModel
import com.welmevik.notifications.repository.INotificationsRepository

/**
 * ViewModel for the parent [com.welmevik.consumer.MainActivity], all child fragments share this ViewModel.
 *
 */
class MainActivityViewModel(
    val mainRepository: IMainActivityRepository,
    val systemsRepository: ISystemsRepository,
    val notificationsRepository: INotificationsRepository,
    private val notificationPrefManager: INotificationPrefManager,
    val connectionService: IConnectionService
) : ViewModel(), IMainActivityViewModel {
    /**
     * List of all alarm notifcations
     */
    private var notificationList: List<Alert>? = null
    private val mReadAllNotifications = MutableLiveData(true)
    override val readAllNotifications: MutableLiveData<Boolean>
        get() = mReadAllNotifications

    private val mUnreadNotificationCount = MutableLiveData(0)
    override val unreadNotificationCount: MutableLiveData<Int>
        get() = mUnreadNotificationCount

    override val toolbarTitle = MutableLiveData<String>()
    override val toolbarNavVisibility = MutableLiveData(View.GONE)
    override var bottomNavVisibility = MutableLiveData(true)
    override val menuToolbarVisibility = MutableLiveData(false)
    override val headerTitleVisibility = MutableLiveData(false)
    override val currentSystemNameVisibility = MutableLiveData(true)

    val serverStatus = mainRepository.serverStatus
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    private val mBannerClickEvent = MutableLiveData<Event<Boolean?>>()
    val bannerClickEvent = mBannerClickEvent

    var indicatorIsClickable = true

    /**
     * LiveData source to notify us when the notification list has been loaded and fetched
     */
    val notificationObservable = Transformations.map(notificationsRepository.getAllNotifications()) {
        if (it.isNotEmpty()) {

            //update the notification list
            notificationList = it

            val activeNotifications = it.filter { alert ->
                alert.status == AlarmStatus.ACTIVE.name
            }.sortedByDescending { sortedAlert ->
                sortedAlert.datetime
            }

            //get the notification banner model, to determine if banner should be shown or not and how many unread notifications
            val json = notificationPrefManager.getNotificationBannerModel()
            val model = if (json.isNotEmpty()) Gson().fromJson<NotificationBannerModel>(json, NotificationBannerModel::class.java) else null

            if (model != null) {
                val readAll = model.readAll

                val unreadNotifications = activeNotifications.filter { alert ->
                    alert.datetime > model.latestNotificationDate
                }

                // if there are unread notifications and 'readAll' flag is true from last banner instance, show the banner
                if (unreadNotifications.isNotEmpty() && readAll) {
                    mReadAllNotifications.value = false
                    mUnreadNotificationCount.value = unreadNotifications.size
                }
                // if 'readAll' flag from last banner instance is false, show the banner with new fetched unread notifications
                else if (!readAll) {
                    mReadAllNotifications.value = false
                    mUnreadNotificationCount.value = activeNotifications.size
                }
            }
            else {
                mUnreadNotificationCount.value = activeNotifications.size
                mReadAllNotifications.value = false
            }
        }
    }

    /**
     * LiveData to post generic events to the [com.welmevik.consumer.MainActivity]
     */
    val actionObservable = MediatorLiveData<Event<MainViewModelEvent>>()

    /**
     * LiveData object from repository to notify us when the system list changes
     */
    val systemsListObservable = systemsRepository.systems

    /**
     * LiveData object from repository to notify us when the viewed system changes
     */
    val viewedSystemObservable = systemsRepository.viewedSystem
    val deviceIdObservable = mainRepository.deviceIdObserver
    val deviceListObserver = mainRepository.deviceListObserver
    val availableFeatureObserver = mainRepository.availableFeature
    val availableLanguages = mainRepository.availableLanguages

    init {
        /**
         * Subscribe to the repository still making requests/loading to relay it to the view
         */
        actionObservable.addSource(systemsRepository.networkState) {
            when (it) {
                SystemsRepositoryState.LOADING -> {
                    mLoaderVisibility.postValue(true)
                }

                SystemsRepositoryState.EMPTY_LIST -> {
                    actionObservable.value = Event(MainViewModelEvent.ACTION_EMPTY_SYSTEM_LIST)
                    mLoaderVisibility.postValue(false)
                }

                SystemsRepositoryState.ERROR -> {
                    actionObservable.value = Event(MainViewModelEvent.ACTION_SYSTEM_LIST_FAILURE)
                    mLoaderVisibility.postValue(false)
                }

                SystemsRepositoryState.NO_NETWORK -> {
                    mLoaderVisibility.postValue(false)
                }

                SystemsRepositoryState.SUCCESS -> {
                    actionObservable.value = Event(MainViewModelEvent.ACTION_SYSTEM_LIST_REQUEST_SUCCESS)
                    mLoaderVisibility.postValue(false)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Hides alarm notification banner and relays event to fragment it was clicked so it can navigate to notifications screen
     */
    override fun onBannerClick() {
        mReadAllNotifications.value = true
        mBannerClickEvent.value = Event(true)
    }

    /**
     * Hides alarm notification banner and write to local storage so when the app restarts state can be recovered properly
     */
    override fun onCloseButtonClick() {
        notificationList?.let { alerts ->
            val latestNotification = alerts.sortedByDescending { sortedAlert ->
                sortedAlert.datetime
            }.filter { activeAlert ->
                activeAlert.status == AlarmStatus.ACTIVE.name
            }[0]

            val date = latestNotification.datetime
            mReadAllNotifications.value = true

            val model = NotificationBannerModel(date)
            notificationPrefManager.updateNotificationBannerModel(Gson().toJson(model))
        }
    }

    /**
     * When the indicator is clicked, the view should expand or close the system list slider.
     * The click is only processed while [indicatorIsClickable] is true.
     */
    override fun onDropDownBackgroundClick() {
        if (indicatorIsClickable) {
            actionObservable.value = Event(MainViewModelEvent.ACTION_TOGGLE_SYSTEM_LIST)
        }
    }

    /**
     * When the indicator is clicked, the view should expand or close the system list slider.
     * The click is only processed while [indicatorIsClickable] is true.
     */
    override fun onDropDownButtonClick() {
        if (indicatorIsClickable) {
            actionObservable.value = Event(MainViewModelEvent.ACTION_TOGGLE_SYSTEM_LIST)
        }
    }
}
