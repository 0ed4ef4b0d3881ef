/*
 * Collects the package fragment descriptors for a qualified name from a PackageFragmentProvider.
 * Providers that implement PackageFragmentProviderOptimized use their own collection and emptiness
 * checks. Any other provider falls back to getPackageFragments. Both packageFragments and the
 * non-optimized path of isEmpty go through collectPackageFragmentsOptimizedIfPossible.
 */
package com.welmevik.faq

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName

fun PackageFragmentProvider.packageFragments(
        fqName: FqName
): ArrayList<PackageFragmentDescriptor> =
        ArrayList<PackageFragmentDescriptor>().apply {
            collectPackageFragmentsOptimizedIfPossible(fqName, this)
        }

fun PackageFragmentProvider.isEmpty(fqName: FqName): Boolean {
    return if (this is PackageFragmentProviderOptimized) {
        // A member function wins over an extension with the same signature, so after the smart
        // cast this calls the provider's own isEmpty rather than recursing.
        isEmpty(fqName)
    } else {
        packageFragments(fqName).isEmpty()
    }
}

fun PackageFragmentProvider.collectPackageFragmentsOptimizedIfPossible(
        fqName: FqName,
        packageFragments: ArrayList<PackageFragmentDescriptor>
) {
    if (this is PackageFragmentProviderOptimized) {
        collectPackageFragments(fqName, packageFragments)
    } else {
        packageFragments.addAll(getPackageFragments(fqName))
    }
}
