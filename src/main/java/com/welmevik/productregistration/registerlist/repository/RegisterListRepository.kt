/*
 * Sends product registration requests to the network service and reports the outcomes through two
 * LiveData objects instead of return values. Each public call launches a coroutine in GlobalScope.
 * The coroutine makes the request on the IO dispatcher, then switches to the main dispatcher to
 * publish the result. Fetching stores the received items in the list LiveData and then emits a
 * success state. Saving emits only a state, chosen from the HTTP error code on failure. Both calls
 * return before their request completes.
 */
package com.welmevik.productregistration.registerlist.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class RegisterListRepository(
    private val networkService: INetworkService,
    private val userManager: IUserManager
) : IRegisterListRepository {

    /**
     * The public properties return these same instances, so observers and setters share one
     * object.
     */
    private val mRegisterList = MutableLiveData<ArrayList<ProductRegistrationResponse>>()
    override val registeredProductList: MutableLiveData<ArrayList<ProductRegistrationResponse>>
        get() = mRegisterList

    private val mResponseAction = MutableLiveData<RegisterListViewModelState>()
    override val responseEventAction: MutableLiveData<RegisterListViewModelState>
        get() = mResponseAction

    /**
     * Function used for forming the request of get the registration users based on the user id.
     */

    override fun getRegisteredUsers() {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchProductRegistrations(userManager.getUserId())
            // LiveData.value may only be set on the main thread, hence the switch before
            // publishing.
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        // Copies each item into a fresh ArrayList; an empty response still yields
                        // an empty list plus a success state.
                        val list = arrayListOf<ProductRegistrationResponse>()
                        result.data.forEach {
                            list.add(it)
                        }
                        mRegisterList.value = list
                        // postValue delivers later, so the list set above is already visible when
                        // this state arrives.
                        mResponseAction.postValue(RegisterListViewModelState.ACTION_REGISTERED_LIST_SUCCESS)
                    }
                    is NetworkRequestResult.Error -> {
                        // On failure the list keeps its previous value.
                        mResponseAction.postValue(RegisterListViewModelState.ACTION_GENERAL_ERROR)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Function used to create the request of saving the registered devices.
     */

    override fun savedRegisteredUsers(request: ProductRegistrationRequest) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.registerProduct(request)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.SuccessWithoutBody,
                    is NetworkRequestResult.Success -> {
                        // Set at once, as the errors below are: a posted value can be overwritten
                        // by the next one before it is delivered, and each answer is counted.
                        mResponseAction.value = RegisterListViewModelState.ACTION_PENDING_LIST_SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        // For example, errorCode 400 maps to already-exist, and 500 maps to
                        // general error.
                        mResponseAction.value = when (result.errorCode) {
                            HttpURLConnection.HTTP_BAD_REQUEST ->
                                RegisterListViewModelState.ACTION_PRODUCT_ALREADY_EXIST
                            else ->
                                RegisterListViewModelState.ACTION_GENERAL_ERROR
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
