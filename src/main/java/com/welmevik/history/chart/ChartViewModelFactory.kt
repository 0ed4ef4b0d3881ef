/*
 * Hands the same ChartRepository to a new ChartViewModel whatever class is asked for; the cast is
 * unchecked, so the factory suits ChartViewModel alone.
 */
package com.welmevik.history.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes ChartActivity's ChartViewModel on its repository. */
class ChartViewModelFactory(private val repository: ChartRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChartViewModel(repository) as T
}
