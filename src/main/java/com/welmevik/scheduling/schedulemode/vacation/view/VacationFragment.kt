/*
 * Shows a device's vacation schedules as a one-row list whose row is a calendar built from the
 * vacation list and a maximum count. Both view models are scoped to the activity, so each list
 * change is also copied into the shared schedule-mode view model. Fetches start when the view is
 * created and on pull-to-refresh, both keyed by the device id. Results come back through the list
 * LiveData observed since onCreate, and one-shot actions go to VacationActionObserver.
 */
package com.welmevik.scheduling.schedulemode.vacation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.consumer.R
import com.welmevik.core.utils.ISchedulingHeaderTitle
import com.welmevik.core.utils.timepicker.ITimeUtil
import com.welmevik.scheduling.databinding.FragmentVacationBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.vacation.props.VacationCalendarProps
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VacationFragment : Fragment(), KodeinAware, ISchedulingHeaderTitle {
    override val kodein: Kodein by kodein()
    override var title: String = ""

    private lateinit var vacationAdapter: VacationAdapter

    /**
     * activity!! throws if this is read before the fragment is attached. It is first read in
     * onCreate, and the instance is shared with every fragment of the same activity.
     */
    private val viewModel: VacationViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(VacationViewModel::class.java)
    }

    private val modeViewModel: ScheduleModeViewModel by lazy {
        ViewModelProvider(
            activity!!,
            direct.instance<ViewModelProvider.Factory>()
        ).get(ScheduleModeViewModel::class.java)
    }

    val router: IScheduleModeRouter by instance()
    private val timeUtil: ITimeUtil by instance()

    /**
     * Runs on every list emission. If the mode configuration has not loaded, the maximum becomes
     * 0. The adapter always receives a single props item holding the maximum and the list, or an
     * empty list when the value is null.
     */
    private val vacationListObserver: Observer<Any?> = Observer {
        modeViewModel.vacationSchedules = viewModel.list.value
        // the overview: the calendar with the vacations, up to the configuration's maximum
        viewModel.maxVacationNum = modeViewModel.modeConfigurationList.value?.maxNumVacations ?: 0
        vacationAdapter.updateUI(listOf(VacationCalendarProps(viewModel.maxVacationNum, viewModel.list.value.orEmpty())))

    }

    private val actionObserver: VacationActionObserver =
        VacationActionObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.vacation)
        vacationAdapter = VacationAdapter(requireContext(), viewModel)
        // These observers are tied to the fragment lifecycle rather than the view lifecycle. They
        // survive view recreation, so they are added only once per fragment instance.
        viewModel.list.observe(this@VacationFragment, vacationListObserver)
        viewModel.vacationMediator.observe(this, actionObserver)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentVacationBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_vacation, container, false)

        binding.apply {
            // Lets bound LiveData expressions in the layout update only while the view exists.
            lifecycleOwner = this@VacationFragment.viewLifecycleOwner

            vacationRecyclerView.apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = vacationAdapter
                setHasFixedSize(true)
            }

            this.viewModel = this@VacationFragment.viewModel

            swipeRefreshLayout.setOnRefreshListener {
                this.viewModel?.apply {
                    // Falls back to an empty id when no device id is set.
                    repository.fetchVacationSchedules(
                        groupManager.deviceId.value ?: ""
                    )
                }
            }
        }

        viewModel.apply {
            // Clears any earlier selection each time the view is created, so the edit screen does
            // not reuse a stale vacation.
            selectedVacation.value = null
            repository.fetchVacationSchedules(groupManager.deviceId.value ?: "")
            // Stores the device's 12/24-hour setting so the bound views can format times.
            is24Hour.value = timeUtil.is24Hour(requireContext())
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
