package com.welmevik.faq.customersupport.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.request.UserContactFormRequest

/**
 * The user's systems for the form's system picker, and sending the contact form to the cloud.
 */
interface ICustomerSupportRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    val systems: MutableLiveData<List<Group>>

    fun fetchSystem()
    fun sendContactToCloud(request: UserContactFormRequest)
}
