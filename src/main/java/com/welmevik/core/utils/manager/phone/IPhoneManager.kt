package com.welmevik.core.utils.manager.phone

/**
 * The phone's stable id (sent with push registrations) and its display name.
 */
interface IPhoneManager {
    fun fetchUniquePhoneId(): String
    fun getPhoneName(): String
}
