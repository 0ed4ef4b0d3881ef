/*
 * Declares a repository whose fetch and save calls return nothing: callers observe the list
 * LiveData and the state LiveData to learn each outcome after the request finishes.
 */
package com.welmevik.productregistration.registerlist.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.productregistration.registerlist.viewmodel.RegisterListViewModelState

interface IRegisterListRepository {
    val registeredProductList: MutableLiveData<ArrayList<ProductRegistrationResponse>>
    fun getRegisteredUsers()
    fun savedRegisteredUsers(request: ProductRegistrationRequest)
    val responseEventAction: MutableLiveData<RegisterListViewModelState>
}
