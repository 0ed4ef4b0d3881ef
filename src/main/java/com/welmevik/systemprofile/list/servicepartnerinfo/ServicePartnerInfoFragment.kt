/*
 * Shows a service partner's details through a data-bound layout, with buttons that open a map,
 * compose an email or dial a number. The buttons use the values currently held in the view model's
 * servicePartnerInfoProps. onCreate subscribes actionObserver to the view model's actionMediator
 * before onCreateView runs. This means the no-connection event that onCreateView may post is
 * delivered to handleEvents, which shows an alert. When a network is available, onCreateView
 * instead asks the repository to fetch details for the group id read from the group manager.
 */
package com.welmevik.systemprofile.list.servicepartnerinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.databinding.FragmentServicePartnerInfoBinding
import com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel.ServicePartnerInfoViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * This class is responsible to display service partner details, this will give some options to
 * contact the service for this system.
 */
class ServicePartnerInfoFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    private val groupManager: IGroupPrefManager by instance()
    lateinit var binding: FragmentServicePartnerInfoBinding

    /**
     * Both view models are obtained from a ViewModelProvider scoped to this fragment, with the
     * factory resolved from Kodein on first access.
     */
    val mViewModel: ServicePartnerInfoViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(
            ServicePartnerInfoViewModel::class.java
        )
    }
    private val appSettingViewModel: AppSettingsViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(
            AppSettingsViewModel::class.java
        )
    }

    /**
     * Accepts either a bare SystemProfileViewModelEvent or an Event wrapper whose content is one,
     * and ignores null. Any other value is treated as an Event, and only its content is checked.
     */
    private val actionObserver = Observer<Any> {
        when (it) {
            null -> {}
            is SystemProfileViewModelEvent -> {
                handleEvents(it)
            }
            else -> {
                val event = it as Event<*>
                when (event.content) {
                    is SystemProfileViewModelEvent -> handleEvents(event.content)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using the fragment rather than viewLifecycleOwner as owner keeps a single subscription
        // for the fragment's lifetime instead of adding one each time the view is recreated.
        mViewModel.actionMediator.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_partner_info, container, false)
        // Lets LiveData-backed expressions in the layout refresh only while the fragment's view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.buttonShowOnMap.setOnClickListener {
            // A geo URI at 0,0 with a q parameter asks the map app to search for the encoded
            // navigation address. When props are not loaded, the query is empty.
            val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(mViewModel.servicePartnerInfoProps.value?.navigationAddress ?: "")}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        binding.buttonEmail.setOnClickListener {
            val email = mViewModel.servicePartnerInfoProps.value?.email ?: ""
            val cIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                // EXTRA_EMAIL takes an array of recipient addresses, so the single address is
                // wrapped in an array.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            }
            // resolveActivity returns null when no installed app can handle the intent. In that
            // case an alert is shown instead of starting the activity.
            if (cIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(cIntent)
            } else {
                context?.showAlert(
                    resources.getString(R.string.alert),
                    resources.getString(R.string.no_app_installed_error)
                )
            }
        }
        binding.buttonCall.setOnClickListener {
            val number = mViewModel.servicePartnerInfoProps.value?.contactNumber ?: ""
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
            }
            if (dialIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(dialIntent)
            } else {
                context?.showAlert(
                    resources.getString(R.string.alert),
                    resources.getString(R.string.no_app_installed_error)
                )
            }
        }
        // Reads the current group id from the group manager's event content. If none is set, an
        // empty string is passed to the fetch.
        val groupId = groupManager.groupId.value?.content as String? ?: ""
        // Fetch the service partner details only when a network is available
        if (!mViewModel.connectionService.isNetworkAvailable()) {
            // Setting the mediator's value reaches actionObserver and then handleEvents, which
            // shows the check-internet alert.
            mViewModel.actionMediator.value = SystemProfileViewModelEvent.SHOW_NO_CONNECTION
        } else {
            mViewModel.repository.fetchServicePartnerInfo(groupId)
        }
        return binding.root
    }

    /**
     * Handles the actions and shows the message through alert to notify the actions.
     *
     * @param action View Action of generic types.
     */
    private fun handleEvents(action: Any?) {
        when (action) {
            is SystemProfileViewModelEvent -> when (action) {
                // Only SHOW_NO_CONNECTION produces an alert; every other event is ignored here.
                SystemProfileViewModelEvent.SHOW_NO_CONNECTION -> context?.showAlert(
                    getString(R.string.alert), getString(R.string.check_internet_connection)
                )
                else -> {
                }
            }
        }
    }
}
