/*
 * Feeds a ViewPager2 with one WeekScheduleFragment per weekly schedule. setData builds a new
 * fragment list and refreshes the pager. Item ids come from each fragment's hashCode, and
 * containsItem checks ids against the current list.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmevik.scheduling.schedulemode.schedule.props.WeeklySchedule
import com.welmevik.scheduling.schedulemode.schedule.view.WeekScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel

class WeekSchedulePagerAdapter(
    fragment: Fragment,
    viewModel: WeeklyScheduleViewModel
) : FragmentStateAdapter(fragment) {
    var fragmentList = arrayListOf<Fragment>()

    override fun getItemCount(): Int = fragmentList.size

    /** One page per weekly schedule; a null list leaves the pages as they are. */
    fun setData(schedules: ArrayList<WeeklySchedule>?) {
        schedules ?: return
        fragmentList = ArrayList(schedules.map { WeekScheduleFragment(it) })
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * New fragments from setData bring new ids, so pages from an earlier list aren't reused for
     * the new schedules.
     */
    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragmentList.any { it.hashCode().toLong() == itemId }
}
