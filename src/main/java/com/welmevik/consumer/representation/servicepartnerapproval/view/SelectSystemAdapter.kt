/*
 * Lists selectable systems and forwards taps to the view model. Each row's click clears the
 * selection flag on every item and requests their redraw. It then marks the tapped item and
 * reports it through onSystemItemClick if its role is ADMIN, or calls showPermissionError
 * otherwise.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.consumer.databinding.ItemSelectSystemBinding
import com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.IServicePartnerApprovalViewModel
import com.welmevik.consumer.representation.servicepartnerapproval.viewmodel.ServicePartnerApprovalViewModel
import com.welmevik.network.model.common.grants.AccessType

class SelectSystemAdapter(viewModel: ServicePartnerApprovalViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val viewModel: IServicePartnerApprovalViewModel = viewModel
    var mList = ArrayList<SelectSystemProps>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = holder as SelectSystemViewHolder
        val systemName = mList[position]
        viewHolder.binding.props = systemName
        viewHolder.binding.root.setOnClickListener {
            // The reset comes first, so at most one row stays selected, and a non-admin tap leaves
            // none selected.
            mList.forEachIndexed { index, systemProps ->
                systemProps.isSelected = false
                notifyItemChanged(index)
                if (index == viewHolder.adapterPosition) {
                    // This fires once, at the tapped row's index: tapping row 1 of 4 also
                    // refreshes row 3.
                    notifyItemChanged(itemCount - 1)
                }
            }
            /**
             * only admins can select a system,
             * other roles get a permission error
             */
            if (systemName.userRole == AccessType.ADMIN) {
                // Set after the reset loop, so this flag survives it.
                systemName.isSelected = true
                viewModel.onSystemItemClick(systemName)
            } else {
                viewModel.showPermissionError()
            }
        }
        // Binds the props now rather than on the next frame.
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectSystemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_select_system,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class SelectSystemViewHolder(val binding: ItemSelectSystemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
