/*
 * Shows Wi-Fi networks as rows in a RecyclerView. Each row binds its network and the view model
 * through data binding, shows a lock icon for PSK networks and picks a signal icon from the RSSI.
 * A tap routes to the configuration screen with the row's SSID and auth value.
 */
package com.welmevik.devicediscovery.wifiselection.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.databinding.ItemWifiselectionBinding
import com.welmevik.devicediscovery.utils.navigation.IDeviceDiscoveryRouter
import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel
import com.welmevik.devicediscovery.wifiselection.viewmodel.WifiSelectionViewModel
import com.welmevik.network.model.common.local.SecurityType
import com.welmevik.network.model.response.local.WifiNetwork

internal class WifiSelectionAdapter(
    viewModel: WifiSelectionViewModel,
    private val router: IDeviceDiscoveryRouter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewModel: IWifiSelectionViewModel = viewModel

    /**
     * getItemCount and onBindViewHolder read this list directly; after changing it, a notify call
     * is needed for RecyclerView to redraw.
     */
    var list = arrayListOf<WifiNetwork>()
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemWifiselectionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_wifiselection,
            parent,
            false)
        return DeviceItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DeviceItemViewHolder.
        val deviceItemViewHolder = holder as DeviceItemViewHolder
        val item = list[position]
        deviceItemViewHolder.binding.props = item
        deviceItemViewHolder.binding.viewModel = viewModel

        val condition = item.auth == SecurityType.PSK.value
        val imageView = holder.itemView.findViewById<ImageView>(R.id.imgLock)!!
        // INVISIBLE rather than GONE keeps the icon's space, so the text stays aligned across
        // rows.
        imageView.visibility = if (condition) View.VISIBLE else View.INVISIBLE

        // Buckets are in dBm: -55 falls in -60..-51 and gets ic_network_wifi_3, while anything
        // below -70 or above 0 gets ic_network_wifi_1.
        val signalStrength = item.rssi

        // Set the appropriate drawable for the signal strength image view
        when (signalStrength) {
            in -50..0 -> holder.itemView.findViewById<ImageView>(R.id.imgWifi)!!.setImageResource(R.drawable.ic_network_wifi_4)
            in -60..-51 -> holder.itemView.findViewById<ImageView>(R.id.imgWifi)!!.setImageResource(R.drawable.ic_network_wifi_3)
            in -70..-61 -> holder.itemView.findViewById<ImageView>(R.id.imgWifi)!!.setImageResource(R.drawable.ic_network_wifi_2)
            else -> holder.itemView.findViewById<ImageView>(R.id.imgWifi)!!.setImageResource(R.drawable.ic_network_wifi_1)
        }

        // The tap passes the row's SSID and auth value to the router; a null SSID throws at that
        // point.
        val clickListener = View.OnClickListener {
            if (item.auth == SecurityType.PSK.value) {
                router.navigateWifiSelectionToWifiConfiguration(item.ssid!!, item.auth)
            } else {
                router.navigateWifiSelectionToWifiConfiguration(item.ssid!!, item.auth)
            }
        }

        // Set click listener to the network item
        deviceItemViewHolder.binding.wifiNetworkItem.setOnClickListener(clickListener)
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous network.
        deviceItemViewHolder.binding.executePendingBindings()
    }

    /**
     * Keeps the row binding so onBindViewHolder can set variables and listeners without inflating
     * again.
     */
    inner class DeviceItemViewHolder(val binding: ItemWifiselectionBinding) : RecyclerView.ViewHolder(binding.root)
}
