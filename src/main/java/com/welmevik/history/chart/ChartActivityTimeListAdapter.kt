package com.welmevik.history.chart

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.welmevik.consumer.R
import com.welmevik.scheduling.R.array

internal class ChartActivityTimeListAdapter(
    private val activity: ChartActivity,
    items: Array<String>
) :
    ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {

    /**
     * Reuses the simple_list_item_1 row, which is a TextView, and recolours it with the theme's
     * colorTitle through getThemedColor.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply {
            setTextColor(
                array.getThemedColor(
                    R.attr.colorTitle,
                    activity
                )
            )
        }
}
