package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference

/**
 * Another TypeReference subclass whose captured type argument is MainActivity.
 */
class MainActivityTypeRef : TypeReference<MainActivity>()
