/*
 * Lists the system's history parameters so the user can pick which ones to chart. onCreateView
 * binds the view model and observes its parameter and action events, then asks the repository for
 * the current group's parameters. Each switch flip goes through saveChoice, which rewrites the
 * JSON list in the default shared preferences and toggles the show-charts button; chosen reads
 * that list back. On the show-charts action, the activated rows are copied into
 * ParameterManager.parameterList and a color map into HistoryView before ChartActivity starts.
 */
package com.welmevik.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.history.chart.ChartActivity
import com.welmevik.history.chart.views.HistoryView
import com.welmevik.history.databinding.FragmentHistoryBinding
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryProps
import com.welmevik.history.util.ParameterManager
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * History: the system's parameters by category, each with a switch. The chosen parameters are
 * kept in the preferences under "chart_preference_key" (as the view model reads them) and the
 * show-charts button opens ChartActivity with them.
 */
class HistoryFragment : Fragment(), KodeinAware {
    /**
     * This is the Kodein container of the hosting Android context; groupManager and the view model
     * factory are taken from it.
     */
    override val kodein by kodein()

    private val groupManager: IGroupPrefManager by instance()

    /**
     * The view model is built on first use, through the factory bound in Kodein, and is scoped to
     * this fragment rather than to its view.
     */
    private val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())[HistoryViewModel::class.java]
    }

    private lateinit var binding: FragmentHistoryBinding

    /**
     * The adapter is created with the fragment, so it and its items outlive a recreated view until
     * parametersObservable delivers again.
     */
    private val adapter = HistoryAdapter { saveChoice(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        // This lets LiveData used in the layout, such as the show-charts visibility, update the
        // views while this view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.historyRecyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.historyRecyclerView.adapter = adapter

        // The list is applied only when getContentIfNotHandled returns it; a null leaves the
        // adapter as it is.
        viewModel.parametersObservable.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                adapter.items = it
                // The button shows whenever a choice was kept from earlier, even before any switch
                // is touched.
                viewModel.getShowChartVisibility().value = chosen().isNotEmpty()
            }
        })
        // Each action gets one reaction, and a null content does nothing.
        viewModel.actionObservable.observe(viewLifecycleOwner, Observer { event ->
            when (event.getContentIfNotHandled()) {
                HistoryViewModelStates.ACTION_SHOW_CHARTS -> {
                    // ChartActivity reads the chosen parameters through IParameterManager
                    ParameterManager.parameterList.clear()
                    // The rows switched on in the current list are taken, not the preference list,
                    // and the list is cleared first so that earlier picks do not linger.
                    ParameterManager.parameterList.addAll(adapter.items.filterIsInstance<HistoryProps>().filter { it.isActivated })
                    // Maps each kept parameter id to its initialShowType, and the LinkedHashMap
                    // keeps the kept order. For example, two kept choices give a map of two
                    // entries in the order they were switched on.
                    HistoryView.setHistoryColorMap(LinkedHashMap(chosen().associate { it.parameterId to it.initialShowType }), requireContext())
                    startActivity(Intent(requireContext(), ChartActivity::class.java))
                }
                HistoryViewModelStates.ACTION_TOAST_NETWORK_FAILURE ->
                    context?.showError(getString(R.string.common_error))
                HistoryViewModelStates.SHOW_NO_CONNECTION_MESSAGE ->
                    context?.showError(getString(R.string.check_internet_connection))
                HistoryViewModelStates.ACTION_WARN_NO_PARAMETERS_AVAILABLE ->
                    context?.showInfo(getString(R.string.history_no_parameters))
                null -> {}
            }
        })
        // A missing group id becomes an empty string, which is still sent to the repository.
        viewModel.repository.getParameters(groupManager.groupId.value?.content.orEmpty())
        return binding.root
    }

    /**
     * Reads the kept choice back; a missing or empty stored value gives an empty list.
     */
    private fun chosen(): ArrayList<ChartParameterPreference> {
        val json = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("chart_preference_key", "")
        if (json.isNullOrEmpty()) return arrayListOf()
        val type = object : TypeToken<List<ChartParameterPreference>>() {}.type
        // Gson builds an ArrayList for a List type, which matches the declared return type.
        return Gson().fromJson(json, type)
    }

    /** Adds or removes the switched parameter in the kept choice. */
    private fun saveChoice(props: HistoryProps) {
        val list = chosen()
        // Removing by id first keeps a parameter from being stored twice, and turning a switch off
        // simply drops it. For example, with [A, B] kept, switching B off gives [A]; switching it
        // on again gives [A, B], with B in "line" style.
        list.removeAll { it.parameterId == props.parameterId }
        if (props.isActivated) {
            list.add(
                ChartParameterPreference(
                    props.deviceId,
                    props.parameterId,
                    props.parameterName,
                    "line",
                    props.parameterUnit
                )
            )
        }
        // apply writes to disk in the background, but the next call to chosen() in this process
        // already sees the new list.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putString("chart_preference_key", Gson().toJson(list)).apply()
        // The button is hidden once the last parameter is switched off.
        viewModel.getShowChartVisibility().value = list.isNotEmpty()
    }
}
