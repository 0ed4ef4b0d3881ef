/*
 * Lists six fixed options, each a string resource paired with a router call, in a RecyclerView
 * whose rows show the title and run the call on click. It also listens on the parent fragment
 * manager for a result. When that result asks for a refresh, the fragment reads the system's
 * subscription again and rebinds every row.
 */
package com.welmevik.systemprofile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.repository.IMainActivityRepository
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.systemprofile.databinding.FragmentSystemProfileBinding
import com.welmevik.systemprofile.databinding.ItemSystemProfileOptionsBinding
import com.welmevik.systemprofile.navigation.ISystemProfileRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

/**
 * The system profile's options (name, address, security, service partner, voucher, disconnect),
 * each opening its screen through the router.
 */
class SystemProfileFragment : Fragment(), KodeinAware {

    override val kodein by kodein()
    private val router: ISystemProfileRouter by instance()
    private val groupManager: IGroupPrefManager by instance()
    private val mainRepository: IMainActivityRepository by instance()
    private lateinit var binding: FragmentSystemProfileBinding

    /**
     * Lazy, so the router is first resolved when a row is counted or bound. The list order is the
     * row order.
     */
    private val options: List<Pair<Int, () -> Unit>> by lazy {
        listOf(
            R.string.system_profile_name to { router.navigateToSystemName() },
            R.string.system_profile_address to { router.navigateToUpdateAddress() },
            R.string.system_profile_security to { router.navigateToSecurity() },
            R.string.about_service_partner to { router.navigateToServicePartnerInfo() },
            R.string.system_profile_redeem_voucher to { router.navigateToRedeemVoucher() },
            R.string.disconnect_system to { router.navigateToDisconnectSystem() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_profile, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter per view, so a recreated view gets fresh holders over the same options.
        binding.recyclerView.adapter = OptionsAdapter()
        // A screen that changed the system (a redeemed voucher) asks for the options to be shown
        // anew, with the system's subscriptions read again.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean(REFRESH_SCREEN_BUNDLE_KEY)) {
                // Skipped when no group id is stored; the rows are rebound either way.
                groupManager.groupId.value?.content?.let { mainRepository.fetchDeviceSubscription(it) }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }

    private inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {
        /**
         * Always six, the size of options.
         */
        override fun getItemCount() = options.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_system_profile_options, parent, false)
        )

        /**
         * A recycled holder gets both its title and its click action replaced here, so it never
         * runs the action of the row it showed before.
         */
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val (title, open) = options[position]
            holder.binding.title = getString(title)
            // Writes the title now instead of on the next frame, so a recycled row does not
            // briefly show its old text.
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener { open() }
        }

        inner class OptionViewHolder(val binding: ItemSystemProfileOptionsBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        /**
         * The sender must set its result with this key on the same fragment manager as this
         * fragment's parent, with REFRESH_SCREEN_BUNDLE_KEY true to trigger the refresh. A false
         * or missing flag does nothing.
         */
        const val REQUEST_KEY = "systemProfileRequestKey"
        const val REFRESH_SCREEN_BUNDLE_KEY = "refreshScreen"
    }
}
