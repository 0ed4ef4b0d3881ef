/*
 * Renders a user's permission grants as a swipeable list and revokes a grant when its row is
 * swiped left. Rows come from mList, which the owner fills and refreshes; each row shows the
 * client id plus read and write scope labels. Swiping reaches through the shared
 * ProfileSettingsViewModel to its connection service, repository and user manager.
 */
package com.welmevik.appsettings.profilesettings.permissions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.databinding.ItemPermissionBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.network.model.common.PermissionScope
import com.welmevik.network.model.common.Permissions

class PermissionAdapter(private val viewModel: ProfileSettingsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemSwipeTouchable {

    /**
     * Public and mutable: the owning fragment clears and refills this same instance, then calls
     * notifyDataSetChanged, so adapter and owner share one list.
     */
    var mList: ArrayList<Permissions> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_permission,
            parent,
            false
        ) as ItemPermissionBinding
        return PermissionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PermissionViewHolder) {
            val permissions = mList[position]
            holder.binding.titleTxv.text = permissions.clientId
            // A null scopes list gives null == true, which is false, so both labels are hidden;
            // for example scopes [READSYSTEM] shows only the read label.
            holder.binding.scopeReadTxv.visibility = if (
                permissions.scopes?.any { it == PermissionScope.READSYSTEM } == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            holder.binding.scopeWriteTxv.visibility = if (
                permissions.scopes?.any { it == PermissionScope.WRITESYSTEM } == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Called with an adapter position that must lie within mList, or removeAt throws.
     */
    override fun swipeLeft(position: Int) {
        // A null clientId skips both the network check and the delete request, but the row is
        // still removed below.
        mList[position].clientId?.let {
            if (viewModel.connectionService.isNetworkAvailable().not()) {
                viewModel.actionMediator.value =
                    Event(ProfileSettingsViewModelEvent.NO_NETWORK)
            } else {
                viewModel.repository.deleteUserPermission(
                    viewModel.userManager.getUserId(), it
                )
            }
        }
        // The row is removed when the request is issued rather than when it completes, so the list
        // updates at once; notifyItemRemoved animates only that row instead of rebinding all of
        // them.
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class PermissionViewHolder(val binding: ItemPermissionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
