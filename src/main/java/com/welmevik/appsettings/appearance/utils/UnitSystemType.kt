/*
 * Defines the two unit systems with numeric codes and builds a localized label-to-code map for
 * choosing between them.
 */
package com.welmevik.appsettings.appearance.utils

import android.content.Context
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getStringFromSelectedLocale

private const val UNIT_TYPE_METRIC = "Metric"
private const val UNIT_TYPE_IMPERIAL = "Imperial"

enum class UnitSystemType(val unit: String, val value: Int) {

    METRIC(UNIT_TYPE_METRIC, 0),
    IMPERIAL(UNIT_TYPE_IMPERIAL, 1);

    companion object {

        fun getUnitSystems(context: Context): LinkedHashMap<String, Int> {
            val unitSystemList = LinkedHashMap<String, Int>()
            // Metric is inserted first, and LinkedHashMap keeps insertion order; if both localized
            // labels are equal, the second put replaces this entry.
            unitSystemList[getStringFromSelectedLocale(R.string.system_unit_metric, context)] =
                UnitSystemType.METRIC.value
            unitSystemList[getStringFromSelectedLocale(R.string.system_unit_imperial, context)] =
                UnitSystemType.IMPERIAL.value
            return unitSystemList
        }
    }
}
