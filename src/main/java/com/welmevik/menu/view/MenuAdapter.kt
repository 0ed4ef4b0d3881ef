/*
 * Feeds a RecyclerView from a mixed list of CommonTextProps title rows and MenuSubTitleProps
 * submenu rows. getItemViewType maps each element's class to type 0 or 1, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder casts the element and sets it as that
 * binding's props. One selected position, shared by both row kinds, drives the highlight. Tapping
 * a submenu row moves that position and then hands the row's function to the click listener. The
 * profile submenu row can also show an alert badge, based on feature manager values.
 */
package com.welmevik.menu.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.menu.databinding.ItemMenuTitleBinding
import com.welmevik.menu.databinding.ItemSubMenuBinding
import com.welmevik.menu.props.MenuSubTitleProps
import com.welmevik.menu.utils.IMenuClickListener

import java.util.ArrayList

import props.CommonTextProps

class MenuAdapter(
    listener: MenuFragment,
    private val featureManager: IFeatureManager,
    private val context: Context,
    private val isConsumerApp: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The fragment is kept only as an IMenuClickListener, and onItemClicked is the one call made
     * on it.
     */
    private val listener: IMenuClickListener = listener
    /**
     * Each element must be CommonTextProps or MenuSubTitleProps, or getItemViewType throws; the
     * adapter sends no change notification when this list is replaced or edited.
     */
    var menuList: ArrayList<Any> = ArrayList()
    /**
     * -1 means no row is selected. Rows read it to set isSelected.
     */
    private var selectedPos = -1

    /**
     * These numbers must match the ones getItemViewType returns; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MenuTitleViewHolder(
                ItemMenuTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> SubMenuViewHolder(
                ItemSubMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw ViewHolderIllegalStateException()
        }
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (menuList[position]) {
            is CommonTextProps -> 0
            is MenuSubTitleProps -> 1
            else -> throw ViewTypeIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MenuTitleViewHolder -> {
                // Title rows read the highlight too, but only submenu clicks change selectedPos.
                holder.itemView.isSelected = selectedPos == position
                val menuTitle = menuList[position] as CommonTextProps
                holder.binding.props = menuTitle
            }
            is SubMenuViewHolder -> {
                val subMenu = menuList[position] as MenuSubTitleProps
                holder.binding.props = subMenu
                holder.itemView.isSelected = selectedPos == position
                val isProfileSettingUpdateAvailable = featureManager.isFirmwareUpdateAvailable.value
                // When the value is null the whole block is skipped, and the alert keeps whatever
                // visibility it already has.
                isProfileSettingUpdateAvailable?.let {
                    // The badge is hidden first, so it shows only when every check below passes.
                    holder.binding.alert.visibility = View.GONE
                    // The profile row is found by comparing its title with the localized profile
                    // string, and the badge also needs the flag true and the consumer app.
                    if (subMenu.title == context.getString(R.string.profile) && it && isConsumerApp) {
                        // Either flag being true shows the badge; both false or null leave it
                        // hidden.
                        if (featureManager.availableFeature.value?.requestUpdate == true) {
                            holder.binding.alert.visibility = View.VISIBLE
                        } else if (featureManager.availableFeature.value?.forceUpdate == true) {
                            holder.binding.alert.visibility = View.VISIBLE
                        }
                    }
                }
                holder.binding.menuCellLayout.setOnClickListener {
                    // The previously selected row and the holder's current place (layoutPosition)
                    // are both redrawn before the click command is
                    // forwarded.
                    if (selectedPos >= 0) notifyItemChanged(selectedPos)
                    // Example: with selectedPos 2, a tap on row 5 redraws row 2 unhighlighted,
                    // stores 5, and then redraws row 5 highlighted.
                    selectedPos = holder.layoutPosition
                    notifyItemChanged(selectedPos)
                    listener.onItemClicked(subMenu.function)
                }
                // RecyclerView will not reuse this holder for another position.
                holder.setIsRecyclable(false)
            }
            else -> throw  BindViewHolderIllegalStateException()
        }
    }

    /**
     * Exposes the generated binding, so onBindViewHolder can set props and reach child views.
     */
    inner class MenuTitleViewHolder(val binding: ItemMenuTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SubMenuViewHolder(val binding: ItemSubMenuBinding) :
        RecyclerView.ViewHolder(binding.root)
}
