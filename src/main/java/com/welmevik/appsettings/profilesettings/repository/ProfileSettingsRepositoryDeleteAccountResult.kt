// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the outcome of the account-deletion request to the repository's account state. On
 * success it first deregisters push through the network service and only then publishes
 * ACCOUNT_DELETED. On an Error it publishes INVALID_PASSWORD for code 400 and ERROR for any other
 * code. Because deregistration may suspend, label separates the first entry from the resumption
 * that finishes the success path.
 */
internal class ProfileSettingsRepositoryDeleteAccountResult(
    private val result: NetworkRequestResult<Unit>,
    private val repository: ProfileSettingsRepository,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    /**
     * 0 on first entry, 1 once push deregistration has been started.
     */
    var label: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                p1.throwOnFailure()
                // Result variants matched by none of the branches leave the state unchanged.
                when (result) {
                    is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                        label = 1
                        // When deregistration suspends, ACCOUNT_DELETED is set later in the
                        // state-1 branch instead of on the next line.
                        if (repository.networkService.deregisterPushAsync(this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                        repository.mAccountRepositoryState.value =
                            ProfileSettingsRepositoryState.ACCOUNT_DELETED
                    }

                    is NetworkRequestResult.Error -> {
                        repository.mAccountRepositoryState.value =
                            if (result.errorCode ?: 0 == 400) {
                                ProfileSettingsRepositoryState.INVALID_PASSWORD
                            } else {
                                ProfileSettingsRepositoryState.ERROR
                            }
                    }

                    else -> {}
                }
            }

            1 -> {
                // A failed deregistration rethrows here, so ACCOUNT_DELETED is not published in
                // that case.
                p1.throwOnFailure()
                repository.mAccountRepositoryState.value =
                    ProfileSettingsRepositoryState.ACCOUNT_DELETED
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProfileSettingsRepositoryDeleteAccountResult(result, repository, completion)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as ProfileSettingsRepositoryDeleteAccountResult).invokeSuspend(Result.success(Unit))
    }
}
