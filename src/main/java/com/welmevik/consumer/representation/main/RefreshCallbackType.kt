package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.ui.RefreshCallback
import org.kodein.di.TypeReference

/**
 * Captures RefreshCallback as a Kodein type token despite generic erasure.
 */
class RefreshCallbackType : TypeReference<RefreshCallback>()
