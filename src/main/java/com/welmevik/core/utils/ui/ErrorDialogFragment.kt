/*
 * The companion's two starters put a string resource id into the fragment's arguments and show the
 * dialog under TAG. onCreateDialog reads that id back to build the alert. Because the message
 * travels in the arguments rather than a field, it is still there when the system recreates the
 * fragment.
 */
package com.welmevik.core.utils.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welmevik.consumer.R

/**
 * An error dialog with a title and a message (no connection, technical error) and an OK button.
 */
class ErrorDialogFragment : DialogFragment() {

    /**
     * requireArguments throws when the fragment was shown without arguments, so the dialog must be
     * started through the companion starters.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_error_title)
            .setMessage(requireArguments().getInt(MESSAGE_KEY))
            .setPositiveButton(R.string.ok, null)
            .create()

    companion object {
        private const val MESSAGE_KEY = "message"
        const val TAG = "ErrorDialogFragment"

        // Private, so callers choose a message only by picking one of the two starters below.
        private fun start(fragmentManager: FragmentManager, message: Int) {
            ErrorDialogFragment().apply {
                arguments = Bundle().apply { putInt(MESSAGE_KEY, message) }
            }.show(fragmentManager, TAG)
        }

        fun startNoConnectionErrorFragment(fragmentManager: FragmentManager) =
            start(fragmentManager, R.string.check_internet_connection)

        fun startTechnicalErrorFragment(fragmentManager: FragmentManager) =
            start(fragmentManager, R.string.common_error)
    }
}
