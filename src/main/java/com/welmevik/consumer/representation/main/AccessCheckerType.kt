package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import org.kodein.di.TypeReference

/**
 * Captures IAccessChecker through TypeReference so the type survives erasure.
 */
class AccessCheckerType : TypeReference<IAccessChecker>()
