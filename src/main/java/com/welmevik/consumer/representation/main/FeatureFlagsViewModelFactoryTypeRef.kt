package com.welmevik.consumer.representation.main

import androidx.lifecycle.ViewModelProvider

import org.kodein.di.TypeReference

/**
 * Captures ViewModelProvider.Factory, the same type as the other factory references.
 */
class FeatureFlagsViewModelFactoryTypeRef : TypeReference<ViewModelProvider.Factory>()
