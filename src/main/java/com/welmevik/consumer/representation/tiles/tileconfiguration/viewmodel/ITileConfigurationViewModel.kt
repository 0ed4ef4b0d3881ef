/*
 * Declares what a tile configuration screen observes and calls: two click handlers plus live
 * values, most of them writable, for the name, the selected positions and the parts shown.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ITileConfigurationViewModel {
    fun onBackClick()
    fun onSubmitClick()
    val name: MutableLiveData<String>
    val leftVisibility: MutableLiveData<Boolean>
    val rightVisibility: MutableLiveData<Boolean>
    val leftSelectedPosition: MutableLiveData<Int>
    val rightSelectedPosition: MutableLiveData<Int>
    val errorMessageVisibility: MutableLiveData<Boolean>
    val mainFrameVisibility: MutableLiveData<Boolean>
    /**
     * Read-only to callers, unlike every other value here, so the view cannot set the loader flag
     * itself.
     */
    val loaderVisibility: LiveData<Boolean>
}
