package com.welmevik.consumer.representation.main

import com.welmevik.consumer.representation.main.viewmodel.MainViewModelEvent
import com.welmevik.core.utils.ui.Event

internal class FetchInitialDataCoroutine(
    private val activity : MainActivity,
    private val showLoading : Boolean
) {
    fun run() {
        with(activity.mViewModel) {
            mainRepository.checkForServerStatus()
            activity.userAgreementsService.fetchLatestAgreements()
            mainRepository.getAvailableLanguages()
            // The first three requests run even offline; only the systems fetch checks the
            // network, and otherwise a connection message event is posted.
            if (connectionService.isNetworkAvailable()) {
                systemsRepository.fetchSystems(showLoading)
            } else {
                actionObservable.value =
                    Event(MainViewModelEvent.SHOW_CONNECTION_MESSAGE)
            }
        }
    }
}
