// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Translates the result of a password change into the repository's account state. Either success
 * variant gives PASSWORD_UPDATED. An Error gives INVALID_PASSWORD for code 400 and ERROR
 * otherwise, and other variants leave the state unchanged. Nothing here suspends, so one
 * invokeSuspend call finishes the block; invoke makes a copy through create and starts it with a
 * successful Unit.
 */
internal class ProfileSettingsRepositoryUpdatePasswordResult(
    private val result: NetworkRequestResult<Unit>,
    private val repository: ProfileSettingsRepository,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    var label: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (label == 0) {
            p1.throwOnFailure()
            if (result is NetworkRequestResult.SuccessWithoutBody || result is NetworkRequestResult.Success) {
                repository.mAccountRepositoryState.value =
                    ProfileSettingsRepositoryState.PASSWORD_UPDATED
            } else if (result is NetworkRequestResult.Error) {
                repository.mAccountRepositoryState.value =
                    if (result.errorCode ?: 0 == 400) {
                        ProfileSettingsRepositoryState.INVALID_PASSWORD
                    } else {
                        ProfileSettingsRepositoryState.ERROR
                    }
            }
            return Unit
        } else {
            // Label is never advanced here, so a nonzero value means resume was called without
            // invoke.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProfileSettingsRepositoryUpdatePasswordResult(
            result,
            repository,
            completion
        )
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        // p2 must not be null; it becomes the completion of the fresh copy that runs the state
        // update.
        return (create(
            p1,
            p2!!
        ) as ProfileSettingsRepositoryUpdatePasswordResult).invokeSuspend(Result.success(Unit))
    }
}
