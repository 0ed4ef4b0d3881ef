/*
 * Runs the device scan for the current group and lists what it finds. onCreateView binds the
 * layout, wires the adapter, and observes three LiveData from the fragment's own scanning view
 * model. It then takes the multicast lock and starts searchService; onDestroyView releases the
 * lock. A chosen device is written into the activity-scoped pairing view model before the router
 * moves on, and scanning events become navigation or alerts.
 */
package com.welmevik.devicediscovery.scanning.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.multicastlock.IMulticastLockManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.devicediscovery.databinding.FragmentDeviceScanningBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModel
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModelEvent
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Lists the devices found on the local network; a chosen device goes to the pairing step (the
 * pairing view model is shared by the activity's steps). The positive button enters the
 * connection info by hand (the pro app scans the QR code instead).
 */
class DeviceScanningFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    private val router: IDeviceDiscoveryRouter by instance()
    private val userManager: IUserManager by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val multicastLockManager: IMulticastLockManager by instance()

    /**
     * Scoped to this fragment, so its scan state goes when the fragment does. The two view models
     * below are scoped to the activity and outlive this step.
     */
    private val viewModel: DeviceScanningViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>()).get(DeviceScanningViewModel::class.java)
    }
    private val pairingViewModel: DevicePairingViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(DevicePairingViewModel::class.java)
    }
    private val deviceDiscoveryViewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(requireActivity(), direct.instance<ViewModelProvider.Factory>()).get(DeviceDiscoveryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentDeviceScanningBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_device_scanning, container, false)
        // LiveData the layout reads only updates the views with a lifecycle owner. Tying it to the
        // view's lifecycle stops those updates once the view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.userManager = userManager
        binding.viewModel = viewModel
        deviceDiscoveryViewModel.toolbarTitle.value = getString(R.string.device_setup_find_devices)

        val adapter = DeviceScanningAdapter(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // A null list shows as no rows rather than failing.
        viewModel.deviceList.observe(viewLifecycleOwner, Observer { adapter.submit(it.orEmpty()) })
        viewModel.deviceScanningEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                DeviceScanningViewModelEvent.ACTION_CONNECTION_INFO ->
                    if (userManager.isProApp()) router.navigateDeviceScanningToDeviceInfoScanning()
                    else router.navigateDeviceScanningToEnterManually()
                DeviceScanningViewModelEvent.SHOW_HELP_MESSAGE ->
                    requireContext().showAlert(getString(R.string.device_setup_help), getString(R.string.device_scanning_help_text))
                // The alert gets an empty title and only the connectivity message.
                DeviceScanningViewModelEvent.NO_INTERNET_CONNECTION ->
                    requireContext().showAlert("", getString(R.string.check_internet_connection))
                null -> {}
            }
        })
        viewModel.deviceProps.observe(viewLifecycleOwner, Observer { props ->
            pairingViewModel.device.value = props
            router.navigateDeviceScanningToDevicePairing()
        })

        // Taken before searchService so the scan starts with the lock held. The view's lifetime
        // bounds it, matching the release in onDestroyView.
        multicastLockManager.acquireLock()
        // If groupId has no value or no content yet, the search is given an empty string as the
        // group id.
        viewModel.searchService(groupManager.groupId.value?.content.orEmpty(), SystemType.CLOUD.value)
        return binding.root
    }

    override fun onDestroyView() {
        // Released here rather than in onDestroy, so each acquire made in onCreateView pairs with
        // one release when the view goes.
        multicastLockManager.releaseLock()
        super.onDestroyView()
    }
}
