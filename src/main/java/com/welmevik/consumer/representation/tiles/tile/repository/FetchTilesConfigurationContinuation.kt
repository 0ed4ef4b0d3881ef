/*
 * Holds the resume state for a suspended fetchTilesConfiguration call: saved values, the last
 * result and a label.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class FetchTilesConfigurationContinuation(
    private val repository: TilesRepository,
    completion: Continuation<*>?
) :
    ContinuationImpl(completion) {
    var savedLocal2: Any? = null
    var savedLocal1: Any? = null
    var result: Any? = null
    var savedLocal0: Any? = null
    var savedLocal4: Any? = null
    var savedLocal3: Any? = null
    var label: Int = 0

    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        result = resumeResult
        // Marks the state machine as resumed before re-entering it
        label = label or Int.MIN_VALUE
        // Re-enters fetchTilesConfiguration with this object as its continuation. ContinuationImpl
        // then stays suspended or completes, depending on what that call returns.
        return repository.fetchTilesConfiguration(null, null, this)
    }
}
