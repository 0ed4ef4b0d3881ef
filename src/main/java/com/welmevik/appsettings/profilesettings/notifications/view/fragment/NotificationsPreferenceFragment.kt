/*
 * Builds the notification preferences screen as a vertical list with dividers holding two actions,
 * email and push notifications. Each action asks the injected router to open the
 * notification-systems screen, passing true for email and false for push. The adapter is created
 * lazily once per fragment. It receives a fresh two-item list each time the view is created.
 */
package com.welmevik.appsettings.profilesettings.notifications.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.FragmentNotificationsPreferenceBinding
import com.welmevik.appsettings.profilesettings.view.ProfileSettingsAdapter
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.consumer.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class NotificationsPreferenceFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    /**
     * Resolved from the Kodein container only on first use, which is when an action is tapped.
     */
    private val router: IAppSettingsRouter by instance()

    private val mAdapter by lazy { ProfileSettingsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentNotificationsPreferenceBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications_preference,
            container,
            false
        )
        // Ties binding updates to the view's lifecycle rather than the fragment's, so they stop
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }

        mAdapter.run {
            itemList = arrayListOf(
                ActionSettingProps(getString(R.string.app_settings_email)) {
                    router.navigateToNotificationSystemsScreen(true)
                },
                ActionSettingProps(getString(R.string.app_settings_push_notification)) {
                    router.navigateToNotificationSystemsScreen(false)
                }
            )
            // The whole item list was replaced, so a full refresh is needed.
            notifyDataSetChanged()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
