package com.welmevik.core.utils.ui

/**
 * Thrown by RecyclerView adapters that meet a view type or view holder they do not know.
 */
object RecyclerViewExceptions {
    class ViewTypeIllegalStateException : IllegalStateException("Unknown view type")
    class ViewHolderIllegalStateException : IllegalStateException("Unknown view holder")
    class BindViewHolderIllegalStateException : IllegalStateException("Cannot bind this view holder")
}
