/*
 * Keeps the app's current group, device and theme state as LiveData and mirrors the group id,
 * group address id, theme id and user-preferred-theme flag in the default SharedPreferences. The
 * constructor loads the group id, online flag and theme from storage. Later update calls write
 * storage first and then the live value. Setters that use setValue must run on the main thread,
 * while those that use postValue may run on any thread. Refreshing the group list calls a callback
 * that is registered from outside and invoked through this manager.
 */
package com.welmevik.core.utils.manager.group

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.ui.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GroupManager(private val context: Context) : IGroupPrefManager {
    private val mGroupId = MutableLiveData<Event<String?>?>()
    override val groupId: MutableLiveData<Event<String?>?>
        get() = mGroupId
    private val mOnline = MutableLiveData<Boolean>()
    override val online: LiveData<Boolean>
        get() = mOnline
    private val mSystemName = MutableLiveData<String?>()
    override val systemName: MutableLiveData<String?>
        get() = mSystemName
    private val mGroupIdList = MutableLiveData<List<String>?>()
    override val groupIdList: MutableLiveData<List<String>?>
        get() = mGroupIdList
    private val mDeviceId = MutableLiveData<String?>()
    override val deviceId: MutableLiveData<String?>
        get() = mDeviceId
    private val mDeviceSerialNumber = MutableLiveData<String?>()
    override val deviceSerialNumber: MutableLiveData<String?>
        get() = mDeviceSerialNumber
    private val mCurrentTheme = MutableLiveData<Int?>()
    override val currentTheme: MutableLiveData<Int?>
        get() = mCurrentTheme

    private lateinit var refresh: () -> Unit

    init {
        // The value is posted, so observers see the stored id (an empty string if none is stored)
        // only after the main thread runs, and groupId.value is null until then.
        mGroupId.postValue(
            Event(
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                    "group_id_key",
                    ""
                ) ?: ""
            )
        )
        mOnline.postValue(true)
        try {
            // This reads -1 when no theme has ever been saved. setValue throws
            // IllegalStateException when the manager is built off the main thread, and the catch
            // absorbs that.
            mCurrentTheme.value = PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("key_current_theme", -1)
        } catch (exception: IllegalStateException) {
            //  Reading the stored theme may fail; the current theme then stays unset.
        }
    }

    override fun resetCurrentTheme() {
        mCurrentTheme.value = AppThemes.WELMEVIK.themeId
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("key_current_theme", AppThemes.WELMEVIK.themeId).apply()
    }

    override fun updateCurrentGroupId(
        value: String,
        systemName: String?,
        isOnline: Boolean
    ) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("group_id_key", value)
            .apply()
        // Storage is written on every call, but a new Event is emitted only when the id differs
        // from the current event's content, so observers are not fired again for the same group.
        if (mGroupId.value?.content != value) {
            mGroupId.value = Event(value)
        }
        // With a null systemName the status stays as it is and isOnline is ignored.
        if (systemName != null) {
            mSystemName.value = systemName
            mOnline.value = isOnline
        }
    }

    override fun clearGroupId() {
        // Runs on Main so setValue is legal from any caller thread; the stored id is cleared at
        // once, the live values at once on the main thread and shortly after from other threads.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            mGroupId.value = Event("")
            mDeviceId.value = ""
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("group_id_key", "")
            .apply()
    }

    override fun hideStatus() {
        mSystemName.value = ""
        mOnline.value = true
    }

    override fun updateGroupIdList(list: ArrayList<String>?) {
        // postValue works from any thread, and if several lists are posted before dispatch,
        // observers receive only the last one.
        mGroupIdList.postValue(list)
    }

    override fun saveCurrentTheme(themeId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("key_current_theme", themeId).apply()
        mCurrentTheme.postValue(themeId)
    }

    override fun setCurrentDeviceId(id: String?) {
        mDeviceId.postValue(id)
    }

    override fun setDeviceSerialNumber(serialNumber: String?) {
        mDeviceSerialNumber.postValue(serialNumber)
    }

    override fun updateGroupAddressId(addressId: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
            "group_address_id_key", addressId
        ).apply()
    }

    /**
     * Passing null to updateGroupAddressId removes the key, so this getter then returns the
     * empty-string default.
     */
    override fun getGroupAddressId() =
        PreferenceManager.getDefaultSharedPreferences(context).getString(
            "group_address_id_key", ""
        )!!

    // Runs the given function only when the device is known to be offline.
    override fun isDeviceOffline(optional: (() -> Unit)?): Unit? =
        online.value?.let { isOnline ->
            if (isOnline) {
                // The method returns Unit when online and null when offline, and if the online
                // flag has not been set yet it returns null without invoking the function.
                Unit
            } else {
                optional?.invoke()
                null
            }
        }

    override fun setIsUserPreferredTheme(isChecked: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("is_user_preferred_theme", isChecked)
            .apply()
    }

    override val isUserPreferredTheme: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("is_user_preferred_theme", false)

    override fun refreshGroupList() {
        // This throws UninitializedPropertyAccessException unless registerRefreshFunction was
        // called first.
        refresh()
    }

    override fun registerRefreshFunction(refresh: () -> Unit) {
        // Each registration replaces the previous callback.
        this.refresh = refresh
    }
}
