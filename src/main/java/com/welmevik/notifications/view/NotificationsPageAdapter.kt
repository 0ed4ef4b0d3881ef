package com.welmevik.notifications.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.databinding.ItemNotificationBinding
import com.welmevik.notifications.databinding.ItemNotificationHeaderBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.swipe.INotificationsSwipeTouchable
import com.welmevik.notifications.viewmodel.INotificationsViewModel
import com.welmevik.notifications.viewmodel.NotificationsViewModel

/**
 * Adapter position 0 is always the header, and notification i sits at adapter position i + 1.
 */
class NotificationsPageAdapter(
  viewModel: NotificationsViewModel,
  /**
   * type of system the notifications belong to
   */
  val systemType: SystemType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
  INotificationsSwipeTouchable {

  val viewModel: INotificationsViewModel = viewModel

  /**
   * Set only when the header holder is created, so reads go through viewBinding to avoid the
   * uninitialized-property exception.
   */
  lateinit var inviteFormBinding: ItemNotificationHeaderBinding

  /**
   * list to hold [NotificationItem]
   */
  var notificationList: ArrayList<NotificationItem> = arrayListOf()

  var canEdit = false

  /**
   * header binding, or null when the header has not been created yet
   */
  val viewBinding: ItemNotificationHeaderBinding?
    get() = if (::inviteFormBinding.isInitialized) inviteFormBinding else null

  /**
   * holder view for each viewType
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder =
    when (viewType) {
      VIEW_TYPE_HEADER -> {
        inviteFormBinding = DataBindingUtil
          .inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_notification_header, parent, false
          )
        NotificationHeadingViewHolder(inviteFormBinding)
      }

      VIEW_TYPE_NORMAL_NOTIFICATION -> {
        DataBindingUtil
          .inflate<ItemNotificationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notification, parent, false
          ).let {
            NotificationViewHolder(it)
          }
      }

      // Critical and normal rows inflate the same layout; the separate view type only keeps them
      // in separate recycling pools.
      VIEW_TYPE_CRITICAL_NOTIFICATION -> {
        DataBindingUtil
          .inflate<ItemNotificationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notification, parent, false
          ).let {
            NotificationViewHolder(it)
          }
      }

      else -> {
        DataBindingUtil
          .inflate<ItemNotificationBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notification, parent, false
          ).let {
            NotificationViewHolder(it)
          }
      }
    }

  override fun getItemViewType(position: Int): Int =
    when (position) {
      0 -> VIEW_TYPE_HEADER

      else -> {
        val notification = notificationList[position - 1]
        // Severity 1 marks a critical notification.
        if (notification.severity == 1) {
          VIEW_TYPE_CRITICAL_NOTIFICATION
        } else {
          VIEW_TYPE_NORMAL_NOTIFICATION
        }
      }
    }

  /**
   * The extra 1 is the header, so the count is 1 even with an empty list.
   */
  override fun getItemCount(): Int = notificationList.count() + 1

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    when (holder) {
      //Header View binding
      is NotificationHeadingViewHolder -> {
        holder.binding.viewModel = viewModel
        // With no notifications the header shows the error text instead.
        holder.binding.errorText.isVisible = notificationList.isEmpty()
        // Applies the bindings now rather than on the next frame, so the header state is current
        // when shown.
        holder.binding.executePendingBindings()
      }

      //Notification list binding
      is NotificationViewHolder -> {
        val item = notificationList[position - 1]
        holder.binding.props = item
        // Holders are recycled, so the listener is replaced on every bind to capture the current
        // item.
        holder.binding.root.setOnClickListener {
          viewModel.onNotificationItemClick(item)
        }
      }
    }
  }

  /**
   * [NotificationHeadingViewHolder] to show heading
   */
  inner class NotificationHeadingViewHolder(val binding: ItemNotificationHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * [NotificationViewHolder] to Show notification list
   * @property binding Item view binding
   */
  inner class NotificationViewHolder(val binding: ItemNotificationBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * Swipe left listener for swipe adapter view holder, resets the swiped notification when editing is allowed
   */
  override fun swipeLeft(position: Int) {

    /**
     * Without edit rights the row is redrawn, which undoes the swipe offset.
     */
    if (!canEdit) {

      // reset swipe view back to its original mode
      notifyItemChanged(position)

    } else {

      // to get current item and removed position
      val notificationItemToRemove = notificationList[position - 1]
      val removeItemPosition = position - 1

      // reset the notification through the view model
      viewModel.resetNotification(
        systemType,
        notificationItemToRemove
      )

      // remove deleted item from list
      notificationList.removeAt(removeItemPosition)

      // adapter positions are shifted by one because of the header
      notifyItemRemoved(position)
    }
  }

  /**
   * to update list data and UI
   */
  fun updateUI(
    isOfflineData: Int,
    notificationsData: List<NotificationItem>?,
  ) {

    // Only NOTIFICATION_DATA replaces the list; any other value appends to the current items.
    if (isOfflineData == NOTIFICATION_DATA) {
      notificationList.let {
        if (it.isNotEmpty()) {
          it.clear()
          // The cleared rows are announced before the range insert below, so each notification
          // matches the list at that moment.
          notifyDataSetChanged()
        }
      }
    }

    // new items are inserted after the header and the existing items
    val positionToStartInsertingNewData = notificationList.count() + 1

    // append the new items to the list
    notificationsData?.let {
      notificationList.addAll(it)
    }

    // do only update for notification item
    notificationsData?.size?.let {
      // Example: with 3 items and 2 new ones, start is 4 and adapter positions 4 and 5 are
      // inserted; after a clear, start is 1. Null data adds and notifies nothing.
      this.notifyItemRangeInserted(positionToStartInsertingNewData, it)
      // the header's text shows only for an empty list
      if (positionToStartInsertingNewData == 1) notifyItemChanged(0)
    }
  }

  companion object {

    /**
     * value that clears the existing list before new data is added
     */
    const val NOTIFICATION_DATA = 1

    // Data view type
    const val VIEW_TYPE_HEADER = -1
    const val VIEW_TYPE_NORMAL_NOTIFICATION = 2
    const val VIEW_TYPE_CRITICAL_NOTIFICATION = 1
  }
}
