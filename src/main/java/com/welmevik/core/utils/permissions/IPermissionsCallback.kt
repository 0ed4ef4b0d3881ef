package com.welmevik.core.utils.permissions

/**
 * Told by IPermissionsGuarantee how a permission request ended.
 */
interface IPermissionsCallback {
    fun allPermissionsGranted()
    fun showPermissionsRationale()
    fun launchPermissionsManually()
}
