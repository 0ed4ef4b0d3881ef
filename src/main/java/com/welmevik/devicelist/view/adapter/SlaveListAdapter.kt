/*
 * Binds slave devices into RecyclerView rows, each using a data-bound item layout. Each bind
 * passes the device to the row binding and writes a localized connection label. It then uses the
 * firmware versions, the current feature response and the pro-build flag to decide whether the row
 * shows a firmware-update action or an up-to-date tick. Taps on the update action go to the
 * listener with that row's device.
 */
package com.welmevik.devicelist.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.devicelist.databinding.ItemSlaveListBinding
import com.welmevik.devicelist.utils.IDeviceListListener
import com.welmevik.network.model.common.CloudConnectionState
import com.welmevik.network.model.common.SlaveDevice

class SlaveListAdapter(
    private val context: Context, private val featureManager: IFeatureManager,
    private val listener: IDeviceListListener, private val isProApp: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; both the item count and binding read it, so a position refers to
     * whatever it holds at bind time.
     */
    internal var slavesList = ArrayList<SlaveDevice>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSlaveListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_slave_list, parent, false
        )
        return SlaveViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return slavesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val slaveDevice = slavesList[position]
        // An update is offered only when both versions are present and differ: current 1.0 with
        // pending 1.1 gives true, while a missing or empty version leaves it false.
        var showFirmwareUpdate = false
        if (!slaveDevice.firmware?.pendingFwVersion.isNullOrEmpty() && !slaveDevice.firmware?.currentFwVersion.isNullOrEmpty()) {
            showFirmwareUpdate =
                (slaveDevice.firmware?.currentFwVersion != slaveDevice.firmware?.pendingFwVersion)
        }
        (holder as SlaveViewHolder).binding.setProps(slaveDevice)
        slaveDevice.connectionState.let { it ->
            holder.binding.slaveConnectionState.run {
                // Any state other than connected or disconnected falls to the unknown label.
                text = when (it) {
                    CloudConnectionState.CONNECTED -> this@SlaveListAdapter.context.getString(R.string.online)
                    CloudConnectionState.DISCONNECTED -> this@SlaveListAdapter.context.getString(R.string.offline)
                    else -> this@SlaveListAdapter.context.getString(R.string.device_list_unknown)
                }
            }
        }
        // If no feature response is available yet, neither control's visibility is touched, so a
        // recycled holder keeps what it showed for its previous device.
        featureManager.availableFeature.value?.let { availableFeatureResponse ->
            if (isProApp) {
                if (availableFeatureResponse.forceUpdate) {
                    if (showFirmwareUpdate) {
                        holder.binding.slaveUpdate.visibility = VISIBLE
                        holder.binding.slaveTxvUpdated.visibility = GONE
                    } else {
                        holder.binding.slaveUpdate.visibility = GONE
                        holder.binding.slaveTxvUpdated.visibility = VISIBLE
                    }
                } else {
                    holder.binding.slaveUpdate.visibility = GONE
                    holder.binding.slaveTxvUpdated.visibility = GONE
                }
            } else {
                if (availableFeatureResponse.forceUpdate || availableFeatureResponse.requestUpdate) {
                    if (showFirmwareUpdate) {
                        holder.binding.slaveUpdate.visibility = VISIBLE
                        holder.binding.slaveTxvUpdated.visibility = GONE
                    } else {
                        holder.binding.slaveUpdate.visibility = GONE
                        holder.binding.slaveTxvUpdated.visibility = VISIBLE
                    }
                } else {
                    holder.binding.slaveUpdate.visibility = GONE
                    holder.binding.slaveTxvUpdated.visibility = GONE
                }
            }
        }
        holder.binding.slaveUpdate.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_hamburger_firmware, 0
        )
        // Set on every bind so a recycled holder reports the device it now displays, not the one
        // it was first bound to.
        holder.binding.slaveUpdate.setOnClickListener {
            listener.onSlaveUpdateClick(slaveDevice)
        }
        holder.binding.slaveTxvUpdated.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_ticks_green, 0
        )
    }

    inner class SlaveViewHolder(internal val binding: ItemSlaveListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
