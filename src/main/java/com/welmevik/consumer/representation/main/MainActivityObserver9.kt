package com.welmevik.consumer.representation.main

import androidx.lifecycle.Observer
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragment

/**
 * classId 0 tracks latest agreement availability, and 1 invokes a function target. Other values
 * filter an EditModeFragment's modes.
 */
class MainActivityObserver9(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (classId) {
            1 -> {
                val function = target as (Any?) -> Unit
                function.invoke(t)
            }

            else -> {
                val fragment = target as EditModeFragment
                val modes = t as java.util.ArrayList<ScheduleModeProps>
                fragment.data = modes
                val filtered = java.util.ArrayList<ScheduleModeProps>()
                for (mode in modes) {
                    // Only modes with modeId above 49 are kept; ids 49 and 50 leave just 50. A
                    // null modeId throws NullPointerException.
                    if (mode.modeId!! > 49) {
                        filtered.add(mode)
                    }
                }
                fragment.data = filtered
                fragment.editModeAdapter.updateUI(filtered)
                // fragment.data now holds the filtered list, so the title reflects only the kept
                // modes.
                fragment.updateNoModePageTitle(fragment.data)
            }
        }
    }
}
