package com.welmevik.notifications.utils.swipe

import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable

/** The notification adapter's swipe listener is core's swipe listener (swipeLeft(position)). */
typealias INotificationsSwipeTouchable = IItemSwipeTouchable
