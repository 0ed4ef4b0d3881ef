/*
 * Copies a fetched menu's entities, id and simplified-flow flag into the manager's state.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.haystackparser.HaystackEntityModel

private suspend fun LocalDeviceMenuSystemManager.applyFetchedMenu(
    hayStack: List<HaystackEntityModel>?,
    menuId: Long,
    isSimplifiedMenuFlow: Boolean
) {
    // A null list keeps the current entities.
    hayStack?.let { mHayStackEntityList.value = it }
    mMenuId = menuId
    mHasSimplifiedMenuSystem.value = isSimplifiedMenuFlow
}
