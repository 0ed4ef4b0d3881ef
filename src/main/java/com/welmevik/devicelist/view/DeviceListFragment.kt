/*
 * Shows the cloud devices of the current group in a list and opens the firmware screen when an
 * update is requested for a row. onCreate starts the local IP lookup and registers observers on
 * the view model and on the group manager, and onCreateView binds the layout and attaches the list
 * adapter. The observers feed the adapter, the feature manager and the stored local IP and port.
 * Both click handlers read that IP and port, so no navigation can happen until the local IP
 * response has arrived.
 */
package com.welmevik.devicelist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showSensitiveErrorPlaceholder
import com.welmevik.core.utils.ui.showToast
import com.welmevik.devicelist.CloudDeviceProps
import com.welmevik.devicelist.DeviceListGraphDirections
import com.welmevik.devicelist.databinding.FragmentDeviceListBinding
import com.welmevik.devicelist.utils.IDeviceListListener
import com.welmevik.devicelist.view.adapter.DeviceListAdapter
import com.welmevik.devicelist.viewmodel.DeviceListViewModel
import com.welmevik.devicelist.viewmodel.DeviceListViewModelEvent
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.SlaveDevice
import com.welmevik.network.model.response.LocalIPResponse
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The fragment acts as the adapter's IDeviceListListener, so the row clicks arrive at
 * onSlaveUpdateClick and onUpdateButtonClick.
 */
class DeviceListFragment : Fragment(), KodeinAware, IDeviceListListener {

    override val kodein: Kodein by kodein()

    private lateinit var binding: FragmentDeviceListBinding

    /**
     * This is lazy, so the factory is resolved from Kodein on first access, which is the run block
     * in onCreate.
     */
    private val mViewModel: DeviceListViewModel by lazy {
        ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(DeviceListViewModel::class.java)
    }

    private val groupManager: IGroupPrefManager by instance()
    private val accessManager: IAccessManager by instance()
    private val featureManager: IFeatureManager by instance()
    private val userManager: IUserManager by instance()

    /**
     * The adapter is built on first use and needs an attached context, and the pro-app flag is
     * read only once at that point.
     */
    private val mAdapter: DeviceListAdapter by lazy {
        DeviceListAdapter(
            requireContext(),
            accessManager,
            featureManager,
            this, //IDeviceListListener
            userManager.isProApp()
        )
    }

    /**
     * These are written only by localIpObserver. While localIp is null, both click handlers return
     * without doing anything.
     */
    private var localIp: String? = null
    private var port: Int? = null

    /**
     * Each event is handled through getContentIfNotHandled, and a null result skips the when.
     * Event kinds other than these two are ignored.
     */
    private val actionObservable: Observer<Event<DeviceListViewModelEvent>?> = Observer { action ->
        action?.getContentIfNotHandled()?.let {
            when (it) {
                DeviceListViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                    context?.showSensitiveErrorPlaceholder(getString(R.string.device_list))
                }

                DeviceListViewModelEvent.SHOW_NO_CONNECTION_DIALOG -> {
                    context?.showError(getString(R.string.check_internet_connection)) {
                        // Closing the no-connection error also leaves this screen through the back
                        // dispatcher.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only a device whose id equals the group manager's current device id is passed to
     * setAvailableDevice. Every other device in the list is ignored.
     */
    private val deviceListObserver: Observer<Event<List<CloudDevice>>?> = Observer { res ->
        res?.getContentIfNotHandled()?.forEach {
            if (it.id == groupManager.deviceId.value) {
                (featureManager.setAvailableDevice(it))
            }
        }
    }

    /**
     * Shows the received devices, or the empty-state text when the list is empty.
     */
    private val devicePropsListObserver: Observer<Event<List<CloudDeviceProps>>> = Observer {
        val devicePropsList = it.getContentIfNotHandled()
        if (devicePropsList != null) {
            // Every list replaces the adapter data, so an empty one also clears earlier rows. A
            // non-empty list hides the empty-state text and an empty list makes it visible.
            mAdapter.run {
                deviceList = ArrayList(devicePropsList)
                notifyDataSetChanged()
            }
            if (devicePropsList.isNotEmpty()) {
                binding.noDevicesTextView.visibility = View.GONE
            } else {
                binding.noDevicesTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This cast expects a LocalIPResponse. Each response replaces the IP and port that the click
     * handlers send to the firmware screen.
     */
    private val localIpObserver: Observer<Any?> = Observer {
        it as LocalIPResponse
        localIp = it.localIp
        port = it.port
    }

    /**
     * For example, null or empty content shows the common error. Content of exactly 36 characters
     * loads the device list, and a 10-character id only shows the local-devices warning.
     */
    private val groupId = Observer<Event<String?>?> { groupId ->
        with(groupId?.content ?: "") {
            when {
                isNotEmpty() -> {
                    if (length == 36) {
                        mViewModel.getDeviceList(this)
                    } else {
                        showToast(getString(R.string.device_list_warning_cannot_load_local_devices))
                    }
                }
                else -> showToast(getString(R.string.common_error))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lookup uses the device id, or an empty string when it is null. The observers use the
        // fragment as their owner, not viewLifecycleOwner.
        mViewModel.run {
            getLocalIp(groupManager.deviceId.value.orEmpty())
            actionObservable.observe(this@DeviceListFragment, this@DeviceListFragment.actionObservable)
            localIpResponse.observe(this@DeviceListFragment, localIpObserver)
            deviceListObservable.observe(this@DeviceListFragment, deviceListObserver)
            devicePropsListObservable.observe(this@DeviceListFragment, devicePropsListObserver)
        }

        // onCreateView also requests the list from the current group id value, so a load can start
        // from either place.
        groupManager.groupId.observe(this@DeviceListFragment, groupId)

        val systemType = requireArguments()["systemType"] as SystemType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, container, false)
        binding.viewModel = mViewModel
        // Setting the lifecycle owner lets the binding expressions on viewModel follow the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        // This path skips the 36-character check, and a null group id value loads nothing here.
        groupManager.groupId.value?.let { mViewModel.getDeviceList(it.content.orEmpty()) }

        binding.run {
            devicesRecyclerView.run {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = mAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
        return binding.root
    }

    override fun onSlaveUpdateClick(device: SlaveDevice) {
        localIp?.let {
            // The offline check runs only once a local IP is known. A disconnected slave gets an
            // info message instead of navigation.
            if (device.connectionState == CloudConnectionState.DISCONNECTED) {
                requireContext().showInfo(requireContext().getString(R.string.common_device_offline_error))
                return
            }

            // Only admins can navigate, and a slave with no firmware info does nothing even for an
            // admin.
            if (accessManager.isAdmin.value!!) {
                device.firmware?.let { firmware ->
                    val directions = DeviceListGraphDirections.actionGlobalDeviceFirmwareDevice(
                        device.productName,
                        firmware.pendingFwVersion,
                        device.serialId,
                        it,
                        port ?: 0,
                        device.brand,
                        device.slaveDeviceId
                    )
                    // A missing port is sent as 0.
                    findNavController().navigate(directions)
                }
            } else {
                requireContext().showInfo(requireContext().getString(R.string.common_no_access_message))
            }
        }
    }

    /**
     * Unlike the slave path, there is no connection or admin check here. The slave device id
     * argument is fixed at 0 and the type stands in the brand position.
     */
    override fun onUpdateButtonClick(props: CloudDeviceProps) {
        localIp?.let {
            findNavController().navigate(
                DeviceListGraphDirections.actionGlobalDeviceFirmwareDevice(
                    props.name,
                    props.desiredVersion,
                    props.serialNumber,
                    it,
                    port ?: 0,
                    props.type,
                    0
                )
            )
        }
    }
}
