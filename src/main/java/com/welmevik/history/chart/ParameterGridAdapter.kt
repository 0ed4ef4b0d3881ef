/*
 * Fills a grid of chart parameter rows, each with a label, a line-chart icon and an area-chart
 * icon, all coloured with the parameter's colour from parameterPreference, looked up by label id.
 * labelsList and labelsId are read at the same position, so labelsId needs at least as many
 * entries as labelsList. Tapping an icon tints it, greys the other icon and passes the label id
 * and position to chartListener. On each bind, the line icon is tinted by default, and
 * cacheChartList entries marked "area" switch that row to the area icon.
 */
package com.welmevik.history.chart

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.welmevik.consumer.R
import com.welmevik.history.databinding.ItemChartParameterBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryChartData
import com.welmevik.history.util.IChartListener

class ParameterGridAdapter(
        var labelsList: ArrayList<String>,
        var labelsId: ArrayList<String>,
        val parameterList: ArrayList<HistoryChartData>,
        val chartListener: IChartListener?,
        val parameterPreference: LinkedHashMap<String, String>?,
        val cacheChartList: ArrayList<ChartParameterPreference>?
) : BaseAdapter() {
    lateinit var binding: ItemChartParameterBinding

    override fun getCount(): Int {
        return labelsList.size
    }

    /**
     * No row objects are exposed; the listener callbacks identify a row by its label id and
     * position instead.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Colours, click listeners and the label text are set on every call, for new and recycled rows
     * alike.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View? {
        // Reassigned so that a freshly inflated row can be stored here; the binding field holds
        // only the row bound most recently.
        var view = view
        val label = labelsList[i]
        val labelId = labelsId[i]
        if (view == null) {
            val inflater = LayoutInflater.from(viewGroup?.context)
            binding = DataBindingUtil.inflate(inflater, R.layout.item_chart_parameter, viewGroup, false)
            view = binding.root
        } else {
            // A recycled row still carries the binding attached when it was inflated, so it is
            // looked up instead of inflated again.
            binding = DataBindingUtil.getBinding(view)!!
        }

            // The closures capture this bind's labelId and i, so a recycled row reports the
            // parameter it currently shows.
            view.findViewById<ImageView>(R.id.lineChartIcon)!!.setOnClickListener {
                view.findViewById<ImageView>(R.id.lineChartIcon)!!.setColorFilter(Color.parseColor(parameterPreference?.get(labelId)))
                view.findViewById<ImageView>(R.id.areaChartIcon)!!.setColorFilter(Color.GRAY)
                chartListener?.onLineChartClick(labelId, i)
            }

            view.findViewById<ImageView>(R.id.areaChartIcon)!!.setOnClickListener {
                view.findViewById<ImageView>(R.id.areaChartIcon)!!.setColorFilter(Color.parseColor(parameterPreference?.get(labelId)))
                view.findViewById<ImageView>(R.id.lineChartIcon)!!.setColorFilter(Color.GRAY)
                chartListener?.onAreaChartClick(labelId, i)
            }

            // Clearing first stops a recycled row from keeping the previous row's tint; a row
            // whose id is not found in parameterList keeps both icons untinted.
            view.findViewById<ImageView>(R.id.lineChartIcon)!!.clearColorFilter()
            view.findViewById<ImageView>(R.id.areaChartIcon)!!.clearColorFilter()
            parameterPreference?.let {
                val parameter = parameterList.find { it.parameterId == labelId }
                parameter?.let { _ ->
                    view.findViewById<ImageView>(R.id.lineChartIcon)!!.setColorFilter(Color.parseColor(parameterPreference[parameter.parameterId]))
                }
            }

            // Runs after the default tint, so it takes precedence: an entry whose parameterId
            // equals labelId and whose initialShowType is "area" gives a coloured area icon and a
            // grey line icon.
            cacheChartList?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        if (it.initialShowType == "area") {
                            if (it.parameterId == labelId) {
                                view.findViewById<ImageView>(R.id.areaChartIcon)!!.setColorFilter(Color.parseColor(parameterPreference?.get(labelId)))
                                view.findViewById<ImageView>(R.id.lineChartIcon)!!.setColorFilter(Color.GRAY)
                            }
                        }
                    }
                }
            }

            binding.parameterLabel.setTextColor(Color.parseColor(parameterPreference?.get(labelId)))
        binding.parameterLabel.text = label
        return view
    }
}
