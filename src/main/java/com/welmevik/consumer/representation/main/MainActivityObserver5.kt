package com.welmevik.consumer.representation.main

import androidx.lifecycle.Observer

/**
 * classId 0 hands the emitted String to a MainActivity handler. Any other value invokes target
 * with the raw value.
 */
class MainActivityObserver5(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (classId) {
            0 -> { MainActivity.`onSupportNavigateUp$lambda$153`((target as MainActivity), (it as String)) }
            else -> {
                val function = target as (Any?) -> Unit
                function.invoke(it)
            }
        }
    }
}
