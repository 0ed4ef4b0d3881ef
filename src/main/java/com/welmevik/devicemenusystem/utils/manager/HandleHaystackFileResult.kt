/*
 * Turns the result of a haystack file request into menu state. A successful body is read as
 * trimmed UTF-8 text, parsed for the device and filtered. The filtered list replaces
 * mHayStackEntityList. If the stored list then has entries, entities are mapped to a menu item for
 * menuId and both menu flags are set true. Otherwise, and on any non-success result, the menu is
 * marked unavailable.
 */
package com.welmevik.devicemenusystem.utils.manager

import android.util.Log
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

internal suspend fun LocalDeviceMenuSystemManager.handleHaystackFileResult(
    result: NetworkRequestResult<ResponseBody>,
    deviceId: String,
    menuId: Long
) {
    when (result) {
        is NetworkRequestResult.Success -> {
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::fetchHaystackFile()::Success:: ",
                "result.data:: ${result.data}"
            )
            val haystackString = String(result.data.bytes(), Charsets.UTF_8).trim()
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::parseHaystackForMenus():: ",
                "haystackString:: $haystackString"
            )

            // A blank file skips parsing, so mHayStackEntityList keeps what it held before, and
            // the check below may still find entries from an earlier load.
            if (!haystackString.isNullOrBlank()) {
                // A null parse result counts as no entities, which stores an empty list.
                val entityModels = haystackManager.parseHaystackFile(
                    haystackString,
                    deviceId
                ) ?: emptyList()
                val finalEntityList = arrayListOf<HaystackEntityModel>()
                // An entity is kept if it has the menu-root marker or a menu-reference tag; of
                // three entities where one has neither, two remain.
                entityModels.forEach { entityModel ->
                    if (entityModel.hasMarker(EntityType.MENU_ROOT.value) ||
                        entityModel.tags.containsKey(TagType.MENU_REF.value)
                    ) {
                        finalEntityList.add(entityModel)
                    }
                }
                mHayStackEntityList.value = finalEntityList
            }

            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::parseHaystackForMenus():: ",
                "mHayStackEntityList.value:: ${mHayStackEntityList.value}"
            )

            if (!mHayStackEntityList.value.isNullOrEmpty()) {
                mapEntityToMenuItem(menuId)
                mHasSimplifiedMenuSystem.value = true
                mIsMenuAvailable.value = true
            } else {
                mIsMenuAvailable.value = false
            }

        }
        is NetworkRequestResult.Error -> {
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::fetchHaystackFile()::Error:: ",
                "result.errorCode:: ${result.errorCode}"
            )
            Log.d(
                "localCommunication::LocalDeviceMenuSystemManager::fetchHaystackFile()::Error:: ",
                "result.errorMessage:: ${result.errorMessage}"
            )
            mIsMenuAvailable.value = false

        }
        // A success without a body, or Unauthorized, brings no file, so the menu is unavailable.
        else -> mIsMenuAvailable.value = false
    }
}
