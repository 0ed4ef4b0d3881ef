/*
 * Read and write access scopes for a system.
 */
package com.welmevik.network.model.common

enum class PermissionScope {
  READSYSTEM,
  WRITESYSTEM
}
