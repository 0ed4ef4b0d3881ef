// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.User
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a fetched user profile in the repository and reports the fetch outcome through its
 * account state. A Success writes its User data into mUserProfile and then sets SUCCESS. An Error
 * sets ERROR and leaves the profile untouched. Other variants, SuccessWithoutBody included, change
 * neither value.
 */
internal class ProfileSettingsRepositoryFetchUserProfileResult(
    private val result: NetworkRequestResult<User>,
    private val repository: ProfileSettingsRepository,
    completion: Continuation<*>?
) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    var label: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (label == 0) {
            p1.throwOnFailure()
            // mUserProfile is written through a MutableLiveData cast, which throws if the
            // repository holds some other LiveData type there.
            if (result is NetworkRequestResult.Success) {
                (repository.mUserProfile as MutableLiveData<User>).value =
                    (result as NetworkRequestResult.Success).data
                // Set after the profile, so an observer reacting to SUCCESS already reads the new
                // User.
                repository.mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
            } else if (result is NetworkRequestResult.Error) {
                repository.mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
            }
            return Unit
        } else {
            // Reached only when label is nonzero, and this block never changes label.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProfileSettingsRepositoryFetchUserProfileResult(
            result,
            repository,
            completion
        )
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return (create(
            p1,
            p2!!
        ) as ProfileSettingsRepositoryFetchUserProfileResult).invokeSuspend(Result.success(Unit))
    }
}
