/*
 * Keeps the selected group, device, group list, online status, system name and app theme as
 * LiveData for observers, and stores the group id, group address id, theme id and
 * user-preferred-theme flag in the app's default shared preferences. The group id and theme id are
 * read back from preferences when the object is built, so observers first get the last saved
 * values. Group and theme updates write both the preference and the matching LiveData. A refresh
 * callback must be registered with registerRefreshFunction before refreshGroupList is called.
 */
package com.welmevik.core.utils.manager.groupmanager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.manager.appthememanager.AppThemes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Its better if we pass the sharedPreferences and use Application's context when initializing the GroupManager.
// So that we don't need the context explicitly which is unsafe
class GroupManager(private val context: Context) : IGroupPrefManager {
    /**
     * Seeded from the stored group id, or an empty string when none is stored, so the first
     * observer sees the last selected group after a restart.
     */
    private val mGroupId = MutableLiveData<Event<String>>().apply {
        value = Event(
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_GROUP_ID, "") ?: ""
        )
    }
    private val groupId: LiveData<Event<String>> = mGroupId

    /**
     * Starts as true and is only ever set to a Boolean, so online.value is never null and
     * isDeviceOffline always takes one of its two branches.
     */
    private val mOnline = MutableLiveData<Boolean>().apply {
        value = true
    }
    private val online: LiveData<Boolean> = mOnline

    private val mSystemName = MutableLiveData<String>()
    private val systemName: LiveData<String> = mSystemName

    private val mGroupIdList = MutableLiveData<List<String>>()
    private val groupIdList: LiveData<List<String>> = mGroupIdList

    private val mDeviceId = MutableLiveData<String>()
    private val deviceId: LiveData<String> = mDeviceId

    /**
     * Holds INVALID_ID (-1) until a theme has been saved or reset; on a fresh install, for
     * example, observers first receive -1.
     */
    private val mCurrentTheme = MutableLiveData<Int>().apply {
        value = PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_CURRENT_THEME, INVALID_ID)
    }
    private val currentTheme: LiveData<Int> = mCurrentTheme

    /**
     * postValue lets this and setCurrentDeviceId be called off the main thread. The new value
     * reaches observers on a later main-thread pass.
     */
    override fun updateGroupIdList(list: List<String>) {
        mGroupIdList.postValue(list)
    }

    override fun setCurrentDeviceId(deviceId: String) {
        mDeviceId.postValue(deviceId)
    }

    override fun getDeviceId() = deviceId

    /**
     * Clears the system name and reports online, so isDeviceOffline then runs nothing. It uses
     * setValue, so it must run on the main thread.
     */
    override fun hideStatus() {
        mSystemName.value = ""
        mOnline.value = true
    }

    override fun updateCurrentGroupId(value: String, isOnline: Boolean, systemName: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_GROUP_ID, value)
            .apply()
        // Compares against the current Event's content. For example, with "a" stored, a call with
        // "a" creates no new Event and observers are not notified again, though the preference
        // above is still rewritten.
        val isGroupIdSameAsPrev = mGroupId.value?.content == value
        if (!isGroupIdSameAsPrev) mGroupId.value = Event(value)
        // Status only changes for a non-empty systemName, so with the defaults (true, null) the
        // earlier name and online flag stay as they were. setValue here means the call must run on
        // the main thread.
        if (systemName.isNullOrEmpty().not()) {
            mSystemName.value = systemName
            mOnline.value = isOnline
        }
    }

    override fun updateGroupAddressId(groupId: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_GROUP_ADDRESS_ID, groupId).apply()
    }

    override fun getGroupAddressId(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(KEY_GROUP_ADDRESS_ID, "")!!
    }

    /**
     * The preference is cleared at once, while the LiveData reset is queued on the main dispatcher
     * and lands later. A caller reading groupId right after this call still sees the old id.
     */
    override fun clearGroupId() {
        GlobalScope.launch(Dispatchers.Main) {
            mGroupId.value = Event("")
            mDeviceId.value = ""
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_GROUP_ID, "")
            .apply()
    }

    override fun getOnline() = online

    override fun getSystemName() = systemName

    override fun getGroupId() = groupId

    override fun getGroupIdList() = groupIdList

    /**
     * function to set the group refresh we need from outside of the GroupManager class.
     * */
    override fun registerRefreshFunction(refreshFunction: () -> Unit) {
        refresh = refreshFunction
    }

    /**
     * Throws UninitializedPropertyAccessException if no refresh function has been registered yet,
     * because refresh is a lateinit property.
     */
    override fun refreshGroupList() = refresh()

    override fun getCurrentTheme() = currentTheme

    /**
     * Sets the LiveData synchronously with setValue, so it runs on the main thread only, unlike
     * saveCurrentTheme, which posts.
     */
    override fun resetCurrentTheme() {
        mCurrentTheme.value = AppThemes.WELMEVIK.themeId
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_CURRENT_THEME, AppThemes.WELMEVIK.themeId).apply()
    }

    override fun saveCurrentTheme(themeId: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_CURRENT_THEME, themeId).apply()
        mCurrentTheme.postValue(themeId)
    }

    /**
     * Reads false until setIsUserPreferredTheme(true) has been stored; this flag lives only in
     * preferences, with no LiveData.
     */
    override fun isUserPreferredTheme() = PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(KEY_USER_PREFERRED_THEME, false)

    override fun setIsUserPreferredTheme(isUserPreferred: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_USER_PREFERRED_THEME, isUserPreferred)
            .apply()
    }

    // Returns Unit when online; runs the command and returns null when offline.
    override fun isDeviceOffline(command: () -> Unit): Unit? = online.value?.let { isOnline ->
        if (isOnline.not()) {
            command()
            null
        } else Unit
    }

    companion object {
        private const val KEY_GROUP_ID = "group_id_key"
        private const val KEY_GROUP_ADDRESS_ID = "group_address_id_key"
        private const val KEY_CURRENT_THEME = "key_current_theme"
        private const val INVALID_ID = -1

        private const val KEY_USER_PREFERRED_THEME = "is_user_preferred_theme"
    }

    /**
     * Set only through registerRefreshFunction; a later registration replaces the earlier one.
     */
    private lateinit var refresh: () -> Unit
}
