/*
 * Permission flow per request code: subscribe a callback, check permissions, then unsubscribe when
 * done.
 */
package com.welmevik.core.utils.permissions

interface IPermissionsGuarantee {
    fun subscribeForPermissions(requestCode: Int, callback: IPermissionsCallback)
    fun unsubscribeForPermissions(requestCode: Int)
    fun checkPermissions(requestCode: Int, permissions: Array<out String>)
}
