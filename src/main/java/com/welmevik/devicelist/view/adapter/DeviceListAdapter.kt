/*
 * Shows one card per cloud device in a RecyclerView, filling each card from the CloudDeviceProps
 * at the same position in deviceList. Each bind writes the version and online text and picks
 * whether the update button or the updated tick shows, based on the app flavour, the current
 * feature flags and the item. It then lists the accessories as plain text rows and nests a fresh
 * SlaveListAdapter for the slave devices. Taps on the update button pass admin and force-update
 * checks before reaching the listener. The same listener, feature manager and flavour flag are
 * handed down to each slave adapter.
 */
package com.welmevik.devicelist.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.devicelist.CloudDeviceProps
import com.welmevik.devicelist.databinding.ItemDeviceListBinding
import com.welmevik.devicelist.utils.IDeviceListListener
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.network.model.common.CloudConnectionState

/**
 * isProApp selects which feature flag unlocks the update views in onBindViewHolder.
 */
class DeviceListAdapter(
    private val context: Context,
    private val accessManager: IAccessManager,
    private val featureManager: IFeatureManager,
    listener: DeviceListFragment,
    private val isProApp: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment is kept only through its IDeviceListListener side, and that is the only side
     * this adapter and the slave adapters it builds are given.
     */
    private val listener: IDeviceListListener = listener

    /**
     * Backs every row by position and sets the item count; nothing in this adapter changes the
     * list or notifies when it is replaced.
     */
    internal var deviceList: ArrayList<CloudDeviceProps> = arrayListOf()


    inner class DeviceViewHolder(
        val binding: ItemDeviceListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Looked up once per holder, so the vertical LinearLayoutManager stays in place while the
        // adapter on it is swapped on each bind.
        val recyclerView: RecyclerView = binding.root.findViewById<RecyclerView>(R.id.slavesRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    companion object {

        /**
         * With an update pending, only the button shows; otherwise the tick shows only when both
         * versions are known, so version "2.1" with an empty desiredVersion hides both views.
         */
        private fun handleButtonVisibility(
            binding: ItemDeviceListBinding,
            item: CloudDeviceProps
        ) {
            if (item.updateRequired) {
                binding.update.visibility = View.VISIBLE
                binding.txvUpdated.visibility = View.GONE
            } else {
                binding.update.visibility = View.GONE
                binding.txvUpdated.visibility = if (item.version.isNotEmpty() && item.desiredVersion.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_device_list,
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates DeviceViewHolder, so this cast holds for every
        // holder.
        val deviceViewHolder : DeviceViewHolder  = holder as DeviceViewHolder
        val item =deviceList[position]
        deviceViewHolder.binding.props = item
        // The text is cleared rather than left alone, so a recycled holder never keeps the
        // previous device's version.
        if (!item.version.isNullOrEmpty()) {
            val version = context.getString(R.string.device_list_version) + " " + item.version
            deviceViewHolder.binding.version.text = version
        } else {
            deviceViewHolder.binding.version.text = ""
        }
        val connectionState = item.connectionState
        // Any value besides the two named states reads as unknown.
        val txtConnection: String = when (connectionState) {
            CloudConnectionState.DISCONNECTED -> context.getString(R.string.offline)
            CloudConnectionState.CONNECTED -> context.getString(R.string.online)
            else -> context.getString(R.string.device_list_unknown)
        }
        deviceViewHolder.binding.deviceConnectionState.text = txtConnection
        // With no feature set yet, the block is skipped, so both views keep the visibility left by
        // the holder's last bind or by the layout.
        featureManager.availableFeature.value?.let {
            when {
                // Non-pro builds need forceUpdate or requestUpdate, and pro builds need
                // forceUpdate, before the item decides; for example, requestUpdate true with
                // forceUpdate false reaches handleButtonVisibility only when isProApp is false.
                isProApp.not() && (it.forceUpdate || it.requestUpdate).not() -> {
                    deviceViewHolder.binding.update.visibility = View.GONE
                    deviceViewHolder.binding.txvUpdated.visibility = View.GONE
                }
                isProApp && it.forceUpdate.not() -> {
                    deviceViewHolder.binding.update.visibility = View.GONE
                    deviceViewHolder.binding.txvUpdated.visibility = View.GONE
                }
                else -> handleButtonVisibility(deviceViewHolder.binding, item)
            }
        }
        deviceViewHolder.binding.update.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hamburger_firmware,
                0
            )
            // Checks run at tap time against the item captured at bind: offline devices get an
            // error, and only an admin with forceUpdate on reaches the listener, so a button shown
            // through requestUpdate alone still answers with the no-access message.
            setOnClickListener {
                if (item.connectionState == CloudConnectionState.DISCONNECTED) {
                    context.showInfo(context.getString(R.string.common_device_offline_error))
                } else {
                    val isAdmin = accessManager.isAdmin.value!!
                    if (isAdmin && featureManager.availableFeature.value?.forceUpdate == true) {
                        listener.onUpdateButtonClick(item)
                    } else {
                        context.showInfo(context.getString(R.string.common_no_access_message))
                    }
                }
            }
        }
        deviceViewHolder.binding.txvUpdated.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_ticks_green,
            0
        )
        deviceViewHolder.binding.deviceAccessories.run {
            // Drops the views added for whichever device this recycled holder showed before.
            removeAllViews()

            val deviceAccessoryArray = item.accessories

            // The container visibility chosen here is not changed again in this block, so it also
            // applies to the rows rebuilt below.
            if (deviceAccessoryArray.isNullOrEmpty()) {
                deviceViewHolder.binding.dividerView.visibility = View.GONE
                visibility = View.GONE
            } else {
                deviceViewHolder.binding.dividerView.visibility = View.VISIBLE
                visibility = View.VISIBLE
                for (deviceAccessory in deviceAccessoryArray) {
                    val textView = TextView(this@DeviceListAdapter.context).apply {
                        text = deviceAccessory.name
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                        height = 120
                        setPadding(0, 15, 0, 5)
                        setTextColor(Color.GRAY)
                    }
                    addView(textView)
                    addView(View(this@DeviceListAdapter.context).apply {
                        minimumHeight = 1
                        minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
                        setBackgroundColor(Color.GRAY)
                    })
                }
            }

            // Everything the loop above added is removed here; the rows that remain are the ones
            // built below, with vertically centred text and dividers only between rows.
            removeAllViews()
            if (deviceAccessoryArray.isNullOrEmpty()) {
                deviceViewHolder.binding.dividerView.visibility = View.GONE
            }
            // The slave divider depends on the slave list alone, whatever the accessories are.
            val slaveDeviceArray = item.slaveDevice
            if (slaveDeviceArray.isNullOrEmpty()) {
                deviceViewHolder.binding.slaveDividerView.visibility = View.GONE
            } else {
                deviceViewHolder.binding.slaveDividerView.visibility = View.VISIBLE
            }

            // Three accessories give five children: three text rows 120 pixels high and two grey
            // dividers with a one-pixel minimum height.
            deviceAccessoryArray?.forEachIndexed { idx, str ->
                val textView = TextView(this@DeviceListAdapter.context).apply {
                    text =  str.name
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    height = 120
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(Color.GRAY)
                }
                addView(textView)

                // Do not add divider displayView for last element
                if (idx != (deviceAccessoryArray.size - 1)) {
                    val divider = View(this@DeviceListAdapter.context).apply {
                        minimumHeight = 1
                        minimumWidth = ViewGroup.LayoutParams.MATCH_PARENT
                        setBackgroundColor(Color.GRAY)
                    }
                    addView(divider)
                }
            }

            // Reset first, so a holder reused for a device without slaves stops showing the
            // previous device's slave rows.
            deviceViewHolder.recyclerView.adapter = null
            slaveDeviceArray?.let {
                // A new adapter is built on every bind and given its own copy of the slave list,
                // then notified because the list is assigned after the adapter is attached.
                val slaveAdapter =
                    SlaveListAdapter(this@DeviceListAdapter.context,featureManager, listener, isProApp)
                deviceViewHolder.recyclerView.adapter = slaveAdapter
                slaveAdapter.slavesList = ArrayList(slaveDeviceArray)
                slaveAdapter.notifyDataSetChanged()
            }
        }
    }
}
