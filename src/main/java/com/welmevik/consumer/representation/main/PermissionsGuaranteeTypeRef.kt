package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.permissions.IPermissionsGuarantee

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IPermissionsGuarantee available at runtime for Kodein lookups.
 */
class PermissionsGuaranteeTypeRef : TypeReference<IPermissionsGuarantee>()
