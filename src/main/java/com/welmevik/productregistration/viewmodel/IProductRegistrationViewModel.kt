package com.welmevik.productregistration.viewmodel

import androidx.lifecycle.LiveData

/**
 * What activity_product_registration binds: the toolbar's title and back button visibility.
 */
interface IProductRegistrationViewModel {
    val toolbarTitle: LiveData<String>
    val toolbarNavVisibility: LiveData<Int>
}
