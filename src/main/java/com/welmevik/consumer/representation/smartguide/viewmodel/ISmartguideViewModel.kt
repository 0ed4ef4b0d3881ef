package com.welmevik.consumer.representation.smartguide.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Bound to the page layout through setViewModel: the question text and whether the loader shows.
 */
interface ISmartguideViewModel {
    val questionText: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
}
