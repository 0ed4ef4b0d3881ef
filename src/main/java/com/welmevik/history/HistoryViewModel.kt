/*
 * Turns the repository's raw parameter list into a flat, grouped list for display and converts
 * repository statuses into UI actions. Each new ParametersResponse is grouped by category, sorted,
 * and marked as selected or not using a JSON list saved in default shared preferences. The result
 * is a list of category headers, each followed by its parameter rows. Loading state and one-shot
 * actions, such as toasts and warnings, travel through separate LiveData objects. Clicking to show
 * charts first checks network availability.
 */
package com.welmevik.history

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryHeaderProps
import com.welmevik.history.props.HistoryProps
import com.welmevik.network.model.common.ChartCurveStyle

class HistoryViewModel(
    val repository: IHistoryRepository,
    private val connectionService: IConnectionService,
    private val context: Context
) : ViewModel(), IHistoryViewModel {

    /**
     * Starts as false; nothing in this class changes it.
     */
    private val showChartVisibility: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    private val mIsLoadingPresent = MutableLiveData<Boolean>()
    private val isLoadingPresent: LiveData<Boolean> = mIsLoadingPresent

    /**
     * Single channel for one-shot UI actions, fed by repository statuses, empty responses and
     * chart clicks.
     */
    val actionObservable: MediatorLiveData<Event<HistoryViewModelStates>> = MediatorLiveData()

    /**
     * Transformations.map runs lazily, only while something observes this LiveData, and reruns for
     * every new ParametersResponse.
     */
    val parametersObservable = Transformations.map(repository.parametersObservable) {
        if (it.parameters.isNotEmpty()) {
            val historyItemList = arrayListOf<Any>()
            // distinct keeps first-seen order, so categories appear in the order the server sends
            // them.
            val categoryDistinct = it.parameters.map { it.category }.distinct()
            for (category in categoryDistinct) {
                // Parameters whose category is null or empty are dropped along with it and get no
                // header.
                if (!category.isNullOrEmpty()) {
                    val historyProps = ArrayList<HistoryProps>()
                    val parameters = it.parameters.filter { it.category == category }

                    // Sorted by prio, then by name: prio 1 "Temp", prio 1 "Flow", prio 0 "Load"
                    // gives Load, Flow, Temp.
                    val sortedParameters =
                        parameters.sortedWith(compareBy({ it.prio }, { it.parameterName }))
                    for (parameter in sortedParameters) {
                        val gson = Gson()
                        // The saved selection is read and parsed again for every parameter, so
                        // changes made mid-loop are picked up.
                        val json = PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("chart_preference_key", "")
                        val type = object : TypeToken<List<ChartParameterPreference>>() {}.type
                        var isSelected: ArrayList<ChartParameterPreference> = arrayListOf()
                        // A missing or empty preference means nothing is selected.
                        if (!json.isNullOrEmpty()) {
                            isSelected = gson.fromJson<ArrayList<ChartParameterPreference>>(
                                json,
                                type
                            )
                        }
                        historyProps.add(
                            HistoryProps(
                                parameter.deviceName,
                                parameter.deviceId,
                                parameter.parameterName,
                                parameter.parameterUnit,
                                parameter.parameterId,
                                parameter.category,
                                parameter.curveStyle
                                    ?: ChartCurveStyle.DEFAULT.value,
                                isActivated = isSelected.any { it.parameterId == parameter.parameterId }
                            )
                        )
                    }
                    // The header is added before its rows, so the list alternates between
                    // HistoryHeaderProps and runs of HistoryProps.
                    val header = HistoryHeaderProps(category = category)
                    historyItemList.add(header)
                    historyItemList.addAll(historyProps)
                }
            }
            Event(historyItemList)
        } else {
            // An empty parameter list raises a warning action and emits null instead of a list.
            actionObservable.value =
                Event(HistoryViewModelStates.ACTION_WARN_NO_PARAMETERS_AVAILABLE)
            null
        }
    }

    init {
        // Statuses are read through contentIfNotHandled. REQUEST_START and REQUEST_FINISH bracket
        // the loading flag, and SUCCESS is deliberately ignored here.
        actionObservable.addSource(repository.statusObservable) {
            when (it.contentIfNotHandled) {
                HistoryRepositoryStatus.REQUEST_START -> {
                    mIsLoadingPresent.value = true
                }
                HistoryRepositoryStatus.RESPONSE_BAD_REQUEST,
                HistoryRepositoryStatus.REQUEST_FAILURE -> {
                    actionObservable.value =
                        Event(HistoryViewModelStates.ACTION_TOAST_NETWORK_FAILURE)
                }
                HistoryRepositoryStatus.REQUEST_FINISH -> {
                    mIsLoadingPresent.value = false
                }
                else -> {
                }
            }
        }
    }

    override fun getShowChartVisibility(): MutableLiveData<Boolean> {
        return showChartVisibility
    }

    override fun isLoadingPresent(): LiveData<Boolean> {
        return isLoadingPresent
    }

    override fun onShowChartsClick() {
        // With no network, a message is shown instead of opening charts.
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value =
                Event(HistoryViewModelStates.SHOW_NO_CONNECTION_MESSAGE)
        } else {
            actionObservable.value = Event(HistoryViewModelStates.ACTION_SHOW_CHARTS)
        }
    }
}
