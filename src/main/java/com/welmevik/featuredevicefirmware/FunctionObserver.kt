/*
 * Adapts a plain lambda into a LiveData Observer that calls it with each value.
 */
package com.welmevik.featuredevicefirmware

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
