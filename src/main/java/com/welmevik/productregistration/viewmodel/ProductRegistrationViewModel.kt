package com.welmevik.productregistration.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of ProductRegistrationActivity, shared by its screens: the toolbar and whether the
 * registration runs in the service partner flow.
 */
class ProductRegistrationViewModel : ViewModel(), IProductRegistrationViewModel {
    override val toolbarTitle = MutableLiveData<String>()
    override val toolbarNavVisibility: LiveData<Int> = MutableLiveData(View.VISIBLE)
    val mSystemIdFlow = MutableLiveData<Boolean>()
    val systemIdFlow: LiveData<Boolean> get() = mSystemIdFlow
}
