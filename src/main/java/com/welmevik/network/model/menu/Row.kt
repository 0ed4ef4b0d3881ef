package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

// Order fits the positional Row(...) in LocalDeviceMenuSystemManager; unannotated fields are filled locally.
data class Row(
    @SerializedName("data") val data: Data,
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("enabledId") val enabledId: Long,
    @SerializedName("enabledInvert") val enabledInvert: Boolean,
    @SerializedName("filters") val filters: List<Any>,
    @SerializedName("metadata") var metadata: Metadata?,
    @SerializedName("options") var options: List<Option>?,
    @SerializedName("parameterId") val parameterId: Long,
    @SerializedName("text") val text: Text,
    @SerializedName("type") var type: RowType?,
    @SerializedName("value") var value: Value,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("visibleId") val visibleId: Long,
    @SerializedName("visibleInvert") val visibleInvert: Boolean,
    @SerializedName("warnHeader") val warnHeader: Text,
    @SerializedName("warnIcon") val warnIcon: String,
    @SerializedName("timeValue") val timeValue: TimeValue?,
    @SerializedName("dateValue") val dateValue: DateValue?,
    @SerializedName("timeIsRelative") val timeIsRelative: Boolean?,
    @SerializedName("warnText") val warnText: Text,
    @SerializedName("id") val id: Long?,
    var numeric: Boolean?,
    var regex: String?,
    var inputHelper: String?,
    @SerializedName("eventId") var eventId: Long?,
    val menuName: String,
    @SerializedName("hideCloud") val hideCloud: Boolean?,
    @SerializedName("hideLocal") val hideLocal: Boolean?,
    @SerializedName("hideNonPro") val hideNonPro: Boolean?,
    val menuPriority: String,
    val haystackRefresh: Boolean,
    var manufacturer: String? = null,
    @SerializedName("number") val number: String = "",
    @SerializedName("menuPrio") val menuPrio: Int? = null,
) {
    // MenuConverter reads isNumeric while the local manager writes numeric, so one aliases the other.
    val isNumeric: Boolean? get() = numeric
}
