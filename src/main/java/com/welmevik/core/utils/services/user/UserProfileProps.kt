/*
 * Immutable user profile data: id, name, language and VAT number may be null, while address, unit
 * system, agreement fields and time zone are required.
 */
package com.welmevik.core.utils.services.user

data class UserProfileProps(
    val userId: String?,
    val fullName: String?,
    val addressId: String,
    val acceptedAgreement: Int,
    val acceptedPrivacyPolicy: Int,
    val preferredLanguage: String?,
    val isDemo: Boolean,
    val emailNotifications: Boolean,
    val pushNotifications: Boolean,
    val systemUnit: String,
    val vatNumber: String?,
    val tzID: Int
)
