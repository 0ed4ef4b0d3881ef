/*
 * Turns create-system view model events into UI actions: for the tiles action it finishes the
 * activity with RESULT_OK, and it shows a connection error or a generic error for the matching
 * events.
 */
package com.welmevik.featuredevicefirmware

import android.app.Activity
import androidx.lifecycle.Observer
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.createsystem.view.CreateSystemFragment
import com.welmevik.consumer.representation.createsystem.viewmodel.CreateSystemViewModelEvent
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError

class CreateSystemEventObserver(private val fragment: CreateSystemFragment): Observer<Event<CreateSystemViewModelEvent>> {
    override fun onChanged(event: Event<CreateSystemViewModelEvent>) {
        // Nothing happens when getContentIfNotHandled returns null, and other event values are
        // ignored.
        event.getContentIfNotHandled()?.let {
            when(it){
                CreateSystemViewModelEvent.ACTION_TILES_VIEW ->{
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                }
                CreateSystemViewModelEvent.ACTION_NO_CONNECTION -> {
                    fragment.context?.showError(fragment.getString(R.string.check_internet_connection))
                }
                CreateSystemViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    fragment.context?.showError(fragment.getString(R.string.common_error))
                }
                else -> {}
            }
        }
    }
}
