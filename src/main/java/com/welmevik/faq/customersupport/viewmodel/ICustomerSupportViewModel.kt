/*
 * Defines the support form's state: a read-only loader flag, and mutable form fields that the view
 * can both read and write.
 */
package com.welmevik.faq.customersupport.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.faq.customersupport.props.TopicProps

interface ICustomerSupportViewModel {
    val loaderVisibility: LiveData<Boolean>
    val summary: MutableLiveData<String>
    val description: MutableLiveData<String>
    val selectedTopic: MutableLiveData<TopicProps>
    val selectedSystem: MutableLiveData<String>
    val isEnabled: MutableLiveData<Boolean>
}
