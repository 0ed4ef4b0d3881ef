package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference

/**
 * Type token for MainActivity, identical in captured type to MainActivityRef.
 */
class MainActivityScopeRef : TypeReference<MainActivity>()
