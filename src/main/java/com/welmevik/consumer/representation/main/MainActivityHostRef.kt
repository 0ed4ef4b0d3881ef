package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference

/**
 * Captures MainActivity as a runtime type token through TypeReference.
 */
class MainActivityHostRef : TypeReference<MainActivity>()
