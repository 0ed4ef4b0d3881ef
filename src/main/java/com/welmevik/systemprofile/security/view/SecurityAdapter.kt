/*
 * Shows a list of connected users in a RecyclerView, with an invitation row at the top, and sends
 * role changes and disconnects to the security view model. Rows are held in userList, and
 * userPosition marks one extra row type; both drive the row types, which in turn pick the view
 * holder. User rows bind a role spinner whose selection calls updateSecurityLevel. The invitation
 * row opens a popup menu that writes the chosen level into viewModel.securityLevel. Swiping left
 * on an ordinary user row disconnects that user, removes the row and keeps userPosition pointing
 * at the same item.
 */
package com.welmevik.systemprofile.security.view

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupMenu

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.R
import com.welmevik.systemprofile.databinding.ItemConnectedUserBinding
import com.welmevik.systemprofile.databinding.ItemSecurityInvitationBinding
import com.welmevik.systemprofile.security.viewmodel.ISecurityViewModel

import java.util.Locale

/**
 * Also takes swipe callbacks through IItemSwipeTouchable, so the same list that feeds the rows is
 * the one that swipeLeft edits.
 */
class SecurityAdapter(
    private val context: Context,
    private val viewModel: ISecurityViewModel,
    private val userManager: IUserManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IItemSwipeTouchable {
    /**
     * Index of the row given view type -1; at 0 it marks no extra row, because position 0 is
     * always the invitation row.
     */
    var userPosition = 0
    /**
     * Holds mixed content, which is why it is typed Any: the row at position 0 is the invitation,
     * and the other rows are cast to ConnectedUser when bound or swiped.
     */
    val userList: MutableList<Any> = ArrayList()

    override fun getItemCount() = userList.size

    /**
     * The position 0 check comes first, so even when userPosition is 0 the first row stays type
     * -3.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) {
        -3
    } else if (position == userPosition) {
        -1
    } else {
        0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> {
                val user = userList[position] as ConnectedUser
                // Selection events are ignored until the user touches the spinner
                var isDisplayed = true
                // The spinner is shown only for viewer, manager or admin roles, compared in lower
                // case, and never for the signed-in user's own row.
                val displayEditMode =
                    ((user.role.lowercase(Locale.getDefault()) == AccessType.MANAGER.value) || (user.role.lowercase(Locale.getDefault()) == AccessType.VIEWER.value) || (user.role.lowercase(Locale.getDefault()) == AccessType.ADMIN.value)) && user.id != userManager.userId
                holder.binding.connectedUser = user
                holder.binding.visibility = displayEditMode
                val spinner = holder.binding.spinnerRole
                spinner.adapter = holder.arrayAdapter
                if (displayEditMode) {
                    // The index must match the order of spinnerValueItems (viewer, manager,
                    // admin), so a lower-case "manager" role selects 1; any other allowed role
                    // falls through to 2. The false argument turns off the selection animation.
                    spinner.setSelection(
                        if (user.role.lowercase(Locale.getDefault()) == AccessType.VIEWER.value) {
                            0
                        } else if (user.role.lowercase(Locale.getDefault()) == AccessType.MANAGER.value) {
                            1
                        } else {
                            2
                        },
                        false
                    )
                }
                // Returning false lets the spinner still handle the touch and open its dropdown;
                // the listener only clears the flag first.
                spinner.setOnTouchListener { _, e ->
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        isDisplayed = false
                    }
                    false
                }
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener,
                    AdapterView.OnItemClickListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Spinners fire onItemSelected when the adapter or selection is set during
                        // binding, so this guard keeps a rebind from sending an update.
                        if (!isDisplayed) {
                            // Reads adapterPosition when the event fires rather than the bind-time
                            // position, so the right user is still found after earlier rows were
                            // swiped away.
                            val user1 = userList[holder.adapterPosition] as ConnectedUser
                            // Stores the new role on the item so that a later rebind selects the
                            // same spinner entry the user picked.
                            user1.role = holder.spinnerValueItems[position]
                            viewModel.updateSecurityLevel(user1.id, holder.spinnerValueItems[position])
                        }
                    }

                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                holder.binding.executePendingBindings()
            }
            is InvitationViewHolder -> {
                holder.binding.viewModel = viewModel
                holder.binding.executePendingBindings()
                // The listener is attached again on every bind; each click builds a new popup.
                holder.binding.securityLevel.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val materialButton = view as MaterialButton
                        val wrapper = ContextThemeWrapper(
                            materialButton.context,
                            R.style.NoPopupAnimation
                        )
                        // The themed wrapper applies R.style.NoPopupAnimation to the menu that is
                        // anchored at the start edge of the button.
                        val popup = PopupMenu(wrapper, view, Gravity.START)
                        popup.menuInflater.inflate(R.menu.menu_security_level, popup.menu)
                        popup.setOnMenuItemClickListener(object :
                            PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                                when (menuItem.itemId) {
                                    R.id.action_viewer -> {
                                        (view as MaterialButton).text =
                                            context.getString(R.string.viewer)
                                        // Stores the enum name, not the value string that the
                                        // spinner rows use.
                                        viewModel.securityLevel.value = AccessType.VIEWER.name
                                    }
                                    R.id.action_manager -> {
                                        (view as MaterialButton).text =
                                            context.getString(R.string.manager)
                                        viewModel.securityLevel.value = AccessType.MANAGER.name

                                    }
                                    R.id.action_admin -> {
                                        (view as MaterialButton).text =
                                            context.getString(R.string.security_level_admin)
                                        viewModel.securityLevel.value = AccessType.ADMIN.name
                                    }
                                }
                                // Returns true for any item, matched or not, which marks the click
                                // as handled.
                                return true
                            }
                        })
                        popup.show()
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType != -3) {
        // Types -1 and 0 both get the connected-user layout, so the extra row at userPosition
        // binds exactly like an ordinary user row.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_connected_user, parent, false
        ) as ItemConnectedUserBinding
        UserViewHolder(binding)
    } else {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_security_invitation, parent, false
        )
        InvitationViewHolder(binding as ItemSecurityInvitationBinding)
    }

    /**
     * Only type 0 rows react, so swiping the invitation row or the row at userPosition does
     * nothing.
     */
    override fun swipeLeft(position: Int) {
        if (getItemViewType(position) == 0) {
            val connectedUser = userList[position] as ConnectedUser
            // Compares the raw role without lower-casing, unlike the spinner checks in binding.
            if (connectedUser.role == AccessType.SERVICE_PARTNER.value) {
                viewModel.disconnectServicePartner(connectedUser.id)
            } else {
                viewModel.disconnectConnectedUser(connectedUser.id)
            }
            // The item is removed locally right away, without waiting for the view model call to
            // finish.
            userList.removeAt(position)
            // Keeps the marked row on the same item: with userPosition 3, swiping row 1 makes it
            // 2, while swiping row 5 leaves it at 3.
            if (position < userPosition) {
                userPosition--
            }
            notifyItemRemoved(position)
        }
    }

    private inner class InvitationViewHolder(
        val binding: ItemSecurityInvitationBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class UserViewHolder(
        val binding: ItemConnectedUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Role values sent to the view model, indexed by spinner position; the order must match
         * spinnerItems below.
         */
        var spinnerValueItems = ArrayList<String>()
        lateinit var arrayAdapter: ArrayAdapter<String>

        init {
            val context = binding.textViewEmail.context
            // Built once per holder in init, so recycled holders reuse the same lists and adapter
            // across binds.
            spinnerValueItems = arrayListOf(
                AccessType.VIEWER.value,
                AccessType.MANAGER.value,
                AccessType.ADMIN.value
            )
            val spinnerItems = ArrayList<String>().apply {
                add(context.getString(R.string.viewer))
                add(context.getString(R.string.manager))
                add(context.getString(R.string.security_level_admin))
            }

            // Uses the localized labels for display, while onItemSelected maps the chosen index
            // back through spinnerValueItems.
            arrayAdapter = ArrayAdapter<String>(
                binding.spinnerRole.context,
                R.layout.item_spinner,
                spinnerItems
            )
            arrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        }
    }
}
