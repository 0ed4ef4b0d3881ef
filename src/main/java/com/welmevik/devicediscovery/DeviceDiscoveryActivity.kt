package com.welmevik.devicediscovery

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.welmevik.consumer.R
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import com.welmevik.devicediscovery.databinding.ActivityDeviceDiscoveryBinding
import com.welmevik.devicediscovery.utils.navigation.DeviceDiscoveryRouter
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.viewmodel.DeviceDiscoveryViewModel
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.android.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Adds a device (started by the main screen for a result): its steps run in the discovery graph,
 * and the pairing step returns the paired device as the Parcelable extra "device".
 */
class DeviceDiscoveryActivity : BaseActivity() {

    override val kodein = Kodein.lazy {
        extend(parentKodein, copy = Copy.NonCached)
        bind<IDeviceDiscoveryRouter>() with singleton { router }
        // the QR code step asks for the camera and location through the activity
        bind<IPermissionsGuarantee>() with singleton { this@DeviceDiscoveryActivity }
    }

    private val parentKodein by closestKodein()

    private val router: IDeviceDiscoveryRouter by lazy {
        DeviceDiscoveryRouter(Navigation.findNavController(this, R.id.nav_host_fragment))
    }

    private val viewModel: DeviceDiscoveryViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(DeviceDiscoveryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDeviceDiscoveryBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_device_discovery)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
