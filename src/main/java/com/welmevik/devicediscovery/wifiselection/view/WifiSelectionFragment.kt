/*
 * Shows the Wi-Fi networks a device reports so the user can pick one, or go on to enter network
 * details by hand. Each fetch goes through the view model's repository for the device id held by
 * the shared pairing view model, or else by the group preferences. Fetches happen in onCreate, on
 * swipe-to-refresh, and from a timer that runs from onResume to onPause. Results come back through
 * wifiSelectionList, whose observer cleans them and refills the adapter.
 */
package com.welmevik.devicediscovery.wifiselection.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicediscovery.databinding.FragmentWifiSelectionBinding
import com.welmevik.devicediscovery.pairing.viewmodel.DevicePairingViewModel
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import com.welmevik.network.model.response.local.WifiNetworkResponse
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.scheduleAtFixedRate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WifiSelectionFragment : Fragment(), KodeinAware {
    override val kodein by kodein()
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    private val mViewModel by lazy {
        ViewModelProvider(this, direct.instance()).get(WifiSelectionViewModel::class.java)
    }
    private val devicePairingViewModel by lazy {
        // Scoped to the activity, so this fragment shares the paired device with other fragments
        // of that activity. It needs the fragment to be attached.
        ViewModelProvider(activity!!, direct.instance()).get(DevicePairingViewModel::class.java)
    }
    private val groupManager by instance<IGroupPrefManager>()
    private val mUserManager by instance<IUserManager>()
    private val router by instance<IDeviceDiscoveryRouter>()
    internal lateinit var binding: FragmentWifiSelectionBinding

    internal val mAdapter by lazy {
        (WifiSelectionAdapter(mViewModel, router))
    }

    // The list's text and rows are filled from the networks the device sees.
    private val wifiSelectionListObserver = Observer<WifiNetworkResponse> { response ->
        binding.wifiSelectionTextView.text =
            if (response.wifiNetworks.isEmpty()) {
                getString(R.string.wifi_selection_no_wifi)
            } else {
                getString(R.string.wifi_selection_available_wifi)
            }
        val adapter = mAdapter
        adapter.list.clear()
        // Blank or null SSIDs are dropped, the rest are sorted, and duplicates are removed,
        // keeping the first. For example, B, blank, A, B, null becomes A, B. The sort compares the
        // strings case-sensitively.
        adapter.list = ArrayList(
            response.wifiNetworks
                .filter { !it.ssid?.trim().isNullOrEmpty() }
                .sortedBy { it.ssid }
                .distinctBy { it.ssid }
        )
        adapter.notifyDataSetChanged()
        // Returns to the top of the list so the user sees the refreshed list from its first row.
        adapter.recyclerView?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pairing device's id is used when set. Otherwise the group's stored device id is
        // used, and the !! throws if that is null too.
        mViewModel.repository.fetchWifiNetworkList(devicePairingViewModel.device.value?.id ?: groupManager.deviceId.value!!)
        mViewModel.wifiSelectionList.observe(this, wifiSelectionListObserver)
        // A MediatorLiveData only follows its sources while it has an active observer, so this
        // empty observer keeps it collecting.
        mViewModel.mediatorLiveData.observe(this) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWifiSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.userManager = mUserManager
        with(binding.recyclerViewWifi) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        binding.wifiDetailsManuallyButton.setOnClickListener {
            router.navigateWifiSelectionToWifiConfiguration(null, "")
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            mViewModel.repository.fetchWifiNetworkList(
                devicePairingViewModel.device.value?.id ?: groupManager.deviceId.value!!
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stopping the timer here means no fetches run while the screen is paused. Nulling both fields
     * lets onResume start a fresh timer, so only one runs at a time.
     */
    override fun onPause() {
        super.onPause()
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main) {
            startTimerForWifiListUpdate()
        }
    }

    // Refreshes the Wi-Fi network list right away and then every 30 seconds.
    private fun startTimerForWifiListUpdate() {
        val newTimer = Timer()
        timer = newTimer
        // The task runs on the Timer's own background thread, not the main thread. With zero delay
        // and a 30,000 ms period, the first fetch comes right after resume.
        timerTask = newTimer.scheduleAtFixedRate(0L, 30 * 1000L) {
            mViewModel.repository.fetchWifiNetworkList(
                devicePairingViewModel.device.value?.id ?: groupManager.deviceId.value!!
            )
        }
    }
}
