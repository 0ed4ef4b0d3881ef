package com.welmevik.consumer.representation.main

import android.content.Context
import androidx.lifecycle.Observer
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showError
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoFragment

/**
 * classId 0 tracks user agreement availability on MainActivity, and 1 passes a DevicePairingState
 * to DevicePairingFragment. Other values drive a ServicePartnerInfoFragment's three contact
 * buttons.
 */
class MainActivityObserver7(private val classId: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (classId) {
            1 -> DevicePairingFragment.`onViewCreated$lambda$10$lambda$9`((target as DevicePairingFragment), (it as DevicePairingState))
            else -> {
                val fragment = target as ServicePartnerInfoFragment
                when (it as SystemProfileViewModelEvent?) {
                    // While loading, map, email and call buttons are disabled, deselected and
                    // dimmed to half opacity.
                    SystemProfileViewModelEvent.LOADING -> {
                        fragment.binding.buttonShowOnMap.isEnabled = false
                        fragment.binding.buttonShowOnMap.isSelected = false
                        fragment.binding.buttonShowOnMap.alpha = 0.5f
                        fragment.binding.buttonEmail.isEnabled = false
                        fragment.binding.buttonEmail.isSelected = false
                        fragment.binding.buttonEmail.alpha = 0.5f
                        fragment.binding.buttonCall.isEnabled = false
                        fragment.binding.buttonCall.isSelected = false
                        fragment.binding.buttonCall.alpha = 0.5f
                    }
                    SystemProfileViewModelEvent.NO_INTERNET -> {
                        // The context is null when the fragment is not attached, and the error is
                        // then skipped. The buttons keep their state.
                        val context: Context? = fragment.context
                        if (context != null) {
                            showError(context, fragment.getString(R.string.check_internet_connection))
                        }
                    }
                    // Logs out without touching the buttons.
                    SystemProfileViewModelEvent.UNAUTHORIZED -> fragment.appSettingViewModel.repository.logOut()
                    else -> {
                        // Any other event, including null, re-enables all three buttons at full
                        // opacity.
                        fragment.binding.buttonShowOnMap.isEnabled = true
                        fragment.binding.buttonShowOnMap.isSelected = true
                        fragment.binding.buttonShowOnMap.alpha = 1.0f
                        fragment.binding.buttonEmail.isEnabled = true
                        fragment.binding.buttonEmail.isSelected = true
                        fragment.binding.buttonEmail.alpha = 1.0f
                        fragment.binding.buttonCall.isEnabled = true
                        fragment.binding.buttonCall.isSelected = true
                        fragment.binding.buttonCall.alpha = 1.0f
                    }
                }
            }
        }
    }
}
