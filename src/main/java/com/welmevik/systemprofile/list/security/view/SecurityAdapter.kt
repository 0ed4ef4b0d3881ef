/*
 * Shows an invitation form at row 0 and connected users in the rows below it, and sends user
 * actions to the security view model. submitList fills userList with a placeholder followed by the
 * users. getItemViewType maps each position to a form, marked-row or ordinary-row type, and
 * onCreateViewHolder builds the matching binding. User rows change their role through a spinner,
 * and swipeLeft disconnects ordinary rows and removes them locally, keeping userPosition in step.
 */
package com.welmevik.systemprofile.list.security.view

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.databinding.ItemConnectedUserBinding
import com.welmevik.systemprofile.databinding.ItemSecurityInvitationBinding
import com.welmevik.systemprofile.list.security.viewmodel.ISecurityViewModel
import com.welmevik.systemprofile.list.security.viewmodel.SecurityViewModel
import java.util.Locale

class SecurityAdapter(
    private val context: Context?,
    viewModel: SecurityViewModel,
    private val userManager: IUserManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemSwipeTouchable {

    private val viewModel: ISecurityViewModel = viewModel
    /**
     * Set each time a form holder is created, so it refers to the most recently inflated form.
     */
    var inviteFormBinding: ItemSecurityInvitationBinding? = null
    /**
     * Index 0 holds a Unit placeholder for the form, so the user at index n of the list passed to
     * submitList sits at position n + 1.
     */
    val userList = ArrayList<Any>()
    /**
     * Position of the row reported as type -1. Position 0 is checked first, so the default of 0
     * marks no user row.
     */
    var userPosition = 0

    /**
     * Only type -3 gets the form layout. Types -1 and 0 both get a user row and differ only in how
     * swipes are handled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == -3) {
            inviteFormBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_security_invitation,
                parent,
                false
            )
            InvitationViewHolder(inviteFormBinding!!)
        } else {
            val binding = DataBindingUtil.inflate<ItemConnectedUserBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_connected_user,
                parent,
                false
            )
            UserViewHolder(binding)
        }


    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                -3
            }
            // Example: with userPosition 2, positions 0, 1, 2 and 3 give -3, 0, -1 and 0.
            userPosition -> {
                -1
            }
            else -> {
                0
            }
        }
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            // Only user holders reach this cast, and they are never created for position 0, which
            // holds the Unit placeholder.
            val connectedUser = userList[position] as ConnectedUser
            // Starts as true, so the selection events fired by assigning the adapter and calling
            // setSelection below are ignored. The first touch on the spinner clears it, and each
            // bind captures a fresh flag.
            var isTouchingSpinner = true
            // Roles are lowercased with the ROOT locale, so the comparison does not depend on the
            // device language.
            val isRole = connectedUser.role.lowercase(Locale.ROOT) == AccessType.MANAGER.value ||
                    connectedUser.role.lowercase(Locale.ROOT) == AccessType.VIEWER.value ||
                    connectedUser.role.lowercase(Locale.ROOT) == AccessType.ADMIN.value
            // True only for a viewer, manager or admin row whose id differs from the one
            // userManager returns. Any other role, or a matching id, gives false, and this flag
            // drives the binding's visibility.
            val isNotCurrentUser = if (!isRole) {
                false
            } else {
                connectedUser.id != userManager.getUserId()
            }
            holder.binding.connectedUser = connectedUser
            holder.binding.visibility = (isNotCurrentUser)
            holder.binding.spinnerRole.adapter = holder.arrayAdapter
            if (isNotCurrentUser) {
                // The index order matches spinnerValueItems: viewer 0, manager 1, anything else 2,
                // which can only be admin here. The false argument skips the selection animation.
                holder.binding.spinnerRole.setSelection(
                    if (connectedUser.role.lowercase(Locale.ROOT) == AccessType.VIEWER.value) 0 else if (connectedUser.role.lowercase(
                            Locale.ROOT
                        ) == AccessType.MANAGER.value
                    ) 1 else 2, false
                )
            }
            // Returning false leaves the touch for the spinner to handle, so the dropdown still
            // opens.
            holder.binding.spinnerRole.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    isTouchingSpinner = false
                }
                false
            }
            holder.binding.spinnerRole.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener,
                AdapterView.OnItemClickListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    if (!isTouchingSpinner) {
                        // absoluteAdapterPosition reads the row's current position, which may
                        // differ from the bound one if rows were removed since then.
                        val connectedUserModel: ConnectedUser = userList.get(holder.absoluteAdapterPosition) as ConnectedUser
                        // The model keeps the AccessType value at the selected index, the same
                        // value the view model is sent.
                        connectedUserModel.role = holder.spinnerValueItems[i]
                        viewModel.updateSecurityLevel(connectedUserModel.id, holder.spinnerValueItems[i] )
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}

                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                }
            }

            // Service partner and two other fixed AccessType values get localized labels. Any
            // other role string is shown as it is.
            if (connectedUser.role.lowercase(Locale.ROOT) == AccessType.SERVICE_PARTNER.value)
                holder.binding.textViewRole.text = context!!.getString(R.string.service_partner)
            else if (connectedUser.role.lowercase(Locale.ROOT) == AccessType.HEATPUMP24.value)
                holder.binding.textViewRole.text = context!!.getString(R.string.heatpump24_account)
            else if (connectedUser.role.lowercase(Locale.ROOT) == AccessType.ADMIN.value)
                holder.binding.textViewRole.text = context!!.getString(R.string.security_level_admin)
            else
                holder.binding.textViewRole.text = connectedUser.role
            holder.binding.executePendingBindings()
        } else if (holder is InvitationViewHolder) {
            holder.binding.viewModel = viewModel
            holder.binding.executePendingBindings()

            holder.binding.securityLevel.setOnClickListener {
                val btnSecurityLevel = it as MaterialButton
                val contextThemeWrapper =
                    ContextThemeWrapper(btnSecurityLevel.context, R.style.NoPopupAnimation)
                val popup = PopupMenu(contextThemeWrapper, it, Gravity.START)
                popup.menuInflater.inflate(R.menu.menu_security_level, popup.menu)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_viewer -> {
                            btnSecurityLevel.text = context!!.getString(R.string.viewer)
                            // Stores the enum name here, not the value that the role spinner
                            // sends.
                            viewModel.securityLevel.value = AccessType.VIEWER.name
                        }
                        R.id.action_manager -> {
                            btnSecurityLevel.text = context!!.getString(R.string.manager)
                            viewModel.securityLevel.value = AccessType.MANAGER.name
                        }
                        R.id.action_admin -> {
                            btnSecurityLevel.text = context!!.getString(R.string.security_level_admin)
                            viewModel.securityLevel.value = AccessType.ADMIN.name
                        }
                    }
                    true
                }

                popup.show()
            }
        }
    }

    /**
     * Shows the connected users below the invitation form (position 0).
     */
    fun submitList(users: List<ConnectedUser>?) {
        // The list is rebuilt rather than diffed, and notifyDataSetChanged below rebinds every
        // row. A null list leaves only the form.
        userList.clear()
        userList.add(Unit)
        users?.let { userList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun swipeLeft(position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // Type 0 excludes position 0, so the placeholder is never cast here.
                val connectedUserModel: ConnectedUser = userList[position] as ConnectedUser
                if (connectedUserModel.role.lowercase(Locale.ROOT) == AccessType.SERVICE_PARTNER.value) {
                    viewModel.disconnectServicePartner(connectedUserModel.id)
                } else {
                    viewModel.disconnectConnectedUser(connectedUserModel.id)
                }
                // The row is removed locally right away, without waiting for the request's result.
                userList.removeAt(position)
                // Keeps userPosition on the same row. With userPosition 4, removing position 2
                // moves it to 3, while removing position 5 leaves it at 4.
                if (position < userPosition) {
                    userPosition--
                }
                notifyItemRemoved(position)
            }
            // one's own row and the invitation form stay: redrawn, the swiped row comes back
            else -> notifyItemChanged(position)
        }
    }

    inner class InvitationViewHolder(val binding: ItemSecurityInvitationBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class UserViewHolder(val binding: ItemConnectedUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept in the same order as the labels below, so spinner index i names both the label
         * shown and the AccessType value sent.
         */
        var spinnerValueItems: ArrayList<String> = ArrayList()
        /**
         * Built once per holder in init and reattached to the spinner on each bind.
         */
        lateinit var arrayAdapter: ArrayAdapter<String>

        init {
            val context = binding.textViewEmail.context

            spinnerValueItems.add(AccessType.VIEWER.value)
            spinnerValueItems.add(AccessType.MANAGER.value)
            spinnerValueItems.add(AccessType.ADMIN.value)

            val spinnerItems = ArrayList<String>()
            spinnerItems.add(context.getString(R.string.viewer))
            spinnerItems.add(context.getString(R.string.manager))
            spinnerItems.add(context.getString(R.string.security_level_admin))

            arrayAdapter = ArrayAdapter<String>(
                binding.spinnerRole.context,
                R.layout.item_spinner,
                spinnerItems
            )
            arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        }
    }
}
