package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the generic argument at runtime for Kodein lookups.
 */
class PermissionsGuaranteeType : TypeReference<IPermissionsGuarantee>()
