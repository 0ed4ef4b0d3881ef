/*
 * Holds one page of a service partner's groups as Gson reads it: the groups themselves, the filter
 * data, and the page number, page size and total group count used for paging.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPGroupFilterData

data class ServicePartnerGroupsPagedResponse(
    @SerializedName("filteringData")
    val filteringData: SPGroupFilterData,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("groups")
    val groups: List<Group>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("totalGroups")
    val totalGroups: Int
)
