/*
 * Adapter for the system dropdown with one extra trailing row. Positions below the list size show
 * a system; the last position shows the add-system entry. All rows share one layout and view type,
 * so each bind resets the text and replaces the click listener.
 */
package com.welmevik.consumer.representation.systems.systemlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.systems.SystemProps

/**
 * The systems of the dropdown in [com.welmevik.consumer.representation.main.MainActivity], one row
 * each, followed by the add-system row.
 */
class SystemListAdapter(private val listener: IOnSystemSelected) :
    RecyclerView.Adapter<SystemListAdapter.SystemViewHolder>() {
    var systemList = ArrayList<SystemProps>()

    /**
     * The +1 is the add-system row: with three systems, positions 0 to 2 are systems and 3 adds
     * one, and an empty list still shows that row.
     */
    override fun getItemCount() = systemList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SystemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_system, parent, false)
    )

    override fun onBindViewHolder(holder: SystemViewHolder, position: Int) {
        if (position < systemList.size) {
            val props = systemList[position]
            holder.name.text = props.name
            holder.itemView.setOnClickListener { listener.onSystemSelected(props) }
        } else {
            holder.name.setText(R.string.add_system)
            holder.itemView.setOnClickListener { listener.onAddSystemClicked() }
        }
    }

    class SystemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.systemName)!!
    }
}
