/*
 * Starts Google Maps navigation to the service partner's address when a view is clicked, or shows
 * an alert when no app can handle that intent.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.content.Intent
import android.net.Uri
import android.view.View

import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoFragment

class ServicePartnerInfoClickListener(var fragment: ServicePartnerInfoFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // A missing address leaves nothing after q= in the query.
        Uri.parse("google.navigation:q=" + (fragment.mViewModel.servicePartnerInfoProps.value?.navigationAddress ?: ""))
            .also { navigationUri ->
                val intent = Intent(Intent.ACTION_VIEW, navigationUri)
                // Limiting the intent to the Maps package makes resolveActivity return null when
                // that app is absent, which selects the alert branch.
                intent.setPackage("com.google.android.apps.maps")
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    (fragment.context ?: return).showAlert(
                        fragment.resources.getString(R.string.alert),
                        fragment.resources.getString(R.string.no_app_installed_error)
                    )
                }
            }

    }

}
