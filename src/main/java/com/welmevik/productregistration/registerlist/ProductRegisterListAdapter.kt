/*
 * Displays two lists of product registrations as one scrolling list: a pending header, the pending
 * items, a registered header, the registered items, and a final register-button row. Callers
 * supply data through updatePendingListUi and updateRegisterListUi. Each call replaces one list
 * and triggers a full rebind. getItemViewType maps each position to one of five view types,
 * onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills it by
 * shifting the position into the right list. The view model goes to both header bindings and the
 * button binding, and the pending list is also saved to default shared preferences as JSON.
 */
package com.welmevik.productregistration.registerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welmevik.consumer.R
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.productregistration.databinding.ItemPendingRegistrationBinding
import com.welmevik.productregistration.databinding.ItemPendingRegistrationHeaderBinding
import com.welmevik.productregistration.databinding.ItemRegisterProductBtnBinding
import com.welmevik.productregistration.databinding.ItemRegisteredProductsBinding
import com.welmevik.productregistration.databinding.ItemRegisteredProductsHeaderBinding
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModel

class ProductRegisterListAdapter(mViewModel: RegisterListViewModel, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Re-exposes the constructor's view model through the interface type, and that reference is
     * what the header and button bindings receive.
     */
    val mViewModel: IRegisterListViewModel = mViewModel

    val pendingRegisterList: ArrayList<ProductRegistrationResponse> = ArrayList()

    val registeredList: ArrayList<ProductRegistrationResponse> = ArrayList()

    override fun getItemCount(): Int {
        // The extra three rows are the two headers and the button, so 2 pending and 3 registered
        // items give 8 rows.
        return pendingRegisterList.size + registeredList.size + 3
    }

    // Layout: pending header, pending items, registered header, registered items, register button
    override fun getItemViewType(position: Int): Int {
        // With 2 pending and 3 registered items: position 0 is the pending header, 1 to 2 are
        // pending items, 3 is the registered header, 4 to 6 are registered items and 7 is the
        // button. With no pending items the range 1..0 is empty, so position 1 falls to the
        // registered header.
        return when (position) {
            0 -> PENDING_REGISTRATION_HEADER
            in 1..pendingRegisterList.size -> PENDING_REGISTRATION
            pendingRegisterList.size + 1 -> REGISTERED_PRODUCTS_HEADER
            in (pendingRegisterList.size + 2)..(pendingRegisterList.size + 1 + registeredList.size) -> REGISTERED_PRODUCTS
            // Every position from 0 to itemCount - 1 matches one branch above, so -1 is returned
            // only for positions outside that range.
            itemCount - 1 -> REGISTRATION_BUTTON
            else -> -1
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PendingRegistrationHeaderHolder -> {
                holder.binding.viewModel = mViewModel
                // The header shows its empty-state view only while the pending list has no
                // entries. Because of this, the header must be rebound whenever that list changes.
                if (pendingRegisterList.isEmpty()) {
                    holder.binding.noPendingRegistration.visibility = View.VISIBLE
                } else {
                    holder.binding.noPendingRegistration.visibility = View.GONE
                }
                // Forces the binding to apply now, so a recycled view is not drawn with a previous
                // row's values.
                holder.binding.executePendingBindings()
            }

            is PendingRegistrationListHolder -> {
                val response: ProductRegistrationResponse? = if (!pendingRegisterList.isEmpty()) {
                    // Subtracts one for the pending header, so position 2 reads
                    // pendingRegisterList[1].
                    pendingRegisterList[position - 1]
                } else {
                    null
                }
                if (response != null) {
                    holder.binding.props = response
                    holder.binding.installerName.text = response.installerName
                    holder.binding.customerName.text = response.customerName
                    holder.binding.serialNumber.text = response.serialNumber
                    holder.binding.executePendingBindings()
                }
            }
            is RegisteredHeaderHolder -> {
                holder.binding.viewModel = mViewModel
                holder.binding.executePendingBindings()
            }
            is RegisteredProductsHolder -> {
                // Removes the pending header and the pending items. The extra "- 1" below skips
                // the registered header. With 2 pending items, position 4 gives index 1 and reads
                // registeredList[0].
                val index = position - (1 + pendingRegisterList.size)
                var response: ProductRegistrationResponse? = null
                if (!registeredList.isEmpty()) {
                    response = registeredList[index - 1]
                }
                if (response != null) {
                    holder.binding.props = response
                    holder.binding.installerName.text = response.installerName
                    holder.binding.customerName.text = response.customerName
                    holder.binding.serialNumber.text = response.serialNumber
                    holder.binding.executePendingBindings()
                }
            }
            is RegisterBtnViewHolder -> {
                holder.binding.viewModel = mViewModel
                holder.binding.executePendingBindings()
            }
        }
    }


    /**
     * Layouts are inflated with attachToRoot false because the RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PENDING_REGISTRATION_HEADER -> {
                val binding = DataBindingUtil.inflate<ItemPendingRegistrationHeaderBinding>(inflater,
                    R.layout.item_pending_registration_header,
                    parent,
                    false)
                PendingRegistrationHeaderHolder(binding)
            }
            PENDING_REGISTRATION -> {
                val binding = DataBindingUtil.inflate<ItemPendingRegistrationBinding>(inflater,
                    R.layout.item_pending_registration,
                    parent,
                    false)
                PendingRegistrationListHolder(binding)
            }
            REGISTERED_PRODUCTS_HEADER -> {
                val binding = DataBindingUtil.inflate<ItemRegisteredProductsHeaderBinding>(inflater,
                    R.layout.item_registered_products_header,
                    parent,
                    false)
                RegisteredHeaderHolder(binding)
            }
            REGISTERED_PRODUCTS -> {
                val binding = DataBindingUtil.inflate<ItemRegisteredProductsBinding>(inflater,
                    R.layout.item_registered_products,
                    parent,
                    false)
                RegisteredProductsHolder(binding)
            }

            REGISTRATION_BUTTON -> {
                val binding = DataBindingUtil.inflate<ItemRegisterProductBtnBinding>(inflater,
                    R.layout.item_register_product_btn,
                    parent,
                    false)
                RegisterBtnViewHolder(binding)
            }
            else -> {
                // An unknown view type falls back to a registered-product row, so this method
                // always returns a holder.
                val binding = DataBindingUtil.inflate<ItemRegisteredProductsBinding>(inflater,
                    R.layout.item_registered_products,
                    parent,
                    false)
                RegisteredProductsHolder(binding)
            }
        }

    }

    /**
     * Replaces the whole pending list, then stores it as JSON under "pending_registration_key".
     * The apply call writes asynchronously. notifyDataSetChanged is needed so the header's
     * empty-state view and every row offset are recomputed.
     */
    fun updatePendingListUi(list: List<ProductRegistrationResponse>) {
        pendingRegisterList.clear()
        pendingRegisterList.addAll(list)
        val gson = Gson()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit()
            .putString("pending_registration_key", gson.toJson(pendingRegisterList)).apply()
        notifyDataSetChanged()
    }

    /**
     * Replaces the registered list and rebinds all rows. Unlike the pending list, this list is not
     * written to preferences.
     */
    fun updateRegisterListUi(list: List<ProductRegistrationResponse>) {
        registeredList.clear()
        registeredList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Each holder keeps its generated binding, so onBindViewHolder can pick the row kind with an
     * is-check on the holder type.
     */
    inner class PendingRegistrationHeaderHolder(val binding: ItemPendingRegistrationHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PendingRegistrationListHolder(val binding: ItemPendingRegistrationBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RegisteredHeaderHolder(val binding: ItemRegisteredProductsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RegisteredProductsHolder(val binding: ItemRegisteredProductsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RegisterBtnViewHolder(val binding: ItemRegisterProductBtnBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. They must stay distinct,
     * and none may equal -1, which getItemViewType returns for out-of-range positions.
     */
    companion object {
        private const val PENDING_REGISTRATION_HEADER = 1

        private const val PENDING_REGISTRATION = 2

        private const val REGISTERED_PRODUCTS_HEADER = 3

        private const val REGISTERED_PRODUCTS = 4

        private const val REGISTRATION_BUTTON = 5
    }
}
