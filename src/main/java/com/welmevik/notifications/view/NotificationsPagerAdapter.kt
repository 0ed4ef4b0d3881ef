/*
 * Supplies the two tabs of the notifications screen, an inbox at position 0 and an archive at
 * position 1. Both tabs are built once, when the adapter is created.
 */
package com.welmevik.notifications.view

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.welmevik.consumer.R

internal class NotificationsPagerAdapter(
    private val notificationsFragment: NotificationsFragment,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    private val list: ArrayList<Fragment>

    init {
        this.list = arrayListOf<Fragment>().apply {

            // Read once here, so the owning fragment must have set currentSystemType before
            // constructing this adapter.
            val systemType = notificationsFragment.currentSystemType

            add(
                InboxFragment().apply {
                    // The system type is passed as the string systemType.name, not as a SystemType
                    // value.
                    arguments = Bundle().also { bundle ->
                        bundle.putString("systemType", systemType.name)
                    }
                })

            add(
                ArchivedFragment().apply {
                    arguments = Bundle().also { bundle ->
                        bundle.putString("systemType", systemType.name)
                    }
                })
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returns the prebuilt instances, so each tab is created only once per adapter.
     */
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    /**
     * Positions other than 0 and 1 get an empty title. getCount limits real positions to those
     * two.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> notificationsFragment.getString(R.string.notifications_tab_inbox)
            1 -> notificationsFragment.getString(R.string.notifications_tab_archived)
            else -> ""
        }
    }
}
