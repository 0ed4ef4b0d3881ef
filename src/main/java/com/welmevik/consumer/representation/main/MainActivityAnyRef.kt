package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference

/**
 * Captures MainActivity itself, not Any, despite the class name.
 */
class MainActivityAnyRef : TypeReference<MainActivity>()
