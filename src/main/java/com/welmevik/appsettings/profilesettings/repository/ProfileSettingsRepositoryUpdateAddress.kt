// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welmevik.appsettings.profilesettings.repository

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of updateAddress across a suspension: two spilled locals, the last resumed value
 * and the step label.
 */
internal class ProfileSettingsRepositoryUpdateAddress(
    private val repository: ProfileSettingsRepository,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    // Values kept across the suspension of updateAddress.
    var spilledFirst: Any? = null

    var spilledSecond: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the call as a resumption.
        label = label or Integer.MIN_VALUE
        // Re-enters updateAddress with this object, so it continues from label using result.
        return ProfileSettingsRepository.`_access$updateAddress`(repository, null, this)
    }
}
