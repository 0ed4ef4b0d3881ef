// The coroutine base classes and Result helpers used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.Permissions
import java.util.ArrayList
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a fetched list of permissions in the repository and reports the outcome through its
 * account state. The constructor takes the result with an out-projected type and narrows it once
 * in init. A Success publishes its list to mUserPermissions and then sets SUCCESS. An Error sets
 * only ERROR, and other variants change nothing. The block completes in a single invokeSuspend
 * call.
 */
internal class ProfileSettingsRepositoryGetPermissionsResult(
    result: NetworkRequestResult<out ArrayList<Permissions>>,
    private val repository: ProfileSettingsRepository,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope?, Continuation<Unit>?, Any?> {
    /**
     * Held with an invariant type, so the Success branch can pass its list to mUserPermissions
     * without a projection.
     */
    private val result: NetworkRequestResult<ArrayList<Permissions>>

    var label: Int = 0

    init {
        // Unchecked cast: generic arguments are erased, so only the projection of the same object
        // changes and nothing is checked at run time.
        this.result =
            result as NetworkRequestResult<ArrayList<Permissions>>
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        if (label == 0) {
            p1.throwOnFailure()
            // The list is published before SUCCESS, so observers of the state see the new
            // permissions.
            if (result is NetworkRequestResult.Success) {
                (repository.mUserPermissions as MutableLiveData<ArrayList<Permissions>>).value =
                    ((result as NetworkRequestResult.Success<ArrayList<Permissions>>).data)
                repository.mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
            } else if (result is NetworkRequestResult.Error) {
                // mUserPermissions keeps its previous list on error.
                repository.mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
            }
            return Unit
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Passes the already narrowed result, so the copy repeats the same no-op cast.
        return ProfileSettingsRepositoryGetPermissionsResult(
            result,
            repository,
            completion
        )
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return (create(
            p1,
            p2!!
        ) as ProfileSettingsRepositoryGetPermissionsResult).invokeSuspend(Result.success(Unit))
    }
}
