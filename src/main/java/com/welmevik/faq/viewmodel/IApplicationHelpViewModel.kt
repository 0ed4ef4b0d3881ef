package com.welmevik.faq.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * What fragment_application_help binds: the loader.
 */
interface IApplicationHelpViewModel {
    val loaderVisibility: MutableLiveData<Boolean>
}
