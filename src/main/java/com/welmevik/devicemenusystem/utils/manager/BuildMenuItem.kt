/*
 * Builds a list-type menu item from one haystack entity and posts it as the current menu item.
 * Help, description and title come from the entity's tags, and rows come from getMenuRows for the
 * given menu id. A null entity posts nothing.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.network.model.menu.Data
import com.welmevik.network.model.menu.MenuType
import com.welmevik.network.model.menu.RowType
import com.welmevik.network.model.menu.Text
import com.welmevik.network.model.response.local.MenuItemResponse

private suspend fun LocalDeviceMenuSystemManager.buildMenuItem(
    model: HaystackEntityModel?,
    menuId: Long
) {
    model?.let {
        // Data and footer changes start empty and updateInSecs is 0, so the item carries only the
        // tag text, the id and the rows.
        mCurrentMenuItem.postValue(
            MenuItemResponse(
                data = Data(),
                groupAllChangesInFooter = arrayListOf(),
                help = Text(label = getValueOf(it, TagType.HELP.value)),
                id = it.id,
                menuType = MenuType.MENU_TYPE_LIST,
                desc = Text(label = getValueOf(it, TagType.DESC.value)),
                title = getValueOf(it, TagType.MENU_NAME.value),
                rows = getMenuRows(menuId.toInt()),
                type = RowType.MENU.value,
                updateInSecs = 0
            )
        )
    }
}
