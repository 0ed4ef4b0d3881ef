package com.welmevik.productregistration.registerlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.productregistration.databinding.FragmentProductRegisterListBinding
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModel
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModelState
import com.welmevik.productregistration.utils.navigation.IProductRegistrationRouter
import java.util.ArrayList
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ProductRegisterListFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    private lateinit var binding: FragmentProductRegisterListBinding

    private lateinit var registerListAdapter: ProductRegisterListAdapter

    /** Pending entries sent by the last fetch that have not yet been answered as registered. */
    private var unansweredPendingCount = 0

    private val router: IProductRegistrationRouter by instance()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * first read in onCreate, where the fragment is attached, so activity!! does not throw there.
     */
    private val mViewModel: RegisterListViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance()
        )[RegisterListViewModel::class.java]
    }

    //Register the LiveData from View Model
    private val actionObserver =
        Observer<Event<RegisterListViewModelState>> { event -> processStatus(event) }


    private val registerListObserver = Observer<List<ProductRegistrationResponse>> {
        // When offline the list is not applied and the loader is left as it is. The no-internet
        // state reports that case instead.
        if (mViewModel.connectionService.isNetworkAvailable()) {
            mViewModel.mRefreshVisibility.postValue(false)
            mViewModel.mLoaderVisibility.postValue(false)
            registerListAdapter.updateRegisterListUi(it)
        }
    }

    private val pendingListObserver = Observer<List<ProductRegistrationResponse>> {
        registerListAdapter.updatePendingListUi(it)
    }

    /**
     * This function is used to process the activity state.
     *
     * @param event
     */

    private fun processStatus(event: Event<RegisterListViewModelState>) {
        // Returns null once the event has been consumed. A re-delivered event then does not repeat
        // navigation or an error dialog.
        val state = event.getContentIfNotHandled() ?: return

        when (state) {
            RegisterListViewModelState.ACTION_REGISTERED_LIST_SUCCESS -> {
                mViewModel.mRefreshVisibility.postValue(false)
                mViewModel.mLoaderVisibility.postValue(false)
            }

            RegisterListViewModelState.ACTION_MOVE_TO_SCANNER -> {
                router.navigateToScanner()
            }

            RegisterListViewModelState.ACTION_GENERAL_ERROR -> {
                context?.run {
                    showError(getString(R.string.common_error))
                }
            }

            RegisterListViewModelState.ACTION_NO_INTERNET_CONNECTION -> {
                context?.run {
                    // Dismissing the error also stops the swipe-refresh indicator.
                    showError(
                        getString(R.string.check_internet_connection)
                    ) { mViewModel.refreshVisibility.value = false }
                }
            }

            // Both the stored key and the in-memory list must be cleared. Otherwise the next fetch
            // reloads the entries and sends them again. That happens only once every entry sent
            // is answered as registered, so an entry that failed stays and is sent again.
            RegisterListViewModelState.ACTION_PENDING_LIST_SUCCESS,
            RegisterListViewModelState.ACTION_PRODUCT_ALREADY_EXIST -> {
                if (--unansweredPendingCount > 0) return
                //After successful we are removing all data from SharedPreference and
                // clearing the pending list
                getDefaultSharedPreferences(registerListAdapter.context)
                    .edit()
                    .remove("pending_registration_key")
                    .apply()
                registerListAdapter.pendingRegisterList.clear()
                //refresh the user registered product list
                registerListAdapter.notifyDataSetChanged()
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers are bound to the fragment's lifecycle and fire only from STARTED onward.
        // By then onCreateView has set registerListAdapter, which they use.
        mViewModel.actionObservable.observe(this, actionObserver)
        mViewModel.registeredList.observe(this, registerListObserver)
        mViewModel.pendingRegisteredList.observe(this, pendingListObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_product_register_list,
            container,
            false
        )

        registerListAdapter = ProductRegisterListAdapter(mViewModel, requireContext())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel

        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = registerListAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // Pull-to-refresh reuses the same path, including resending pending entries.
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchRegisteredList()
        }
        return binding.root
    }

    /**
     * this function is used to fetch product list either from shared Preference or from backend
     */
    fun fetchRegisteredList() {
        //default will set as pending list will update once we store locally
        //it will be used for first time user who doesn't have any product registration
        val gson = (Gson())
        // If the key is absent, the default is the adapter's current pending list as JSON. An
        // empty list gives "[]", which parses to an empty list.
        val pendingValue = getDefaultSharedPreferences(registerListAdapter.context).getString(
            "pending_registration_key",
            gson.toJson(registerListAdapter.pendingRegisterList)
        )
        val type =
            object : TypeToken<ArrayList<ProductRegistrationResponse?>?>() {}.type
        val pendingRegisteredList: ArrayList<ProductRegistrationResponse> = if (!pendingValue.isNullOrEmpty()) {
            (gson.fromJson<List<ProductRegistrationResponse>>(pendingValue, type)) as ArrayList<ProductRegistrationResponse>
        } else {
            ArrayList()
        }
        registerListAdapter.updatePendingListUi(pendingRegisteredList)
        if (pendingRegisteredList.isNotEmpty() && mViewModel.connectionService.isNetworkAvailable()) {
            // Every pending entry is sent again on each fetch while online. It stops only once
            // success or already-exists states for all of them remove the stored key.
            unansweredPendingCount = pendingRegisteredList.size
            for (request in pendingRegisteredList)
                mViewModel.repository.savedRegisteredUsers(
                    ProductRegistrationRequest(
                        request.serialNumber, request.operatingHours,
                        request.installationDate, request.registrationDate, request.warrantyEndDate,
                        request.customerName, request.userId, request.userAddressId,
                        request.servicePartnerId, request.userEmail, request.systemAddressId,
                        request.installerName, request.site, request.modelName, request.phone
                    )
                )
        }

        // When there is no network, the no-internet event is posted here, once.
        if (!mViewModel.connectionService.isNetworkAvailable()) {
            mViewModel.actionObservable.value =
                Event(RegisterListViewModelState.ACTION_NO_INTERNET_CONNECTION)
        } else {
            mViewModel.mRefreshVisibility.value = false
            // The loader shown here is hidden by registerListObserver or by the registered-list
            // success state.
            mViewModel.mLoaderVisibility.value = true
            mViewModel.repository.getRegisteredUsers()
        }
        registerListAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so stored pending registrations are retried each
        // time.
        fetchRegisteredList()
    }

}
