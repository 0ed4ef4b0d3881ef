/*
 * Shows notification systems as checkable rows, all of them using one row layout. updateUI
 * replaces the list with a copy sorted by lowercase name. It also sets a flag that hides every row
 * and divider, then redraws everything. On bind, each item's selected state is reset from its
 * email or its push flag, depending on isEmailEnable. A row tap flips that state, shows or hides
 * the check image, and reports the group id, the new state and both flags to the listener.
 */
package com.welmevik.appsettings.profilesettings.notifications.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.databinding.ItemNotificationSystemBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.view.fragment.NotificationSystemsFragment
import com.welmevik.consumer.R
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException

class NotificationSystemAdapter(
    listener: NotificationSystemsFragment,
    private val isEmailEnable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is held only through its IButtonListener type, which is how row taps reach it.
     */
    private val listener: IButtonListener = listener

    private var systemList = arrayListOf<NotificationSystemProps>()
    private var isItemDisable = false

    override fun getItemCount(): Int {
        return systemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any view type other than 0 throws ViewHolderIllegalStateException.
        return when (viewType) {
            0 -> {
                val view: ItemNotificationSystemBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.item_notification_system, parent, false
                )
                SystemViewHolder(view)
            }
            else -> throw ViewHolderIllegalStateException()
        }
    }

    // Every row uses the same view type
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SystemViewHolder -> {
                val systemProps = systemList[position]
                holder.binding.props = systemProps
                // Selection is recomputed from the stored flag on every bind, so a toggle made by
                // a tap is replaced when the row is bound again, for example after updateUI.
                systemProps.isSelected = if (isEmailEnable) {
                    systemProps.notifyByEmail
                } else {
                    systemProps.notifyByPush
                }
                // When disabled, the row and divider are gone but the item still counts in
                // getItemCount.
                if (isItemDisable) {
                    holder.binding.notificationItemRow.visibility = View.GONE
                    holder.binding.dividerView.visibility = View.GONE
                } else {
                    holder.binding.notificationItemRow.visibility = View.VISIBLE
                    holder.binding.dividerView.visibility = View.VISIBLE
                }
              // Each bind sets a new click listener, so it always acts on the props at the current
              // position.
              holder.binding.root.setOnClickListener {
                    systemProps.isSelected = !systemProps.isSelected
                    // Checkbox is set as Visible when the group is selected, and set to hidden by InVisible when unselected
                    holder.binding.imageViewCheck.visibility =
                        if (systemProps.isSelected) View.VISIBLE else View.INVISIBLE
                    this.listener.onNotificationSystemItemSelected(
                        systemProps.groupId,
                        systemProps.isSelected,
                        systemProps.notifyByEmail,
                        systemProps.notifyByPush
                    )
                }
            }
        }
    }

    fun updateUI(isItemDisable: Boolean, list: ArrayList<NotificationSystemProps>) {
        // A null name sorts before any named item, so [Beta, null, alpha] becomes [null, alpha,
        // Beta].
        systemList = ArrayList(list.sortedBy { it.name?.lowercase() } )
        this.isItemDisable = isItemDisable
        notifyDataSetChanged()
    }

    inner class SystemViewHolder(val binding: ItemNotificationSystemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
