package com.welmevik.consumer.representation.main

internal class FetchInitialDataOnSetup(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Fixed false argument; this callback never requests the true variant.
        activity.fetchInitialData(false)
    }
}
