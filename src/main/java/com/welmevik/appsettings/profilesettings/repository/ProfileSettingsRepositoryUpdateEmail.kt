// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welmevik.appsettings.profilesettings.repository

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the resumed value and step label of updateEmail across a suspension. It keeps no spilled
 * locals.
 */
internal class ProfileSettingsRepositoryUpdateEmail(
    private val repository: ProfileSettingsRepository,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        // Re-enters updateEmail with this object, which carries the label and result to continue
        // from.
        return ProfileSettingsRepository.`_access$updateEmail`(repository, null, null, this)
    }
}
