/*
 * Passes a LiveData change to one of three unrelated handlers, with target and data cast unchecked
 * to the types that handler expects. Id 0 forwards the value to a target lambda. Id 1 moves a
 * registration fragment's country spinner to the emitted country. Any other id handles
 * disconnect-screen events. A mismatched target or data type throws ClassCastException inside
 * onChanged.
 */
package com.welmevik.faq.viewmodel

import androidx.lifecycle.Observer
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.productregistration.registerproduct.RegisterProductFragment
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.disconnectsystem.DisconnectSystemFragment
import address.selectcountry.props.CountryProps

// Shared observer; classId selects which of the bundled handlers runs.
internal class ApplicationHelpViewModelObserver(
    private val classId : Int,
    private val target : Any?
) : Observer<Any?> {

    override fun onChanged(data : Any?) {
        when (classId) {
            0 -> {
                (target as (Any?) -> Unit)(data)
            }
            1 -> {
                target as RegisterProductFragment
                data as CountryProps
                // Nothing happens until the countries list holds a value.
                target.countryViewModel.countries.value?.let { countryPropsList ->
                    val selectedCountry = countryPropsList.indexOf(data)
                    // The spinner position is the list index plus one, so position 0 comes before
                    // the first country. For example, the third country (index 2) selects position
                    // 3, and a country not in the list (indexOf -1) selects position 0.
                    selectedCountry.plus(1).also { index ->
                        target.binding.countrySpinner.setSelection(index)
                    }
                }
            }
            else -> {
                target as DisconnectSystemFragment
                (data as Event<*>).contentIfNotHandled?.let {
                    when (it as SystemProfileViewModelEvent) {
                        SystemProfileViewModelEvent.ACTION_SYSTEM_DISCONNECTED -> {
                            // Clears the stored group id first, then finishes the activity and
                            // starts it again with its own intent.
                            target.groupManager.clearGroupId()
                            target.activity?.finish()
                            target.activity?.startActivity(target.activity?.intent)
                        }
                        SystemProfileViewModelEvent.SHOW_NO_CONNECTION -> {
                            // The error is shown only while the fragment has a context; when
                            // detached, the event is consumed silently.
                            target.context?.let { context ->
                                target.getString(R.string.check_internet_connection)
                                    .let { message ->
                                        context.showError(message)
                                    }
                            }
                        }
                        SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE -> {
                            target.context?.let { context ->
                                target.getString(R.string.common_error).let { message ->
                                    context.showError(message)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
