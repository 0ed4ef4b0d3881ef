/*
 * Passes groupId and name to changeSystemName, returning its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.changeSystemName2(groupId: String, name: String) =
    changeSystemName(groupId, name)
