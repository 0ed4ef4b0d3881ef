package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.manager.feature.IFeatureManager

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IFeatureManager available at runtime for Kodein type lookups.
 */
class FeatureManagerTypeRef : TypeReference<IFeatureManager>()
