/*
 * Shows a list of DeviceProps as item_device rows, each bound to its props and to the scanning
 * view model given at construction. submit swaps in a new list and redraws every row.
 * onBindViewHolder pushes the row's values into its binding.
 */
package com.welmevik.devicediscovery.scanning.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.databinding.ItemDeviceBinding
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel

/**
 * The found devices, one item_device row each; a tap goes to the view model.
 */
class DeviceScanningAdapter(private val viewModel: IDeviceScanningViewModel) :
    RecyclerView.Adapter<DeviceScanningAdapter.ViewHolder>() {

    private var devices: List<DeviceProps> = emptyList()

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row with no item-level
     * diffing; an empty list gives zero rows.
     */
    fun submit(list: List<DeviceProps>) {
        devices = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_device, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.props = devices[position]
        holder.binding.viewModel = viewModel
        // Applies the new values now instead of on the next frame, so a recycled row is not
        // measured with the previous device's values.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = devices.size

    class ViewHolder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)
}
