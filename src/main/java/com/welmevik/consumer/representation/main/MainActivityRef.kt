package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference

/**
 * Runtime type token for MainActivity, built through TypeReference generic capture.
 */
class MainActivityRef : TypeReference<MainActivity>()
