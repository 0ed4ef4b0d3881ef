/*
 * Maps network menu models to row props and back. convert turns menu rows into row props of
 * several types, hence ArrayList<Any>. convertDateTime builds DateTimeProps from a date-time
 * response and time zone map, and convertValuesToUpdateDateTimeRequest turns the user's edit into
 * a request. convertEntityToMenuItem builds a menu from a haystack entity and rows.
 */
package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.DateTimeProps
import com.welmevik.devicemenusystem.props.DateTimeUpdateModel
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.MenuItemResponse

/**
 * Turns menu responses into the props the device menu rows show, and date-time rows back into
 * requests.
 */
interface IMenuConverter {
    fun canShowMenuRows(menu: MenuItemResponse): Boolean
    /**
     * The elements have different props types; callers must tell them apart by type.
     */
    fun convert(rows: List<Row>, systemType: SystemType): ArrayList<Any>
    fun convertDateTime(rawTimeZones: Map<String, List<String>>, dateTimeResponse: DateTimeResponse): DateTimeProps
    fun convertValuesToUpdateDateTimeRequest(model: DateTimeUpdateModel): DateTimeRequest
    fun isDateTimeView(menu: MenuItemResponse): Boolean
    fun convertEntityToMenuItem(entity: HaystackEntityModel?, rows: List<Row>): MenuItemResponse
}
