// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.request.ValidateCredentialsRequest
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the account deletion as a resumable suspend block that takes two arguments. It sends the
 * user's email and password, together with the user id, to the repository's network service. It
 * then hands the returned NetworkRequestResult to a ProfileSettingsRepositoryDeleteAccountResult,
 * which runs under withContext on Dispatchers.Main. The label field records where to continue when
 * invokeSuspend is entered again, so either the network call or the main-thread handler can
 * suspend and later resume this object.
 */
internal class ProfileSettingsRepositoryDeleteAccount(
    private val email: String,
    private val password: String,
    private val repository: ProfileSettingsRepository,
    private val userId: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    /**
     * 0 before the network call, 1 while that call is pending, and 2 while the main-thread handler
     * is pending; any other value is rejected.
     */
    var label: Int = 0

    override fun invokeSuspend(p: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // On resumption in state 1, p carries the network result, which falls through to the cast
        // below.
        var obj = p.value
        when (label) {
            0 -> {
                p.throwOnFailure()
                val validateCredentialsRequest =
                    ValidateCredentialsRequest(email, password)
                val networkService = repository.networkService
                // Set before the call, so a resumption after suspension enters the state-1 branch
                // and does not send the request again.
                label = 1
                obj = networkService.deleteAccount(userId, validateCredentialsRequest, this)
                if (obj === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // Rethrows a failed network call; otherwise obj already holds the result.
            1 -> p.throwOnFailure()
            2 -> {
                p.throwOnFailure()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val result = obj as NetworkRequestResult<*>
        val dispatcher = Dispatchers.Main

        // Set before the handler starts, so its completion resumes this object in state 2, which
        // just returns Unit.
        label = 2
        // Handles the result on the main thread and resumes this object when done.
        val handleOnMain: suspend () -> Unit = {
            withContext(
                dispatcher,
                ProfileSettingsRepositoryDeleteAccountResult(
                    result as NetworkRequestResult<Unit>,
                    repository,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
        // If the handler finishes without suspending, execution continues to the Unit return
        // below.
        if (handleOnMain.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
            return coroutine_suspended
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProfileSettingsRepositoryDeleteAccount(email, password, repository, userId, completion)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        // p2 must not be null; each invoke builds a fresh copy that starts from state 0 with a
        // successful Unit input.
        return (create(p1, p2!!) as ProfileSettingsRepositoryDeleteAccount).invokeSuspend(Result.success(Unit))
    }
}
