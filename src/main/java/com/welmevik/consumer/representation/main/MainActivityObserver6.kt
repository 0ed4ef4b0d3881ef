package com.welmevik.consumer.representation.main

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.welmevik.consumer.representation.systems.systemlist.SystemListAdapter
import com.welmevik.consumer.representation.systems.systemlist.SystemListComparator

/**
 * classId 0 refreshes a MainActivity's system list; any other value invokes a function target.
 */
class MainActivityObserver6(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (classId) {
            0 -> {
                val activity = target as MainActivity
                val list = it as List<SystemListProp>
                // Seven or more systems fix the height at 900 pixels; six or fewer wrap their
                // content.
                if (list.isNotEmpty()) {
                    // Cap the list height when there are many systems
                    activity.binding.systemRecyclerView.layoutParams.height =
                        if (list.size > 6) 900 else ViewGroup.LayoutParams.WRAP_CONTENT
                    // systemsList keeps the received order; the adapter gets a separate sorted
                    // copy.
                    activity.systemsList = ArrayList(list)
                    val systemListAdapter: SystemListAdapter = activity.systemListAdapter
                    systemListAdapter.systemList = ArrayList(list.sortedWith(SystemListComparator()))
                    systemListAdapter.notifyDataSetChanged()
                    activity.invalidateSelectedSystemPosition()
                } else {
                    // An empty list skips the adapter update and passes an empty string to
                    // changeThemeIfRequired instead.
                    activity.changeThemeIfRequired("")
                }
            }
            else -> {
                val function = target as (Any?) -> Unit
                function.invoke(it)
            }
        }
    }
}
